/*
 * Collects an escort-trip request: departure, destination, date, time, purpose, expected duration
 * and a note. Date, time and both addresses come from picker activities started for a result.
 * onActivityResult tells them apart by matching request and result codes. The form's text, the
 * chosen address objects and activity_id are written to the saved-state Bundle and read back in
 * onCreate. submit checks the required fields and sends them with HttpUtils.escort. The reply is
 * handled in onEventMainThread as an AddResult, which triggers a follow-up approve request.
 */
package com.dallebex.pro;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dallebex.model.AddInfo;
import com.dallebex.net.HttpUtils;
import com.dallebex.result.AddResult;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.HashMap;

public class CxptActivity extends BaseActivity {

    @Bind(R.id.back_but)
    LinearLayout backBut;
    @Bind(R.id.title)
    TextView title;
    @Bind(R.id.cfd)
    TextView cfd;
    @Bind(R.id.cfd_but)
    LinearLayout cfdBut;
    @Bind(R.id.mdd)
    TextView mdd;
    @Bind(R.id.mdd_but)
    LinearLayout mdd_but;
    @Bind(R.id.rq)
    TextView rq;
    @Bind(R.id.time)
    LinearLayout time;
    @Bind(R.id.beizhu)
    EditText beizhu;
    @Bind(R.id.tj_but)
    LinearLayout tjBut;
    @Bind(R.id.cxtime)
    TextView cxtime;
    @Bind(R.id.cxtimebut)
    LinearLayout cxtimebut;
    @Bind(R.id.edt_out_aim)
    EditText edtOutAim;
    @Bind(R.id.edt_out_time)
    EditText edtOutTime;


    /**
     * Starts at the current moment; onCreate moves it two days ahead to build the default date and
     * time.
     */
    Calendar calendar = Calendar.getInstance();
    /**
     * Uses the same pattern DateActivity parses and writes, so the rq text round-trips between the
     * two screens.
     */
    private SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
    private SimpleDateFormat tsdf = new SimpleDateFormat("HH:mm");
    /**
     * -1 means the intent gave no id; submit then leaves activity_id out of the request.
     */
    public int activity_id;

    /**
     * Address objects from AddressActivity; only cfaddInfo's coordinates are sent by submit.
     */
    public AddInfo cfaddInfo, mdaddInfo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cxpt);
        ButterKnife.bind(this);
        title.setText("出行陪同");
        backBut.setVisibility(View.VISIBLE);
        // Adding to DAY_OF_MONTH rolls across month ends, e.g. day 30 of a 31-day month plus 2
        // becomes day 1 of the next month.
        calendar.add(Calendar.DAY_OF_MONTH, 2);

        activity_id = getIntent().getIntExtra("activity_id", -1);
        // The destination label can arrive prefilled by the caller, but mdaddInfo stays null until
        // the user picks an address.
        mdd.setText(getIntent().getStringExtra("mdd"));
        // After recreation the saved values replace the intent values, including activity_id,
        // which onSaveInstanceState always writes.
        if (savedInstanceState != null) {
            activity_id = savedInstanceState.getInt("activity_id");
            cfaddInfo = (AddInfo) savedInstanceState.getSerializable("cfaddinfo");
            mdaddInfo = (AddInfo) savedInstanceState.getSerializable("mdaddinfo");
            cfd.setText(savedInstanceState.getString("cfdaddress", ""));
            mdd.setText(savedInstanceState.getString("mddaddress", ""));
            rq.setText(savedInstanceState.getString("rqdate", ""));
            cxtime.setText(savedInstanceState.getString("cxtstr", ""));
            beizhu.setText(savedInstanceState.getString("beizhu", ""));
            edtOutAim.setText(savedInstanceState.getString("escort_purpose", ""));
            edtOutTime.setText(savedInstanceState.getString("estimated_time", ""));
        } else {
            // Fresh start shows the default two days ahead; e.g. at 09:15 on day 10 the form shows
            // day 12 and 09:15.
            rq.setText(sdf.format(calendar.getTime()));
            cxtime.setText(tsdf.format(calendar.getTime()));
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        outState.putInt("activity_id", activity_id);
        // the chosen addresses carry the coordinates that submit() sends
        outState.putSerializable("cfaddinfo", cfaddInfo);
        outState.putSerializable("mdaddinfo", mdaddInfo);
        outState.putString("cfdaddress", cfd.getText().toString());
        outState.putString("mddaddress", mdd.getText().toString());
        outState.putString("rqdate", rq.getText().toString());
        outState.putString("cxtstr", cxtime.getText().toString());
        outState.putString("beizhu", beizhu.getText().toString());
        outState.putString("escort_purpose", edtOutAim.getText().toString());
        outState.putString("estimated_time", edtOutTime.getText().toString());
        super.onSaveInstanceState(outState);
    }

    @OnClick(R.id.cfd_but)
    public void setCfd() {
        Intent i = new Intent(this, AddressActivity.class);
        i.putExtra("address", cfaddInfo);
        // Request code 200 marks a departure pick; the current selection, null if none yet, goes
        // along as the "address" extra.
        startActivityForResult(i, 200);
    }

    @OnClick(R.id.mdd_but)
    public void setMdd() {
        Intent i = new Intent(this, AddressActivity.class);
        i.putExtra("address", mdaddInfo);
        // Request code 201 marks a destination pick so onActivityResult assigns the result to
        // mdaddInfo rather than cfaddInfo.
        startActivityForResult(i, 201);
    }

    @OnClick(R.id.time)
    public void setDate() {
        Intent i = new Intent(this, DateActivity.class);
        i.putExtra("date", rq.getText().toString());
        // DateActivity.date (590) serves as both the request code and the result code DateActivity
        // returns on confirm.
        startActivityForResult(i, DateActivity.date);
    }

    @OnClick(R.id.cxtimebut)
    public void setTime() {
        Intent i = new Intent(this, TimeActivity.class);
        i.putExtra("time", cxtime.getText().toString());
        startActivityForResult(i, TimeActivity.time);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both codes must match; leaving the picker with back yields RESULT_CANCELED, so the field
        // keeps its old value.
        if (requestCode == DateActivity.date && resultCode == DateActivity.date) {
            String rqdate = data.getStringExtra("date");
            rq.setText(rqdate);
        }
        if (requestCode == TimeActivity.time && resultCode == TimeActivity.time) {
            String cxtstr = data.getStringExtra("time");
            cxtime.setText(cxtstr);
        }
        // A departure pick replaces both the stored object and the label, keeping them in step.
        if (requestCode == 200 && resultCode == AddressActivity.addresscode) {
            cfaddInfo = (AddInfo) data.getSerializableExtra("address");
            cfd.setText(cfaddInfo.address);
        }
        if (requestCode == 201 && resultCode == AddressActivity.addresscode) {
            mdaddInfo = (AddInfo) data.getSerializableExtra("address");
            mdd.setText(mdaddInfo.address);
        }
    }

    @OnClick(R.id.tj_but)
    public void submit() {
        String cfdtext = cfd.getText().toString();
        String mddtext = mdd.getText().toString();
        String rqtext = rq.getText().toString();
        String timetext = cxtime.getText().toString();
        String outAim = edtOutAim.getText().toString();
        String outTime = edtOutTime.getText().toString();
        String bztext = beizhu.getText().toString();
        // Checks run in order and stop at the first empty field with a toast; date, time and note
        // are not checked.
        if (TextUtils.isEmpty(cfdtext)) {
            showToast("出发地不能为空");
            return;
        }
        if (TextUtils.isEmpty(mddtext)) {
            showToast("目的地不能为空");
            return;
        }
        if (TextUtils.isEmpty(outAim)) {
            showToast("出行目的不能为空");
            return;
        }
        if (TextUtils.isEmpty(outTime)) {
            showToast("预计出行时长不能为空");
            return;
        }
        if (activity_id != -1)
            param.put("activity_id", activity_id);
        // Only departure coordinates are sent; they come from the address chosen via setCfd.
        param.put("lat", cfaddInfo.lat);
        param.put("lng", cfaddInfo.lon);
        param.put("start_input", cfdtext);
        param.put("end_input", mddtext);
        param.put("apply_date", rqtext);
        param.put("apply_time", timetext);
        param.put("escort_purpose", outAim);
        param.put("estimated_time", outTime);
        param.put("note", bztext);
        // The answer does not come back here; it arrives in onEventMainThread.
        HttpUtils.escort(param);
    }

    /**
     * On success sends approve with assistance_type 1, plus record_id set to the new escort_id
     * when the reply has data. It then shows the server message, and confirming closes the form.
     * On failure the message is toasted and the form stays open.
     */
    public void onEventMainThread(AddResult result) {
        if (result.issuc()) {
            HashMap<String, Object> params = new HashMap<>();
            params.put("assistance_type", 1);
            if (result.data != null) {
                params.put("record_id", result.data.escort_id);
            }
            HttpUtils.approve(params);
            showAlertDialog("确认", result.message, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    finish();
                }
            });
        } else
            showToast(result.message);
    }

    @OnClick(R.id.back_but)
    public void back() {
        onBackPressed();
    }

}
