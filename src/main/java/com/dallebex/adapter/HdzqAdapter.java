/*
 * Keeps an activity list that starts empty and grows page by page, showing each activity as its
 * title over its date and address.
 */
package com.dallebex.adapter;

import android.content.Context;

import com.dallebex.model.HdzqInfo;

import java.util.ArrayList;

/**
 * 活动列表
 */
public class HdzqAdapter extends TextListAdapter<HdzqInfo> {

    public HdzqAdapter(Context context) {
        super(new ArrayList<HdzqInfo>());
    }

    /** 下一页从最后一个活动的id之后开始, 没有活动时为0 */
    public int getstartid() {
        // addData appends in order, so the last element carries the most recent page's last id.
        return list.isEmpty() ? 0 : list.get(list.size() - 1).activity_id;
    }

    @Override
    String title(HdzqInfo item) {
        return item.title;
    }

    @Override
    String desc(HdzqInfo item) {
        return item.activity_date + "  " + item.address;
    }
}
