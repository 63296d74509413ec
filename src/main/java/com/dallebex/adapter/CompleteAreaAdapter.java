package com.dallebex.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.dallebex.result.EscortArea;

import java.util.List;

/**
 * 服务区域列表, 与调用者共用同一个list
 */
public class CompleteAreaAdapter extends BaseAdapter {
    private Context context;
    private List<EscortArea> list;

    public CompleteAreaAdapter(Context context, List<EscortArea> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public EscortArea getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(android.R.layout.simple_list_item_1, parent, false);
        }
        ((TextView) convertView.findViewById(android.R.id.text1)).setText(getItem(position).area_name);
        return convertView;
    }
}
