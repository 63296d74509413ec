/*
 * Starts an APK download through the system DownloadManager as soon as an instance is built, using
 * the URL and app name from a VersionBean. init builds a file name from the app name and the
 * current time in milliseconds and records it through saveApkName. It then places the file in a
 * BaoYi folder under the public Downloads directory and enqueues the request with a notification
 * that stays until completion. Both the enqueued download id and the file name go into the
 * params_mgr_config preferences shared with ConfigControl.
 */
package com.wellelor.parameter.control;

import android.app.DownloadManager;
import android.content.Context;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Environment;
import android.text.TextUtils;
import android.util.Log;

import com.wellelor.parameter.bean.VersionBean;

public class DownloadControl {

    // apk文件夹
    public static final String DOWNLOAD_FILES = "BaoYi";
    // 下载id
    public static final String DOWNLOAD_ID = "download_id";
    private Context context;
    // 版本信息bean
    private VersionBean versionBean;

    public DownloadControl(Context context, VersionBean versionBean) {
        this.context = context;
        this.versionBean = versionBean;
        // init runs here, so every new instance enqueues its own download at once; a null app name
        // becomes the text null in the file name, e.g. null_12345.apk.
        init();
    }

    /**
     * 开始下载更新文件
     */
    private void init() {
        // 下载器
        DownloadManager downloadManager = (DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE);
        // 获取下载地址
        Uri uri = Uri.parse(versionBean.getUrl());
        // 创建下载请求
        DownloadManager.Request request = new DownloadManager.Request(uri);
        // 文件名
        String apkName = new StringBuilder(String.valueOf(versionBean.getApp_name()))
                .append("_")
                .append(System.currentTimeMillis())
                .append(".apk")
                .toString();
        //保存apk名字
        saveApkName(apkName);
        // 设置下载存储位置 (公共目录须是标准目录, 文件夹放在下载目录下)
        request.setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, DownloadControl.DOWNLOAD_FILES + "/" + apkName);
        // 描述
        request.setDescription(versionBean.getApp_name());
        // 下载中及下载完成后通知栏可见
        request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
        // 文件类型
        request.setMimeType("application/vnd.android.package-archive");
        // 扫描更新媒体库
        request.allowScanningByMediaScanner();
        //显示下载的UI
        request.setVisibleInDownloadsUi(true);
        // 开始下载
        long reference = downloadManager.enqueue(request);
        // 保存id
        SharedPreferences sPreferences = context.getSharedPreferences("params_mgr_config", Context.MODE_PRIVATE);
        // 保存更新下载id
        sPreferences.edit().putLong(DOWNLOAD_ID, reference).commit();
    }

    /**
     * 保存apk的文件名
     *
     * @param apkName
     */
    public void saveApkName(String apkName) {
        // Empty names are not stored; the name built in init always carries the _ and .apk parts,
        // so it is never empty.
        if (!TextUtils.isEmpty(apkName)) {
            Log.i("ParamsLog", "保存的文件名的 = " + apkName);
            SharedPreferences sPreferences = context.getSharedPreferences("params_mgr_config", Context.MODE_PRIVATE);
            // The key comes from UpdateControl, so the stored name is read back under apk_name
            // rather than a key defined here.
            sPreferences.edit().putString(UpdateControl.DOWNLOAD_NAME, apkName).commit();
        }
    }

}
