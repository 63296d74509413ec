/*
 * Lists service areas as one-line rows of each EscortArea's area_name; addData and clearData
 * change the caller's own list, so clearing here empties it there too.
 */
package com.dallebex.adapter;

import android.content.Context;

import com.dallebex.result.EscortArea;

import java.util.List;

/**
 * 服务区域列表, 与调用者共用同一个list
 */
public class CompleteAreaAdapter extends TextListAdapter<EscortArea> {

    public CompleteAreaAdapter(Context context, List<EscortArea> list) {
        super(list);
    }

    @Override
    String title(EscortArea item) {
        return item.area_name;
    }
}
