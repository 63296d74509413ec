/*
 * Edits the user's province, city and district. The current values come in as intent extras and
 * are shown as one joined string. Tapping the area row hides the keyboard and opens an
 * AddressPickerView in a bottom popup, and its confirm callback replaces the three values and the
 * shown text. Submit puts the values into BaseActivity's param map and calls HttpUtils.userUpdate.
 * The reply comes back on the event bus as an UpdateResult: its message is toasted, and the screen
 * closes on success. While the popup is open the window behind it is dimmed, and the back key only
 * dismisses the popup.
 */
package com.dallebex.pro;

import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dallebex.net.HttpUtils;
import com.dallebex.result.UpdateResult;
import com.ywp.addresspickerlib.AddressPickerView;

public class AreaUpdateActivity extends BaseActivity {

    @Bind(R.id.back_but)
    LinearLayout backBut;
    @Bind(R.id.title)
    TextView title;
    @Bind(R.id.text)
    TextView text;
    @Bind(R.id.submit_but)
    LinearLayout submitBut;
    @Bind(R.id.lin_area)
    LinearLayout linArea;
    /**
     * Null until the intent or the picker supplies them; submit sends whatever is held, null
     * included.
     */
    private  String mProvince;
    private  String mCity;
    private  String mDistrict;
    private PopupWindow popupWindow;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_area);
        ButterKnife.bind(this);
        mProvince=getIntent().getStringExtra("mProvince");
        mCity=getIntent().getStringExtra("mCity");
        mDistrict=getIntent().getStringExtra("mDistrict");
        // Extras absent from the intent read as null and add nothing to the text.
        String area=(mProvince==null?"":mProvince)+(mCity==null?"":mCity)+(mDistrict==null?"":mDistrict);
        text.setText(area);
        backBut.setVisibility(View.VISIBLE);
        title.setText("更改所在地");
    }
    /**
     * Delivered by the EventBus that BaseActivity registers, on the main thread, so it can touch
     * views and call finish() directly; a failed result only shows the message.
     */
    public void onEventMainThread(UpdateResult result){
        showToast(result.message);
        if(result.issuc()){
            finish();
        }
    }
    @OnClick(R.id.submit_but)
    public void submit(){
        // param belongs to this activity and is not cleared, so a second submit overwrites the
        // same three keys.
        param.put("province",mProvince);
        param.put("city",mCity);
        param.put("district",mDistrict);

        HttpUtils.userUpdate(param);

    }

    @OnClick(R.id.lin_area)
    public void onAddressClick() {
        hideKeyboard();
        showAddressPickerPop();
    }

    private void showAddressPickerPop() {
        View contentView = LayoutInflater.from(this).inflate(R.layout.pop_address_picker, null, false);
        popupWindow = new PopupWindow(contentView,ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.WRAP_CONTENT);
        AddressPickerView apvAddress = (AddressPickerView) contentView.findViewById(R.id.apvAddress);
        apvAddress.setOnAddressPickerSure(new AddressPickerView.OnAddressPickerSureListener() {

            @Override
            public void onSureClick(String address, String province, String city, String county) {
                mProvince=province;
                mCity=city;mDistrict=county;
                String showLocationStr =mProvince+city+county;
                text.setText(showLocationStr);
                popupWindow.dismiss();
            }

            @Override
            public void onCancelClick() {
                popupWindow.dismiss();
            }

        });
        // With focus and outside touch enabled, touching outside the popup or pressing back can
        // close it; the transparent drawable set below gives it the background that outside touch
        // needs on older platform versions.
        popupWindow.setFocusable(true);
        popupWindow.setTouchable(true);
        popupWindow.setOutsideTouchable(true);
        popupWindow.setBackgroundDrawable(new ColorDrawable(0x00000000));
        // Dims the activity window to 40% while the popup is open; the dismiss listener sets 1.0
        // again however the popup closes (confirm, cancel, outside touch or back key).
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
     * Changes the alpha of the whole activity window through its layout params; the popup has its
     * own window and keeps full opacity.
     */
    private void backgroundAlpha(float alpha) {
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = alpha;
        getWindow().setAttributes(lp);
    }
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // With the popup open, back only dismisses it and consumes the event. Otherwise finish()
        // is called and the event still goes on to super.
        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
            if (popupWindow != null && popupWindow.isShowing()) {
                popupWindow.dismiss();
                return true;
            } else {
                finish();
            }
        }
        return super.onKeyDown(keyCode, event);
    }
    @OnClick(R.id.back_but)
    public void back() {
        onBackPressed();
    }
}
