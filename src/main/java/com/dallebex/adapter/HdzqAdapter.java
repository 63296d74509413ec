package com.dallebex.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.dallebex.model.HdzqInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * 活动列表
 */
public class HdzqAdapter extends BaseAdapter {
    private Context context;
    private List<HdzqInfo> list = new ArrayList<>();

    public HdzqAdapter(Context context) {
        this.context = context;
    }

    public void addData(List<HdzqInfo> data) {
        if (data != null) {
            list.addAll(data);
        }
        notifyDataSetChanged();
    }

    public void clearDate() {
        list.clear();
        notifyDataSetChanged();
    }

    /** 下一页从最后一条记录的id之后开始, 没有记录时为0 */
    public int getstartid() {
        return list.isEmpty() ? 0 : list.get(list.size() - 1).activity_id;
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public HdzqInfo getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(android.R.layout.simple_list_item_2, parent, false);
        }
        HdzqInfo info = getItem(position);
        ((TextView) convertView.findViewById(android.R.id.text1)).setText(info.title);
        ((TextView) convertView.findViewById(android.R.id.text2)).setText(info.activity_date + "  " + info.address);
        return convertView;
    }
}
