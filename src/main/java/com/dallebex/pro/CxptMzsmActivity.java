/*
 * Shows a disclaimer before the escort form. Confirming opens either a profile-completion screen
 * or the escort form, depending on a stored flag. The checkbox state is saved to config.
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

public class CxptMzsmActivity extends BaseActivity {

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
        // "0", also the default when unset, means the escort profile is incomplete. The user then
        // goes to CompletionActivity with iscxpt true; any other value opens CxptActivity
        // directly. Either way this screen finishes, so back does not return here.
        if (ConfigUtils.get("is_escort_completed", "0").equals("0")) {
            Intent i = new Intent(this, CompletionActivity.class);
            i.putExtra("iscxpt", true);
            startActivity(i);
        } else {
            Intent i = new Intent(this, CxptActivity.class);
            startActivity(i);
        }
        finish();
    }

    @OnCheckedChanged(R.id.isshow)
    public void isChange(boolean ischeck) {
        // Stores the checkbox state under cxptischeck each time it changes; this screen does not
        // read it back.
        ConfigUtils.put("cxptischeck", ischeck);
    }

    @OnClick(R.id.back_but)
    public void back() {
        onBackPressed();
    }
}
