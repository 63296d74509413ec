/*
 * Asks a server, off the main thread, whether a newer app version or configuration exists. The
 * request carries the installed versionCode and the stored config timestamp. A config in the reply
 * is saved through ConfigControl, and a version is shown as an update dialog on the main thread.
 * Confirming the dialog constructs a DownloadControl for that version; failures are only logged.
 */
package com.wellelor.parameter;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.View;

import com.google.gson.reflect.TypeToken;
import com.wellelor.parameter.bean.RequestBean;
import com.wellelor.parameter.bean.VersionBean;
import com.wellelor.parameter.control.ConfigControl;
import com.wellelor.parameter.control.DownloadControl;
import com.wellelor.parameter.dialog.GeneralDialog;
import com.wellelor.parameter.dialog.TextViewDialog;
import com.wellelor.parameter.util.ParserJsonUtils;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * 检查配置参数和版本更新
 */
public class ParamsManager {

    /**
     * Shared by the worker thread and the code posted to the main thread.
     */
    private Context context;

    public ParamsManager(Context context) {
        this.context = context;
    }

    public void checkUpdate() {
        // Network I/O runs on a new plain thread because Android forbids it on the main thread;
        // each call starts another thread.
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    int code = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
                    // The base address comes from the system property burl when set, otherwise
                    // from a built-in default.
                    URL url = new URL(System.getProperty("burl", "http://server.example")
                            + "/index.php/api/params/check?version_code=" + code
                            + "&timestamp=" + new ConfigControl(context).getConfigVersion());
                    HttpURLConnection conn = (HttpURLConnection) url.openConnection();
                    // Separate 10-second limits on connecting and on each read mean an unreachable
                    // server ends in the catch instead of hanging the thread.
                    conn.setConnectTimeout(10000);
                    conn.setReadTimeout(10000);
                    BufferedReader in = new BufferedReader(new InputStreamReader(conn.getInputStream(), "UTF-8"));
                    StringBuilder body = new StringBuilder();
                    String line;
                    while ((line = in.readLine()) != null) {
                        // Lines are joined without newlines, which does not change the JSON's
                        // meaning.
                        body.append(line);
                    }
                    in.close();
                    conn.disconnect();
                    RequestBean bean = ParserJsonUtils.fromJson(body.toString(), new TypeToken<RequestBean>() {
                    });
                    // A malformed reply parses to null and ends the check quietly.
                    if (bean == null) {
                        return;
                    }
                    // Config and version are handled independently, so a reply may carry either,
                    // both or neither.
                    if (bean.getConfig() != null) {
                        new ConfigControl(context).save(bean.getConfig());
                    }
                    if (bean.getVersion() != null) {
                        showUpdate(bean.getVersion());
                    }
                } catch (Exception e) {
                    // Every failure, from network errors to missing package info, ends here with
                    // no retry and no message to the user.
                    Log.e("ParamsLog", "check failed", e);
                }
            }
        }).start();
    }

    private void showUpdate(final VersionBean version) {
        // Dialogs must be built on the main thread, so this work is posted to the main looper.
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                TextViewDialog dialog = new TextViewDialog(context, "发现新版本", version.getContent());
                dialog.setOnClickDialogListener(new GeneralDialog.OnClickDialogListener() {
                    @Override
                    public void onConfirm(View v) {
                        new DownloadControl(context, version);
                    }

                    // Cancel does nothing beyond what the dialog itself does.
                    @Override
                    public void onCancel(View v) {
                    }
                });
                dialog.show();
            }
        });
    }
}
