/*
 * Default OkHttp callback that turns each network outcome into EventBus events. A failure posts a
 * network-error string. A response has its body read and passed to onResponse(String), which
 * subclasses override to parse and post their result. Any exception while reading or in that
 * override becomes a server-error string. Both paths then post DialogAction(-1) to close the
 * dialog. Two helpers turn a Throwable's stack trace into text.
 */
package com.dallebex.net;

import com.dallebex.model.DialogAction;
import com.dallebex.utils.Eye;
import com.squareup.okhttp.Callback;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.Response;

import de.greenrobot.event.EventBus;

import java.io.IOException;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.io.Writer;

/**
 * 默认http请求回调
 */
public class HttpCallback implements Callback {
    private static EventBus bus = EventBus.getDefault();

    @Override
    public void onFailure(Request request, IOException e) {
        bus.post("请求服务器失败,请检查网络");
        bus.post(new DialogAction(-1, "关闭对话框"));
        Eye.i("请求失败" + e);
    }

    @Override
    public void onResponse(Response response) {
        try {
            String result = response.body().string();
            // The subclass hook runs here, so its result event is posted before the close-dialog
            // action sent from finally.
            onResponse(result);
        } catch (Exception e) {
            bus.post("服务器异常");
        } finally {
            bus.post(new DialogAction(-1, "关闭对话框"));
        }
    }

    /**
     * 用这个替代
     */
    public void onResponse(String data) throws Exception {
    }

    /*
     * 获取错误堆栈
	 */
    public static String getErrorInfoFromException(Throwable e) {
        try {
            java.io.StringWriter sw = new java.io.StringWriter();
            java.io.PrintWriter pw = new PrintWriter(sw);
            e.printStackTrace(pw);
            return sw.toString() + "\r\n";
        } catch (Exception e2) {
            return "bad getErrorInfoFromException";
        }
    }

    public String getExceptionInfo(Throwable t) {
        final StringWriter result = new StringWriter();
        final PrintWriter printWriter = new PrintWriter(result, true);
        t.printStackTrace(printWriter);
        printWriter.flush();
        result.flush();
        return result.toString();
    }

}
