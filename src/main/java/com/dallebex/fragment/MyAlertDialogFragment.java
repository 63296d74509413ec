/*
 * Wraps an AlertDialog in a DialogFragment: newInstance stores title and message in the arguments,
 * and onCreateDialog reads them back into a one-button dialog.
 */
package com.dallebex.fragment;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v7.app.AlertDialog;

/**
 * 提示对话框: 标题, 内容和一个确定按钮, 确定时调用传入的监听(可为null)
 */
public class MyAlertDialogFragment extends DialogFragment {
    /**
     * Kept on the instance, not in the arguments, and used as the confirm button's handler; a null
     * value makes the button only dismiss.
     */
    private DialogInterface.OnClickListener listener;

    public static MyAlertDialogFragment newInstance(String title, String message, DialogInterface.OnClickListener listener) {
        MyAlertDialogFragment fragment = new MyAlertDialogFragment();
        Bundle args = new Bundle();
        args.putString("title", title);
        args.putString("message", message);
        fragment.setArguments(args);
        fragment.listener = listener;
        return fragment;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        return new AlertDialog.Builder(getActivity())
                .setTitle(getArguments().getString("title"))
                .setMessage(getArguments().getString("message"))
                .setPositiveButton("确定", listener)
                .create();
    }
}
