/*
 * Base dialog built on a shared frame layout with a title, divider, content area and confirm and
 * cancel buttons, all looked up by name through ResourceUtils. The constructor sets that frame and
 * wires the click handlers in initView. Callers and subclasses then add content through
 * setContent, change the title, button texts and button visibility, and register an
 * OnClickDialogListener. A button click first dismisses the dialog when isDismissAnim is true and
 * then forwards to the listener. A tap on the outer layout dismisses regardless of that flag, and
 * onCreate stretches the window to fill the screen.
 */
package com.wellelor.parameter.dialog;

import android.animation.AnimatorSet;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.wellelor.parameter.util.ResourceUtils;

public class GeneralDialog extends Dialog {

    private TextView titleNameTv;
    private RelativeLayout baseLayout;
    private LinearLayout contentLayout;
    private LinearLayout buttonLayout;
    protected Button confirm;
    protected Button cancel;
    private AnimatorSet mAnimatorSet;
    private long mDuration;
    /**
     * 是否显示动画
     */
    private boolean isShowAnim = true;
    /**
     * 点击按钮时是否关闭对话框
     */
    private boolean isDismissAnim = true;
    private OnClickDialogListener onClick;
    private LinearLayout baseBgLayout;
    private View titleLine;
    private Context context;

    public GeneralDialog(Context context) {
        super(context, ResourceUtils.getStyleId(context, "dialog"));
        this.context = context;
        // super.setContentView is used because the overridden setContentView appends to
        // contentLayout, which is still null until initView runs below.
        super.setContentView(ResourceUtils.getLayoutId(context, "op_dialog_general_base"));

        initView();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // onCreate runs on the first show, so it replaces any size set earlier through
        // setWindowSize; call setWindowSize after show to keep a custom size.
        WindowManager.LayoutParams params = getWindow().getAttributes();
        // 高的占满屏幕
        params.height = WindowManager.LayoutParams.MATCH_PARENT;
        // 宽的占满屏幕
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.gravity = Gravity.CENTER;
        getWindow().setAttributes(params);
    }

    private void initView() {

        // 动画设置
        mAnimatorSet = new AnimatorSet();
        mDuration = 500;
        // 标题
        titleNameTv = (TextView) findViewById(ResourceUtils.getId(context, "dialog_base_title_name"));
        // 标题分割线
        titleLine = findViewById(ResourceUtils.getId(context, "dialog_base_title_line"));
        // 总体基布局
        baseLayout = (RelativeLayout) findViewById(ResourceUtils.getId(context, "dialog_base_layout"));
        baseBgLayout = (LinearLayout) findViewById(ResourceUtils.getId(context, "dialog_base_bg_layout"));
        // 内容布局
        contentLayout = (LinearLayout) findViewById(ResourceUtils.getId(context, "dialog_base_content"));
        // 两button按钮布局
        buttonLayout = (LinearLayout) findViewById(ResourceUtils.getId(context, "dialog_base_button_layout"));
        // 确认button按钮
        confirm = (Button) findViewById(ResourceUtils.getId(context, "dialog_base_confirm"));
        // 取消button按钮
        cancel = (Button) findViewById(ResourceUtils.getId(context, "dialog_base_cancel"));
        // 确认
        confirm.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // The dismiss comes before the listener call, so when isDismissAnim is true the
                // listener runs with the dialog already dismissed.
                if (isDismissAnim) {
                    dismiss();
                }
                if (onClick != null) {
                    onClick.onConfirm(v);
                }
            }
        });
        // 取消
        cancel.setOnClickListener(new View.OnClickListener() {

            public void onClick(View v) {
                if (isDismissAnim) {
                    dismiss();
                }
                if (onClick != null) {
                    onClick.onCancel(v);
                }
            }
        });
        // 整体布局
        baseLayout.setOnClickListener(new View.OnClickListener() {

            public void onClick(View v) {
                // This handler ignores isDismissAnim, so even with button auto-close turned off a
                // tap on the outer layout still closes the dialog.
                dismiss();
            }
        });
    }

    /**
     * 设置点击按钮时是否关闭对话框
     *
     * @param isUse
     */
    public void setDismissAnim(boolean isUse) {
        this.isDismissAnim = isUse;
    }

    /**
     *
     * 设置是否显示动画
     *
     * @param isShowAnim
     */
    public void isShowAnim(boolean isShowAnim) {
        this.isShowAnim = isShowAnim;
    }

    /**
     * 设置标题内容
     *
     * @param title
     */
    @Override
    public void setTitle(CharSequence title) {
        // Null or empty titles are ignored and the layout's existing text stays; notTitle is the
        // way to hide the title.
        if (!TextUtils.isEmpty(title))
            titleNameTv.setText(title);
    }

    public void notTitle() {
        // The divider is hidden as well, so no stray line is left above the content.
        titleNameTv.setVisibility(View.GONE);
        titleLine.setVisibility(View.GONE);
    }

    /**
     * 设置内容布局
     *
     * @param content
     */
    @Override
    public void setContentView(View content) {
        // Redirected so that a setContentView call adds the view inside the frame instead of
        // replacing the whole dialog layout.
        setContent(content);
    }

    /**
     * 设置内容布局
     *
     * @param content
     */
    public void setContent(View content) {
        // Appends rather than replaces, so calling it twice stacks both views in contentLayout.
        contentLayout.addView(content);
    }

    /**
     * 设置确认文本
     *
     * @param str
     */
    public void setConfirm(CharSequence str) {
        confirm.setText(str);
    }

    /**
     * 设置取消文本
     *
     * @param str
     */
    public void setCancel(CharSequence str) {
        cancel.setText(str);

    }

    /**
     * 设置对话框按钮类型（常量：0：隐藏所有按钮, 1：隐藏取消按钮，2：隐藏确认按钮）
     *
     * @param type
     */
    public void setType(int type) {
        // Any other value, such as 3, changes nothing, and a later call never shows a button that
        // was hidden before.
        switch (type) {
            case 0:
                buttonLayout.setVisibility(View.GONE);
                break;
            case 1:
                cancel.setVisibility(View.GONE);
                break;
            case 2:
                confirm.setVisibility(View.GONE);
                break;
        }
    }

    /**
     * 设置基础布局背景颜色
     *
     * @param color
     */
    public void setBackgroundColor(int color) {
        // The same color goes to both the content area and the outer layout.
        contentLayout.setBackgroundColor(color);
        baseLayout.setBackgroundColor(color);
    }

    /**
     * 设置基础布局背景资源
     *
     * @param resid
     */
    public void setBackgroundResource(int resid) {
        contentLayout.setBackgroundResource(resid);
        baseLayout.setBackgroundResource(resid);
    }

    /**
     * 显示
     */
    @Override
    public void show() {
        super.show();
    }

    /**
     * 设置Dialog的宽高
     *
     * @param width
     * @param height
     */
    public void setWindowSize(int width, int height) {
        getWindow().setLayout(width, height);
    }

    /**
     * 设置确认、取消按钮点击的监听事件
     *
     * @param onClick
     */
    public void setOnClickDialogListener(OnClickDialogListener onClick) {
        // Null is allowed; the click handlers check for it and then only dismiss.
        this.onClick = onClick;
    }

    public interface OnClickDialogListener {

        void onConfirm(View v);

        void onCancel(View v);
    }

}
