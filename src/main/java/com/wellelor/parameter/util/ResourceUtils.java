/*
 * Looks up resource ids by name and type in the app's own package at run time, without
 * compile-time R references.
 */
package com.wellelor.parameter.util;

import android.content.Context;

/**
 * 按名称查找资源id
 */
public class ResourceUtils {

    private static int get(Context context, String name, String type) {
        // getIdentifier returns 0 when nothing matches, so callers must treat 0 as not found.
        return context.getResources().getIdentifier(name, type, context.getPackageName());
    }

    public static int getId(Context context, String name) {
        return get(context, name, "id");
    }

    public static int getLayoutId(Context context, String name) {
        return get(context, name, "layout");
    }

    public static int getStyleId(Context context, String name) {
        return get(context, name, "style");
    }

    /**
     * Returns the dimen's resource id, not its size.
     */
    public static int getDimens(Context context, String name) {
        return get(context, name, "dimen");
    }
}
