/*
 * Changes the user's phone number using an SMS code. getcode asks SMSSDK to send a code to the
 * typed number. eventHandler reacts to the SDK result by posting a status string and starting a
 * 60-second resend countdown. forgetClick sends the number and code through HttpUtils.userUpdate,
 * and the UpdateResult event finishes on success. onDestroy undoes the registration made in
 * onCreate and cancels the timer.
 */
package com.dallebex.pro;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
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
import com.dallebex.utils.Eye;

/**
 * 修改手机页面
 */
public class PhoneUpdateActivity extends BaseActivity {
    @Bind(R.id.back_but)
    LinearLayout backBut;
    @Bind(R.id.title)
    TextView title;
    @Bind(R.id.phone)
    EditText phone;
    @Bind(R.id.code)
    EditText code;
    @Bind(R.id.save_but)
    LinearLayout saveBut;
    @Bind(R.id.codebut)
    LinearLayout codebut;
    @Bind(R.id.codetext)
    TextView codetext;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_phoneupdate);
        ButterKnife.bind(this);
        // Registration must come before any code request so that the SDK's callback reaches
        // eventHandler.
        SMSSDK.registerEventHandler(eventHandler);
        title.setText("手机号");
        backBut.setVisibility(View.VISIBLE);
    }

    @OnClick(R.id.codebut)
    public void getcode() {

        String phoneStr = phone.getText().toString();
        // A disabled codebut means a countdown is still running; that case also returns early and
        // shows the same format toast.
        if (!ComUtils.isMobile(phoneStr) || !codebut.isEnabled()) {
            showToast("手机号格式不正确");
            return;
        }
        SMSSDK.getVerificationCode("86", phoneStr);

    }

    @OnClick(R.id.save_but)
    public void forgetClick() {
        String phoneStr = phone.getText().toString();
        String codeStr = code.getText().toString();
        if (!ComUtils.isMobile(phoneStr)) {
            showToast("手机号格式不正确");
            return;
        }
        if (TextUtils.isEmpty(codeStr)) {
            showToast("验证码不能为空");
            return;
        }
        // The code is not checked here; both values go out under the mobile and captcha keys of
        // the shared param map.
        param.put("mobile", phoneStr);
        param.put("captcha", codeStr);
        HttpUtils.userUpdate(param);
    }


    /**
     * 处理SDK监听的事件
     */
    private EventHandler eventHandler = new EventHandler() {
        // Any result other than RESULT_COMPLETE counts as failure whatever the event; a completed
        // event other than the code request does nothing.
        public void afterEvent(int event, int result, Object data) {
            Eye.i(event + "  " + result);
            //回调完成
            if (result == SMSSDK.RESULT_COMPLETE) {
                //获取验证码成功
                if (event == SMSSDK.EVENT_GET_VERIFICATION_CODE) {
                    bus.post("发送成功");
                    // Starting the timer is what disables codebut, so a new request has to wait
                    // until the countdown ends.
                    timer.start();
                }
            } else {
                Eye.i(event + "  " + result + "  " + data);
                bus.post("发送失败");
            }

        }
    };

    public void onEventMainThread(UpdateResult result) {
        showToast(result.message);
        if (result.issuc()) {
            finish();
        }
    }

    /**
     * Counts 60000 ms down in 1000 ms steps. With 45000 ms left, onTick shows 45 before the resend
     * text. onFinish re-enables codebut and restores the label.
     */
    private CountDownTimer timer = new CountDownTimer(60000, 1000) {
        public void onTick(long millisUntilFinished) {
            codebut.setEnabled(false);
            codetext.setText((millisUntilFinished / 1000) + "秒后重新获取");
        }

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

    @OnClick(R.id.back_but)
    public void back() {
        onBackPressed();
    }
}
