// Stand-in for the push SDK's service: on each start it hands the app its client id (kept for the
// install) the way the push SDK does, as a broadcast to PushReceiver with action 10002.
package com.igexin.sdk;

import android.app.Service;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.IBinder;

import java.util.UUID;

public class PushService extends Service {
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        SharedPreferences sp = getSharedPreferences("push_service", MODE_PRIVATE);
        String cid = sp.getString("clientid", null);
        if (cid == null) {
            cid = UUID.randomUUID().toString().replace("-", "");
            sp.edit().putString("clientid", cid).apply();
        }
        sendBroadcast(new Intent().setClassName(getPackageName(), "com.dallebex.receiver.PushReceiver")
                .putExtra("action", 10002).putExtra("clientid", cid));
        return START_STICKY;
    }
}
