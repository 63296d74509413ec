/*
 * Shows a screen whose isshow check box saves the ischeck flag and whose submit button moves on to
 * PhotoActivity. It closes itself so that back does not return here.
 */
package com.dallebex.pro;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnCheckedChanged;
import butterknife.OnClick;

import com.dallebex.utils.ConfigUtils;

public class MzsmActivity extends BaseActivity {
    @Bind(R.id.back_but)
    LinearLayout backBut;
    @Bind(R.id.title)
    TextView title;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mzsm);
        ButterKnife.bind(this);
        title.setText("免责声明");
        backBut.setVisibility(View.VISIBLE);
    }

    @OnClick(R.id.submit_but)
    public void mzsmClick() {
        Intent intent = new Intent(this, PhotoActivity.class);
        startActivity(intent);
        finish();
    }

    /**
     * Writes on every change, so unticking stores false again; MainActivity.photoClick reads this
     * flag to decide whether to skip this screen.
     */
    @OnCheckedChanged(R.id.isshow)
    public void isChange(boolean arg) {
        ConfigUtils.put("ischeck",arg);
    }


    @OnClick(R.id.back_but)
    public void back() {
        onBackPressed();
    }
}
