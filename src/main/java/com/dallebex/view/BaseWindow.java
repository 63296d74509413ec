/*
 * Wraps a Dialog styled with R.style.dialog_style and sized against the screen width. Subclasses
 * inflate a layout into view, then call init, then show. Because show and dismiss use the dialog
 * that init creates, init must come first. The class registers itself as the dismiss listener, so
 * subclasses override onDismiss to react to any dismissal.
 */
package com.dallebex.view;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.dallebex.pro.R;
import com.dallebex.utils.ComUtils;

public class BaseWindow implements DialogInterface.OnDismissListener {
    public Dialog dialog;
    public Context context;
    public View view;

    public void show(int gravity, float x) {
        dialog.show();
        Window dialogWindow = dialog.getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();

        // Width is the screen width times x, truncated. For example, a 1080-pixel screen with x =
        // 0.8 gives 864, and the no-argument show uses 1.0 at the bottom.
        lp.width = new Float(ComUtils.getScreenWidth(context) * x)
                .intValue();
        dialogWindow.setAttributes(lp);
        dialog.getWindow().setGravity(gravity);
    }

    public void show() {
        show(Gravity.BOTTOM, 1.0f);
    }

    public void init(Context context, View view) {
        this.context = context;
        dialog = new Dialog(
                context, R.style.dialog_style);
        dialog.setContentView(view);
        dialog.setOnDismissListener(this);
    }

    public void dismiss(){
        dialog.dismiss();
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
    }
}
