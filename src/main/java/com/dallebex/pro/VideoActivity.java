/*
 * Waits for a volunteer's video assistance call. On start it rings in a loop, connects to the
 * RongCloud IM server with the stored token, and on success asks the server to create a video
 * request, whose result is then approved with its record id. When an incoming VoIP call passes the
 * permission, busy and connection checks, it hands the call session and record id to the
 * single-video call screen and finishes. onDestroy reports blind_hungup for a request that was
 * created but never handed off. The inherited param map is shared by the create request and that
 * report.
 */
package com.dallebex.pro;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.view.Gravity;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dallebex.model.MsgInfo;
import com.dallebex.model.VideoInfo;
import com.dallebex.net.HttpUtils;
import com.dallebex.result.VideoResult;
import com.dallebex.utils.ComUtils;
import com.dallebex.utils.ConfigUtils;
import com.dallebex.utils.Eye;
import com.dallebex.view.ConfirmDialog;

import io.rong.callkit.RongCallAction;
import io.rong.callkit.RongCallKit;
import io.rong.calllib.IRongReceivedCallListener;
import io.rong.calllib.RongCallClient;
import io.rong.calllib.RongCallCommon;
import io.rong.calllib.RongCallSession;
import io.rong.imkit.utilities.PermissionCheckUtil;
import io.rong.imlib.RongIMClient;

import java.util.HashMap;

/**
 * 发起视频协助请求,并在收到来电时转到通话界面
 */
public class VideoActivity extends BaseActivity implements ConfirmDialog.DialogClickListener {

    @Bind(R.id.top1)
    LinearLayout top1;
    @Bind(R.id.top2)
    LinearLayout top2;
    @Bind(R.id.bigvideo)
    SurfaceView bigvideo;
    @Bind(R.id.status1)
    TextView status1;
    @Bind(R.id.status2)
    TextView status2;
    @Bind(R.id.smallvideo)
    SurfaceView smallvideo;
    @Bind(R.id.change_but)
    ImageView changeBut;
    @Bind(R.id.guaduan_but)
    ImageView guaduanBut;
    @Bind(R.id.video_status)
    TextView videostatus;
    private boolean accept = false;
    MediaPlayer mediaPlayer;
    private boolean isendcall = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // These window flags let the ringing screen light up and appear over the lock screen, and
        // keep it on while waiting.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON | WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED | WindowManager.LayoutParams.FLAG_DISMISS_KEYGUARD | WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON);
        setContentView(R.layout.activity_video);
        ButterKnife.bind(this);
        Eye.i("视频onCreate");
        audioManager = (AudioManager) getSystemService(AUDIO_SERVICE);
        // Speakerphone is forced on so audio plays through the loudspeaker rather than the
        // earpiece.
        audioManager.setSpeakerphoneOn(true);
        // Starts in the waiting state, with top1 shown and top2 hidden.
        top1.setVisibility(View.VISIBLE);
        top2.setVisibility(View.GONE);
        int w = ComUtils.getScreenWidth(VideoActivity.this);
        ViewGroup.LayoutParams lp = smallvideo.getLayoutParams();
        lp.width = w;
        // Sizes the small preview to full screen width at 24:32. Integer division runs first, so w
        // = 1080 gives 45 * 32 = 1440, and w = 1000 gives 41 * 32 = 1312 rather than 1333.
        lp.height = w / 24 * 32;
        smallvideo.setLayoutParams(lp);
        // The ring loops until exitvidio stops it or onDestroy releases the player.
        mediaPlayer = MediaPlayer.create(this, R.raw.ring);
        mediaPlayer.setLooping(true);
        mediaPlayer.start();
        // -1 marks a missing extra. The connect success callback sends activity_id only when it
        // differs from -1, and the VideoResult handler later overwrites it with the server's
        // record id.
        activity_id = getIntent().getIntExtra("activity_id", -1);
        String token = ConfigUtils.get("rongcloud_token", "");
        // The video request is sent only after this connection succeeds, so no request is created
        // when the token is rejected or the connection fails.
        connect(token);

        /**
         * 设置收到Voip 通话的监听
         */
        RongCallClient.setReceivedCallListener(new IRongReceivedCallListener() {
            @Override
            public void onReceivedCall(RongCallSession callSession) {
                // Set only once the call is handed off, so a call that fails the environment
                // check still leaves the blind_hungup report to onDestroy.
                if (checkEnvironment(VideoActivity.this, RongCallKit.CallMediaType.CALL_MEDIA_TYPE_VIDEO)) {
                    isReceivedCall = true;
                    Intent intent;
                    intent = new Intent("io.rong.intent.action.voip.SINGLEVIDEO");
                    Bundle bundle = new Bundle();
                    bundle.putParcelable("callSession", callSession);
                    intent.putExtras(bundle);
                    // record_id carries activity_id, which holds the approved record id once the
                    // VideoResult handler has run.
                    intent.putExtra("record_id", activity_id);
                    intent.putExtra("callAction", RongCallAction.ACTION_INCOMING_CALL.getName());
                    intent.setPackage(getPackageName());
                    startActivity(intent);
                    // Finishing here runs onDestroy with isReceivedCall already true, so no
                    // blind_hungup report is sent for a call that was handed off.
                    finish();


                }
            }

            @Override
            public void onCheckPermission(RongCallSession callSession) {
                showToast("由于权限无效，请联系服务器端开发人员，检查并配置服务器权限");
            }
        });
    }


    @Override
    public void onEventMainThread(MsgInfo msgs) {
        showNf(VideoActivity.this, msgs);
    }

    /**
     * Reached when a launch reuses this running instance; the new intent is ignored and only a
     * toast is shown.
     */
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        showToast("正在视频中,无法开启新的视频");
    }

    @OnClick(R.id.change_but)
    public void changecamera() {

    }

    /**
     * While accept is false, the hang-up button, and back through onBackPressed, only open a
     * confirm dialog telling the user to keep waiting; leaving happens through DialogClick. Once
     * accept is true, it exits directly.
     */
    @OnClick(R.id.guaduan_but)
    public void guaduan() {
        if (!accept) {
            new ConfirmDialog(VideoActivity.this, "系统已经视频协助请求推送给志愿者，通常需要一至两分钟，建议您耐心等待。", this).show(Gravity.CENTER, 0.85f);
        } else {
            exitvidio();
        }
    }

    /**
     * Stops the ring but leaves releasing the player to onDestroy. The activity is finished here
     * only while accept is false.
     */
    private void exitvidio() {
        Eye.i("挂断");
        if (mediaPlayer != null && mediaPlayer.isPlaying()) {
            mediaPlayer.stop();
        }

        if (!accept) {
            finish();
        }
        isendcall = true;
    }


    private boolean isReceivedCall;
    /**
     * Set from a successful VideoResult. onDestroy reports blind_hungup only when it is non-null,
     * so nothing is reported if the request was never created.
     */
    private VideoInfo data;
    public int activity_id;
    protected AudioManager audioManager;


    /**
     * Handles the reply to the create-video request. On success it keeps the data, adopts its
     * record id as activity_id and sends approve with assistance_type 2. A failed result changes
     * nothing.
     */
    public void onEventMainThread(VideoResult video) {
        if (video.issuc()) {
            Eye.i("Robin -发起approve请求> ");
            data = video.data;
            HashMap<String, Object> params = new HashMap<>();
            params.put("assistance_type", 2);
            params.put("record_id", video.data.record_id);
            activity_id = video.data.record_id;
            HttpUtils.approve(params);
        }
    }


    @Override
    public void onBackPressed() {
        guaduan();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        Eye.i("视频onDestroy");
        if (!isReceivedCall && data != null) {
            // param is cleared first because it can still hold activity_id and apiversion from the
            // create request sent in connect.
            param.clear();
            param.put("assistance_type", 2);
            param.put("update_status", "blind_hungup");
            param.put("record_id", data.record_id);
            HttpUtils.status(param);
        }
        // Release is needed here because exitvidio only stops the player.
        mediaPlayer.release();
        mediaPlayer = null;
        RongCallClient.setReceivedCallListener(null);
        if (!isendcall) {
        }
    }

    /**
     * Only dialog button id 2 leads to exitvidio; any other id leaves the screen waiting. The
     * false return value is passed back to the dialog.
     */
    @Override
    public boolean DialogClick(int id) {
        switch (id) {
            case 2:
                exitvidio();
                break;
        }
        return false;
    }

    /**
     * 连接融云服务器
     */
    private void connect(String token) {
        // Connects only in the main process, whose name equals the package name. In any other
        // process of the app nothing is sent and no request is created.
        if (getApplicationInfo().packageName.equals(EyeApplication.getCurProcessName(getApplicationContext()))) {

            RongIMClient.connect(token, new RongIMClient.ConnectCallback() {
                @Override
                public void onTokenIncorrect() {
                    showToast("由于融云的Token无效，请重新登录，以便于获取有效的融云Token");
                }

                // Posts the create-video request with apiversion v2, adding activity_id only when
                // the intent supplied one.
                @Override
                public void onSuccess(String userid) {
                    if (activity_id != -1) {
                        param.put("activity_id", activity_id);
                    }
                    Eye.i("Robin -创建video> ");
                    param.put("apiversion", "v2");
                    HttpUtils.video(param);
                }

                @Override
                public void onError(RongIMClient.ErrorCode e) {
                    showToast("连接融云服务器失败，请联系开发人员,错误消息: " + e.getMessage() + "(" + e + ")");
                }
            });
        }

    }

    /**
     * Returns true only when requestPermissions succeeds, no other call is active and the IM
     * connection is CONNECTED. The last two failures also show a toast. Video asks for CAMERA and
     * RECORD_AUDIO, audio only for RECORD_AUDIO, and a non-Activity context skips the permission
     * step.
     */
    private static boolean checkEnvironment(Context context, RongCallKit.CallMediaType mediaType) {
        if (context instanceof Activity) {
            String[] permissions;
            if (mediaType.equals(RongCallKit.CallMediaType.CALL_MEDIA_TYPE_AUDIO)) {
                permissions = new String[]{Manifest.permission.RECORD_AUDIO};
            } else {
                permissions = new String[]{Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO};
            }

            if (!PermissionCheckUtil.requestPermissions((Activity) context, permissions)) {
                return false;
            }
        }

        if (isInVoipCall(context))
            return false;

        if (!RongIMClient.getInstance().getCurrentConnectionStatus().equals(RongIMClient.ConnectionStatusListener.ConnectionStatus.CONNECTED)) {
            Toast.makeText(context, context.getResources().getString(R.string.rc_voip_call_network_error), Toast.LENGTH_SHORT).show();
            return false;
        }

        return true;
    }

    /**
     * A session whose active time is above zero counts as an ongoing call, and the toast text is
     * picked by its media type. No session, or one not yet active, returns false.
     */
    public static boolean isInVoipCall(Context context) {

        RongCallSession currentCallSession = RongCallClient.getInstance().getCallSession();

        if (currentCallSession != null && currentCallSession.getActiveTime() > 0) {
            Toast.makeText(context, currentCallSession.getMediaType() == RongCallCommon.CallMediaType.AUDIO ?
                    context.getResources().getString(R.string.rc_voip_call_audio_start_fail) :
                    context.getResources().getString(R.string.rc_voip_call_video_start_fail), Toast.LENGTH_SHORT).show();
            return true;
        }
        return false;
    }
}
