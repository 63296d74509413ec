// Small replacement for the province/city/district picker view: three Spinners (tags "province",
// "city", "district") over a small built-in region list, and 取消 / 确定 buttons.
package com.ywp.addresspickerlib;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.Spinner;

public class AddressPickerView extends LinearLayout {
    private static final String[] P = {"北京市", "广东省", "浙江省", "江苏省"};
    private static final String[][] C = {{"北京市"}, {"广州市", "深圳市"}, {"杭州市", "宁波市"}, {"南京市", "苏州市"}};
    private static final String[][][] D = {{{"东城区", "西城区"}},
            {{"天河区", "越秀区"}, {"南山区", "福田区"}},
            {{"西湖区", "上城区"}, {"海曙区", "江北区"}},
            {{"玄武区", "鼓楼区"}, {"姑苏区", "吴中区"}}};
    private final Spinner province, city, district;
    private OnAddressPickerSureListener listener;

    public AddressPickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        LinearLayout buttons = new LinearLayout(context);
        buttons.addView(button("取消"));
        buttons.addView(button("确定"));
        addView(buttons);
        LinearLayout spinners = new LinearLayout(context);
        province = spinner(spinners, "province");
        city = spinner(spinners, "city");
        district = spinner(spinners, "district");
        addView(spinners);
        fill(province, P);
        fill(city, C[0]);
        fill(district, D[0][0]);
        province.setOnItemSelectedListener(new Selected() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                fill(city, C[p()]);
                fill(district, D[p()][c()]);
            }
        });
        city.setOnItemSelectedListener(new Selected() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                fill(district, D[p()][c()]);
            }
        });
    }

    public void setOnAddressPickerSure(OnAddressPickerSureListener listener) {
        this.listener = listener;
    }

    private Button button(final String text) {
        Button b = new Button(getContext());
        b.setText(text);
        b.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener == null) return;
                if ("取消".equals(text)) {
                    listener.onCancelClick();
                } else {
                    String p = P[p()], c = C[p()][c()], d = D[p()][c()][pos(district, D[p()][c()].length)];
                    listener.onSureClick(p + c + d, p, c, d);
                }
            }
        });
        return b;
    }

    private Spinner spinner(LinearLayout row, String tag) {
        Spinner s = new Spinner(getContext());
        s.setTag(tag);
        row.addView(s, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        return s;
    }

    // Replaces the items, keeping the selected index where it still fits.
    private void fill(Spinner s, String[] items) {
        int keep = s.getSelectedItemPosition();
        s.setAdapter(new ArrayAdapter<>(getContext(), android.R.layout.simple_spinner_item, items));
        s.setSelection(Math.max(0, Math.min(keep, items.length - 1)));
    }

    private static int pos(Spinner s, int size) {
        return Math.max(0, Math.min(s.getSelectedItemPosition(), size - 1));
    }

    private int p() {
        return pos(province, P.length);
    }

    private int c() {
        return pos(city, C[p()].length);
    }

    private abstract static class Selected implements AdapterView.OnItemSelectedListener {
        @Override
        public void onNothingSelected(AdapterView<?> parent) {}
    }

    public interface OnAddressPickerSureListener {
        void onSureClick(String address, String province, String city, String district);

        void onCancelClick();
    }
}
