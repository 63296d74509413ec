/*
 * Handles broadcasts whose extras carry an int "action". For 10001 it turns the byte payload into
 * a MsgInfo with Gson, then either posts it on the default EventBus or passes it to showNf, which
 * builds a system notification. For 10002 it saves the "clientid" string through ConfigUtils and
 * passes it to HttpUtils.pushClientID. One static counter gives every notification its own id.
 */
package com.dallebex.receiver;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import com.google.gson.Gson;
import com.dallebex.model.MsgInfo;
import com.dallebex.net.HttpUtils;
import com.dallebex.pro.CxDetailActivity;
import com.dallebex.pro.PhotoDetailActivity;
import com.dallebex.pro.R;
import com.dallebex.pro.VideoActivity;
import com.dallebex.utils.ComUtils;
import com.dallebex.utils.ConfigUtils;

import de.greenrobot.event.EventBus;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

public class PushReceiver extends BroadcastReceiver {
    /**
     * Shared by all receiver instances. incrementAndGet starts ids at 1, so each notification gets
     * a new id and does not replace the previous one. The count starts again when the process
     * restarts.
     */
    public static AtomicInteger notificationId = new AtomicInteger();
    private Gson gson = new Gson();

    @Override
    public void onReceive(Context context, Intent intent) {
        Bundle bundle = intent.getExtras();
        // getInt returns 0 when the key is missing, so such an intent matches neither branch.
        int type = bundle.getInt("action");
        if (type == 10001) {
            byte[] b = bundle.getByteArray("payload");
            if (b != null) {
                // The bytes are decoded with the platform default charset. A null payload is
                // skipped without any log.
                String data = new String(b);
                Log.i("mreye", "alertdialog " + data);
                MsgInfo info = gson.fromJson(data, MsgInfo.class);
                // When ComUtils.isBackground returns false, the MsgInfo goes to EventBus
                // subscribers. When it returns true, showNf is used instead.
                if (!ComUtils.isBackground(context)) {
                    Log.i("meye", "alertdialog " + data);
                    EventBus.getDefault().post(info);
                } else {
                    Log.i("meye", "notification " + data);
                    showNf(context, info);
                }
            }

        }
        if (type == 10002) {
            String cid = bundle.getString("clientid");
            // The id is saved first, then sent in a one-entry map under the key client_id.
            ConfigUtils.put("clientid", cid);
            Map<String, Object> param = new HashMap<>();
            param.put("client_id", cid);
            HttpUtils.pushClientID(param);
        }
    }

    public void showNf(Context context, MsgInfo info) {
        NotificationManager nm = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        Intent resultIntent = null;
        // assistance_type picks the target screen: 1 is CxDetailActivity, 2 is VideoActivity and 3
        // is PhotoDetailActivity, each given record_id. Only 1 and 3 add FLAG_ACTIVITY_CLEAR_TOP.
        if (info.assistance_type == 1) {
            resultIntent = new Intent(context, CxDetailActivity.class);
            resultIntent.putExtra("record_id", info.record_id);
            resultIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        } else if (info.assistance_type == 2) {
            resultIntent = new Intent(context, VideoActivity.class);
            resultIntent.putExtra("record_id", info.record_id);
        } else if (info.assistance_type == 3) {
            resultIntent = new Intent(context, PhotoDetailActivity.class);
            resultIntent.putExtra("record_id", info.record_id);
            resultIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        }
        // One PendingIntent per record (request code record_id); an unknown type opens nothing.
        PendingIntent resultPendingIntent = resultIntent == null ? null : PendingIntent.getActivity(context, info.record_id, resultIntent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        Notification notification = new Notification.Builder(context)
                .setSmallIcon(R.drawable.address_icon)
                .setTicker(info.note)
                .setContentTitle(info.gettype())
                .setContentText(info.note)
                .setContentIntent(resultPendingIntent)
                .getNotification();
        // Auto-cancel removes the notification once the user taps it.
        notification.flags |= Notification.FLAG_AUTO_CANCEL;
        nm.notify(notificationId.incrementAndGet(), notification);
    }
}
