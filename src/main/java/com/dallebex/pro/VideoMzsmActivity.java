/*
 * Shows a disclaimer before a video assistance request. The checkbox saves its state under
 * videoischeck in ConfigUtils on every change, and the submit button opens VideoActivity.
 */
package com.dallebex.pro;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnCheckedChanged;
import butterknife.OnClick;

import com.dallebex.utils.ConfigUtils;

public class VideoMzsmActivity extends BaseActivity {

    @Bind(R.id.back_but)
    LinearLayout backBut;
    @Bind(R.id.title)
    TextView title;
    @Bind(R.id.isshow)
    CheckBox isshow;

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
        // Finishing after starting VideoActivity closes the disclaimer, so leaving the video
        // screen does not return to it.
        Intent intent = new Intent(VideoMzsmActivity.this, VideoActivity.class);
        startActivity(intent);
        finish();
    }

    @OnCheckedChanged(R.id.isshow)
    public void isChange(boolean isCheck) {
        ConfigUtils.put("videoischeck", isCheck);
    }

    @OnClick(R.id.back_but)
    public void back() {
        onBackPressed();
    }
}
