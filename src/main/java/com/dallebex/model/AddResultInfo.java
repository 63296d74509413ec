/*
 * Serializable holder of two integer ids, escort_id and assistance_id.
 */
package com.dallebex.model;

import java.io.Serializable;

public class AddResultInfo implements Serializable {
    private static final long serialVersionUID = 4230482519732125034L;
    public int escort_id;
    public int assistance_id;
}
