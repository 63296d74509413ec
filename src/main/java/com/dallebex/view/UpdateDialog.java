/*
 * Update prompt with two buttons that reports to its DialogClickListener: 1 for hulue_but, 2 for
 * chakan_but and 3 whenever the dialog is dismissed. Both buttons dismiss before reporting, so the
 * listener sees the button id and also 3 for a single tap.
 */
package com.dallebex.view;

import android.content.Context;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dallebex.pro.R;

public class UpdateDialog extends BaseWindow {
    @Bind(R.id.msgtext)
    TextView msgtext;
    private DialogClickListener dialogClickListener;

    public UpdateDialog(Context context, String msg,
                        DialogClickListener dialogClickListener) {
        view = LayoutInflater.from(context).inflate(R.layout.update,
                null);
        init(context, view);
        // msgtext is only set by this bind call, so setText must come after it.
        ButterKnife.bind(this, view);
        msgtext.setText(msg);
        this.dialogClickListener = dialogClickListener;
    }

    @OnClick(R.id.hulue_but)
    public void hulueClick() {
        dismiss();
        dialogClickListener.DialogClick(1);
    }

    @OnClick(R.id.chakan_but)
    public void chakanClick() {
        dismiss();
        dialogClickListener.DialogClick(2);
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        dialogClickListener.DialogClick(3);

    }

    /**
     * The boolean result is never read by the calls in this class.
     */
    public interface DialogClickListener {
        public boolean DialogClick(int id);
    }

}
