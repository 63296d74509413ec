/*
 * Shows the about screen: once its views are bound, it sets the header title, shows the back
 * control and writes the app's version name from ComUtils, and tapping back acts like the system
 * back key.
 */
package com.dallebex.pro;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dallebex.utils.ComUtils;

public class AboutActivity extends BaseActivity {

    @Bind(R.id.back_but)
    LinearLayout backBut;
    @Bind(R.id.title)
    TextView title;
    @Bind(R.id.versionname)
    TextView versionname;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_about);
        // Must come after setContentView, because the binder finds views in the inflated layout;
        // before this line every bound field is null.
        ButterKnife.bind(this);
        title.setText("关于");
        backBut.setVisibility(View.VISIBLE);
        versionname.setText("版本号:"+ ComUtils.getVersionName(this));
    }
    @OnClick(R.id.back_but)
    public void back() {
        onBackPressed();
    }
}
