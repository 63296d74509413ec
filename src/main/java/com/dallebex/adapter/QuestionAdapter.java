package com.dallebex.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.dallebex.model.QuestionInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * 安全问题列表
 */
public class QuestionAdapter extends BaseAdapter {
    private List<QuestionInfo> list = new ArrayList<>();

    public void setData(List<QuestionInfo> data) {
        list = data == null ? new ArrayList<QuestionInfo>() : data;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public QuestionInfo getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(parent.getContext()).inflate(android.R.layout.simple_list_item_1, parent, false);
        }
        ((TextView) convertView.findViewById(android.R.id.text1)).setText(getItem(position).value);
        return convertView;
    }
}
