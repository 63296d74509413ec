/*
 * Shows one escort record for the "blind" account type and lets the user act on it. onResume asks
 * HttpUtils.escortItem for the record whose id came in the launching intent.
 * onEventMainThread(EscortItemResult) fills the text views, and initButton picks which of the
 * delete, cancel, rate and share buttons to show from the record's status. Delete and cancel send
 * a status update through HttpUtils.status, and the UpdateResult handler shows the reply's message
 * and closes the screen on success. recordInfo is the shared state: the item reply sets it, and
 * initButton and the delete and cancel handlers read it.
 */
package com.dallebex.pro;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dallebex.model.RecordInfo;
import com.dallebex.net.HttpUtils;
import com.dallebex.result.EscortItemResult;
import com.dallebex.result.UpdateResult;

public class CxDetailActivity extends BaseActivity {

    @Bind(R.id.status)
    TextView           status;
    @Bind(R.id.action)
    TextView           action;
    @Bind(R.id.yuanyin)
    TextView           yuanyin;
    @Bind(R.id.yuanyinview)
    LinearLayout       yuanyinview;
    @Bind(R.id.pingjia_but)
    LinearLayout       pingjiaBut;
    @Bind(R.id.delete_but)
    LinearLayout       deleteBut;
    @Bind(R.id.cancel_but)
    LinearLayout       cancelBut;
    @Bind(R.id.title)
    TextView           title;
    @Bind(R.id.textView)
    TextView           textView;
    @Bind(R.id.share_but)
    LinearLayout       share_but;
    @Bind(R.id.back_but)
    LinearLayout       backBut;
    @Bind(R.id.imageView)
    ImageView          imageView;
    @Bind(R.id.r_text)
    TextView           rText;
    @Bind(R.id.right_but)
    LinearLayout       rightBut;
    @Bind(R.id.textView28)
    TextView           textView28;
    @Bind(R.id.txt_pt_user_hint)
    TextView           txtPtUserHint;
    @Bind(R.id.txt_pt_username)
    TextView           txtPtUsername;
    @Bind(R.id.lin_pt_user)
    LinearLayout       linPtUser;
    @Bind(R.id.txt_phone_hint)
    TextView           txtPhoneHint;
    @Bind(R.id.txt_phone)
    TextView           txtPhone;
    @Bind(R.id.lin_phone)
    LinearLayout       linPhone;
    @Bind(R.id.textView30)
    TextView           textView30;
    @Bind(R.id.textView15)
    TextView           textView15;
    @Bind(R.id.textView38)
    TextView           textView38;
    @Bind(R.id.textView36)
    TextView           textView36;
    @Bind(R.id.textView37)
    TextView           textView37;
    /**
     * Null until the first successful EscortItemResult; deleteClick and cancelClick dereference
     * it, so they rely on that reply having arrived.
     */
    RecordInfo         recordInfo;
    /**
     * Taken from the intent extra, 0 when the extra is absent; used for the item request and
     * passed on to the rate and share screens.
     */
    int                record_id;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cxdetail);
        ButterKnife.bind(this);
        title.setText("出行详情");
        backBut.setVisibility(View.VISIBLE);
        // Only the id is read here; the record itself is fetched in onResume.
        record_id = getIntent().getIntExtra("record_id", 0);

    }

    @Override
    protected void onResume() {

        // This runs on every resume, not just once. Coming back from the rate screen therefore
        // fetches the record again, and initButton can swap the rate button for share once
        // helper_score is no longer 0.
        super.onResume();
        param.put("account_type", "blind");
        param.put("escort_id", record_id);
        HttpUtils.escortItem(param);
    }

    public void onEventMainThread(EscortItemResult escortItemResult) {
        if (escortItemResult.issuc()) {
            recordInfo = escortItemResult.data;
            action.setText("你申请于" + recordInfo.apply_date + " " + recordInfo.apply_time + "从"
                           + recordInfo.start_input + "出发到目地的" + recordInfo.end_input);
            status.setText(recordInfo.getStatus());
            // The reason row is only ever made visible here; when cancel_reason is null its
            // visibility stays as the layout or an earlier reply left it.
            if (recordInfo.cancel_reason != null) {
                yuanyinview.setVisibility(View.VISIBLE);
                yuanyin.setText(recordInfo.cancel_reason);
            }
            // Called after recordInfo is assigned, since initButton reads it.
            initButton();
        }
    }

    private void initButton() {
        // All three action buttons are reset to GONE first, so each reply shows only the buttons
        // for the current status; a status outside -2 to 3 leaves all three hidden.
        cancelBut.setVisibility(View.GONE);
        deleteBut.setVisibility(View.GONE);
        pingjiaBut.setVisibility(View.GONE);
        switch (recordInfo.status) {
            case -2:
                deleteBut.setVisibility(View.VISIBLE);
                break;
            case -1:
                deleteBut.setVisibility(View.VISIBLE);
                break;
            case 0:
                cancelBut.setVisibility(View.VISIBLE);
                break;
            case 1:
                cancelBut.setVisibility(View.VISIBLE);
                break;
            // Status 2 keeps cancel available and also shows the helper's name and phone rows,
            // each only when that field is non-empty.
            case 2:
                cancelBut.setVisibility(View.VISIBLE);
                if (recordInfo != null && !TextUtils.isEmpty(recordInfo.helper_name)) {
                    txtPtUsername.setText(recordInfo.helper_name);
                    linPtUser.setVisibility(View.VISIBLE);
                }
                if (recordInfo != null && !TextUtils.isEmpty(recordInfo.helper_mobile)) {
                    txtPhone.setText(recordInfo.helper_mobile);
                    linPhone.setVisibility(View.VISIBLE);
                }
                break;
            // Example: status 3 with helper_score 0 shows delete and rate; with helper_score 4 it
            // shows delete and share instead.
            case 3:
                deleteBut.setVisibility(View.VISIBLE);
                if (recordInfo.helper_score == 0) {
                    pingjiaBut.setVisibility(View.VISIBLE);
                } else {
                    share_but.setVisibility(View.VISIBLE);
                }
                if (recordInfo != null && !TextUtils.isEmpty(recordInfo.helper_name)) {
                    txtPtUsername.setText(recordInfo.helper_name);
                    linPtUser.setVisibility(View.VISIBLE);
                }
                if (recordInfo != null && !TextUtils.isEmpty(recordInfo.helper_mobile)) {
                    txtPhone.setText(recordInfo.helper_mobile);
                    linPhone.setVisibility(View.VISIBLE);
                }
                break;
        }
    }

    @OnClick(R.id.delete_but)
    public void deleteClick() {
        // assistance_type "1" and the record id as a string go with the update_status value;
        // cancelClick sends the same fields with a different update_status.
        param.put("assistance_type", "1");
        param.put("update_status", "blind_delete");
        param.put("record_id", recordInfo.escort_id + "");
        HttpUtils.status(param);
    }

    @OnClick(R.id.cancel_but)
    public void cancelClick() {
        param.put("assistance_type", "1");
        param.put("update_status", "blind_cancel");
        param.put("record_id", recordInfo.escort_id + "");
        HttpUtils.status(param);
    }

    @OnClick(R.id.pingjia_but)
    public void pingjiaClick() {
        Intent intent = new Intent(this, PingJiaActivity.class);
        // Uses the id from the intent rather than recordInfo.escort_id, so it does not depend on
        // the record having loaded.
        intent.putExtra("record_id", record_id);
        intent.putExtra("type_id", 1);
        startActivity(intent);
    }

    @OnClick(R.id.share_but)
    public void shareClick() {
        Intent intent = new Intent(this, ShareActivity.class);
        // SINGLE_TOP reuses a ShareActivity already at the top of the task instead of stacking
        // another copy.
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.putExtra("title", "亲爱的小伙伴，我刚刚使用了『我是你的眼』提供的出行陪同服务，你要不要也来看看");
        intent.putExtra("url", "http://www.escort-app.example");
        intent.putExtra("record_id", record_id);
        intent.putExtra("type_id", 1);
        startActivity(intent);
    }

    public void onEventMainThread(final UpdateResult updateResult) {
        showAlertDialog("确认", updateResult.message, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // On failure the click does nothing more and this screen stays open.
                if (updateResult.issuc()) {
                    CxDetailActivity.this.finish();
                }
            }
        });

    }

    @OnClick(R.id.back_but)
    public void back() {
        onBackPressed();
    }

}
