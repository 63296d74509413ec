/*
 * Collects a real name, ID card number, phone and service area, then posts them. onCreate reads
 * the launch extras and requests any existing contact data. The EscortContactResult handler
 * prefills the form and curAreaId. The area row opens CompleteAreaActivity for a result, and
 * onActivityResult stores the returned name and id. submit rejects empty fields before posting. On
 * a successful PostEscortContactResult, the screen optionally opens CxptActivity with the original
 * activity_id and mdd, and then finishes.
 */
package com.dallebex.pro;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dallebex.net.HttpUtils;
import com.dallebex.result.EscortContact;
import com.dallebex.result.EscortContactResult;
import com.dallebex.result.PostEscortContactResult;

import java.util.HashMap;
import java.util.Map;

public class CompletionActivity extends BaseActivity {

    @Bind(R.id.back_but)
    LinearLayout backBut;
    @Bind(R.id.title)
    TextView title;
    @Bind(R.id.r_text)
    TextView rText;
    @Bind(R.id.right_but)
    LinearLayout rightBut;

    @Bind(R.id.txt_area)
    TextView txtArea;
    @Bind(R.id.lin_area)
    LinearLayout linArea;

    @Bind(R.id.submit_but)
    LinearLayout submitBut;
    @Bind(R.id.edt_name)
    EditText edtName;
    @Bind(R.id.edt_idcard)
    EditText edtIdcard;
    @Bind(R.id.edt_phone)
    EditText edtPhone;
    @Bind(R.id.textView)
    TextView textView;
    @Bind(R.id.imageView)
    ImageView imageView;

    /**
     * The area id sent as area_id. It is set either by the prefilled contact data or by the area
     * picker, always together with txtArea's text.
     */
    private String curAreaId;
    private int activity_id;
    private String mdd;
    private boolean iscxpt;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_completion);
        ButterKnife.bind(this);
        // activity_id is -1 when the extra is absent. It is only forwarded, unchanged, to
        // CxptActivity.
        activity_id = getIntent().getIntExtra("activity_id", -1);
        mdd = getIntent().getStringExtra("mdd");
        iscxpt = getIntent().getBooleanExtra("iscxpt", false);//true 提交成功后跳转车行坪页面，false不是
        title.setText("补充信息");
        backBut.setVisibility(View.VISIBLE);
        // This local map is a new empty one, separate from the inherited param map that submit
        // fills. The fetch therefore sends no entries from here.
        Map<String, Object> param = new HashMap<String, Object>();
        HttpUtils.getEscortContact(param);
    }

    @OnClick(R.id.lin_area)
    public void linAreaClick() {
        Intent intent = new Intent(this, CompleteAreaActivity.class);
        intent.putExtra("complete_area", txtArea.getText()
                .toString());
        // Request code 1612 must match the check in onActivityResult, or the picked area is
        // ignored.
        startActivityForResult(intent, 1612);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // If the picker is closed with back, the result is not RESULT_OK, so the previous area
        // text and id are kept and `data`, possibly null, is never read.
        if (requestCode == 1612 && resultCode == Activity.RESULT_OK) {
            String areaStr = data.getStringExtra("areaStr");
            txtArea.setText(areaStr);
            curAreaId = data.getStringExtra("areaId");
        }

    }

    @OnClick(R.id.submit_but)
    public void submit() {
        String name = edtName.getText()
                .toString();
        String idcard = edtIdcard.getText()
                .toString();
        String phone = edtPhone.getText()
                .toString();
        String area = txtArea.getText()
                .toString();
        // The fields are checked in the order name, ID card, phone, area, and only the first empty
        // one is reported. For example, with the name filled and the ID card empty, only "身份证不能为空"
        // is shown and nothing is posted. Only emptiness is checked, not format.
        if (TextUtils.isEmpty(name)) {
            showToast("真实姓名不能为空");
            return;
        }
        if (TextUtils.isEmpty(idcard)) {
            showToast("身份证不能为空");
            return;
        }
        if (TextUtils.isEmpty(phone)) {
            showToast("联系电话不能为空");
            return;
        }
        if (TextUtils.isEmpty(area)) {
            showToast("服务区域不能为空");
            return;
        }
        // The values go into the inherited param map, which postEscortContact then sends.
        param.put("realname", name);
        param.put("id_card", idcard);
        param.put("mobile", phone);
        param.put("area_id", curAreaId);
        HttpUtils.postEscortContact(param);
    }

    public void onEventMainThread(EscortContactResult result) {
        if (result.issuc()) {
            if (result != null) {
                // If no contact data comes back, the form stays as the user left it.
                EscortContact dataBean = result.data;
                if (dataBean != null) {
                    edtName.setText(dataBean.realname);
                    edtIdcard.setText(dataBean.id_card);
                    edtPhone.setText(dataBean.mobile);
                    txtArea.setText(dataBean.area_name);
                    curAreaId = dataBean.area_id;
                }
            }
        }
    }

    public void onEventMainThread(PostEscortContactResult result) {
        // The server message is shown on both success and failure. The screen stays open on
        // failure so the user can correct the form.
        showToast(result.message);
        if (result.issuc()) {
            if (iscxpt) {
                //跳转进入车行坪页面
                Intent intent = new Intent(this, CxptActivity.class);
                intent.putExtra("activity_id", activity_id);
                intent.putExtra("mdd", mdd);
                startActivity(intent);
            }
            // Finishing after starting CxptActivity removes this form, so going back from
            // CxptActivity skips it.
            finish();
        }
    }

    @OnClick(R.id.back_but)
    public void back() {
        onBackPressed();
    }
}
