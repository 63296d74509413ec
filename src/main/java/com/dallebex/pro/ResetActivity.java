/*
 * Lets a user reset a password by phone. getcode asks SMSSDK to text a verification code, and
 * forgetClick checks the form, then sends the mobile number, the code and the hashed password
 * through HttpUtils.user. SMS outcomes reach eventHandler, which posts a status string on bus and,
 * on success, starts a 60-second timer that keeps the code button disabled. onEventMainThread
 * shows the message of each UserInfoResult and closes the screen when it reports success.
 * onDestroy unregisters the handler and cancels the timer.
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
import com.dallebex.result.UserInfoResult;
import com.dallebex.utils.ComUtils;

public class ResetActivity extends BaseActivity{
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
        setContentView(R.layout.activity_reset);
        ButterKnife.bind(this);

        //注册短信回调
        SMSSDK.registerEventHandler(eventHandler);

        title.setText("重置密码");
        backBut.setVisibility(View.VISIBLE);
    }

    @OnClick(R.id.codebut)
    public void getcode(){
        String mobile = phone.getText().toString();
        // The isEnabled check blocks new requests while the countdown runs. A valid number with a
        // disabled button also lands in the else branch and shows the format message.
        if (ComUtils.isMobile(mobile) && codebut.isEnabled()) {
            SMSSDK.getVerificationCode("86", mobile); //要发送的手机号码
        } else {
            showToast("手机号格式不正确");
        }
    }

    @OnClick(R.id.save_but)
    public void forgetClick(){
        String mobile = phone.getText().toString();
        String yzm = code.getText().toString();
        String p = pass.getText().toString();
        String pd = password.getText().toString();

        // Checks run in order and only the first failure is shown. For example, a 5-character
        // password passes the first two checks and stops at the length check.
        if (!ComUtils.isMobile(mobile)){
            showToast("手机号格式不正确");
        }else if (TextUtils.isEmpty(yzm)){
            showToast("验证码不能为空");
        }else if (p.length() < 6){
            showToast("密码不能小于6位");
        }else if (!p.equals(pd)){
            showToast("确认密码不正确");
        }else {
            param.put("account_type", "blind");
            param.put("mobile", mobile);
            // Only the MD5 of the password goes into param; the raw text is not sent.
            param.put("password", ComUtils.getMD5(p));
            param.put("captcha", yzm); //验证码
            HttpUtils.user(param);
        }
    }
    public void onEventMainThread(UserInfoResult updateResult) {
        showToast(updateResult.message);
        if (updateResult.issuc()) {
            finish();
        }
    }

    @OnClick(R.id.back_but)
    public void back(){
        onBackPressed();
    }

    private EventHandler eventHandler = new EventHandler(){
        @Override
        public void afterEvent(int event, int result, Object data) {
            Log.i("event",event+"  "+result);
            if (result == SMSSDK.RESULT_COMPLETE){
                if (event == SMSSDK.EVENT_GET_VERIFICATION_CODE){
                    bus.post("发送成功");
                    timer.start();
                }
            }else{
                bus.post("发送失败");
            }
        }
    };

    private CountDownTimer timer = new CountDownTimer(60000,1000) {
        @Override
        public void onTick(long millisUntilFinished) {
            codebut.setEnabled(false);
            // millisUntilFinished goes through integer division, so 45300 ms shows 45.
            codetext.setText(millisUntilFinished/1000+"秒后重新获取");
        }

        @Override
        public void onFinish() {
            codebut.setEnabled(true);
            codetext.setText("获取验证码");
        }
    };

    @Override
    protected void onDestroy() {
        super.onDestroy();
        SMSSDK.unregisterEventHandler(eventHandler);
        timer.cancel();
    }
}
