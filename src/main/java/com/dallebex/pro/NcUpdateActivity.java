/*
 * Lets the user edit a nickname. onCreate binds the views and fills the text box from the "text"
 * intent extra. submit sends the new name through HttpUtils.userUpdate. The UpdateResult event
 * then shows the server message and closes the screen only on success.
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
import com.dallebex.result.UpdateResult;

/**
 * 用户修改昵称 页面
 */
public class NcUpdateActivity extends BaseActivity {
    @Bind(R.id.back_but)
    LinearLayout backBut;
    @Bind(R.id.title)
    TextView title;
    @Bind(R.id.text)
    EditText text;
    @Bind(R.id.submit_but)
    LinearLayout submitBut;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ncupdate);
        ButterKnife.bind(this);
        String txt = getIntent().getStringExtra("text");
        // A missing extra comes back null, so it is replaced by an empty string before display.
        text.setText(txt == null ? "" : txt);
        backBut.setVisibility(View.VISIBLE);
        title.setText("更改昵称");
    }

    public void onEventMainThread(UpdateResult result) {
        showToast(result.message);
        if (result.issuc()) {
            finish();
        }
    }

    @OnClick(R.id.submit_but)
    public void submit() {

        String nickname = text.getText().toString();
        // isEmpty rejects only an empty box; a name made only of spaces still goes through.
        if (TextUtils.isEmpty(nickname)) {
            showToast("昵称不能为空");
            return;
        }
        // The name joins whatever the inherited param map already holds, and the whole map is
        // handed to the update request.
        param.put("name", nickname);
        HttpUtils.userUpdate(param);
    }

    @OnClick(R.id.back_but)
    public void back() {
        onBackPressed();
    }
}
