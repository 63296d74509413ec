/*
 * Handles every server call made here. Each endpoint method builds a request through postReq or
 * getReq, which add a millisecond timestamp, a signature, a fixed apptype and the stored token,
 * then queue it on one shared OkHttpClient. The answer arrives in an anonymous HttpCallback that
 * parses the body with the shared Gson into a result class and posts it on the default EventBus.
 * Screens therefore subscribe by result type instead of getting a return value. HttpCallback also
 * posts error strings and a close-dialog action around every call.
 */
package com.dallebex.net;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.dallebex.result.AddResult;
import com.dallebex.result.EscortAreaResult;
import com.dallebex.result.EscortContactResult;
import com.dallebex.result.EscortItemResult;
import com.dallebex.result.EscortResult;
import com.dallebex.result.HdzqDetailResult;
import com.dallebex.result.HdzqResult;
import com.dallebex.result.LoginResult;
import com.dallebex.result.PhotoResult;
import com.dallebex.result.PostEscortContactResult;
import com.dallebex.result.QuestionResult;
import com.dallebex.result.RegResult;
import com.dallebex.result.UpdateResult;
import com.dallebex.result.UserInfoResult;
import com.dallebex.result.VersionResult;
import com.dallebex.result.VideoResult;
import com.dallebex.utils.ComUtils;
import com.dallebex.utils.ConfigUtils;
import com.dallebex.utils.Eye;
import com.squareup.okhttp.Callback;
import com.squareup.okhttp.OkHttpClient;
import com.squareup.okhttp.Request;

import de.greenrobot.event.EventBus;

import java.io.IOException;
import java.lang.reflect.Modifier;
import java.util.Map;
import java.util.concurrent.TimeUnit;

public class HttpUtils {
    /**
     * Shared client, created lazily by getHttpClient; it stays null until the first request, so
     * reach it only through that method.
     */
    private static OkHttpClient hc;
    /**
     * Server root, read from the burl system property with a built-in default; the field is public
     * and not final.
     */
    public static String burl = System.getProperty("burl", "http://server.example");
    private static EventBus bus = EventBus.getDefault();
    /**
     * Built once when the class loads, so giving burl a new value later does not change where
     * requests go. Each request URL is baseUrl + controller + "/" + action.
     */
    private static String baseUrl = burl + "/index.php/api/";
    /**
     * Private fields, such as each model's serialVersionUID, are skipped. Public fields match JSON
     * keys by their exact names, e.g. escort_id.
     */
    private static Gson gson = new GsonBuilder().excludeFieldsWithModifiers(Modifier.PRIVATE).create();

    /**
     * Creates the client on first use with connect and read timeouts of 30 minutes each. Every
     * later request gets the same instance.
     */
    private static OkHttpClient getHttpClient() {
        if (hc == null) {
            hc = new OkHttpClient();
            hc.setConnectTimeout(30, TimeUnit.MINUTES);
            hc.setReadTimeout(30, TimeUnit.MINUTES);
        }
        return hc;
    }

    /**
     * post
     */
    public static void postReq(String controller, String action, Map<String, Object> param, Callback callback) {
        String timestamp = String.valueOf(System.currentTimeMillis());
        // The same timestamp string is hashed here and sent in the timestamp header. The hash
        // input is the action, then the timestamp, then a fixed constant, so the request
        // parameters are not part of the signature.
        String md5 = ComUtils.getMD5(action + timestamp + "SIGNATURE_SECRET");
        String url = baseUrl + controller + "/" + action;
        String token = ConfigUtils.get("token", "");
        Eye.i("url=" + url);
        Eye.i("action=" + action + " timestamp=" + timestamp + " md5=" + md5);
        Eye.i(gson.toJson(param));
        Request req = new Request.Builder().url(url).addHeader("timestamp", timestamp).addHeader("signature", md5).addHeader("apptype", "android_blind").addHeader("token", token).post(ComUtils.getform(param).build()).build();
        getHttpClient().newCall(req).enqueue(callback);
    }

    /**
     * get
     */
    public static void getReq(String controller, String action, Map<String, Object> param, Callback callback) {
        String timestamp = String.valueOf(System.currentTimeMillis());
        String md5 = ComUtils.getMD5(action + timestamp + "SIGNATURE_SECRET");
        String url = baseUrl + controller + "/" + action + ComUtils.getparam(param);
        String token = ConfigUtils.get("token", "");

        Eye.i("url:" + url);
        Eye.i("header:" + "action=" + action + " timestamp=" + timestamp + " md5=" + md5);
        Eye.i("param:" + gson.toJson(param));

        Request req = new Request.Builder().url(url).addHeader("timestamp", timestamp).addHeader("signature", md5).addHeader("apptype", "android_blind").addHeader("token", token).get().build();
        getHttpClient().newCall(req).enqueue(callback);
    }

    /**
     * Posts credentials to account/login and posts the parsed LoginResult; unlike the openid
     * logins below, it leaves the result's type as parsed.
     */
    public static void login(final Map<String, Object> param) {//登陆
        postReq("account", "login", param, new HttpCallback() {

            @Override
            public void onResponse(String body) throws IOException {
                Eye.i("Alex -盲人login> " + body + " <post参数> " + param);
                LoginResult result = gson.fromJson(body, LoginResult.class);
                bus.post(result);
            }
        });
    }

    /**
     * Registers through account/register and posts the RegResult on the bus.
     */
    public static void reg(final Map<String, Object> param) {//注册
        postReq("account", "register", param, new HttpCallback() {

            @Override
            public void onResponse(String body) throws IOException {
                Eye.i("Alex -post盲人register> " + body + " <参数> " + param);

                RegResult result = gson.fromJson(body, RegResult.class);
                bus.post(result);
            }
        });
    }

    /**
     * Fetches account/securityquestion with GET and posts a QuestionResult.
     */
    public static void securityquestion(Map<String, Object> param) {
        getReq("account", "securityquestion", param, new HttpCallback() {

            @Override
            public void onResponse(String body) throws IOException {
                QuestionResult result = gson.fromJson(body, QuestionResult.class);
                bus.post(result);
            }
        });
    }

    /**
     * The reply is an UpdateResult, the same type that userUpdate and status post, so one
     * UpdateResult subscriber receives all three.
     */
    public static void forgotpassword(Map<String, Object> param) {
        postReq("account", "forgotpassword", param, new HttpCallback() {

            @Override
            public void onResponse(String body) throws IOException {
                UpdateResult result = gson.fromJson(body, UpdateResult.class);
                bus.post(result);
            }
        });
    }

    /**
     * GET on account/user; userUpdate uses the same path with POST.
     */
    public static void user(final Map<String, Object> param) {
        getReq("account", "user", param, new HttpCallback() {

            @Override
            public void onResponse(String body) throws IOException {
                Eye.i("Alex -get盲人user> " + body + " <参数1> " + param);
                UserInfoResult result = gson.fromJson(body, UserInfoResult.class);
                bus.post(result);
            }
        });
    }

    /**
     * Requests version/update and posts a VersionResult.
     */
    public static void version_update(final Map<String, Object> param) {
        getReq("version", "update", param, new HttpCallback() {

            @Override
            public void onResponse(String body) throws IOException {
                Eye.i("Alex -get盲人update> " + body + " <参数> " + param);

                VersionResult result = gson.fromJson(body, VersionResult.class);
                bus.post(result);
            }
        });
    }

    /**
     * 用户信息更新
     */
    public static void userUpdate(final Map<String, Object> param) {
        postReq("account", "user", param, new HttpCallback() {

            @Override
            public void onResponse(String body) throws IOException {
                Eye.i("Alex -post盲人user> " + body + " <参数2> " + param);
                UpdateResult result = gson.fromJson(body, UpdateResult.class);
                bus.post(result);
            }
        });
    }

    /**
     * 出行协助 提交
     */
    public static void escort(final Map<String, Object> param) {
        // Submits with POST. The reply is parsed as AddResult, the same type that comment and
        // feedback post.
        postReq("assistance", "escort", param, new HttpCallback() {

            @Override
            public void onResponse(String body) throws IOException {
                Eye.i("Alex -post盲人escort> " + body + " <参数1> " + param);
                AddResult result = gson.fromJson(body, AddResult.class);
                bus.post(result);
            }
        });
    }


    /**
     * Lists with GET on the same path the submit call uses. type and isclear are not sent to the
     * server; they are copied onto the EscortResult before it is posted, so the subscriber gets
     * them back with the data. If the body parses to null, result.isclear throws, and HttpCallback
     * turns that into its server-error message.
     */
    public static void escort(final Map<String, Object> param,final int type, final boolean isclear) {//协助列表
        getReq("assistance", "escort", param, new HttpCallback() {
            @Override
            public void onResponse(String body) throws IOException {
                Eye.i("Alex -get盲人escort> " + body + " <参"+type+"数2> " + param);
                EscortResult result = gson.fromJson(body, EscortResult.class);
                result.isclear = isclear;
                result.type = type;
                bus.post(result);
            }
        });
    }

    /**
     * 查询协助
     */
    public static void escortItem(Map<String, Object> param) {
        // Same GET path as the list call but parsed into EscortItemResult. EventBus delivers by
        // event type, so EscortResult subscribers do not receive it.
        getReq("assistance", "escort", param, new HttpCallback() {
            @Override
            public void onResponse(String body) throws IOException {
                Eye.i("Alex -get盲人escort> " + body + " <参数3> " + param);
                EscortItemResult result = gson.fromJson(body, EscortItemResult.class);
                bus.post(result);
            }
        });
    }


    /**
     * 改变的协助列状态
     */
    public static void status(Map<String, Object> param) {
        // Replies as UpdateResult, the same type used by forgotpassword and userUpdate.
        postReq("assistance", "status", param, new HttpCallback() {

            @Override
            public void onResponse(String body) throws IOException {
                Eye.i("Alex -post盲人status> " + body + " <参数> " + param);
                UpdateResult result = gson.fromJson(body, UpdateResult.class);
                bus.post(result);
            }
        });
    }

    /**
     * 提交视频通话时间
     */
    public static void videoAirTime(Map<String, Object> param) {
        // The reply is only logged. Besides HttpCallback's close-dialog action, nothing reaches
        // the bus.
        postReq("assistance", "videoAirTime", param, new HttpCallback() {

            @Override
            public void onResponse(String body) throws IOException {
                Eye.i("Alex -post盲人videoAirTime> " + body + " <参数> " + param);
            }
        });
    }

    /**
     * POST and GET on assistance/photograph both post a PhotoResult, so a subscriber cannot tell
     * from the type which call answered.
     */
    public static void Postphotograph(Map<String, Object> param) {
        postReq("assistance", "photograph", param, new HttpCallback() {

            @Override
            public void onResponse(String body) throws IOException {
                Eye.i("Alex -post盲人photograph> " + body + " <参数1> " + param);
                PhotoResult result = gson.fromJson(body, PhotoResult.class);
                bus.post(result);
            }
        });
    }

    /**
     * 获取拍照协助
     */
    public static void photograph(Map<String, Object> param) {
        getReq("assistance", "photograph", param, new HttpCallback() {

            @Override
            public void onResponse(String body) throws IOException {
                Eye.i("Alex -get盲人photograph> " + body + " <参数> " + param);
                PhotoResult result = gson.fromJson(body, PhotoResult.class);
                bus.post(result);
            }
        });
    }

    /**
     * 上报推送 clientID
     */
    public static void pushClientID(Map<String, Object> param) {
        // The reply is logged without its body and nothing is posted.
        postReq("account", "pushClientID", param, new HttpCallback() {

            @Override
            public void onResponse(String body) throws IOException {
                Eye.i("Alex -盲人pushClientID> " + param);
            }
        });
    }

    /**
     * Sends param to assistance/video with POST and posts the reply as a VideoResult.
     */
    public static void video(Map<String, Object> param) {
        postReq("assistance", "video", param, new HttpCallback() {

            @Override
            public void onResponse(String body) throws IOException {
                Eye.i("Alex -post盲人video> " + body + " <参数> " + param);
                VideoResult result = gson.fromJson(body, VideoResult.class);
                bus.post(result);
            }
        });
    }

    /**
     * 评论
     */
    public static void comment(Map<String, Object> param) {

        postReq("assistance", "comment", param, new HttpCallback() {
            @Override
            public void onResponse(String body) throws IOException {
                Eye.i("Alex -post盲人comment> " + body + " <参数> " + param);
                AddResult result = gson.fromJson(body, AddResult.class);
                bus.post(result);
            }
        });
    }


    /**
     * Lists from activity/index; isclear is copied onto the HdzqResult as in the escort list call.
     */
    public static void index(Map<String, Object> param, boolean isclear) {
        getReq("activity", "index", param, new HttpCallback() {
            @Override
            public void onResponse(String body) throws IOException {
                HdzqResult result = gson.fromJson(body, HdzqResult.class);
                result.isclear = isclear;
                bus.post(result);
            }
        });
    }

    /**
     * Same GET path as index but parsed into HdzqDetailResult, so list and detail subscribers are
     * kept apart by type.
     */
    public static void indexDetail(Map<String, Object> param) {
        getReq("activity", "index", param, new HttpCallback() {
            @Override
            public void onResponse(String body) throws IOException {
                HdzqDetailResult result = gson.fromJson(body, HdzqDetailResult.class);
                bus.post(result);
            }
        });
    }


    /**
     * 新浪登陆
     */
    public static void sinaLogin(Map<String, Object> param, final int type) {
        // The three openid logins differ only in action (weibo, wechat, qq). Each writes the
        // caller's type onto the LoginResult, which login leaves unset.
        postReq("openid", "weibo", param, new HttpCallback() {
            @Override
            public void onResponse(String body) throws IOException {
                LoginResult result = gson.fromJson(body, LoginResult.class);
                result.type = type;
                bus.post(result);
            }
        });
    }

    /**
     * 微信登陆
     */
    public static void wxLogin(Map<String, Object> param, final int type) {
        postReq("openid", "wechat", param, new HttpCallback() {
            @Override
            public void onResponse(String body) throws IOException {
                LoginResult result = gson.fromJson(body, LoginResult.class);
                result.type = type;
                bus.post(result);
            }
        });
    }

    /**
     * QQ登陆
     */
    public static void qqLogin(Map<String, Object> param, final int type) {
        postReq("openid", "qq", param, new HttpCallback() {
            @Override
            public void onResponse(String body) throws IOException {
                LoginResult result = gson.fromJson(body, LoginResult.class);
                result.type = type;
                bus.post(result);
            }
        });
    }

    /**
     * 接受协助
     */
    public static void approve(Map<String, Object> param) {
        // The reply is only logged and not posted on the bus.
        postReq("assistance", "approve", param, new HttpCallback() {

            @Override
            public void onResponse(String body) throws IOException {
                Eye.i("Alex -post盲人approve> " + body + " <参数> " + param);

            }
        });
    }

    /**
     * Uses postSticky, so EventBus keeps this AddResult as the sticky event of its type and hands
     * it to subscribers that register later for sticky events. Plain AddResult posts from escort
     * and comment do not replace it.
     */
    public static void feedback(Map<String, Object> param) {
        postReq("account", "feedback", param, new HttpCallback() {

            @Override
            public void onResponse(String body) throws IOException {
                Eye.i("Alex -post盲人feedback> " + body + " <参数> " + param);
                AddResult result = gson.fromJson(body, AddResult.class);
                bus.postSticky(result);
            }
        });

    }

    /*
        陪护区域接口
     */
    public static void escortArea(Map<String, Object> param) {
        // This call and the two escortContact calls also use postSticky, so a screen that
        // registers after the reply still receives it.
        getReq("account", "escortArea", param, new HttpCallback() {

            @Override
            public void onResponse(String body) throws IOException {
                Eye.i("Alex -post盲人feedback> " + body + " <参数> " + param);
                EscortAreaResult result = gson.fromJson(body, EscortAreaResult.class);
                bus.postSticky(result);
            }
        });
    }

    /*
        获取陪护联系人
     */
    public static void getEscortContact(Map<String, Object> param) {
        // GET and POST on account/escortContact parse into different result types,
        // EscortContactResult here and PostEscortContactResult for the submit.
        getReq("account", "escortContact", param, new HttpCallback() {

            @Override
            public void onResponse(String body) throws IOException {
                Eye.i("Alex -post盲人feedback> " + body + " <参数> " + param);
                EscortContactResult result = gson.fromJson(body, EscortContactResult.class);
                bus.postSticky(result);
            }
        });
    }

    /*
        提交陪护联系人
     */
    public static void postEscortContact(Map<String, Object> param) {
        postReq("account", "escortContact", param, new HttpCallback() {

            @Override
            public void onResponse(String body) throws IOException {
                Eye.i("Alex -post盲人feedback> " + body + " <参数> " + param);
                PostEscortContactResult result = gson.fromJson(body, PostEscortContactResult.class);
                bus.postSticky(result);
            }
        });
    }


}
