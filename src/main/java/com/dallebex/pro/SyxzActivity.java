/*
 * Shows a notice screen titled 使用须知 with a visible back button. Both the back button and the
 * submit button leave it, back through onBackPressed and submit through finish.
 */
package com.dallebex.pro;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

public class SyxzActivity extends BaseActivity{
    @Bind(R.id.back_but)
    LinearLayout backBut;
    @Bind(R.id.title)
    TextView title;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_syxz);
        ButterKnife.bind(this);
        title.setText("使用须知");
        backBut.setVisibility(View.VISIBLE);

    }

    @OnClick(R.id.submit_but)
    public void mzsmClick(){

        // finish closes the screen directly rather than going through onBackPressed as back does.
        finish();
    }

    @OnClick(R.id.back_but)
    public void back(){
        onBackPressed();
    }
}
