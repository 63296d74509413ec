/*
 * Runs once when the process starts: it opens the preferences behind ConfigUtils, then starts
 * DemoPushService. getCurProcessName finds this process's name by matching its pid among the
 * running processes.
 */
package com.dallebex.pro;

import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.content.Intent;

import com.dallebex.utils.ConfigUtils;

public class EyeApplication extends Application {

    @Override
    public void onCreate() {
        super.onCreate();
        // Must come before any ConfigUtils get or put, which read the preferences object set here.
        ConfigUtils.init(this);
        startService(new Intent(this, DemoPushService.class));
    }

    /** 当前进程名 */
    public static String getCurProcessName(Context context) {
        int pid = android.os.Process.myPid();
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        for (ActivityManager.RunningAppProcessInfo info : am.getRunningAppProcesses()) {
            if (info.pid == pid) {
                return info.processName;
            }
        }
        // Null when no running-process entry has this pid.
        return null;
    }
}
