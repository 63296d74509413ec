/*
 * Activity list that loads pages of activities into an HdzqAdapter. Pulling down reloads from the
 * start, pulling up appends the next page, and tapping a row opens HdzqActivity with that item.
 * Each request carries an isclear flag, and the HdzqResult echoes it back so onEventMainThread
 * knows whether to clear the list before adding rows.
 */
package com.dallebex.pro;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.dallebex.adapter.HdzqAdapter;
import com.dallebex.net.HttpUtils;
import com.dallebex.result.HdzqResult;

/**
 * 活动专区 列表
 */
public class HdzqListActivity extends BaseActivity implements AdapterView.OnItemClickListener, PullToRefreshBase.OnRefreshListener2 {

    @Bind(R.id.back_but)
    LinearLayout backBut;
    @Bind(R.id.title)
    TextView title;
    @Bind(R.id.listview)
    PullToRefreshListView listview;
    private HdzqAdapter hdzqAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_hdzqlist);
        ButterKnife.bind(this);
        title.setText("活动列表");
        backBut.setVisibility(View.VISIBLE);
        hdzqAdapter = new HdzqAdapter(this);
        listview.setAdapter(hdzqAdapter);
        listview.setOnItemClickListener(this);
        // BOTH turns on both pull directions, which go to onPullDownToRefresh and
        // onPullUpToRefresh.
        listview.setMode(PullToRefreshBase.Mode.BOTH);
        listview.setOnRefreshListener(this);
        search(true);
    }

    /**
     * A fresh load sends start_id 0, and a next-page load sends the adapter's getstartid().
     * isclear goes to HttpUtils.index so the result can say whether to reset the list.
     */
    public void search(boolean isclear) {
        int startId = 0;
        if (isclear)
            startId = 0;
        else
            startId = hdzqAdapter.getstartid();
        param.put("start_id", startId);
        // isclear 是否清空列表
        HttpUtils.index(param, isclear);
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    public void onEventMainThread(HdzqResult hdzqResult) {
        // This is called before the success check so the refresh indicator also stops when the
        // request fails.
        listview.onRefreshComplete();
        if (hdzqResult.issuc()) {
            if (hdzqResult.isclear)
                hdzqAdapter.clearData();
            // A successful result with null data leaves the current rows as they are, apart from
            // any clearing already done.
            if (hdzqResult.data != null)
                hdzqAdapter.addData(hdzqResult.data);
        }
    }

    /**
     * 处理返回按钮事件
     */
    @OnClick(R.id.back_but)
    public void back() {
        onBackPressed();
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Intent intent = new Intent(HdzqListActivity.this, HdzqActivity.class);
        // Positions from the pull-to-refresh list run one ahead of the adapter, so row position 1
        // maps to adapter item 0.
        intent.putExtra("HdzqInfo", hdzqAdapter.getItem(position - 1));
        startActivity(intent);
    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase refreshView) {
        search(true);
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase refreshView) {
        search(false);
    }
}
