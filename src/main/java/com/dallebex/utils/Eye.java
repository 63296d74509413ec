/*
 * Static shorthand that logs a message at debug level under the tag mreye.
 */
package com.dallebex.utils;

import android.util.Log;

public class Eye {

    public static void i(String msg) {
        Log.d("mreye", msg);
    }
}
