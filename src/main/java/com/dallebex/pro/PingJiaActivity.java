/*
 * Collects a rating and a written comment for one record and sends them to the server. The record
 * id and type come from the launching intent, and the score follows the radio buttons. An
 * AddResult event shows the server message and closes the screen on success.
 */
package com.dallebex.pro;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dallebex.net.HttpUtils;
import com.dallebex.result.AddResult;

/**
 * 评价
 */
public class PingJiaActivity extends BaseActivity {

	@Bind(R.id.back_but)
	LinearLayout backBut;
	@Bind(R.id.title)
	TextView title;
	@Bind(R.id.fcmy_r)
	RadioButton fcmyR;
	@Bind(R.id.my_r)
	RadioButton myR;
	@Bind(R.id.bmy_r)
	RadioButton bmyR;
	/**
	 * 评价内容
	 */
	@Bind(R.id.con)
	EditText con;
	@Bind(R.id.next_but)
	LinearLayout nextBut;
	@Bind(R.id.submit_but)
	LinearLayout submitBut;

	int record_id;
	int type_id;

	/**
	 * 默认的
	 */
	private int r = 3;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_pingjia);
		ButterKnife.bind(this);
		title.setText("评价");
		backBut.setVisibility(View.VISIBLE);

		// If the intent lacks these extras, record_id and type_id are both 0.
		record_id = getIntent().getIntExtra("record_id", 0);
		type_id = getIntent().getIntExtra("type_id", 0);

	}

	@OnClick({ R.id.fcmy_r, R.id.my_r, R.id.bmy_r })
	public void radioCheck() {
		// Maps the checked button to a score: fcmy_r gives 3, my_r gives 2, and any other state,
		// including none checked, gives 1. Until a button is clicked, r keeps its starting value
		// of 3.
		if (fcmyR.isChecked()) {
			r = 3;
		} else if (myR.isChecked()) {
			r = 2;
		} else {
			r = 1;
		}
	}

	@OnClick(R.id.submit_but)
	public void submit() {

		String c = con.getText().toString();
		param.put("comment", c);
		// Sends the comment text, score r, record id and type id. The reply arrives in
		// onEventMainThread(AddResult).
		param.put("score", r);
		param.put("id", record_id);
		param.put("type", type_id);
		HttpUtils.comment(param);
	}

	@OnClick(R.id.next_but)
	public void next() {
		// Closes the screen without sending anything.
		finish();
	}

	@OnClick(R.id.back_but)
	public void back() {
		onBackPressed();
	}

	public void onEventMainThread(AddResult addResult) {
		showToast(addResult.message);
		// On failure the screen stays open so the user can send again; the server message is shown
		// either way.
		if (addResult.issuc()) {
			finish();
		}
	}

}
