/*
 * Holds a ListView adapter's rows in one list and turns each item into Android's built-in one- or
 * two-line text row. Subclasses supply title, and desc when a second line is wanted. addData and
 * clearData change the list and then tell the view to redraw.
 */
package com.dallebex.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.List;

/**
 * 列表的共用部分: 数据和每行的文字(一行或两行)
 */
public abstract class TextListAdapter<T> extends BaseAdapter {
    /**
     * Protected so subclasses can read it, as the paging ids do, or replace it, as QuestionAdapter
     * does.
     */
    protected List<T> list;

    TextListAdapter(List<T> list) {
        this.list = list;
    }

    /** 第一行文字 */
    abstract String title(T item);

    /** 第二行文字, null 时只有一行 */
    String desc(T item) {
        return null;
    }

    public void addData(List<T> data) {
        // Null data adds nothing but still triggers a redraw.
        if (data != null) {
            list.addAll(data);
        }
        notifyDataSetChanged();
    }

    public void clearData() {
        list.clear();
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public T getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position serves as the id, so an item's id changes when items before it are added or
        // removed.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        T item = getItem(position);
        String desc = desc(item);
        // The layout is chosen by whether this item has a desc: simple_list_item_2 provides text2,
        // simple_list_item_1 only text1.
        if (convertView == null) {
            convertView = LayoutInflater.from(parent.getContext()).inflate(desc == null
                    ? android.R.layout.simple_list_item_1 : android.R.layout.simple_list_item_2, parent, false);
        }
        ((TextView) convertView.findViewById(android.R.id.text1)).setText(title(item));
        // text2 is looked up only when there is a second line to show.
        if (desc != null) {
            ((TextView) convertView.findViewById(android.R.id.text2)).setText(desc);
        }
        return convertView;
    }
}
