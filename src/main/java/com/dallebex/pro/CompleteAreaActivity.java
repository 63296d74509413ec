/*
 * Lets the user pick a service area from a list fetched from the server and returns the choice to
 * the caller. onCreate shows the area text passed in by the caller, builds the adapter over
 * `list`, and requests the areas. The EscortAreaResult handler refills `list` in place. Tapping a
 * row sets curBean and the shown text. getsub returns the chosen area's name and id with RESULT_OK
 * and closes the screen.
 */
package com.dallebex.pro;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnItemClick;

import com.dallebex.adapter.CompleteAreaAdapter;
import com.dallebex.net.HttpUtils;
import com.dallebex.result.EscortArea;
import com.dallebex.result.EscortAreaResult;

import java.util.ArrayList;
import java.util.List;

public class CompleteAreaActivity extends BaseActivity {

    @Bind(R.id.back_but)
    LinearLayout backBut;
    @Bind(R.id.title)
    TextView title;
    @Bind(R.id.datalist)
    ListView datalist;
    @Bind(R.id.submit_but)
    LinearLayout submitBut;
    @Bind(R.id.txt_area)
    TextView txtArea;

    private CompleteAreaAdapter completeAreaAdapter;
    /**
     * The adapter holds this same list instance. Rows must therefore be changed in place and
     * followed by notifyDataSetChanged, not by assigning a new list.
     */
    private List<EscortArea> list = new ArrayList<EscortArea>();

    /**
     * Null until a row is tapped. Until then getsub refuses to submit.
     */
    private EscortArea curBean;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_complete_area);
        ButterKnife.bind(this);
        backBut.setVisibility(View.VISIBLE);
        title.setText("选择服务区域");

        //上一级的选择
        String area = getIntent().getStringExtra("complete_area");
        // This shows the caller's current choice. If the extra is absent it is null and the text
        // shows empty.
        txtArea.setText(area);
        // 初始化listview
        initListView();
        // 获取地区
        HttpUtils.escortArea(param);
    }

    @OnItemClick(R.id.datalist)
    public void setAddress(int pos) {
        // pos comes from the ListView click and indexes `list` directly. For example, with three
        // areas loaded, tapping the second row gives pos 1, so curBean becomes list.get(1) and its
        // area_name is shown.
        if (list.size() > 0) {

            if (list.get(pos) != null) {
                curBean = list.get(pos);
                txtArea.setText(curBean.area_name);
            }
        }
    }

    @OnClick(R.id.back_but)
    public void back() {
        onBackPressed();
    }

    public void onEventMainThread(EscortAreaResult result) {
        if (result.issuc()) {
            List<EscortArea> tempList = result.data;
            // A failed, null or empty result leaves the previously loaded rows untouched.
            if (tempList != null && tempList.size() > 0) {
                list.clear();
                list.addAll(tempList);
                completeAreaAdapter.notifyDataSetChanged();
            }
        }
    }

    @OnClick(R.id.submit_but)
    public void getsub() {
        String areaStr = txtArea.getText()
                .toString();
        // 区域文字可能来自上一页，需在列表中选中后才能提交
        if (!TextUtils.isEmpty(areaStr) && curBean != null) {
            Intent intent = new Intent();
            // The keys "areaStr" and "areaId" are the ones CompletionActivity.onActivityResult
            // reads.
            intent.putExtra("areaStr", curBean.area_name);
            intent.putExtra("areaId", curBean.area_id);
            setResult(Activity.RESULT_OK, intent);
            finish();
        } else {
            showToast("请选择服务区域");
        }

    }

    private void initListView() {
        // The adapter is built over `list` itself, which is why later updates to `list` reach the
        // ListView.
        completeAreaAdapter = new CompleteAreaAdapter(this, list);
        datalist.setAdapter(completeAreaAdapter);
    }
}
