/*
 * Lists escort records in two tabs, uncompleted and finished, each backed by its own CxjlAdapter.
 * searchData sends a request tagged 1 or 2 for the checked tab. onEventMainThread(EscortResult)
 * uses the echoed tag and isclear flag to replace or extend that tab's adapter. Pulling down
 * reloads from the start, pulling up loads more, and tapping a row opens CxDetailActivity for that
 * record.
 */
package com.dallebex.pro;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.dallebex.adapter.CxjlAdapter;
import com.dallebex.model.RecordInfo;
import com.dallebex.net.HttpUtils;
import com.dallebex.result.EscortResult;

public class CxjlActivity extends BaseActivity implements PullToRefreshBase.OnRefreshListener2,
    AdapterView.OnItemClickListener {

  @Bind(R.id.title) TextView title;
  @Bind(R.id.dcl_r) RadioButton dclR;
  @Bind(R.id.ycl_r) RadioButton yclR;
  @Bind(R.id.cxjllist) PullToRefreshListView cxjllist;
  @Bind(R.id.back_but) LinearLayout backBut;
  private CxjlAdapter dclAdapter;//待处理adapter
  private CxjlAdapter yclAdapter;//已处理adapter

  @Override protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_cxjl);
    ButterKnife.bind(this);
    title.setText("出行记录");
    backBut.setVisibility(View.VISIBLE);
    // Set once here; searchData adds only status_code and start_id on each request.
    param.put("account_type", "blind");
    // Each tab keeps its own adapter for the life of the activity, so switching tabs swaps
    // adapters instead of rebuilding one.
    dclAdapter = new CxjlAdapter(this);
    yclAdapter = new CxjlAdapter(this);
    // BOTH enables the pull-down and pull-up callbacks below.
    cxjllist.setMode(PullToRefreshBase.Mode.BOTH);
    cxjllist.setOnRefreshListener(this);
    cxjllist.setOnItemClickListener(this);
  }

  @Override protected void onResume() {
    super.onResume();
    // Reloading on each resume lets the list reflect records deleted or cancelled from the detail
    // screen.
    searchData(true);
  }

  @OnClick({R.id.dcl_r, R.id.ycl_r}) public void tabChange() {
    // Ends any pull in progress so its indicator does not keep running after the tab switches.
    cxjllist.onRefreshComplete();
    searchData(true);
  }

  /**
   * isclear true starts at id 0, shows the tab's adapter and replaces the list. false continues
   * from the adapter's getstartid and keeps the list where it is. The 1 or 2 tag comes back in
   * the reply and picks the adapter.
   */
  public void searchData(boolean isclear) {
    if (dclR.isChecked()) {
      if (isclear) {
        cxjllist.setAdapter(dclAdapter);
      }
      param.put("status_code", "uncompleted");
      param.put("start_id", isclear ? 0 : dclAdapter.getstartid());
      HttpUtils.escort(param, 1, isclear);
    } else {
      if (isclear) {
        cxjllist.setAdapter(yclAdapter);
      }
      param.put("status_code", "finished");
      param.put("start_id", isclear ? 0 : yclAdapter.getstartid());
      HttpUtils.escort(param, 2, isclear);
    }
  }

  public void onEventMainThread(EscortResult escortResult) {
    // Called before the success check, so the indicator stops even when the request fails.
    cxjllist.onRefreshComplete();
    if (escortResult.issuc()) {
      // The tag picks the adapter, not the checked tab, so a late reply for the other tab still
      // lands in that tab's list.
      if (escortResult.type == 1) {
        if (escortResult.isclear) {
          dclAdapter.clearData();
        }
        dclAdapter.addData(escortResult.data);
      }
      if (escortResult.type == 2) {
        if (escortResult.isclear) {
          yclAdapter.clearData();
        }
        yclAdapter.addData(escortResult.data);
      }
    }
  }

  @OnClick(R.id.back_but) public void back() {
    onBackPressed();
  }

  @Override public void onPullDownToRefresh(PullToRefreshBase refreshView) {
    searchData(true);
  }

  @Override public void onPullUpToRefresh(PullToRefreshBase refreshView) {
    searchData(false);
  }

  @Override public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
    RecordInfo recordInfo;
    if (dclR.isChecked()) {
      // PullToRefreshListView puts its loading header at position 0, so rows start at 1: tapping
      // the first record gives position 1 and item 0.
      recordInfo = dclAdapter.getItem(position - 1);
    } else {
      recordInfo = yclAdapter.getItem(position - 1);
    }
    Intent intent = new Intent(this, CxDetailActivity.class);
    intent.putExtra("record_id", recordInfo.escort_id);
    startActivity(intent);
  }
}
