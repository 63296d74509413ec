/*
 * Common base of the response types: an int code plus a message string.
 */
package com.dallebex.result;

import com.dallebex.model.DialogAction;

import de.greenrobot.event.EventBus;

import java.io.Serializable;

public class BaseResult implements Serializable {
    private static final long serialVersionUID = 8195275985529472144L;

    public int code;
    public String message;

    /**
     * Only code 1 counts as success. Code -2 also posts a DialogAction with code -2 on the default
     * EventBus. Every other code returns false without side effects.
     */
    public boolean issuc() {
        if (code == 1) {
            return true;
        } else if (code == -2) {
            EventBus.getDefault().post(new DialogAction(-2, "你的账号已在其他设备登陆,请重新登陆"));
        }
        return false;
    }
}
