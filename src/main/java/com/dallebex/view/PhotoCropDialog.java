/*
 * Three-option dialog. The first two options ask the CropHelper singleton for a capture or pick
 * intent, hand it to the CropHandler with code 128 or 129, then dismiss. The third option only
 * dismisses. onDismiss is not overridden, so closing the dialog reports nothing back.
 */
package com.dallebex.view;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dallebex.pro.R;

import org.hybridsquad.android.library.CropHandler;
import org.hybridsquad.android.library.CropHelper;

public class PhotoCropDialog extends BaseWindow {
    private CropHandler handler;
    @Bind(R.id.photo_but)
    LinearLayout photoBut;
    @Bind(R.id.xiangce_but)
    LinearLayout xiangceBut;
    @Bind(R.id.cancel_but)
    LinearLayout cancelBut;

    public PhotoCropDialog(Context context,CropHandler handler) {
        view = LayoutInflater.from(context).inflate(R.layout.photocrop,
                null);
		init(context, view);
        ButterKnife.bind(this,view);

        this.handler = handler;
    }
    @OnClick(R.id.photo_but)
    public void photoClick(){
        // The handler is called before dismiss, so the intent is handed over while the dialog is
        // still open.
        Intent intent = CropHelper.getCropHelper().buildCaptureIntent();
        handler.openIntent(intent, 128);
        dismiss();
    }
    @OnClick(R.id.xiangce_but)
    public void xiangceClick(){
        Intent xc = CropHelper.getCropHelper().buildPickIntent();
        handler.openIntent(xc, 129);
        dismiss();
    }
    @OnClick(R.id.cancel_but)
    public void cancleClick(){
        dismiss();
    }

}
