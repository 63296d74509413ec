/*
 * JSON helpers sharing one Gson instance, which is safe to use across threads.
 */
package com.wellelor.parameter.util;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

public class ParserJsonUtils {

    private static final Gson GSON = new Gson();

    public static String toJson(Object obj) {
        return GSON.toJson(obj);
    }

    /**
     * 解析失败时返回null
     */
    public static <T> T fromJson(String json, TypeToken<T> token) {
        // Any parse error, including a type mismatch, returns null instead of throwing, so callers
        // must check for null.
        try {
            return GSON.fromJson(json, token.getType());
        } catch (Exception e) {
            return null;
        }
    }
}
