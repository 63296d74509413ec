/*
 * Two-button alert that reports taps to a DialogClickListener: 1 for hulue_but, 2 for chakan_but
 * and 3 on every dismissal. Because each button calls dismiss, a press triggers both its own id
 * and 3. Unlike the other dialogs in this package, it cannot be closed by an outside touch, and it
 * plays the default notification sound.
 */
package com.dallebex.view;

import android.content.Context;
import android.content.DialogInterface;
import android.media.Ringtone;
import android.media.RingtoneManager;
import android.net.Uri;
import android.view.LayoutInflater;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dallebex.pro.R;

public class MsgDialog extends BaseWindow {
    @Bind(R.id.msgtext)
    TextView msgtext;
    private DialogClickListener dialogClickListener;

    public MsgDialog(Context context, String msg,
                     DialogClickListener dialogClickListener) {
        view = LayoutInflater.from(context).inflate(R.layout.msg,
                null);
        init(context, view);
        ButterKnife.bind(this, view);
        msgtext.setText(msg);
        this.dialogClickListener = dialogClickListener;
        // Only the buttons or other dismissal paths close it; touching outside the window does
        // not.
        dialog.setCanceledOnTouchOutside(false);
        // The sound plays as soon as the dialog is built, whether or not show is called later.
        Uri notification = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
        Ringtone r = RingtoneManager.getRingtone(context, notification);
        r.play();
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
     * The returned boolean is ignored by each call in this class.
     */
    public interface DialogClickListener {
        public boolean DialogClick(int id);
    }

}
