/*
 * Event that pairs an int type code with message text; HttpCallback posts type -1 to close the
 * dialog.
 */
package com.dallebex.model;

import java.io.Serializable;

public class DialogAction implements Serializable {
    private static final long serialVersionUID = -109883365570543344L;
    public int type;
    public String msg;

    public DialogAction(int type, String msg) {
        this.type = type;
        this.msg = msg;
    }

}
