/*
 * Builds a help request from a photo and a description. An image taken on TakePhotoActivity or
 * picked from the gallery returns through onActivityResult. PhotoAsync decodes, compresses and
 * Base64-encodes it into the inherited param map and shows it in img. send checks the map and the
 * description, then calls HttpUtils.Postphotograph. On a successful PhotoResult, confirming the
 * dialog files an approval and closes.
 */
package com.dallebex.pro;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dallebex.model.MsgInfo;
import com.dallebex.net.HttpUtils;
import com.dallebex.result.PhotoResult;
import com.dallebex.utils.ComUtils;

import java.io.InputStream;
import java.util.HashMap;

/**
 * 照相类
 */
public class PhotoActivity extends BaseActivity {
    @Bind(R.id.back_but)
    LinearLayout backBut;
    @Bind(R.id.title)
    TextView title;
    @Bind(R.id.des)
    EditText des;
    @Bind(R.id.img)
    ImageView img;

    MediaPlayer mediaPlayer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_photo);
        ButterKnife.bind(this);
        title.setText("拍照协助");
        backBut.setVisibility(View.VISIBLE);
        // One player is created per activity instance and replayed for every image that comes
        // back.
        mediaPlayer = MediaPlayer.create(this, R.raw.whistle);
    }

    @OnClick(R.id.submit_but)
    public void send() {
        // The photo key is set only by PhotoAsync after a successful decode, so passing this check
        // means an image was processed.
        if (!param.containsKey("photo")) {
            showToast("照片不能为空");
            return;
        }
        String notestr = des.getText().toString();
        if (TextUtils.isEmpty(notestr)) {
            showToast("协助描述不能为空");
            return;
        }
        param.put("note", notestr);
        showProgress("正在上传图片...");
        HttpUtils.Postphotograph(param);
    }

    public void onEventMainThread(final PhotoResult result) {
        showAlertDialog("确认", result.message, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                //请求他人协助，默认审批通过
                if (result.issuc()) {
                    // The approval uses a fresh map rather than param, so the photo data is not
                    // sent again. It carries assistance type 3 and the photograph_id from the
                    // server reply.
                    HashMap<String, Object> map = new HashMap<String, Object>();
                    map.put("assistance_type", 3);
                    map.put("record_id", result.data.photograph_id);
                    HttpUtils.approve(map);

                    finish();
                }
            }
        });
    }

    @OnClick(R.id.back_but)
    public void back() {
        onBackPressed();
    }

    @OnClick(R.id.photo_but)
    public void photoClick() {
        Intent paiIntent = new Intent(PhotoActivity.this, TakePhotoActivity.class);
        // Request code 271 marks the camera screen and 272 marks the gallery pick;
        // onActivityResult tells the two apart by these codes.
        startActivityForResult(paiIntent, 271);
    }

    @OnClick(R.id.xiangce_but)
    public void imgPick() {
        Intent intent = new Intent(Intent.ACTION_PICK).setType("image/*");

        startActivityForResult(intent, 272);
    }

    private Uri uri;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled results are ignored. In both accepted branches the returned Uri is decoded off
        // the main thread by a new PhotoAsync.
        if (requestCode == 271 && resultCode == Activity.RESULT_OK) {
            showToast("拍照已成功");
            PhotoAsync async = new PhotoAsync();
            async.execute(data.getData());
            mediaPlayer.start();

        }

        if (requestCode == 272 && resultCode == Activity.RESULT_OK) {
            showToast("相册已成功");
            PhotoAsync async = new PhotoAsync();
            async.execute(data.getData());
            mediaPlayer.start();
        }


    }

    class PhotoAsync extends AsyncTask<Uri, Integer, Bitmap> {
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            showProgress("正在压缩图片...");
        }

        @Override
        protected Bitmap doInBackground(Uri... uris) {
            // If decoding fails this stays null: param keeps its previous photo keys and img is
            // given a null bitmap.
            Bitmap ret = null;
            Bitmap bitmap = decodeUriAsBitmap(uris[0]);
            if (bitmap != null) {

                ret = ComUtils.comp(bitmap);
                // The decoded bitmap is recycled once ComUtils.comp has returned; only ret is
                // encoded and passed on for display.
                bitmap.recycle();
                param.put("photo", ComUtils.bitmapToBase64(ret));
                param.put("photo_extension", "jpg");

            }
            return ret;
        }

        @Override
        protected void onPostExecute(Bitmap bitmap) {
            super.onPostExecute(bitmap);
            closeProgress();
            img.setImageBitmap(bitmap);

        }
    }

    public Bitmap decodeUriAsBitmap(Uri uri) {
        Bitmap bitmap = null;
        // try-with-resources closes the stream. Any exception while opening or decoding, such as
        // an unreadable Uri, makes the method return null.
        try (InputStream in = getContentResolver().openInputStream(uri)) {
            bitmap = BitmapFactory.decodeStream(in);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
        return bitmap;
    }

    @Override
    public void onEventMainThread(MsgInfo msgInfo) {
        showNf(this, msgInfo);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The player is stopped and released once, and the field is then nulled.
        if (mediaPlayer != null) {
            mediaPlayer.stop();
            mediaPlayer.release();
            mediaPlayer = null;
        }
    }
}
