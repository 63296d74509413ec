/*
 * Shows one photo help record and lets the user mark it solved or unsolved. record_id comes from
 * the intent. Each onResume requests the record with HttpUtils.photograph, and the PhotoResult
 * event fills in the note, image and answer. yjjClick, or onFinishEditDialog after the reason
 * dialog, sends a status update through HttpUtils.status. The UpdateResult event then offers share
 * or back on success, or shows the message otherwise.
 */
package com.dallebex.pro;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dallebex.fragment.EditReasonDialogFragment;
import com.dallebex.net.HttpUtils;
import com.dallebex.result.PhotoResult;
import com.dallebex.result.UpdateResult;
import com.squareup.picasso.Picasso;

/**
 * 照相详情 界面
 */
public class PhotoDetailActivity extends BaseActivity implements EditReasonDialogFragment.EditReasonDialogListener {
    @Bind(R.id.back_but)
    LinearLayout backBut;
    @Bind(R.id.title)
    TextView title;
    @Bind(R.id.note)
    TextView note;
    @Bind(R.id.photoimg)
    ImageView photoimg;
    @Bind(R.id.awtext)
    TextView awtext;
    int record_id;

    @Override

    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_photodetail);
        ButterKnife.bind(this);

        title.setText("协助信息");
        backBut.setVisibility(View.VISIBLE);
        // Defaults to 0 when the extra is absent, and that 0 is then sent as the id in every
        // request.
        record_id = getIntent().getIntExtra("record_id", 0);

    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, so returning to this screen reloads the record.
        param.put("photograph_id", record_id);
        param.put("account_type", "blind");
        HttpUtils.photograph(param);
    }

    public void onEventMainThread(PhotoResult result) {

        // A failed load leaves the views as they were and shows no message.
        if (result.issuc()) {
            note.setText(result.data.note);
            Picasso.with(this).load(result.data.photo_url).into(photoimg);
            awtext.setText(result.data.answer);
        }
    }

    @OnClick(R.id.submit_but)
    public void yjjClick() {
        // Clearing drops the photograph_id and account_type keys that onResume put in, before the
        // status fields are added.
        param.clear();
        param.put("assistance_type", 3);
        param.put("update_status", "blind_solved");
        param.put("record_id", record_id);
        HttpUtils.status(param);
    }


    public void onEventMainThread(UpdateResult result) {
        if (result.issuc()) {

            // The dialog cannot be cancelled, so it closes only through its two buttons, and both
            // of them finish the activity.
            new AlertDialog.Builder(this).setMessage(result.message).setPositiveButton(R.string.share, new DialogInterface.OnClickListener() {

                @Override
                public void onClick(DialogInterface dialog, int which) {
                    Intent intent = new Intent(PhotoDetailActivity.this, ShareActivity.class);
                    // The share screen gets the record id and type 3, the same assistance type
                    // that the status request uses.
                    intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                    intent.putExtra("title", "亲爱的小伙伴，我刚刚使用了『我是你的眼』提供的图片识别服务，你要不要也来看看");
                    intent.putExtra("url", "http://www.share-site.example");
                    intent.putExtra("record_id", record_id);
                    intent.putExtra("type_id", 3);
                    startActivity(intent);
                    finish();
                }

            }).setNegativeButton(R.string.back, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    finish();
                }
            }).setCancelable(false).show();
        }else {
            showAlertDialog("确认", result.message, null);
        }
    }

    @OnClick(R.id.cancel_but)
    public void wjjClick() {
        FragmentManager fm = getSupportFragmentManager();
        // The reason entered here is handled by onFinishEditDialog, from the
        // EditReasonDialogListener that this activity implements.
        EditReasonDialogFragment editReasonDialogFragment = EditReasonDialogFragment.newInstance("未解决问题描述");
        editReasonDialogFragment.show(fm, "editReasonDialogFragment");

    }

    @OnClick(R.id.back_but)
    public void back() {
        onBackPressed();
    }

    @Override
    public void onFinishEditDialog(String inputText) {
        // Builds the same request as yjjClick, but with the unsolved status and the entered text
        // as unsolved_comment.
        param.clear();
        param.put("assistance_type", 3);
        param.put("update_status", "blind_unsolved");
        param.put("unsolved_comment", inputText);
        param.put("record_id", record_id);
        HttpUtils.status(param);
    }
}
