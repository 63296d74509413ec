/*
 * Shows a screen where the user completes their profile: gender, whether they are 18 or over, and
 * their area. Each time the screen resumes it requests user info. The UserInfoResult handler
 * stores tokens and the name in ConfigUtils, fills the text views, and keeps the province, city
 * and district for areaClick. The row clicks open separate edit screens, passing in the current
 * values. submit checks that the gender and adult texts are filled before sending an update with
 * is_improved set to 1. On a successful UpdateResult, the local is_improved flag is set and the
 * app moves to the main screen.
 */
package com.dallebex.pro;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dallebex.model.UserInfo;
import com.dallebex.net.HttpUtils;
import com.dallebex.result.UpdateResult;
import com.dallebex.result.UserInfoResult;
import com.dallebex.utils.ConfigUtils;

/**
 * 补全信息
 */
public class BqxxActivity extends BaseActivity {

    @Bind(R.id.main)
    LinearLayout main;
    @Bind(R.id.back_but)
    LinearLayout backBut;
    @Bind(R.id.title)
    TextView title;
    @Bind(R.id.xb_but)
    LinearLayout xbBut;
    @Bind(R.id.xb)
    TextView xb;
    @Bind(R.id.is18_but)
    LinearLayout is18But;
    @Bind(R.id.is18)
    TextView is18;
    @Bind(R.id.txt_area)
    TextView txtArea;
    @Bind(R.id.lin_area)
    LinearLayout linArea;
    /**
     * Last user info from a successful UserInfoResult. It is null until the first one arrives.
     */
    public UserInfo data;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bqxx);
        ButterKnife.bind(this);
        title.setText("补全信息");
        backBut.setVisibility(View.VISIBLE);

    }

    @Override
    public void onResume() {
        super.onResume();
        // The request runs on every resume, not just in onCreate. The edit screens are opened with
        // startActivity and return no result, so this refetch is what shows their changes when the
        // user comes back.
        HttpUtils.user(param);
    }

    @OnClick(R.id.back_but)
    public void back() {
        onBackPressed();
    }

    /**
     * Filled from the latest user info. Before that they are null, and areaClick passes the null
     * extras on as they are.
     */
    private String mProvince, mCity, mDistrict;

    @OnClick(R.id.lin_area)
    public void areaClick() {
        Intent intent = new Intent(this, AreaUpdateActivity.class);
        intent.putExtra("mProvince", mProvince);
        intent.putExtra("mCity", mCity);
        intent.putExtra("mDistrict", mDistrict);
        startActivity(intent);
    }

    @OnClick(R.id.xb_but)
    public void xbClick() {
        // The shown gender text is passed as "text" so the edit screen can start from it. It is
        // empty if user info has not arrived yet.
        String text = xb.getText()
                .toString();
        Intent intent = new Intent(this, XbUpdateActivity.class);
        intent.putExtra("text", text);
        startActivity(intent);
    }

    @OnClick(R.id.is18_but)
    public void is18Click() {
        String text = is18.getText().toString();
        Intent intent = new Intent(this, IsAdultUpdateActivity.class);
        intent.putExtra("text", text);
        startActivity(intent);
    }

    public void onEventMainThread(UserInfoResult result) {
        // 更新UI操作
        if (result.issuc()) {
            data = result.data;
            ConfigUtils.put("is_escort_completed", data.is_escort_completed);
            // Tokens are written only when rongyun_account is present. Otherwise the previously
            // stored tokens are left in ConfigUtils.
            if (data != null && data.rongyun_account != null) {
                ConfigUtils.put("rongcloud_token",
                        data.rongyun_account.rongcloud_token);
                ConfigUtils.put("rtc_token",
                        data.rongyun_account.rtc_token);
            }
            // Below, gender 1 shows 男 and any other value, 0 included, shows 女. Likewise is_adult
            // 1 shows 是 and anything else shows 否.
            ConfigUtils.put("name", data.name);
            // 更新男、女
            xb.setText((data.gender == 1) ? "男" : "女");
            // 更新省市区
            mProvince = result.data.province;
            mCity = result.data.city;
            mDistrict = result.data.district;
            // Parts are joined with no separator, e.g. "A" + "B" + "C" gives "ABC"; a null part
            // adds nothing.
            String area = (mProvince == null ? "" : mProvince) + (mCity == null ? "" : mCity) + (mDistrict == null ? "" : mDistrict);
            txtArea.setText(area);
            // 是否年满18周岁
            is18.setText((data.is_adult == 1) ? "是" : "否");
        }
    }

    // 用户更新信息
    public void onEventMainThread(UpdateResult result) {
        // 更新UI操作
        if (result.issuc()) {
            // update succ!
            //修改补全信息状态为完成
            ConfigUtils.put("is_improved", 1);
            // The local is_improved flag is already 1 by the time toMain() leaves this screen.
            toMain();

        }
    }

    /**
     * Only the displayed texts are checked, gender first and then the adult flag, and only the
     * first empty one gets a toast. For example, with gender shown and the adult text empty, just
     * "是否年满18周岁没有设置" appears and nothing is sent. The update sends the inherited param map with
     * is_improved added. The gender and area values themselves are not put into it here.
     */
    @OnClick(R.id.submit_but)
    public void submit() {
        String xbstr = xb.getText()
                .toString();
        String is18str = is18.getText()
                .toString();
        if (!"".equals(xbstr)) {
            if (!"".equals(is18str)) {
                param.put("is_improved", 1);
                HttpUtils.userUpdate(param);
            } else {
                showToast("是否年满18周岁没有设置");
            }
        } else {
            showToast("性别还没有设置");
        }

    }
}
