/*
 * Static helpers for building requests, hashing, checking input, shrinking images, and reading app
 * and process info. getform and getparam turn one parameter map into a POST form or a GET query
 * string. comp and bitmapToBase64 can be chained to shrink a photo and encode it for sending.
 */
package com.dallebex.utils;

import android.app.ActivityManager;
import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Base64;

import com.squareup.okhttp.FormEncodingBuilder;

import java.io.ByteArrayOutputStream;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.security.MessageDigest;
import java.util.List;
import java.util.Map;
import java.util.regex.Pattern;

public class ComUtils {
    /**
     * Anchored and applied with matches(), so any extra character fails: 13812345678 passes,
     * 12812345678 fails on the second digit, and 1381234567 fails on length.
     */
    private static final Pattern MOBILE = Pattern.compile("^1[3-9]\\d{9}$");

    /** 字符串的MD5, 32位小写十六进制 */
    public static String getMD5(String str) {
        try {
            // Hashing the UTF-8 bytes keeps non-ASCII text hashing the same everywhere; MD5 gives
            // 16 bytes, hence 32 hex characters.
            byte[] digest = MessageDigest.getInstance("MD5").digest(str.getBytes("UTF-8"));
            StringBuilder sb = new StringBuilder();
            for (byte b : digest) {
                // Masking with 0xff turns a byte of -1 into 255, printed ff; %02x pads 10 to 0a,
                // keeping two characters per byte.
                sb.append(String.format("%02x", b & 0xff));
            }
            return sb.toString();
        } catch (Exception e) {
            // Every Java platform must support MD5 and UTF-8, so these checked failures are
            // rethrown unchecked.
            throw new IllegalStateException(e);
        }
    }

    /** 手机号码: 1开头的11位数字, 第二位3-9 */
    public static boolean isMobile(String mobile) {
        return mobile != null && MOBILE.matcher(mobile).matches();
    }

    public static boolean isEmpty(String str) {
        // Whitespace-only text counts as empty, for example three spaces.
        return str == null || str.trim().length() == 0;
    }

    public static FormEncodingBuilder getform(Map<String, Object> param) {
        FormEncodingBuilder builder = new FormEncodingBuilder();
        for (Map.Entry<String, Object> e : param.entrySet()) {
            // String.valueOf turns a null value into the text null and a number such as 1 into 1.
            builder.add(e.getKey(), String.valueOf(e.getValue()));
        }
        return builder;
    }

    /** GET参数: ?a=1&b=2, 值经过URL编码 */
    public static String getparam(Map<String, Object> param) {
        StringBuilder sb = new StringBuilder();
        try {
            for (Map.Entry<String, Object> e : param.entrySet()) {
                // Only values are URL-encoded, not keys. For example, {a=1, b=x y} gives
                // ?a=1&b=x+y in the map's iteration order, and an empty map gives an empty string.
                sb.append(sb.length() == 0 ? "?" : "&").append(e.getKey()).append("=")
                        .append(URLEncoder.encode(String.valueOf(e.getValue()), "UTF-8"));
            }
        } catch (UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
        return sb.toString();
    }

    public static String bitmapToBase64(Bitmap bitmap) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        // NO_WRAP keeps the Base64 text on one line, with no newlines inside.
        return Base64.encodeToString(out.toByteArray(), Base64.NO_WRAP);
    }

    /** 压缩图片: 边长不超过800, JPEG质量降到100K以内, 返回新的Bitmap */
    public static Bitmap comp(Bitmap image) {
        int max = Math.max(image.getWidth(), image.getHeight());
        Bitmap scaled = image;
        if (max > 800) {
            // Scales both sides by 800/max with integer math, keeping the aspect ratio: 1600x1200
            // becomes 800x600, and 1000x333 becomes 800x266.
            scaled = Bitmap.createScaledBitmap(image, image.getWidth() * 800 / max, image.getHeight() * 800 / max, true);
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        int quality = 90;
        scaled.compress(Bitmap.CompressFormat.JPEG, quality, out);
        // Steps quality down through 80, 70 and on to 10, then stops even if the JPEG is still
        // above 100 KB, so the limit is a target rather than a guarantee.
        while (out.size() > 100 * 1024 && quality > 10) {
            out.reset();
            quality -= 10;
            scaled.compress(Bitmap.CompressFormat.JPEG, quality, out);
        }
        // Recycles only the intermediate scaled copy, never the caller's bitmap.
        if (scaled != image) {
            scaled.recycle();
        }
        byte[] bytes = out.toByteArray();
        // Decoding the compressed bytes gives a new bitmap that carries the JPEG quality loss.
        return BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
    }

    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static int getVersionCode(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            // -1 here, like the empty name below, means the package info could not be read.
            return -1;
        }
    }

    public static String getVersionName(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }

    /** 应用是否不在前台 */
    public static boolean isBackground(Context context) {
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningAppProcessInfo> processes = am.getRunningAppProcesses();
        // No process list, or no entry named after the package, counts as background.
        if (processes != null) {
            for (ActivityManager.RunningAppProcessInfo info : processes) {
                // Only the process named exactly after the package is checked; other processes of
                // the app are not.
                if (info.processName.equals(context.getPackageName())) {
                    return info.importance != ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND;
                }
            }
        }
        return true;
    }
}
