/*
 * Opens the camera app with a FileProvider Uri pointing into the cache directory and returns that
 * Uri to its caller once a photo is taken. It has no layout of its own and finishes as soon as the
 * camera returns.
 */
package com.dallebex.pro;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.v4.content.FileProvider;

import java.io.File;

/**
 * 拍照: 调用系统相机, 照片存入缓存目录, 以照片的Uri作为结果返回
 */
public class TakePhotoActivity extends Activity {
    private static final int CAMERA = 1;
    private Uri uri;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The timestamp in the name gives each photo its own file.
        File file = new File(getCacheDir(), "photo_" + System.currentTimeMillis() + ".jpg");
        // On recreation the saved Uri is reused, so the result points at the file the camera was
        // told to write. The authority must match a provider declared for this package.
        uri = savedInstanceState == null ? FileProvider.getUriForFile(this, getPackageName() + ".fileprovider", file)
                : (Uri) savedInstanceState.getParcelable("uri");
        // The camera is launched only on first creation; after recreation it is already running.
        if (savedInstanceState == null) {
            Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
            // Lets the camera app write through the content Uri.
            intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
            startActivityForResult(intent, CAMERA);
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putParcelable("uri", uri);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == CAMERA && resultCode == RESULT_OK) {
            setResult(RESULT_OK, new Intent().setData(uri));
        } else {
            // Any other outcome, including a cancelled camera, reports cancel with no data.
            setResult(RESULT_CANCELED);
        }
        finish();
    }
}
