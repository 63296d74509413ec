/*
 * Lets the user change the over-18 flag. The switch starts from the text extra, submit sends the
 * choice as is_adult through HttpUtils.userUpdate, and the UpdateResult delivered back shows its
 * message and closes the screen on success.
 */
package com.dallebex.pro;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.kyleduo.switchbutton.SwitchButton;
import com.dallebex.net.HttpUtils;
import com.dallebex.result.UpdateResult;

public class IsAdultUpdateActivity extends BaseActivity {

    @Bind(R.id.back_but)
    LinearLayout backBut;
    @Bind(R.id.title)
    TextView title;
    @Bind(R.id.submit_but)
    LinearLayout submitBut;
    @Bind(R.id.is18)
    SwitchButton is18;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_is18update);
        // Must follow setContentView, so the bound views exist when looked up.
        ButterKnife.bind(this);
        String isadult_str = getIntent().getStringExtra("text");
        // Only the exact text 是 turns the switch on; a missing extra or any other text leaves it
        // off.
        if ("是".equals(isadult_str))
            is18.setChecked(true);
        else
            is18.setChecked(false);
        backBut.setVisibility(View.VISIBLE);
        title.setText("是否满18周岁");
    }

    public void onEventMainThread(UpdateResult updateResult) {
        showToast(updateResult.message);
        // On failure the screen stays open, so the user can try again.
        if (updateResult.issuc())
            finish();
    }

    @OnClick(R.id.submit_but)
    public void submit() {
        int isAdult = is18.isChecked() ? 1 : 0;
        // Sent as 1 or 0; param is the inherited request map, so the flag joins any entries
        // already in it.
        param.put("is_adult", isAdult);
        HttpUtils.userUpdate(param);
    }

    /**
     * 处理返回按钮事件
     */
    @OnClick(R.id.back_but)
    public void back() {
        onBackPressed();
    }


}
