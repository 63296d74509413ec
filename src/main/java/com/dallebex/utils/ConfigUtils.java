/*
 * Thin static wrapper over one private SharedPreferences file named config; each overload picks
 * the stored type from its default or value argument.
 */
package com.dallebex.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * 本地配置: key/value 保存在 SharedPreferences 中, 由 Application 初始化
 */
public class ConfigUtils {
    private static SharedPreferences sp;

    /**
     * Must run before any get or put, since they all use sp.
     */
    public static void init(Context context) {
        sp = context.getSharedPreferences("config", Context.MODE_PRIVATE);
    }

    public static String get(String key, String def) {
        return sp.getString(key, def);
    }

    /**
     * Reading a key that was stored with a different type throws ClassCastException.
     */
    public static int get(String key, int def) {
        return sp.getInt(key, def);
    }

    public static boolean get(String key, boolean def) {
        return sp.getBoolean(key, def);
    }

    public static void put(String key, String value) {
        // apply updates memory at once and writes to disk in the background, so a following get
        // sees the new value.
        sp.edit().putString(key, value).apply();
    }

    public static void put(String key, int value) {
        sp.edit().putInt(key, value).apply();
    }

    public static void put(String key, boolean value) {
        sp.edit().putBoolean(key, value).apply();
    }

    /** 清除全部配置 */
    public static void removeAll() {
        sp.edit().clear().apply();
    }
}
