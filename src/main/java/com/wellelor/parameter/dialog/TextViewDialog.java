/*
 * Dialog that shows a padded, scrollable block of text inside GeneralDialog's content area, with
 * 提示 as the default title. Every constructor chains to the three-argument form. That form calls
 * init to inflate the TextView and wrap it in a ScrollView before setText runs, because setText
 * writes to that view.
 */
package com.wellelor.parameter.dialog;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.widget.ScrollView;
import android.widget.TextView;

import com.wellelor.parameter.util.ResourceUtils;

/**
 * 带有TextView文字说明的Dialog
 */
public class TextViewDialog extends GeneralDialog {
    private Context mContext;
    private TextView text;

    public TextViewDialog(Context context) {
        this(context, "提示", null);
    }

    public TextViewDialog(Context context, CharSequence content) {
        this(context, "提示", content);
    }

    public TextViewDialog(Context context, CharSequence title, CharSequence content) {
        super(context);
        this.mContext = context;
        init();
        setTitle(title);
        setText(content);
    }

    @Override
    public void show() {
        super.show();
    }

    /**
     * 初始化
     */
    private void init() {
        text = (TextView) LayoutInflater.from(mContext).inflate(
                ResourceUtils.getLayoutId(mContext, "op_dialog_textview"), null);
        // Left and right padding use margin_xbigest, top and bottom margin_xxbigest; getDimension
        // returns pixels, which the cast truncates to int.
        int xBigPadding = (int) mContext.getResources().getDimension(
                ResourceUtils.getDimens(mContext, "margin_xbigest"));
        int titlePadding = (int) mContext.getResources().getDimension(
                ResourceUtils.getDimens(mContext, "margin_xxbigest"));
        text.setPadding(xBigPadding, titlePadding, xBigPadding, titlePadding);//设置内边距
        // The ScrollView lets long text scroll inside the dialog instead of stretching it.
        ScrollView scrollView = new ScrollView(mContext);
        scrollView.addView(text);
        setContent(scrollView);
    }

    /**
     * 设置标题
     *
     * @param name
     */
    @Override
    public void setTitle(CharSequence name) {
        super.setTitle(name);
    }

    /**
     * 设置TextView内容
     *
     * @param text
     */
    public void setText(CharSequence text) {
        // Null or empty text is skipped, so the null content passed by the one-argument
        // constructor leaves the inflated view unchanged.
        if (!TextUtils.isEmpty(text)) {
            this.text.setText(text);
        }
    }

    /**
     * 设置内容对齐方式
     *
     * @param gravity
     */
    public void setGravity(int gravity) {
        this.text.setGravity(gravity);
    }
}
