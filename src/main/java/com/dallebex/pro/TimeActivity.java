/*
 * Lets the user pick a time of day with hour and minute step buttons and returns it to the caller
 * as an "HH:mm" string. The starting value is read from the "time" extra into calendar. Each
 * button press steps calendar and redraws both labels through init. Confirming puts the formatted
 * time in the result intent under the same "time" key it was read from.
 */
package com.dallebex.pro;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;

public class TimeActivity extends BaseActivity {

    Calendar calendar;

    /**
     * Parsing and formatting both use this pattern, so only hour and minute survive the round
     * trip; the date part of calendar never reaches the result.
     */
    private SimpleDateFormat sdf = new SimpleDateFormat("HH:mm");

    /**
     * Sent by setResult() as the result code in place of a platform result constant.
     */
    public static final int time = 591;

    @Bind(R.id.hour_up)
    ImageView hourUp;
    @Bind(R.id.hour_text)
    TextView hourText;
    @Bind(R.id.hour_down)
    ImageView hourDown;
    @Bind(R.id.min_up)
    ImageView minUp;
    @Bind(R.id.min_text)
    TextView minText;
    @Bind(R.id.min_down)
    ImageView minDown;
    @Bind(R.id.title)
    TextView title;
    @Bind(R.id.back_but)
    LinearLayout backBut;
    @Bind(R.id.tj_but)
    LinearLayout tjBut;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_time);
        ButterKnife.bind(this);
        // init reads both calendar and the bound labels, so it must run after bind and after
        // initCalendar.
        initCalendar();
        title.setText("设置出行时间");
        backBut.setVisibility(View.VISIBLE);
        init();
    }

    private void initCalendar() {
        calendar = Calendar.getInstance();
        // This local shadows the constant time. If the extra is missing, or fails to parse (which
        // is only printed), calendar keeps the current moment.
        String time = getIntent().getStringExtra("time");
        if (time != null) {
            try {
                calendar.setTime(sdf.parse(time));
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }
    }

    private void init() {
        // HOUR_OF_DAY yields 0 to 23 and the values are not zero-padded, so 2 pm at 5 minutes
        // shows "14时" and "5分".
        hourText.setText(calendar.get(Calendar.HOUR_OF_DAY) + "时");
        minText.setText(calendar.get(Calendar.MINUTE) + "分");
        showToast(sdf.format(calendar.getTime()));
    }


    @OnClick(value = {R.id.min_up, R.id.min_down})
    public void minClick(View v) {
        if (v.getId() == R.id.min_up) {
            // Calendar.add carries between fields: from 10:00, min_up gives 9:59, and from 10:59,
            // min_down gives 11:00.
            calendar.add(Calendar.MINUTE, -1);
        }
        if (v.getId() == R.id.min_down) {
            calendar.add(Calendar.MINUTE, 1);
        }
        init();
    }


    @OnClick(value = {R.id.hour_up, R.id.hour_down})
    public void hourClick(View v) {
        if (v.getId() == R.id.hour_up) {
            calendar.add(Calendar.HOUR_OF_DAY, -1);
        }
        if (v.getId() == R.id.hour_down) {
            // Stepping past 23 wraps to 0 and moves the hidden date forward a day, which the
            // "HH:mm" result does not carry.
            calendar.add(Calendar.HOUR_OF_DAY, 1);
        }
        init();
    }


    @OnClick(R.id.tj_but)
    public void setResult() {
        Intent intent = new Intent();
        intent.putExtra("time", sdf.format(calendar.getTime()));
        // finish() follows so this screen closes straight after handing back the result.
        setResult(time, intent);
        finish();
    }

    @OnClick(R.id.back_but)
    public void back() {
        onBackPressed();
    }

}
