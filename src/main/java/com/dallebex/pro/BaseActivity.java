/*
 * Base for the app's screens. It holds per-activity helpers (an EventBus handle, a reused toast,
 * Gson, a request parameter map and a progress dialog) and reacts to events posted on the default
 * EventBus. String events become toasts, DialogAction events open or close the progress dialog or
 * send the user to login, and MsgInfo events open MsgActivity. The activity is subscribed in
 * onCreate, dropped in onPause and subscribed again in onResume, and each resume and pause is also
 * reported to MobclickAgent. Other helpers go to login or main with a cleared task, post
 * notifications for push messages, show alert dialogs and hide the keyboard.
 */
package com.dallebex.pro;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;

import com.google.gson.Gson;
import com.dallebex.fragment.MyAlertDialogFragment;
import com.dallebex.model.DialogAction;
import com.dallebex.model.MsgInfo;
import com.dallebex.receiver.PushReceiver;
import com.dallebex.utils.ConfigUtils;
import com.umeng.analytics.MobclickAgent;

import de.greenrobot.event.EventBus;

import java.util.HashMap;
import java.util.Map;

public class BaseActivity extends AppCompatActivity {
    /**
     * The default bus is shared across the process, so an event posted anywhere reaches every
     * activity registered at that moment.
     */
    public EventBus bus = EventBus.getDefault();
    public Toast toast;

    public Gson gson = new Gson();
    /**
     * Request parameters that subclasses fill before a call; nothing here clears them, so keys
     * last as long as the activity.
     */
    public Map<String,Object> param=new HashMap<>();
    public ProgressDialog pd;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered before a subclass sends its first request from onCreate, so a quick reply is
        // not lost before onResume.
        bus.register(this);
    }

    @Override
    protected void onResume() {

        // Registered again here and removed in onPause, so after the first pause the
        // onEventMainThread handlers run only while this screen is in front.
        if (!bus.isRegistered(this)) bus.register(this);
        super.onResume();
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        // Paired with the register in onResume; the isRegistered check there prevents a second
        // registration after onCreate.
        bus.unregister(this);
        super.onPause();
        MobclickAgent.onPause(this);
    }

    @Override
    protected void onStop() {

        super.onStop();
        // Closes any open progress dialog so it does not stay up after the screen is hidden.
        closeProgress();
    }

    public void onEventMainThread(String msg){
        showToast(msg);
    }
    public void showToast(String msg){

        // One toast is created and then reused, so a new message replaces the one on screen
        // instead of queueing behind it.
        if(toast==null){
            toast=Toast.makeText(this, msg, Toast.LENGTH_SHORT);
        }else{
            toast.setText(msg);
        }
        toast.show();
    }

    public void onEventMainThread(DialogAction dialog){
        // Type 1 shows progress with msg, -2 toasts msg and then logs out to the login screen, -1
        // closes progress; any other type is ignored.
        if(dialog.type==1){
            showProgress(dialog.msg);
        }else if(dialog.type==-2){
            showToast(dialog.msg);
            toLogin();
        }
        else if(dialog.type==-1){
            closeProgress();
        }
    };
    public void toLogin(){
        // Saved config is cleared before the login screen opens, and the two flags clear the task,
        // so back cannot return to a logged-in screen.
        exit();
        Intent intent=new Intent(this,LoginActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
    }
    public void toMain(){
        Intent intent = new Intent(this, MainActivity.class);
        // Same flags as toLogin: MainActivity becomes the only activity in a fresh task.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
    }

    public void showProgress(String message){
        // The dialog is created lazily once and then reused; each call replaces its message.
        if(pd==null){
            pd=new ProgressDialog(BaseActivity.this);
        }
        pd.setMessage(message);
        pd.show();
    }
    public void closeProgress(){
        if(pd!=null){
            pd.dismiss();
        }
    }
    /** 清除本地保存的配置 */
    public void exit(){
        ConfigUtils.removeAll();
    }
    public void onEventMainThread(MsgInfo msgInfo){
        Intent intent = new Intent(this, MsgActivity.class);
        intent.putExtra("msginfo",msgInfo);
        // NEW_TASK lets the start work however the activity is reached; each MsgInfo event opens
        // one more MsgActivity.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
    }
    public void showNf(Context context,MsgInfo msgInfo){
        // Vibration pattern: wait 0 ms, vibrate 100 ms, then pause 1000 ms.
        long[] pattern = {0, 100, 1000};

        Uri uri;

        uri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);


        NotificationManager notificationManager = (NotificationManager) context.getSystemService(NOTIFICATION_SERVICE);

        Intent intent=null;
        // assistance_type 1 opens CxDetailActivity, 2 VideoActivity and 3 PhotoDetailActivity, each
        // with record_id; other values leave intent null and the notification opens nothing.
        if(msgInfo.assistance_type==1){
            intent = new Intent(context, CxDetailActivity.class);
            intent.putExtra("record_id",msgInfo.record_id);
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        }else if(msgInfo.assistance_type==2){
            intent = new Intent(context, VideoActivity.class);
            intent.putExtra("record_id",msgInfo.record_id);
        }else if(msgInfo.assistance_type==3){
            intent = new Intent(context, PhotoDetailActivity.class);
            intent.putExtra("record_id",msgInfo.record_id);
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        }

        // The record id as request code keeps one PendingIntent per record, so a newer record's
        // notification does not replace the extras of an older one.
        PendingIntent pendingIntent = intent == null ? null : PendingIntent.getActivity(context, msgInfo.record_id,
                intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        Notification notification = null;
        Notification.Builder builder = new Notification.Builder(context).setSmallIcon(R.drawable.address_icon).setTicker(msgInfo.note).setContentTitle(msgInfo.gettype())
                .setContentText(msgInfo.note).setContentIntent(pendingIntent);
        builder.setVibrate(pattern);

        // Only-alert-once applies to updates of one notification id; since every notify below uses
        // a new id, each message still sounds and vibrates.
        builder.setSound(uri).setOnlyAlertOnce(true);
        notification = builder.getNotification();
        // Auto-cancel removes the notification from the shade when the user taps it.
        notification.flags |= Notification.FLAG_AUTO_CANCEL;
        // incrementAndGet gives each call its own id, so a new notification never replaces an
        // earlier one.
        notificationManager.notify(PushReceiver.notificationId.incrementAndGet(), notification);

    }
    /**
     * Show an alert dialog with the given title and message.
     *
     * @param title the title to display
     * @param message the message to display
     * @param onClickListener the click callback passed to the dialog
     */
    protected void showAlertDialog(String title, String message, DialogInterface.OnClickListener onClickListener) {
        FragmentManager fm = getSupportFragmentManager();
        MyAlertDialogFragment alertDialogFragment = MyAlertDialogFragment.newInstance(title, message, onClickListener);
        // Shown under the tag "fragment_alert" in this activity's support fragment manager.
        alertDialogFragment.show(fm, "fragment_alert");
    }
    public void hideKeyboard(){
        // peekDecorView returns null if the window has no decor yet; in that case there is no
        // keyboard to hide and nothing happens.
        View view = getWindow().peekDecorView();
        if (view != null) {
            InputMethodManager inputmanger = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
            inputmanger.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }
}
