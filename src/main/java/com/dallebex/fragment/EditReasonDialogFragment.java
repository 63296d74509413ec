/*
 * Builds an alert dialog holding one text field, titled from the arguments newInstance sets.
 * Confirm hands the typed text to the host activity, and cancel just closes the dialog.
 */
package com.dallebex.fragment;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v7.app.AlertDialog;
import android.widget.EditText;

/**
 * 输入原因的对话框, 确定时把输入的文字交给所在的Activity
 */
public class EditReasonDialogFragment extends DialogFragment {

    /**
     * The host activity must implement this, because the confirm handler casts getActivity() to
     * it.
     */
    public interface EditReasonDialogListener {
        void onFinishEditDialog(String inputText);
    }

    public static EditReasonDialogFragment newInstance(String title) {
        EditReasonDialogFragment fragment = new EditReasonDialogFragment();
        Bundle args = new Bundle();
        // The title goes into the arguments Bundle, which survives fragment recreation, and
        // onCreateDialog reads it back.
        args.putString("title", title);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        final EditText reason = new EditText(getActivity());
        reason.setHint("请输入原因");
        return new AlertDialog.Builder(getActivity())
                .setTitle(getArguments().getString("title"))
                .setView(reason)
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    // The field is read at click time, so the text passed on can be empty; nothing
                    // here checks it.
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        ((EditReasonDialogListener) getActivity()).onFinishEditDialog(reason.getText().toString());
                    }
                })
                .setNegativeButton("取消", null)
                .create();
    }
}
