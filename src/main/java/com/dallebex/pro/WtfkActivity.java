/*
 * Collects free-text feedback and sends it to the server. wtfkClick checks and posts the text, and
 * the AddResult handler shows the server's message and closes the screen on success.
 */
package com.dallebex.pro;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dallebex.net.HttpUtils;
import com.dallebex.result.AddResult;

public class WtfkActivity extends BaseActivity {

    @Bind(R.id.back_but)
    LinearLayout backBut;
    @Bind(R.id.title)
    TextView title;
    @Bind(R.id.wtfk_text)
    EditText wtfkText;
    @Bind(R.id.save_but)
    LinearLayout saveBut;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wtfk);
        ButterKnife.bind(this);
        title.setText("问题反馈");
        backBut.setVisibility(View.VISIBLE);
    }

    @OnClick(R.id.save_but)
    public void wtfkClick() {
        String fk = wtfkText.getText().toString();
        // TextUtils.isEmpty catches only null or zero length, so text made only of spaces passes
        // and is sent.
        if (TextUtils.isEmpty(fk)) {
            showToast("反馈内容不能为空");
        } else {
            param.put("content", fk);
            HttpUtils.feedback(param);
        }
    }

    /**
     * The message is shown on failure too, and the screen stays open so the user can edit the text
     * and retry.
     */
    public void onEventMainThread(AddResult result) {
        showToast(result.message);
        if (result.issuc()) {
            finish();
        }
    }

    @OnClick(R.id.back_but)
    public void back() {
        onBackPressed();
    }
}
