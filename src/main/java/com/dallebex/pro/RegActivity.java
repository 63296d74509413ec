/*
 * Registration screen. It requests an SMS code for the entered phone number, runs a 60-second
 * resend countdown and lets the user pick a region from a bottom popup. It then checks the form,
 * posts it, saves the returned account data and opens the main screen. SMS results come back
 * through eventHandler and server replies through the onEventMainThread methods. The handler is
 * registered in onCreate and unregistered in onDestroy, where the timer is also cancelled.
 */
package com.dallebex.pro;

import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.smssdk.EventHandler;
import cn.smssdk.SMSSDK;

import com.kyleduo.switchbutton.SwitchButton;
import com.dallebex.adapter.QuestionAdapter;
import com.dallebex.net.HttpUtils;
import com.dallebex.result.QuestionResult;
import com.dallebex.result.RegResult;
import com.dallebex.utils.ComUtils;
import com.dallebex.utils.ConfigUtils;
import com.ywp.addresspickerlib.AddressPickerView;

public class RegActivity extends BaseActivity {
	@Bind(R.id.back_but)
	LinearLayout backBut;
	@Bind(R.id.title)
	TextView title;
	@Bind(R.id.phone)
	EditText phone;
	@Bind(R.id.nc)
	EditText nc;
	@Bind(R.id.nan)
	RadioButton nan;
	@Bind(R.id.nv)
	RadioButton nv;
	@Bind(R.id.yzmcode)
	EditText yzmcode;
	@Bind(R.id.pass)
	EditText pass;
	@Bind(R.id.password)
	EditText password;
	@Bind(R.id.reg_but)
	LinearLayout regBut;
	@Bind(R.id.is18)
	SwitchButton is18;
	@Bind(R.id.codebut)
	LinearLayout codebut;
	@Bind(R.id.codetext)
	TextView codetext;
	@Bind(R.id.isread)
	CheckBox isread;
	@Bind(R.id.txt_area)
	TextView txtArea;
	/**
	 * 地址弹出框
	 */
	private PopupWindow popupWindow;
	/**
	 * Region sent with the registration. onCreate sets default names here, and the address picker
	 * replaces them with the codes it returns.
	 */
	private String mProvince;
	private String mCity;
	private String mDistrict;

	/**
	 * regClick copies the form values into these fields before checking them, and submitData reads
	 * these copies rather than the views.
	 */
	String mobile;
	String yzm;
	String pnc;
	String ps;
	String pss;
	/**
	 * 选择性别
	 */
	String gender;
	String isAdult;

	QuestionAdapter quesAdapter;
	String association_code;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_reg);
		ButterKnife.bind(this);

		// Registered before any code can be requested, so every SMS result reaches eventHandler.
		SMSSDK.registerEventHandler(eventHandler);

		title.setText("注册");
		backBut.setVisibility(View.VISIBLE);
		// Requests the security questions; the reply arrives as a QuestionResult event.
		HttpUtils.securityquestion(param);

		mProvince = "北京市";
		mCity = "北京市";
		mDistrict = "东城区";
	}

	@OnClick(R.id.reg_but)
	public void regClick() {
		mobile = phone.getText().toString();
		yzm = yzmcode.getText().toString();
		pnc = nc.getText().toString();
		ps = pass.getText().toString();
		pss = password.getText().toString();
		// gender is "1" when nan is checked and "2" otherwise; isAdult is set the same way from
		// is18.
		gender = nan.isChecked() ? "1" : "2";
		isAdult = is18.isChecked() ? "1" : "2";
		// The checks run in order and only the first failure is shown. For example, a valid number
		// with a code and the password "abc12" (5 characters) stops at the length check.
		// submitData is called only when every check passes.
		if (!ComUtils.isMobile(mobile)) {
			showToast("手机号码错误");
		} else if (TextUtils.isEmpty(yzm)) {
			showToast("验证码不能为空");
		} else if (ps.length() < 6) {
			showToast("密码不能小于6位");
		} else if (!ps.equals(pss)) {
			showToast("验证密码不正确");
		} else if (!isread.isChecked()) {
			showToast("你还没阅读并同意");
		} else {
			submitData();
		}
	}

	@OnClick(R.id.syxz_but)
	public void syxzClick() {

		Intent intent = new Intent(this, SyxzActivity.class);
		startActivity(intent);

	}

	/**
	 * Adds the form values to the inherited param map. The password goes through ComUtils.getMD5
	 * instead of being sent as typed, and account_type is fixed to "blind".
	 */
	private void submitData() {
		param.put("mobile", mobile);

		param.put("captcha", yzm);
		param.put("password", ComUtils.getMD5(ps));
		param.put("name", pnc);
		param.put("gender", gender);
		param.put("is_adult", isAdult);
		param.put("account_type", "blind");

		param.put("province", mProvince);
		param.put("city", mCity);
		param.put("district", mDistrict);

		showProgress("正在注册...");
		HttpUtils.reg(param);
	}

	@OnClick(R.id.codebut)
	public void getcode() {
		String mobile = phone.getText().toString();
		// A code is requested, with country code 86, only for a number that passes isMobile while
		// codebut is enabled. Otherwise the format toast appears.
		if (ComUtils.isMobile(mobile) && codebut.isEnabled()) {
			SMSSDK.getVerificationCode("86", mobile);
		} else {
			showToast("手机号格式不正确");
		}

	}

	/**
	 * Counts 60000 ms in 1000 ms steps. Each tick keeps codebut disabled and shows the whole
	 * seconds left; for example, 59400 ms shows as 59 by integer division. onFinish enables the
	 * button again and restores its label.
	 */
	private CountDownTimer timer = new CountDownTimer(1000 * 60, 1000) {

		@Override
		public void onTick(long millisUntilFinished) {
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
			// Any result other than complete posts the failure string, whatever the event. On
			// completion, only the get-code event posts success and starts the countdown, so the
			// button stays enabled until then.
			if (result == SMSSDK.RESULT_COMPLETE) {// 回调完成
				if (event == SMSSDK.EVENT_GET_VERIFICATION_CODE) {// 获取验证码成功
					bus.post("发送成功");
					timer.start();
				}
			} else {
				bus.post("发送失败");
			}
		}
	};

	public void onEventMainThread(RegResult regResult) {
		showToast(regResult.message);
		if (regResult.issuc()) {
			// Saves the session fields from the server under these keys before opening the main
			// screen. On failure only the message is shown.
			ConfigUtils.put("user_id", regResult.data.user_id);
			ConfigUtils.put("name", regResult.data.name);
			ConfigUtils.put("avatar", regResult.data.avatar);
			ConfigUtils.put("token", regResult.data.token);
			ConfigUtils.put("username", regResult.data.username);
			ConfigUtils.put("easemob_password", regResult.data.easemob_password);
			ConfigUtils.put("is_escort_completed",
					regResult.data.is_escort_completed);
			ConfigUtils.put("user_moblie", regResult.data.mobile);
			toMain();
		}
	}

	public void onEventMainThread(QuestionResult questionResult) {
		// The question list is passed on only when the reply succeeds and an adapter is present.
		if (questionResult.issuc()) {
			if (quesAdapter != null) {
				quesAdapter.setData(questionResult.data);
			}
		}
	}

	@OnClick(R.id.back_but)
	public void back() {
		onBackPressed();
	}

	/**
	 * 地址
	 */
	@OnClick(R.id.lin_area)
	public void onAddressClick() {
		hideKeyboard();
		showAddressPickerPop();
	}

	/**
	 * 显示地址选择
	 */
	private void showAddressPickerPop() {
		// Each call builds a new popup and replaces the reference held in popupWindow.
		View rootView = LayoutInflater.from(this).inflate(
				R.layout.pop_address_picker, null, false);
		popupWindow = new PopupWindow(rootView, ViewGroup.LayoutParams.MATCH_PARENT,
				ViewGroup.LayoutParams.WRAP_CONTENT);

		AddressPickerView addressView = (AddressPickerView) rootView
				.findViewById(R.id.apvAddress);
		addressView.setOnAddressPickerSure(new AddressPickerView.OnAddressPickerSureListener() {
			@Override
			public void onSureClick(String address, String provinceCode,
					String cityCode, String districtCode) {
				// The picked codes overwrite the region fields, and their joined text is shown in
				// txtArea.
				mProvince = provinceCode;
				mCity = cityCode;
				mDistrict = districtCode;
				String showLocationStr = mProvince + mCity + mDistrict;
				txtArea.setText(showLocationStr);
                popupWindow.dismiss();
            }

            @Override
            public void onCancelClick() {
                popupWindow.dismiss();
            }
        });
        // Being focusable and outside-touchable lets the popup take input and close when the user
        // taps outside it. The window is dimmed to 0.4 while it shows, and the dismiss listener
        // restores it to 1.0.
        popupWindow.setFocusable(true);
        popupWindow.setTouchable(true);
        popupWindow.setOutsideTouchable(true);
        popupWindow.setBackgroundDrawable(new ColorDrawable(0x00000000));
        backgroundAlpha(0.4f);
        popupWindow.setAnimationStyle(R.style.pop_window_anim_style);
        popupWindow.showAtLocation(getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                backgroundAlpha(1.0f);
            }
        });
    }
    /**
     * 设置添加屏幕的背景透明度
     *
     * @param bgAlpha
     */
    private void backgroundAlpha(float bgAlpha) {
        // Setting alpha on the activity window's attributes fades the whole screen behind the
        // popup.
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = bgAlpha;
        getWindow().setAttributes(lp);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back first closes an open address popup and consumes the key; otherwise normal back
        // handling runs.
        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
            if (popupWindow != null && popupWindow.isShowing()) {
                popupWindow.dismiss();
                return true;
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
	protected void onDestroy() {
		super.onDestroy();
		// Unregistering stops SMS callbacks after the activity is gone, and cancelling the timer
		// stops ticks that would otherwise touch its views.
		SMSSDK.unregisterEventHandler(eventHandler);
		timer.cancel();
	}
}
