/*
 * Shares a titled link to Weibo, WeChat, WeChat Moments or QZone, chosen through a radio group,
 * using ShareSDK after MobSDK.init in onCreate. The link title and url, plus record_id and
 * type_id, come from the launching intent. A nonzero record_id shows pingjia_but, which forwards
 * both ids to PingJiaActivity. Each share method fills a webpage-type ShareParams and registers
 * the activity as listener, so outcomes return through onComplete, onError and onCancel. Only
 * onComplete shows a toast.
 */
package com.dallebex.pro;

import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.sina.weibo.SinaWeibo;
import cn.sharesdk.tencent.qzone.QZone;
import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

import com.dallebex.utils.Eye;
import com.mob.MobSDK;

import java.util.HashMap;

public class ShareActivity extends BaseActivity implements PlatformActionListener {
    @Bind(R.id.back_but)
    LinearLayout backBut;
    @Bind(R.id.title)
    TextView title;
    @Bind(R.id.sina_r)
    RadioButton sinaR;
    @Bind(R.id.wx_r)
    RadioButton wxR;
    @Bind(R.id.wxpyq_r)
    RadioButton wxpyq_r;

    @Bind(R.id.qq_r)
    RadioButton qqR;
    @Bind(R.id.pingjia_but)
    LinearLayout pingjia_but;
    @Bind(R.id.group_id)
    RadioGroup groupId;

    /**
     * record_id and type_id default to 0 when the intent lacks them, and a record_id of 0 hides
     * pingjia_but.
     */
    int record_id;
    int type_id;
    String name;
    String url;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_share);
        ButterKnife.bind(this);
        MobSDK.init(this);

        record_id = getIntent().getIntExtra("record_id",0);
        type_id = getIntent().getIntExtra("type_id",0);

        title.setText("分享到社交网络");
        backBut.setVisibility(View.VISIBLE);

        // getStringExtra gives null when the extra is missing, and name and url then go into the
        // share parameters as null.
        name = getIntent().getStringExtra("title");
        url = getIntent().getStringExtra("url");

        if (record_id !=0 ){
            pingjia_but.setVisibility(View.VISIBLE);
        }else{
            pingjia_but.setVisibility(View.GONE);
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
    }

    @OnClick(R.id.submit_but)
    public void submit_but(){
        // getCheckedRadioButtonId returns -1 when nothing is checked, which matches no case, so
        // pressing submit then does nothing.
        int id = groupId.getCheckedRadioButtonId();
        switch (id){
            case  R.id.sina_r:
                SinaShare();
                break;
            case  R.id.wx_r:
                WxShare();
                break;
            case  R.id.wxpyq_r:
                WxPyqShare();
                break;
            case R.id.qq_r:
                QQShare();
                break;
        }
    }

    /**
     * Unlike the other three share methods, the Weibo one sets no title URL, site or site URL.
     */
    private void SinaShare(){
        Platform weibo = ShareSDK.getPlatform(SinaWeibo.NAME);

        Platform.ShareParams sp = new Platform.ShareParams();
        sp.setShareType(Platform.SHARE_WEBPAGE);
        // The logo bitmap is decoded again on every share.
        sp.setImageData(BitmapFactory.decodeResource(getResources(), R.drawable.szlogo));
        sp.setTitle(name);
        sp.setText(name);
        sp.setUrl(url);

        weibo.setPlatformActionListener(this);
        weibo.share(sp);
    }

    private void WxShare(){
        Platform weibo = ShareSDK.getPlatform(Wechat.NAME);

        Platform.ShareParams sp = new Platform.ShareParams();
        sp.setShareType(Platform.SHARE_WEBPAGE);//非常重要：一定要设置分享属性
        sp.setImageData(BitmapFactory.decodeResource(getResources(), R.drawable.szlogo));
        sp.setTitle(name);
        sp.setTitleUrl(url); //网友点进链接后，可以看到分享的详情
        //设置分享内容
        sp.setText(name);
        sp.setUrl(url);
        sp.setSite("我是你的眼");//发布分享的网站名称
        sp.setSiteUrl(url);//发布分享网站的地址

        weibo.setPlatformActionListener(this);
        weibo.share(sp);
    }

    private void WxPyqShare(){
        Platform weibo = ShareSDK.getPlatform(WechatMoments.NAME);

        Platform.ShareParams sp = new Platform.ShareParams();
        sp.setShareType(Platform.SHARE_WEBPAGE);//非常重要：一定要设置分享属性
        sp.setImageData(BitmapFactory.decodeResource(getResources(), R.drawable.szlogo));
        sp.setTitle(name);
        sp.setTitleUrl(url); //网友点进链接后，可以看到分享的详情
        //设置分享内容
        sp.setText(name);
        sp.setUrl(url);
        sp.setSite("我是你的眼");//发布分享的网站名称
        sp.setSiteUrl(url);//发布分享网站的地址

        weibo.setPlatformActionListener(this);
        weibo.share(sp);
    }

    private void QQShare(){
        // QQShare sends to the QZone platform, which the qq_r radio button selects.
        Platform weibo = ShareSDK.getPlatform(QZone.NAME);

        Platform.ShareParams sp = new Platform.ShareParams();
        sp.setShareType(Platform.SHARE_WEBPAGE);
        sp.setImageData(BitmapFactory.decodeResource(getResources(), R.drawable.szlogo));
        sp.setTitle(name);
        sp.setTitleUrl(url); //网友点进链接后，可以看到分享的详情
        sp.setText(name);
        sp.setUrl(url);
        sp.setSite("我是你的眼");//发布分享的网站名称
        sp.setSiteUrl(url);//发布分享网站的地址

        weibo.setPlatformActionListener(this);
        weibo.share(sp);
    }


    @OnClick(R.id.pingjia_but)
    public void pingjia_but(){
        Intent intent = new Intent(this,PingJiaActivity.class);
        // Passes the ids read in onCreate. record_id is nonzero here because the button is hidden
        // otherwise.
        intent.putExtra("record_id",record_id);
        intent.putExtra("type_id",type_id);
        startActivity(intent);
    }

    @OnClick(R.id.back_but)
    public void back(){
        onBackPressed();
    }


    @Override
    public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {
        // platform.getDb() supplies the platform name for the log line next to the returned map.
        Eye.i("分享成功..."+hashMap+"  "+platform.getDb().getPlatformNname());
        showToast("分享成功");
    }

    @Override
    public void onError(Platform platform, int i, Throwable throwable) {
        // Errors and cancels are only logged, so the user sees no message for them.
        Eye.i("分享失败..."+throwable);
    }

    @Override
    public void onCancel(Platform platform, int i) {
        Eye.i("分享取消...");
    }

}
