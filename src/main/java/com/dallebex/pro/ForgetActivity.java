/*
 * Password-reset screen where the user enters a phone number, asks for an SMS code, then submits
 * the code and the new password twice. getcode asks SMSSDK for the code. SMSSDK replies through
 * eventHandler, which posts a status text to bus and, on success, starts a 60-second countdown
 * that disables the code button. forgetClick checks the input and sends the reset through
 * HttpUtils.forgotpassword. The reply comes back as an UpdateResult in onEventMainThread. onCreate
 * registers the handler and onDestroy unregisters it and stops the timer.
 */
package com.dallebex.pro;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.smssdk.EventHandler;
import cn.smssdk.SMSSDK;

import com.dallebex.net.HttpUtils;
import com.dallebex.result.UpdateResult;
import com.dallebex.utils.ComUtils;

public class ForgetActivity extends BaseActivity {
    @Bind(R.id.back_but)
    LinearLayout backBut;
    @Bind(R.id.title)
    TextView title;
    @Bind(R.id.phone)
    EditText phone;
    @Bind(R.id.code)
    EditText code;
    @Bind(R.id.pass)
    EditText pass;
    @Bind(R.id.password)
    EditText password;
    @Bind(R.id.save_but)
    LinearLayout saveBut;
    @Bind(R.id.codebut)
    LinearLayout codebut;
    @Bind(R.id.codetext)
    TextView codetext;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_forget);
        ButterKnife.bind(this);
        // This is registered before any code request can be made, so every SMSSDK callback reaches
        // eventHandler; onDestroy removes it again.
        SMSSDK.registerEventHandler(eventHandler);
        title.setText("忘记密码");
        backBut.setVisibility(View.VISIBLE);
    }

    @OnClick(R.id.codebut)
    public void getcode() {
        final String phone_str = phone.getText().toString();
        // codebut is disabled while the countdown runs, so a repeat request inside the 60 seconds
        // is refused here.
        if (ComUtils.isMobile(phone_str) && codebut.isEnabled()) {
            // "86" is the country calling code sent along with the bare number.
            SMSSDK.getVerificationCode("86", phone_str);
        } else
            showToast("手机号格式不正确");
    }

    @OnClick(R.id.save_but)
    public void forgetClick() {

        final String phone_str = phone.getText().toString();
        final String code_str = code.getText().toString();
        final String pass_str = pass.getText().toString();
        final String password_str = password.getText().toString();
        // The checks run in order and the first failure shows its toast and sends nothing. For
        // example, a 5-character password is rejected by the length check before the two entries
        // are compared.
        if (!ComUtils.isMobile(phone_str)) {
            showToast("手机号格式不正确");
        } else if (TextUtils.isEmpty(code_str)) {
            showToast("验证码不能为空");
        } else if (pass_str.length() < 6) {
            showToast("密码不能小于6位");
        } else if (!pass_str.equals(password_str)) {
            showToast("确认密码不正确");
        } else {
            // param is the shared map from BaseActivity; these four keys are written into it just
            // before the request.
            param.put("account_type", "blind");
            param.put("mobile", phone_str);
            // The password is sent only as its MD5 hash, while the captcha is sent as typed.
            param.put("password", ComUtils.getMD5(pass_str));
            param.put("captcha", code_str);
            HttpUtils.forgotpassword(param);
        }

    }

    /**
     * The server's message is always shown. The screen closes only on success, so after a failure
     * the user can correct the fields and retry.
     */
    public void onEventMainThread(UpdateResult updateResult) {
        showToast(updateResult.message);
        if (updateResult.issuc())
            finish();
    }

    /**
     * 处理返回按钮事件
     */
    @OnClick(R.id.back_but)
    public void back() {
        onBackPressed();
    }

    /**
     * Counts down 60,000 ms in 1,000 ms steps. Integer division gives whole seconds, so a tick
     * with 45,300 ms left shows 45.
     */
    private CountDownTimer timer = new CountDownTimer(1000 * 60, 1000) {

        @Override
        public void onTick(long millisUntilFinished) {
            // The button is disabled on each tick rather than once, and onFinish turns it back on.
            codebut.setEnabled(false);
            codetext.setText(millisUntilFinished / 1000 + "秒后重新获取");
        }

        @Override
        public void onFinish() {
            codebut.setEnabled(true);
            codetext.setText("获取验证码");
        }
    };
    private EventHandler eventHandler = new EventHandler() {
        @Override
        public void afterEvent(int event, int result, Object data) {

            Log.i("event", event + "  " + result);
            // Any non-complete result posts the failure text whatever the event was. Complete
            // results for events other than a code request are ignored.
            if (result == SMSSDK.RESULT_COMPLETE) {

                if (event == SMSSDK.EVENT_GET_VERIFICATION_CODE) {
                    bus.post("发送成功");
                    // The countdown only starts once SMSSDK confirms the code was sent, so a
                    // failed send leaves the button usable.
                    timer.start();
                }
            } else {
                bus.post("发送失败");
            }
        }
    };

    @Override
    protected void onDestroy() {
        super.onDestroy();
        SMSSDK.unregisterEventHandler(eventHandler);
        // Cancelling stops pending ticks from writing to views after the activity is destroyed.
        timer.cancel();
    }
}
