/*
 * Shows the details of one activity taken from an HdzqInfo passed in the intent. It requests the
 * full record by activity_id and fills the views when the HdzqDetailResult arrives, replacing
 * hdzqInfo with the server's copy. The submit button picks the next screen from the activity's
 * type and then closes this one.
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

import com.dallebex.model.HdzqInfo;
import com.dallebex.net.HttpUtils;
import com.dallebex.result.HdzqDetailResult;
import com.dallebex.utils.ComUtils;
import com.dallebex.utils.ConfigUtils;

/**
 * 活动专区详情
 */
public class HdzqActivity extends BaseActivity {

    @Bind(R.id.back_but)
    LinearLayout backBut;
    @Bind(R.id.title)
    TextView title;
    @Bind(R.id.name)
    TextView name;
    @Bind(R.id.time)
    TextView time;
    @Bind(R.id.desc)
    TextView desc;
    @Bind(R.id.start_itme)
    TextView startItme;
    @Bind(R.id.address)
    TextView address;
    @Bind(R.id.cy_view)
    LinearLayout cyView;
    HdzqInfo hdzqInfo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_hdzq);
        ButterKnife.bind(this);
        title.setText("活动专区");
        backBut.setVisibility(View.VISIBLE);
        // The "HdzqInfo" extra must be present; its activity_id is read on the next line without a
        // null check.
        hdzqInfo = (HdzqInfo) getIntent().getSerializableExtra("HdzqInfo");
        param.put("activity_id", hdzqInfo.activity_id);
        HttpUtils.indexDetail(param);
    }

    public void onEventMainThread(HdzqDetailResult hdzqDetailResult) {
        if (hdzqDetailResult.issuc()) {
            hdzqInfo = hdzqDetailResult.data;
            // The address line is only set when the server sends one, so otherwise the view keeps
            // its layout text.
            if (!ComUtils.isEmpty(hdzqInfo.address))
                address.setText("活动地点：" + hdzqInfo.address);
            startItme.setText("活动开始时间：" + hdzqInfo.activity_date);
            name.setText(hdzqInfo.title);
            time.setText(hdzqInfo.getTime());
            desc.setText(hdzqInfo.content);
            // The participation area only becomes visible after a successful detail load, so it
            // cannot be tapped with partial data.
            cyView.setVisibility(View.VISIBLE);
        }
    }


    /**
     * 处理返回按钮事件
     */
    @OnClick(R.id.back_but)
    public void back() {
        onBackPressed();
    }

    @OnClick(R.id.submit_but)
    public void onClick() {
        // Type 1 goes either to the profile-completion screen or to CxptActivity, and type 2 goes
        // to VideoActivity. Any other type does nothing.
        if (hdzqInfo != null) {
            if (hdzqInfo.type == 1) {
                // An absent "is_escort_completed" setting defaults to "0", so a user with no
                // stored value is sent to complete their profile first.
                if (ConfigUtils.get("is_escort_completed", "0").equals("0")) {
                    //没完善资料 就是去 完善
                    Intent intent = new Intent(HdzqActivity.this, CompletionActivity.class);
                    intent.putExtra("activity_id", hdzqInfo.activity_id);
                    intent.putExtra("mdd", hdzqInfo.address);
                    // Only this path adds iscxpt=true. The CxptActivity path gets the same
                    // activity_id and address without it.
                    intent.putExtra("iscxpt", true);
                    startActivity(intent);
                } else {
                    Intent cxpt = new Intent(HdzqActivity.this, CxptActivity.class);
                    cxpt.putExtra("activity_id", hdzqInfo.activity_id);
                    cxpt.putExtra("mdd", hdzqInfo.address);
                    startActivity(cxpt);
                }
                // Both type-1 branches end here, so pressing back on the next screen does not
                // return to this detail page.
                finish();
            }
            if (hdzqInfo.type == 2) {
                Intent intent = new Intent(HdzqActivity.this, VideoActivity.class);
                intent.putExtra("activity_id", hdzqInfo.activity_id);
                startActivity(intent);
                finish();
            }
        }
    }
}
