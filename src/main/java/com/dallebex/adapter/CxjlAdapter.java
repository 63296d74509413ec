/*
 * Keeps a travel-record list that starts empty and grows page by page, showing each record as two
 * lines: the route, then date, time and status. getstartid supplies the paging cursor.
 */
package com.dallebex.adapter;

import android.content.Context;

import com.dallebex.model.RecordInfo;

import java.util.ArrayList;

/**
 * 出行记录列表
 */
public class CxjlAdapter extends TextListAdapter<RecordInfo> {

    public CxjlAdapter(Context context) {
        super(new ArrayList<RecordInfo>());
    }

    /** 下一页从最后一条记录的id之后开始, 没有记录时为0 */
    public int getstartid() {
        // addData appends pages in order, so the last element holds the id of the last record
        // loaded.
        return list.isEmpty() ? 0 : list.get(list.size() - 1).escort_id;
    }

    @Override
    String title(RecordInfo item) {
        return item.start_input + " → " + item.end_input;
    }

    @Override
    String desc(RecordInfo item) {
        return item.apply_date + " " + item.apply_time + "  " + item.getStatus();
    }
}
