/*
 * Shows security questions as one-line rows of their value; setData swaps in a whole new list
 * instead of appending.
 */
package com.dallebex.adapter;

import com.dallebex.model.QuestionInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * 安全问题列表
 */
public class QuestionAdapter extends TextListAdapter<QuestionInfo> {

    public QuestionAdapter() {
        super(new ArrayList<QuestionInfo>());
    }

    public void setData(List<QuestionInfo> data) {
        // Null becomes an empty list, so getCount returns zero instead of failing.
        list = data == null ? new ArrayList<QuestionInfo>() : data;
        notifyDataSetChanged();
    }

    @Override
    String title(QuestionInfo item) {
        return item.value;
    }
}
