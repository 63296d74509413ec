/*
 * Static help screen: it loads its layout, sets the header title, and shows the back button, whose
 * click acts like the system back key.
 */
package com.dallebex.pro;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

/**
 * 帮助: 三种协助的使用说明
 */
public class HelpActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_help);
        ((TextView) findViewById(R.id.title)).setText("帮助");
        View backBut = findViewById(R.id.back_but);
        // The header's back button is made visible here and then wired to onBackPressed.
        backBut.setVisibility(View.VISIBLE);
        backBut.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
    }
}
