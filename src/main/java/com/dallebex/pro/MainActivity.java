/*
 * Runs the home screen. onCreate binds the views, starts update checks and reports stored client
 * data, and onResume refreshes the user profile and re-checks runtime permissions each time the
 * screen returns. Network replies come back through the two onEventMainThread overloads. These
 * fill the avatar, name and count text, save tokens through ConfigUtils, and offer an UpdateDialog
 * when the server version is newer. The version kept from that reply is what DialogClick later
 * downloads. Click handlers route to feature screens, and some of these first pass through an
 * intermediate screen until a saved flag is set.
 */
package com.dallebex.pro;

import android.app.AlertDialog;
import android.app.DownloadManager;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.text.TextUtils;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.bingoogolapple.badgeview.BGABadgeLinearLayout;

import com.bai.easyanalytics.EAAgent;
import com.wellelor.parameter.ParamsManager;
import com.dallebex.model.Version;
import com.dallebex.net.HttpUtils;
import com.dallebex.result.UserInfoResult;
import com.dallebex.result.VersionResult;
import com.dallebex.utils.ComUtils;
import com.dallebex.utils.ConfigUtils;
import com.dallebex.view.UpdateDialog;
import com.squareup.picasso.Picasso;
import com.umeng.update.UmengUpdateAgent;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MainActivity extends BaseActivity implements UpdateDialog.DialogClickListener {
    /**
     * The view fields below are filled by MainActivity$$ViewBinder during ButterKnife.bind. They
     * are null before onCreate binds them and again after unbind.
     */
    @Bind(R.id.profile_image)
    CircleImageView profileImage;//个人头像
    @Bind(R.id.pzxz_view)
    BGABadgeLinearLayout pzxz_view;
    @Bind(R.id.pzxz_but)
    LinearLayout pzxzBut;
    @Bind(R.id.spxz_but)
    LinearLayout spxzBut;
    @Bind(R.id.cxpt_but)
    LinearLayout cxptBut;
    @Bind(R.id.cxjl_but)
    LinearLayout cxjlBut;
    @Bind(R.id.hdzq_but)
    LinearLayout hdzqBut;
    @Bind(R.id.share_but)
    LinearLayout shareBut;
    @Bind(R.id.name)
    TextView name;
    @Bind(R.id.xzcs)
    TextView xzcs;
    /**
     * Kept so checkPermissions can see whether the refusal dialog is already up and avoid stacking
     * a new request on top of it.
     */
    private AlertDialog needPermissionAlertDialog;
    /**
     * Ties onRequestPermissionsResult back to the request made in checkPermissions; results
     * carrying any other code are not handled there.
     */
    private final int requestPermissionCode = 2019;
    /**
     * Every entry is checked on each resume. Any one left ungranted is requested again, and
     * denying any of them in a request leads to the blocking dialog.
     */
    final String[] allPermissions = new String[]{
            "android.permission.ACCESS_NETWORK_STATE",
            "android.permission.CHANGE_WIFI_STATE",
            "android.permission.ACCESS_WIFI_STATE",
            "android.permission.WAKE_LOCK",
            "android.permission.RECEIVE_BOOT_COMPLETED",
            "android.permission.WRITE_EXTERNAL_STORAGE",
            "android.permission.VIBRATE",
            "android.permission.BLUETOOTH",
            "android.permission.BLUETOOTH_ADMIN",
            "android.permission.ACCESS_FINE_LOCATION",
            "android.permission.ACCESS_COARSE_LOCATION",
            "android.permission.PROCESS_OUTGOING_CALLS",
            "android.permission.READ_PHONE_STATE",
            "android.permission.READ_EXTERNAL_STORAGE",
            "android.permission.CAMERA",
            "android.permission.RECORD_AUDIO",
            "android.permission.READ_CONTACTS",
            "android.permission.MODIFY_AUDIO_SETTINGS",
    };

    /**
     * Obtained once in onCreate and used by DialogClick to queue the update download.
     */
    private DownloadManager downloadManager;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        // Binding has to come before anything touches the view fields.
        ButterKnife.bind(this);
        downloadManager= (DownloadManager) getSystemService(DOWNLOAD_SERVICE);
        UmengUpdateAgent.update(this);//更新
        EAAgent.postClientData(this);
        HttpUtils.version_update(param);


        // pushClientID runs only when ConfigUtils holds a stored, non-empty client id; otherwise
        // the push is skipped.
        String clientid = ConfigUtils.get("clientid", "");
        if (!TextUtils.isEmpty(clientid)){
            Map<String, Object> param = new HashMap<>();
            param.put("client_id",clientid);
            HttpUtils.pushClientID(param);
        }
        ParamsManager manager = new ParamsManager(this);
        manager.checkUpdate();

    }

    /**
     * Set from the latest successful version reply. DialogClick reads its app_path and
     * app_version, so a download depends on this reply having arrived first.
     */
    private Version version;
    /**
     * Offers the upgrade only when the installed version code is known (not -1) and lower than the
     * server's. For example, installed 12 against app_version 13 shows the dialog, while 13
     * against 13 does not.
     */
    public void onEventMainThread(VersionResult result) {
        if (result.issuc()) {
            version = result.data;
            int curversion = ComUtils.getVersionCode(this);
            if (curversion != -1 && curversion < result.data.app_version) {
                new UpdateDialog(this, "有新版本了,赶快升级一下",
                        this).show(
                        Gravity.CENTER, 0.85f);
            }
        }
    }
    @Override
    protected void onResume() {
        // Both calls repeat on every resume, so coming back from another screen refreshes the
        // profile and asks again for any permission still missing.
        super.onResume();
        HttpUtils.user(param);
        checkPermissions();
    }


    /**
     * Handles the profile reply. The avatar loads only when its URL is non-empty, tokens are saved
     * only when rongyun_account is present, and the escort flag saved here is what cxptClick reads
     * later.
     */
    public void onEventMainThread(UserInfoResult result) {
        if (result.issuc()) {
            if (result.data.avatar != null && !"".equals(result.data.avatar)) {
                Picasso.with(this).load(result.data.avatar).into(profileImage);
            }
            if (result.data!=null&&result.data.rongyun_account!=null){
                //融云的token
                ConfigUtils.put("rongcloud_token",result.data.rongyun_account.rongcloud_token);
                ConfigUtils.put("rtc_token",result.data.rongyun_account.rtc_token);
            }

            if (result.data.name!=null){
                name.setText(result.data.name);
            }

            if (result.data!=null){
                // Stored so that cxptClick sends a user whose value is "0" to CompletionActivity
                // first.
                ConfigUtils.put("is_escort_completed",result.data.is_escort_completed);
            }



            xzcs.setText("你共获得本平台" + result.data.stat_totality + "次协助");
        }
    }

    @OnClick(R.id.profile_image)
    public void userInfoClick() {
        Intent intent = new Intent(this, UserInfoActivity.class);
        startActivity(intent);
    }

    /**
     * Chooses one of three routes. Until cxptischeck is true, the user sees CxptMzsmActivity.
     * After that, an is_escort_completed of "0" (also the default when nothing is saved) opens
     * CompletionActivity with iscxpt set, and any other value opens CxptActivity.
     */
    @OnClick(R.id.cxpt_but)
    public void cxptClick() {
        if (ConfigUtils.get("cxptischeck", false)) {
            if (ConfigUtils.get("is_escort_completed","0").equals("0")){
                Intent intent = new Intent(this, CompletionActivity.class);
                intent.putExtra("iscxpt",true);
                startActivity(intent);
            }else {
                Intent intent = new Intent(this, CxptActivity.class);
                startActivity(intent);
            }

        } else {
            Intent intent = new Intent(this, CxptMzsmActivity.class);
            startActivity(intent);
        }
    }

    /**
     * videoischeck chooses between VideoActivity and VideoMzsmActivity; with nothing saved, the
     * default of false picks VideoMzsmActivity.
     */
    @OnClick(R.id.spxz_but)
    public void spxzClick() {
        if (ConfigUtils.get("videoischeck", false)) {
            Intent intent = new Intent(this, VideoActivity.class);
            startActivity(intent);
        } else {
            Intent intent = new Intent(this, VideoMzsmActivity.class);
            startActivity(intent);
        }
    }

    @OnClick(R.id.cxjl_but)
    public void cxjlClick() {
        Intent intent = new Intent(this, CxjlActivity.class);
        startActivity(intent);
    }

    /**
     * The ischeck flag is written by MzsmActivity's check box, so once it is ticked there, this
     * opens PhotoActivity directly instead of MzsmActivity.
     */
    @OnClick(R.id.pzxz_but)
    public void photoClick() {
        if (ConfigUtils.get("ischeck", false)) {
            Intent intent = new Intent(this, PhotoActivity.class);
            startActivity(intent);
        } else {
            Intent intent = new Intent(this, MzsmActivity.class);
            startActivity(intent);
        }
    }

    @OnClick(R.id.hdzq_but)
    public void hdzqClick() {
        Intent intent = new Intent(this,  HdzqListActivity.class);
        startActivity(intent);
    }

    /**
     * ShareActivity receives the share text and link as the extras title and url.
     */
    @OnClick(R.id.share_but)
    public void shareClick() {
        Intent intent = new Intent(this, ShareActivity.class);
        intent.putExtra("title", "亲爱的小伙伴，『我是你的眼』提供了免费的图片识别、视频帮助、出行陪同服务，你要不要也来看看");
        intent.putExtra("url", "http://www.sample-app.example");

        startActivity(intent);
    }

    @OnClick(R.id.help_but)
    public void help() {
        Intent intent = new Intent(this, HelpActivity.class);
        startActivity(intent);
    }

    /**
     * Time in milliseconds of the last back press that only showed the prompt. It starts at 0, so
     * the first press always shows the prompt.
     */
    public long curr;

    @Override
    public void onBackPressed() {
        // A second press within 2000 ms of the prompt finishes the activity. For example, with the
        // prompt at time t, a press at t+1500 exits, while a press at t+2500 prompts again and
        // resets curr.
        if (System.currentTimeMillis() - curr > 2000) {
            showToast("再按一次后退键退出程序");
            curr = System.currentTimeMillis();
        } else {
            finish();
        }
    }

    /**
     * Only button code 2 starts a download; any other code does nothing here, and false is
     * returned in every case.
     */
    @Override
    public boolean DialogClick(int arg) {
        if (arg == 2) {
            // The download address is the server base HttpUtils.burl followed by the relative
            // app_path from the stored version reply.
            Uri uri = Uri.parse(HttpUtils.burl+version.app_path);
            DownloadManager.Request request = new DownloadManager.Request(uri);

            // 显示下载界面
            request.setTitle("我是你的眼升级下载");
            request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);

            // The file name carries the version number. For example, app_version 13 is saved as
            // youEyeMr_13.apk in the public Downloads folder, so each version gets its own file.
            request.setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, "youEyeMr_"+version.app_version+".apk");
            downloadManager.enqueue(request);
        }
        return false;
    }

    /**
     * 权限申请
     */
    void checkPermissions() {
        // Returns early while the refusal dialog is showing, so a resume behind it does not fire
        // another permission request.
        if (needPermissionAlertDialog != null && needPermissionAlertDialog.isShowing()) {
            return;
        }
        boolean shouldRequest = false;

        List<String> unGrantedPermission = new ArrayList<>();

        // Each permission is checked for the app itself, and every one not yet granted is
        // collected for a single request.
        for (String permission : allPermissions) {
            int hasPermission = checkCallingOrSelfPermission(permission);
            if (hasPermission != PackageManager.PERMISSION_GRANTED) {
                unGrantedPermission.add(permission);
            }
        }
        if (!unGrantedPermission.isEmpty()) {
            shouldRequest = ActivityCompat.shouldShowRequestPermissionRationale(this, "");
        }

        if (!unGrantedPermission.isEmpty()) {
            // All missing permissions go into one request under requestPermissionCode, and the
            // answer arrives in onRequestPermissionsResult.
            String[] unGrantedPermissionArray = new String[unGrantedPermission.size()];
            unGrantedPermission.toArray(unGrantedPermissionArray);

            if (!shouldRequest) {
                ActivityCompat.requestPermissions(this, unGrantedPermissionArray, requestPermissionCode);
                return;
            }
            ActivityCompat.requestPermissions(this, unGrantedPermissionArray, requestPermissionCode);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // A single denial anywhere in grantResults marks the whole request as failed. The dialog
        // that follows is not cancelable, so back and outside taps cannot dismiss it, and both of
        // its buttons finish the activity.
        if (requestCode == requestPermissionCode) {
            boolean isGrantedAllPermission = true;
            for (int grantResult : grantResults) {
                if (grantResult != PackageManager.PERMISSION_GRANTED) {
                    isGrantedAllPermission = false;
                }
            }
            if (!isGrantedAllPermission) {
                needPermissionAlertDialog = new AlertDialog.Builder(this)
                        .setMessage("需要开启权限后才能使用本\"我是你的眼\"系统！")
                        .setPositiveButton("去设置", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {

                                // Targets this app's system details page. From Gingerbread on, it
                                // uses the settings action with a package URI; on Froyo and below,
                                // it uses the InstalledAppDetails component with the package name
                                // as an extra.
                                Intent localIntent = new Intent();
                                localIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.GINGERBREAD) {
                                    localIntent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
                                    localIntent.setData(Uri.fromParts("package", getPackageName(), null));
                                } else if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.FROYO) {
                                    localIntent.setAction(Intent.ACTION_VIEW);
                                    localIntent.setClassName("com.android.settings", "com.android.settings.InstalledAppDetails");
                                    localIntent.putExtra("com.android.settings.ApplicationPkgName", getPackageName());
                                }
                                startActivity(localIntent);
                                finish();
                            }
                        }).setNegativeButton("退出", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                finish();
                            }
                        })
                        .setCancelable(false)
                        .show();
            }
            // The base handler runs only for this request code, after the dialog decision has been
            // made.
            super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }
}
