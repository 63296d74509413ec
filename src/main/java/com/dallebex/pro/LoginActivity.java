/*
 * Login screen that signs a user in either with phone and password or through Sina Weibo, WeChat
 * or QQ authorization from ShareSDK. Each path fills the shared param map and sends it through
 * HttpUtils. A LoginResult is then handled in onEventMainThread, which stores the session values
 * in ConfigUtils and opens the next screen. The last phone number that logged in successfully is
 * kept in private preferences and filled back in on the next launch.
 */
package com.dallebex.pro;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.sina.weibo.SinaWeibo;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.wechat.friends.Wechat;

import com.dallebex.net.HttpUtils;
import com.dallebex.result.LoginResult;
import com.dallebex.utils.ComUtils;
import com.dallebex.utils.ConfigUtils;
import com.dallebex.utils.Eye;
import com.mob.MobSDK;

import java.util.HashMap;

/**
 * 登录
 *
 *
 */
public class LoginActivity extends BaseActivity implements PlatformActionListener {

    @Bind(R.id.back_but)
    LinearLayout backBut;
    @Bind(R.id.title)
    TextView title;
    @Bind(R.id.phone)
    EditText phone;
    @Bind(R.id.password)
    EditText password;
    @Bind(R.id.login_but)
    LinearLayout loginBut;
    @Bind(R.id.reg_but)
    LinearLayout regBut;
    /**
     * The "names" preferences file; it is written after a successful login and read in onCreate.
     */
    SharedPreferences sp;

    /**
     * setContentView must run before ButterKnife.bind, or the bound views would not exist yet.
     * MobSDK.init runs here, before any of the social login buttons can call ShareSDK.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        ButterKnife.bind(this);
        title.setText("登陆");
        MobSDK.init(this);
        sp = this.getSharedPreferences("names", Context.MODE_PRIVATE);
        // On first launch there is no saved "name", so the field starts empty.
        phone.setText(sp.getString("name", ""));
    }

    @OnClick(R.id.login_but)
    public void login() {
        // The number is checked with ComUtils.isMobile before anything is sent. A bad format only
        // shows a toast and sends no request.
        String pn = phone.getText().toString();
        String pass = password.getText().toString();
        if (!ComUtils.isMobile(pn)) {
            showToast("手机号码格式错误");
        } else {
            param.put("account_type", "blind");
            param.put("mobile", pn);
            // Only the MD5 hash of the password goes into the request, never the typed text.
            param.put("password", ComUtils.getMD5(pass));
            param.put("apiversion", "v2");
            HttpUtils.login(param);
        }
    }

    @OnClick(R.id.reg_but)
    public void toReg() {
        Intent intent = new Intent(this, RegActivity.class);
        startActivity(intent);
    }

    @OnClick(R.id.forget_but)
    public void toForget() {
        Intent intent = new Intent(this, ForgetActivity.class);
        startActivity(intent);
    }

    /**
     * Because this activity is registered as the listener, the result of authorize() comes back in
     * onComplete, onError or onCancel.
     */
    @OnClick(R.id.wb_but)
    public void wbClick() {
        Eye.i("新浪登陆...");
        Platform wechat = ShareSDK.getPlatform(SinaWeibo.NAME);

        wechat.setPlatformActionListener(this);

        wechat.authorize();
    }

    @OnClick(R.id.wx_but)
    public void wxLogin() {
        Eye.i("微信登陆...");
        Platform wechat = ShareSDK.getPlatform(Wechat.NAME);

        wechat.setPlatformActionListener(this);

        wechat.authorize();
    }

    @OnClick(R.id.qq_but)
    public void qqLogin() {
        Eye.i("QQ登陆...");
        Platform wechat = ShareSDK.getPlatform(QQ.NAME);

        wechat.setPlatformActionListener(this);

        wechat.authorize();
    }

    /**
     * Closes the progress dialog that the social login paths opened, and shows the server's
     * message whether or not the login worked. The fields below are read only when issuc() reports
     * success.
     */
    public void onEventMainThread(LoginResult loginResult) {
        closeProgress();
        showToast(loginResult.message);
        if (loginResult.issuc()) {
            String n = phone.getText().toString();
            // commit writes the number at once, so the next onCreate can read it back.
            sp.edit().putString("name", n).commit();
            ConfigUtils.put("login_type", loginResult.type);
            ConfigUtils.put("user_id", loginResult.data.user_id);
            ConfigUtils.put("name", loginResult.data.name);
            ConfigUtils.put("avatar", loginResult.data.avatar);
            ConfigUtils.put("token", loginResult.data.token);
            ConfigUtils.put("username", loginResult.data.username);
            ConfigUtils.put("easemob_password", loginResult.data.easemob_password);
            ConfigUtils.put("is_improved", loginResult.data.is_improved);
            ConfigUtils.put("is_escort_completed", loginResult.data.is_escort_completed);
            ConfigUtils.put("user_moblie", loginResult.data.mobile);
            // The Rongyun tokens are optional in the reply; when they are absent the existing
            // stored values are left as they are.
            if (loginResult.data.rongyun_account != null) {
                ConfigUtils.put("rongcloud_token", loginResult.data.rongyun_account.rongcloud_token);
                ConfigUtils.put("rtc_token", loginResult.data.rongyun_account.rtc_token);
            }
            // An is_improved value of 0 sends the user to BqxxActivity first. Any other value goes
            // straight to toMain.
            if (loginResult.data.is_improved == 0) {
                Intent intent = new Intent(LoginActivity.this, BqxxActivity.class);
                startActivity(intent);
            } else {
                toMain();
            }
        }
    }

    @Override
    public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {
        // These values come from ShareSDK's stored record for the platform that has just
        // authorized.
        final String name = platform.getDb().getPlatformNname();
        final String token = platform.getDb().getToken();
        final String uid = platform.getDb().getUserId();
        Eye.i(name+"   "+uid);
        // apiversion is added on the calling thread, before the branch, so every platform's
        // request carries it.
        param.put("apiversion", "v2");
        // The request is built and sent only for these three platform names; any other name is
        // logged and then does nothing.
        if ("SinaWeibo".equals(name)) {
            // runOnUiThread posts the param writes, the progress dialog and the request to the UI
            // thread, whatever thread ShareSDK calls back on.
            LoginActivity.this.runOnUiThread(new Runnable() {

                @Override
                public void run() {
                    param.put("account_type", "blind");
                    param.put("access_token", token);
                    // Weibo sends the user id as "uid", while WeChat and QQ below send the same
                    // value as "openid".
                    param.put("uid", uid);
                    showProgress("正在使用微博登录中……");

                    HttpUtils.sinaLogin(param, 1);

                }
            });
        } else if ("Wechat".equals(name)) {
            LoginActivity.this.runOnUiThread(new Runnable() {

                @Override
                public void run() {
                    param.put("account_type", "blind");
                    param.put("access_token", token);
                    param.put("openid", uid);
                    showProgress("正在使用微信登录中……");

                    HttpUtils.wxLogin(param, 1);

                }
            });
        } else if ("QQ".equals(name)) {
            LoginActivity.this.runOnUiThread(new Runnable() {

                @Override
                public void run() {
                    param.put("account_type", "blind");
                    param.put("access_token", token);
                    param.put("openid", uid);
                    showProgress("正在使用QQ登录中……");

                    HttpUtils.qqLogin(param, 1);

                }
            });
        }
    }

    /**
     * No progress dialog is open before authorization finishes, so an error or cancel only needs
     * to be logged.
     */
    @Override
    public void onError(Platform platform, int i, Throwable throwable) {
        Eye.i("登陆失败"+throwable);
    }

    @Override
    public void onCancel(Platform platform, int i) {
        Eye.i("登陆取消");
    }
}
