/*
 * Shows each nearby Poi from the given list as a one-line row holding its name, using the shared
 * TextListAdapter row.
 */
package com.dallebex.adapter;

import android.content.Context;

import com.baidu.location.Poi;

import java.util.List;

/**
 * 附近地点列表
 */
public class AddressAdapter extends TextListAdapter<Poi> {

    public AddressAdapter(Context context, List<Poi> list) {
        super(list);
    }

    @Override
    String title(Poi item) {
        return item.getName();
    }
}
