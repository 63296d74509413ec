/*
 * Keeps a context and the preference key DownloadControl uses for the saved APK name.
 */
package com.wellelor.parameter.control;

import android.content.Context;

/**
 * 更新的控制逻辑类
 */
public class UpdateControl {

    private Context context;
    // 更新apk的文件名称
    public static final String DOWNLOAD_NAME = "apk_name";

    public UpdateControl(Context context) {
        this.context = context;
    }

}
