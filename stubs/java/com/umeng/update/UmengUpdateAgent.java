// Stand-in for the update-check service: the app checks versions itself, so this does nothing.
package com.umeng.update;

import android.content.Context;

public class UmengUpdateAgent {
    public static void update(Context context) {}
}
