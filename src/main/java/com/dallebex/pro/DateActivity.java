/*
 * Lets the user pick a date by stepping year, month or day up or down. The calendar starts from
 * the "date" extra when it parses, otherwise from today. Each arrow click shifts it by one unit
 * and refreshes the three labels. Confirming returns the date as yyyy-MM-dd with result code 590.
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

public class DateActivity extends BaseActivity {

    /**
     * Callers use this both as the request code and to check the result code that setResult sends.
     */
    public static final int date = 590;

    @Bind(R.id.back_but)
    LinearLayout backBut;
    @Bind(R.id.title)
    TextView title;
    @Bind(R.id.tj_but)
    LinearLayout tjBut;
    @Bind(R.id.year_up)
    ImageView yearUp;
    @Bind(R.id.year_text)
    TextView yearText;
    @Bind(R.id.year_down)
    ImageView yearDown;
    @Bind(R.id.month_up)
    ImageView monthUp;
    @Bind(R.id.month_text)
    TextView monthText;
    @Bind(R.id.month_down)
    ImageView monthDown;
    @Bind(R.id.day_up)
    ImageView dayUp;
    @Bind(R.id.day_text)
    TextView dayText;
    @Bind(R.id.day_down)
    ImageView dayDown;

    /**
     * Created in initCalendar before any label is drawn, so init may read it.
     */
    Calendar calendar;

    private SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_date);
        ButterKnife.bind(this);
        initCalendar();
        title.setText("设置出行日期");
        backBut.setVisibility(View.VISIBLE);
        init();
    }

    private void init() {
        // Calendar.MONTH is zero-based, so 1 is added; January (0) is shown as 1.
        yearText.setText(calendar.get(Calendar.YEAR) + "年");
        monthText.setText((calendar.get(Calendar.MONTH) + 1) + "月");
        dayText.setText(calendar.get(Calendar.DAY_OF_MONTH) + "日");
        // Toasts the full date after every change as well as on open.
        showToast(sdf.format(calendar.getTime()));
    }

    @OnClick({R.id.year_up, R.id.year_down})
    public void yearClick(View view) {
        if (view.getId() == R.id.year_up) {
            // The up arrow goes back a year. add clamps the day, so 29 February minus one year
            // becomes 28 February.
            calendar.add(Calendar.YEAR, -1);
        }
        if (view.getId() == R.id.year_down) {
            calendar.add(Calendar.YEAR, 1);
        }
        init();
    }

    @OnClick({R.id.month_up, R.id.month_down})
    public void monthClick(View view) {
        if (view.getId() == R.id.month_up) {
            // Month steps roll the year; month 1 minus one gives month 12 of the previous year.
            // Day 31 moved into a 30-day month becomes 30.
            calendar.add(Calendar.MONTH, -1);
        }
        if (view.getId() == R.id.month_down) {
            calendar.add(Calendar.MONTH, 1);
        }
        init();
    }

    @OnClick({R.id.day_up, R.id.day_down})
    public void dayClick(View view) {
        if (view.getId() == R.id.day_up) {
            // Day steps cross month and year boundaries, e.g. day 1 minus one becomes the last day
            // of the previous month.
            calendar.add(Calendar.DATE, -1);
        }
        if (view.getId() == R.id.day_down) {
            calendar.add(Calendar.DATE, 1);
        }
        init();
    }

    private void initCalendar() {
        calendar = Calendar.getInstance();
        String date = getIntent().getStringExtra("date");
        // With no extra, or text that fails to parse, the calendar stays at the current date; a
        // parse failure only prints the stack trace.
        if (date != null) {
            try {
                calendar.setTime(sdf.parse(date));
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }

    }

    @OnClick(R.id.tj_but)
    public void setResult() {
        Intent i = new Intent();
        i.putExtra("date", sdf.format(calendar.getTime()));
        // Returns 590 instead of RESULT_OK; CxptActivity accepts the date only when this result
        // code matches.
        setResult(date, i);
        finish();
    }

    @OnClick(R.id.back_but)
    public void back() {
        onBackPressed();
    }

}
