// Small replacement for the photo crop library: capture (128) / pick (129) intents; handleResult
// centre-crops the image to CropParams, scales it, saves a JPEG in the cache dir and calls
// onPhotoCropped with its Uri.
package org.hybridsquad.android.library;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.provider.MediaStore;
import android.support.v4.content.FileProvider;
import android.util.Log;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

public class CropHelper {
    public static final int REQUEST_CAPTURE = 128;
    public static final int REQUEST_PICK = 129;
    private static final CropHelper instance = new CropHelper();
    private CropHandler handler;

    public static CropHelper getCropHelper() {
        return instance;
    }

    public void setHandler(CropHandler handler) {
        this.handler = handler;
    }

    private File cacheFile(String name) {
        return new File(handler.getContext().getCacheDir(), name);
    }

    public Intent buildCaptureIntent() {
        Context c = handler.getContext();
        return new Intent(MediaStore.ACTION_IMAGE_CAPTURE).addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION)
                .putExtra(MediaStore.EXTRA_OUTPUT, FileProvider.getUriForFile(c, c.getPackageName() + ".fileprovider", cacheFile("crop_capture.jpg")));
    }

    public Intent buildPickIntent() {
        return new Intent(Intent.ACTION_GET_CONTENT).setType("image/*");
    }

    /**
     * Crops in code to a centred CropParams ratio with no crop screen for the user, unlike the
     * library, which hands the image to a crop activity.
     */
    public void handleResult(int requestCode, int resultCode, Intent data) {
        if (handler == null || resultCode != Activity.RESULT_OK
                || (requestCode != REQUEST_CAPTURE && requestCode != REQUEST_PICK)) return;
        Uri src = requestCode == REQUEST_CAPTURE ? Uri.fromFile(cacheFile("crop_capture.jpg"))
                : data != null ? data.getData() : null;
        Bitmap b = src == null ? null : decodeUriAsBitmap(src);
        if (b == null) return;
        CropParams p = handler.getCropParams();
        int w = b.getWidth(), h = b.getHeight();
        int cw = w, ch = h;
        if ((long) w * p.aspectY > (long) h * p.aspectX) cw = h * p.aspectX / p.aspectY;
        else ch = w * p.aspectY / p.aspectX;
        Bitmap out = Bitmap.createScaledBitmap(Bitmap.createBitmap(b, (w - cw) / 2, (h - ch) / 2, cw, ch),
                p.outputX, p.outputY, true);
        File f = cacheFile("crop_output.jpg");
        try (OutputStream os = new FileOutputStream(f)) {
            out.compress(Bitmap.CompressFormat.JPEG, 90, os);
        } catch (Exception e) {
            Log.w("CropHelper", "cannot save crop", e);
            return;
        }
        handler.onPhotoCropped(Uri.fromFile(f));
    }

    public Bitmap decodeUriAsBitmap(Uri uri) {
        try (InputStream in = handler.getContext().getContentResolver().openInputStream(uri)) {
            return BitmapFactory.decodeStream(in);
        } catch (Exception e) {
            Log.w("CropHelper", "cannot read " + uri, e);
            return null;
        }
    }
}
