/*
 * Shows the signed-in user's profile and routes each row to its own editor, sharing, help or
 * logout screen. User data is requested on every resume and applied in
 * onEventMainThread(UserInfoResult), which fills the labels and stores the area parts and two
 * account tokens. Changing the avatar runs through the shared CropHelper: the dialog uses handler,
 * the crop app's reply comes back through onActivityResult, and the cropped photo is uploaded. An
 * UpdateResult then triggers a fresh user request so the screen reflects the change. handler is
 * registered in onCreate and removed in onDestroy.
 */
package com.dallebex.pro;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dallebex.net.HttpUtils;
import com.dallebex.result.UpdateResult;
import com.dallebex.result.UserInfoResult;
import com.dallebex.utils.ComUtils;
import com.dallebex.utils.ConfigUtils;
import com.dallebex.view.PhotoCropDialog;
import com.squareup.picasso.Picasso;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.HashMap;
import java.util.Map;

import org.hybridsquad.android.library.CropHandler;
import org.hybridsquad.android.library.CropHelper;
import org.hybridsquad.android.library.CropParams;

public class UserInfoActivity extends BaseActivity {


    @Bind(R.id.profile_image)
    CircleImageView profileImage;
    @Bind(R.id.tx_but)
    LinearLayout txBut;
    @Bind(R.id.nc)
    TextView nc;
    @Bind(R.id.nc_but)
    LinearLayout ncBut;
    @Bind(R.id.xb)
    TextView xb;
    @Bind(R.id.xb_but)
    LinearLayout xbBut;
    @Bind(R.id.is18)
    TextView is18;
    @Bind(R.id.is18_but)
    LinearLayout is18But;
    @Bind(R.id.phone)
    TextView phone;
    @Bind(R.id.phone_but)
    LinearLayout phoneBut;
    @Bind(R.id.czmm_but)
    LinearLayout czmmBut;
    @Bind(R.id.title)
    TextView title;
    @Bind(R.id.txt_area)
    TextView txtArea;
    @Bind(R.id.lin_area)
    LinearLayout linArea;
    @Bind(R.id.back_but)
    LinearLayout backBut;
    /**
     * The area parts come from the latest user info and are passed to the area editor; before the
     * first reply they are null.
     */
    private String mDistrict;
    private String mCity;
    private String mProvince;
    @Bind(R.id.lin_complete)
    LinearLayout lin_complete;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_userinfo);
        ButterKnife.bind(this);
        title.setText("用户信息");
        backBut.setVisibility(View.VISIBLE);
        // Registers this screen's handler with the shared CropHelper so that handleResult can
        // reach onPhotoCropped; onDestroy sets it back to null.
        CropHelper.getCropHelper().setHandler(handler);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Requesting on every resume lets changes made in the editor screens show when the user
        // comes back.
        HttpUtils.user(param);
    }

    /**
     * Returned by getCropParams, so the crop settings used come from this one instance.
     */
    public CropParams cropParams = new CropParams();
    public CropHandler handler = new CropHandler() {

        @Override
        public void onPhotoCropped(Uri uri) {
            // The cropped image is Base64-encoded and sent as a jpg avatar; the server's reply
            // arrives later as an UpdateResult.
            Bitmap bitmap = CropHelper.getCropHelper().decodeUriAsBitmap(uri);
            Map<String, Object> txparam = new HashMap<>();
            txparam.put("avatar", ComUtils.bitmapToBase64(bitmap));
            txparam.put("avatar_extension", "jpg");
            HttpUtils.userUpdate(txparam);
        }

        @Override
        public CropParams getCropParams() {
            return cropParams;
        }

        @Override
        public Context getContext() {
            return UserInfoActivity.this;
        }

        @Override
        public void openIntent(Intent intent, int requestCode) {
            // Crop intents are started from this activity, so their results arrive in
            // onActivityResult below.
            startActivityForResult(intent, requestCode);
        }
    };

    public void onEventMainThread(UserInfoResult userInfoResult) {
        if (userInfoResult.issuc()) {
            nc.setText(userInfoResult.data.name);
            // Only 1 maps to "男" or "是"; any other value, including 0, shows "女" or "否".
            xb.setText(userInfoResult.data.gender == 1 ? "男" : "女");
            is18.setText(userInfoResult.data.is_adult == 1 ? "是" : "否");
            phone.setText(userInfoResult.data.mobile);
            mProvince = userInfoResult.data.province;
            mCity = userInfoResult.data.city;
            mDistrict = userInfoResult.data.district;
            // Null parts become empty strings, so province "A", no city and district "C" display
            // as "AC".
            String area = (mProvince == null ? "" : mProvince) + (mCity == null ? "" : mCity) + (mDistrict == null ? "" : mDistrict);
            txtArea.setText(area);
            if (userInfoResult.data != null && userInfoResult.data.rongyun_account != null) {
                // The two tokens are saved only when the reply contains a rongyun_account object;
                // otherwise stored values are left as they were.
                ConfigUtils.put("rongcloud_token", userInfoResult.data.rongyun_account.rongcloud_token);
                ConfigUtils.put("rtc_token", userInfoResult.data.rongyun_account.rtc_token);
            }
            // The reset-password row is shown only when login_type is 0, with 0 also being the
            // default. The row is never hidden again here.
            if (ConfigUtils.get("login_type", 0) == 0) {
                czmmBut.setVisibility(View.VISIBLE);
            }
            // With no avatar URL, the image view keeps whatever it showed before.
            if (userInfoResult.data.avatar != null) {
                Picasso.with(this).load(userInfoResult.data.avatar).into(profileImage);
            }

        }
    }

    @OnClick(R.id.nc_but)
    public void ncClick() {
        // Each editor receives the label's current text under "text", so it opens with the value
        // on screen.
        String tx = nc.getText().toString();
        Intent intent = new Intent(this, NcUpdateActivity.class);
        intent.putExtra("text", tx);
        startActivity(intent);
    }

    @OnClick(R.id.xb_but)
    public void xbClick() {
        String tx = xb.getText().toString();
        Intent intent = new Intent(this, XbUpdateActivity.class);
        intent.putExtra("text", tx);
        startActivity(intent);
    }


    @OnClick(R.id.is18_but)
    public void is18Click() {
        String tx = is18.getText().toString();
        Intent intent = new Intent(this, IsAdultUpdateActivity.class);
        intent.putExtra("text", tx);
        startActivity(intent);
    }

    @OnClick(R.id.czmm_but)
    public void toForget() {
        Intent intent = new Intent(this, ResetActivity.class);
        startActivity(intent);
    }

    @OnClick(R.id.phone_but)
    public void updatePhone() {
        String tx = phone.getText().toString();
        Intent intent = new Intent(this, PhoneUpdateActivity.class);
        intent.putExtra("text", tx);
        startActivity(intent);
    }

    @OnClick(R.id.tx_but)
    public void txClick() {
        PhotoCropDialog photoCropDialog = new PhotoCropDialog(this, handler);
        photoCropDialog.show();
    }

    @OnClick(R.id.lin_complete)
    public void linCompleteClick() {
        Intent intent = new Intent(this, CompletionActivity.class);
        startActivity(intent);
    }

    @OnClick(R.id.lin_area)
    public void areaClick() {
        Intent intent = new Intent(this, AreaUpdateActivity.class);
        // Any of these may be null if no user info has arrived yet.
        intent.putExtra("mProvince", mProvince);
        intent.putExtra("mCity", mCity);
        intent.putExtra("mDistrict", mDistrict);
        startActivity(intent);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every activity result is forwarded, leaving CropHelper to pick out its own request
        // codes.
        CropHelper.getCropHelper().handleResult(requestCode,resultCode,data);
    }

    public void onEventMainThread(UpdateResult updateResult) {
        // The message is shown whether or not the update succeeded; only a success triggers a
        // re-fetch of the user info.
        showToast(updateResult.message);
        if (updateResult.issuc()) {
            HttpUtils.user(param);
        }
    }

    @OnClick(R.id.share_but)
    public void shareClick(){
        Intent intent=new Intent(this,ShareActivity.class);
        intent.putExtra("title","亲爱的小伙伴，『我是你的眼』提供了免费的图片识别、视频帮助、出行陪同服务，你要不要也来看看");
        intent.putExtra("url","http://www.share-site.example");
        startActivity(intent);
    }

    @OnClick(R.id.loginout_but)
    public void loginout(){
        exit();
        Intent intent=new Intent(this,LoginActivity.class);
        // NEW_TASK together with CLEAR_TASK empties the back stack, leaving the login screen as
        // the only activity.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK |Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
    }

    @OnClick(R.id.help_but)
    public  void help(){
        Intent intent=new Intent(this,HelpActivity.class);
        startActivity(intent);
    }

    @OnClick(R.id.about_but)
    public void about(){
        Intent intent=new Intent(this,AboutActivity.class);
        startActivity(intent);
    }

    @OnClick(R.id.wtfk_but)
    public void wtfkClick(){
        Intent i=new Intent(this,WtfkActivity.class);
        startActivity(i);
    }

    @OnClick(R.id.back_but)
    public void back() {
        onBackPressed();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clearing the handler stops the shared CropHelper from holding on to this destroyed
        // activity.
        CropHelper.getCropHelper().setHandler(null);
    }
}
