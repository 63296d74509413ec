/*
 * Edits the user's gender. The current value arrives as the text extra and preselects a radio
 * button. submit sends the choice through HttpUtils.userUpdate, and the UpdateResult handler shows
 * the server's message and finishes on success.
 */
package com.dallebex.pro;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dallebex.net.HttpUtils;
import com.dallebex.result.UpdateResult;

public class XbUpdateActivity extends BaseActivity {

    @Bind(R.id.back_but)
    LinearLayout backBut;
    @Bind(R.id.title)
    TextView title;
    @Bind(R.id.submit_but)
    LinearLayout submitBut;
    @Bind(R.id.nan_r)
    RadioButton nanR;
    @Bind(R.id.nv_r)
    RadioButton nvR;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_xbupdate);
        ButterKnife.bind(this);
        String xb = getIntent().getStringExtra("text");
        // Calling equals on the literal gives false for a missing extra instead of an exception,
        // so null or any value other than 男 preselects nvR.
        if("男".equals(xb)){
            nanR.setChecked(true);
        }else{
            nvR.setChecked(true);
        }
        backBut.setVisibility(View.VISIBLE);
        title.setText("更改性别");
    }

    public void onEventMainThread(UpdateResult result) {
        showToast(result.message);
        if(result.issuc()){
            finish();
        }

    }


    @OnClick(R.id.submit_but)
    public void submit() {
        // Gender is coded as 1 when nanR is checked and 2 otherwise.
        int gender = nanR.isChecked() ? 1 : 2;
        param.put("gender", gender);
        HttpUtils.userUpdate(param);
    }

    @OnClick(R.id.back_but)
    public void back() {
        onBackPressed();
    }
}
