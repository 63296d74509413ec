/*
 * Plain holder of one action string, set by its constructor. It does not extend BaseResult.
 */
package com.dallebex.result;

public class DrawerResult {
    public String action;

    public DrawerResult(String action) {
        this.action = action;
    }
}
