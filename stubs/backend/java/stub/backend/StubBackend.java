// Stand-in for the app's HTTP backend, which can't be had: a small working replacement (see the class comment).
package stub.backend;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.sun.net.httpserver.Headers;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.Modifier;
import java.math.BigInteger;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.security.MessageDigest;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.UUID;

/**
 * Small working replacement of the app's HTTP backend (see shared/backend-api.md): users, tokens,
 * requests and uploads kept in memory, seed data read from stubs/backend/seed.json (system property
 * stub.seed). Listens on 127.0.0.1 only.
 */
public class StubBackend {
    public static class Version { public String id, app_path, app_type, created_at; public int app_version; }
    public static class Params { public int version_code; public String app_name, content; public Config config; }
    public static class Config { public long timestamp; public List<Map<String, String>> data; }
    static class Area { String area_id, area_name; }
    static class Question { int id; String value; }
    static class Act { int activity_id, type; String title, content, brief, address, activity_date; long created_at; }
    static class Contact { String area_id, area_name, id_card, mobile, realname, user_id; }
    static class Rong { String rongcloud_token = tok(), rtc_token = tok(); }
    static class User {
        String user_id, name, username, province = "", city = "", district = "", mobile, token, avatar, is_escort_completed = "0";
        int gender, is_adult, is_improved, stat_totality, stat_photo, stat_video, stat_escort;
        Rong rongyun_account = new Rong();
        transient String password, openid, clientId, avatarFile;
        transient Contact contact;
    }
    static class Rec {
        transient User owner;
        transient String file;
        int assistance_id, apply_user_id, status, helper_score;
        String created_at = now(), note, helper_name, helper_mobile, helper_comment, cancel_reason;
    }
    static class Escort extends Rec {
        int escort_id, activity_id;
        String assistance_type = "1", start_input, end_input, apply_date, apply_time, escort_purpose, estimated_time, lat, lng;
    }
    static class Photo extends Rec { int photograph_id; String photo_url, answer; }
    static class Video extends Rec { int video_id, record_id, activity_id; }
    static class Seed { List<Area> areas; List<Question> questions; List<Act> activities; Version version; Params params; List<User> users; }
    static class Refuse extends RuntimeException { Refuse(String m) { super(m); } }

    static final Gson OUT = new GsonBuilder().serializeNulls().create();
    static final Gson IN = new GsonBuilder().excludeFieldsWithModifiers(Modifier.STATIC).create();
    static final Class<?>[] KINDS = {null, Escort.class, Video.class, Photo.class};
    static final String RELOGIN = "你的账号已在其他设备登陆,请重新登陆";

    /** Current app version answered by version/update (tests may change app_version). */
    public Version version;
    /** Parameter check: version_code, app_name, content, config.timestamp / config.data. */
    public Params params;
    final List<Area> areas;
    final List<Question> questions;
    final List<Act> acts;
    final List<User> users = new ArrayList<>();
    final TreeMap<Integer, Rec> recs = new TreeMap<>();
    final Map<String, byte[]> files = new HashMap<>();
    final List<String> feedback = new ArrayList<>();
    int nextUser = 1, nextRec = 1, nextFile = 1;
    HttpServer server;

    private StubBackend() throws IOException {
        Seed s = IN.fromJson(new String(Files.readAllBytes(Paths.get(System.getProperty("stub.seed",
                "stubs/backend/seed.json"))), StandardCharsets.UTF_8), Seed.class);
        version = s.version;
        params = s.params;
        areas = s.areas;
        questions = s.questions;
        acts = s.activities;
        acts.sort((a, b) -> b.activity_id - a.activity_id);
        for (User u : s.users) {
            u.user_id = "" + nextUser++;
            users.add(u);
        }
    }

    public static StubBackend start(int port) throws IOException {
        StubBackend b = new StubBackend();
        b.server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        b.server.createContext("/", b::handle);
        b.server.start();
        return b;
    }

    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }

    public static void main(String[] args) throws IOException {
        System.out.println(start(args.length > 0 ? Integer.parseInt(args[0]) : 8080).url());
    }

    /** Adds a registered account with a completed profile (for runs and tests); the password as typed. */
    public synchronized void addUser(String mobile, String password, String name) {
        User x = newUser();
        x.mobile = x.username = mobile;
        x.password = md5(password);
        x.name = name;
        x.gender = x.is_adult = x.is_improved = 1;
    }

    /** Volunteer accepts (status 2, needs helperName) or finishes (status 3) an escort; null = done, else the refusal. */
    public synchronized String volunteerEscort(int escortId, int status, String helperName, String helperMobile) {
        Rec r = recs.get(escortId);
        if (!(r instanceof Escort)) return "记录不存在";
        if (status == 2 && empty(helperName)) return "志愿者姓名不能为空";
        if (status != 2 && status != 3 || r.status != status - 1) return "当前状态不能执行此操作";
        r.status = status;
        if (!empty(helperName)) r.helper_name = helperName;
        if (!empty(helperMobile)) r.helper_mobile = helperMobile;
        return null;
    }

    /** Volunteer answers a published photo request; null = done, else the refusal. */
    public synchronized String answerPhoto(int photographId, String answer) {
        Rec r = recs.get(photographId);
        if (!(r instanceof Photo)) return "记录不存在";
        if (empty(answer)) return "回答不能为空";
        if (r.status != 1) return "当前状态不能执行此操作";
        r.status = 2;
        ((Photo) r).answer = answer;
        return null;
    }

    /** Record id -> status of that account's requests (read only, for tests to see the app's requests land). */
    public synchronized Map<Integer, Integer> statuses(String mobile) {
        Map<Integer, Integer> out = new TreeMap<>();
        for (Rec r : recs.values()) if (r.owner != null && r.owner == byMobile(mobile)) out.put(r.assistance_id, r.status);
        return out;
    }

    private synchronized void handle(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath(), host = ex.getRequestHeaders().getFirst("Host");
        if (host == null) host = url().substring(7);
        Map<String, String> p = form(ex.getRequestURI().getRawQuery());
        if ("POST".equals(ex.getRequestMethod())) p.putAll(form(new String(read(ex.getRequestBody()), StandardCharsets.UTF_8)));
        Object reply;
        try {
            String f = path.startsWith("/uploads/") ? path.substring(9) : "";
            if (files.containsKey(f)) {
                send(ex, f.endsWith(".png") ? "image/png" : "image/jpeg", files.get(f));
                return;
            } else if (path.equals("/download/app.apk")) {
                byte[] b = new byte[4096];
                for (int i = 0; i < b.length; i++) b[i] = (byte) (i * 31 + version.app_version);
                b[0] = 'P';
                b[1] = 'K';
                send(ex, "application/vnd.android.package-archive", b);
                return;
            } else if (path.equals("/volunteer/escort")) {
                reply = done(volunteerEscort(num(p, "escort_id"), num(p, "status"), p.get("helper_name"), p.get("helper_mobile")));
            } else if (path.equals("/volunteer/photo")) {
                reply = done(answerPhoto(num(p, "photograph_id"), p.get("answer")));
            } else if (path.equals("/index.php/api/params/check")) {
                Map<String, Object> v = params.version_code <= lng(p.get("version_code")) ? null : map("version_code", params.version_code,
                        "app_name", params.app_name, "url", "http://" + host + "/download/app.apk", "content", params.content);
                reply = map("ret", 1, "version", v, "config", params.config.timestamp > lng(p.get("timestamp")) ? params.config : null);
            } else if (path.startsWith("/index.php/api/")) {
                reply = api(ex.getRequestMethod(), path.substring(15), ex.getRequestHeaders(), p, host);
            } else {
                ex.sendResponseHeaders(404, -1);
                ex.close();
                return;
            }
        } catch (Refuse e) {
            reply = res(0, e.getMessage(), null);
        } catch (RuntimeException e) {
            e.printStackTrace();
            reply = res(0, "服务器错误", null);
        }
        send(ex, "application/json; charset=utf-8", OUT.toJson(reply).getBytes(StandardCharsets.UTF_8));
    }

    private Object api(String method, String ca, Headers h, Map<String, String> p, String host) {
        String action = ca.substring(ca.indexOf('/') + 1), ts = h.getFirst("timestamp");
        need(ts != null && md5(action + ts + "SIGNATURE_SECRET").equalsIgnoreCase(String.valueOf(h.getFirst("signature"))), "签名错误");
        User u = null;
        if (!ca.startsWith("openid/") && !Arrays.asList("account/login", "account/register", "account/securityquestion",
                "account/forgotpassword", "version/update").contains(ca)) {
            for (User x : users) if (x.token != null && x.token.equals(h.getFirst("token"))) u = x;
            if (u == null) return res(-2, RELOGIN, null);
        }
        String m = p.get("mobile");
        switch (method + " " + ca) {
            case "POST account/login": {
                need(!empty(m) && !empty(p.get("password")), "手机号和密码不能为空");
                User x = byMobile(m);
                need(x != null && p.get("password").equals(x.password), "手机号或密码错误");
                return res(1, "登录成功", issue(x, host));
            }
            case "POST account/register": {
                need(isMobile(m), "手机号格式不正确");
                need(!empty(p.get("captcha")), "验证码不能为空");
                need(!empty(p.get("password")), "密码不能为空");
                need(!empty(p.get("name")), "昵称不能为空");
                need(byMobile(m) == null, "该手机号已注册");
                profile(p);
                User x = newUser();
                x.mobile = x.username = m;
                x.password = p.get("password");
                x.is_improved = 1;
                applyProfile(x, p);
                return res(1, "注册成功", issue(x, host));
            }
            case "GET account/securityquestion":
                return res(1, "获取成功", questions);
            case "POST account/forgotpassword": {
                need(isMobile(m), "手机号格式不正确");
                need(!empty(p.get("captcha")), "验证码不能为空");
                need(!empty(p.get("password")), "密码不能为空");
                User x = byMobile(m);
                need(x != null, "该手机号未注册");
                x.password = p.get("password");
                return res(1, "密码重置成功", null);
            }
            case "GET version/update":
                return res(1, "获取成功", version);
            case "POST openid/weibo": case "POST openid/wechat": case "POST openid/qq": {
                String id = p.get("weibo".equals(action) ? "uid" : "openid");
                need(!empty(id) && !empty(p.get("access_token")), "第三方授权信息不完整");
                for (User x : users) if ((action + ":" + id).equals(x.openid)) u = x;
                if (u == null) {
                    u = newUser();
                    u.openid = action + ":" + id;
                    u.username = u.name = "用户" + u.user_id;
                }
                return res(1, "登录成功", issue(u, host));
            }
            case "GET account/user":
                if (p.containsKey("password")) {
                    need(!empty(p.get("captcha")), "验证码不能为空");
                    need(!empty(p.get("password")), "密码不能为空");
                    need(m != null && m.equals(u.mobile), "手机号与当前账号不符");
                    u.password = p.get("password");
                    return res(1, "密码修改成功", view(u, host));
                }
                return res(1, "获取成功", view(u, host));
            case "POST account/user": {
                if (m != null) {
                    need(isMobile(m), "手机号格式不正确");
                    need(!empty(p.get("captcha")), "验证码不能为空");
                    User o = byMobile(m);
                    need(o == null || o == u, "该手机号已被使用");
                }
                if (p.containsKey("name")) need(!empty(p.get("name")), "昵称不能为空");
                profile(p);
                byte[] img = p.containsKey("avatar") ? image(p.get("avatar")) : null;
                applyProfile(u, p);
                if (m != null) u.mobile = m;
                if (p.containsKey("is_improved")) u.is_improved = num(p, "is_improved");
                if (img != null) {
                    u.avatarFile = "avatar" + u.user_id + "_" + nextFile++ + "." + ext(p.get("avatar_extension"));
                    files.put(u.avatarFile, img);
                }
                return res(1, "修改成功", null);
            }
            case "POST account/pushClientID":
                need(!empty(p.get("client_id")), "client_id不能为空");
                u.clientId = p.get("client_id");
                return res(1, "上报成功", null);
            case "POST account/feedback":
                need(!empty(p.get("content")), "反馈内容不能为空");
                feedback.add(u.user_id + ": " + p.get("content"));
                return res(1, "感谢你的反馈", map("assistance_id", feedback.size()));
            case "GET account/escortArea":
                return res(1, "获取成功", areas);
            case "GET account/escortContact":
                return res(1, "获取成功", u.contact);
            case "POST account/escortContact": {
                need(!empty(p.get("realname")), "真实姓名不能为空");
                need(p.get("id_card") != null && p.get("id_card").matches("\\d{17}[\\dXx]|\\d{15}"), "身份证号码格式不正确");
                need(isMobile(m), "联系电话格式不正确");
                Contact c = new Contact();
                for (Area a : areas) if (a.area_id.equals(p.get("area_id"))) c.area_name = a.area_name;
                need(c.area_name != null, "服务区域不存在");
                c.area_id = p.get("area_id");
                c.realname = p.get("realname");
                c.id_card = p.get("id_card");
                c.mobile = m;
                c.user_id = u.user_id;
                u.contact = c;
                u.is_escort_completed = "1";
                return res(1, "保存成功", null);
            }
            case "POST assistance/escort": {
                need("1".equals(u.is_escort_completed), "请先完善陪护联系人信息");
                String[] keys = {"start_input", "出发地", "end_input", "目的地", "apply_date", "出行日期", "apply_time", "出行时间"};
                for (int i = 0; i < keys.length; i += 2) need(!empty(p.get(keys[i])), keys[i + 1] + "不能为空");
                int act = activity(p, 1);
                Escort e = add(u, new Escort(), p);
                e.escort_id = e.assistance_id;
                e.activity_id = act;
                e.start_input = p.get("start_input");
                e.end_input = p.get("end_input");
                e.apply_date = p.get("apply_date");
                e.apply_time = p.get("apply_time");
                e.escort_purpose = p.get("escort_purpose");
                e.estimated_time = p.get("estimated_time");
                e.lat = p.get("lat");
                e.lng = p.get("lng");
                u.stat_escort++;
                return res(1, "提交成功", map("escort_id", e.escort_id, "assistance_id", e.assistance_id));
            }
            case "GET assistance/escort": {
                if (p.containsKey("escort_id")) return res(1, "获取成功", rec(u, 1, num(p, "escort_id")));
                String sc = p.get("status_code");
                List<Integer> st = "uncompleted".equals(sc) ? Arrays.asList(0, 1, 2) : "finished".equals(sc) ? Arrays.asList(-2, -1, 3) : null;
                need(st != null, "status_code参数错误");
                int start = p.containsKey("start_id") ? num(p, "start_id") : 0;
                List<Rec> out = new ArrayList<>();
                for (Rec r : recs.descendingMap().values())
                    if (r instanceof Escort && r.owner == u && st.contains(r.status) && (start <= 0 || r.assistance_id < start) && out.size() < 10) out.add(r);
                return res(1, "获取成功", out);
            }
            case "POST assistance/approve": {
                Rec r = rec(u, num(p, "assistance_type"), num(p, "record_id"));
                need(r.status == 0, "该协助已发布");
                r.status = 1;
                return res(1, "发布成功", null);
            }
            case "POST assistance/status": {
                String s = String.valueOf(p.get("update_status"));
                int type = Arrays.asList("", "blind_cancel", "blind_delete", "blind_hungup", "blind_solved", "blind_unsolved").indexOf(s);
                int kind = new int[]{0, 1, 1, 2, 3, 3}[Math.max(type, 0)];
                need(type > 0 && num(p, "assistance_type") == kind, "操作不正确");
                Rec r = rec(u, kind, num(p, "record_id"));
                List<Integer> from = Arrays.asList(new Integer[][]{null, {0, 1, 2}, {-2, -1, 3}, {0, 1}, {2}, {0, 1, 2}}[type]);
                need(from.contains(r.status), "当前状态不能执行此操作");
                r.status = new int[]{0, -2, 0, 3, 3, 4}[type];
                if (type == 2) recs.remove(r.assistance_id);
                if (type == 5) r.cancel_reason = p.get("unsolved_comment");
                return res(1, new String[]{"", "取消成功", "删除成功", "已挂断", "问题已解决，感谢使用", "已提交未解决原因"}[type], null);
            }
            case "POST assistance/photograph": {
                need(!empty(p.get("photo")), "照片不能为空");
                need(!empty(p.get("note")), "协助描述不能为空");
                byte[] img = image(p.get("photo"));
                Photo ph = add(u, new Photo(), p);
                ph.photograph_id = ph.assistance_id;
                ph.file = "photo" + ph.photograph_id + "." + ext(p.get("photo_extension"));
                files.put(ph.file, img);
                u.stat_photo++;
                return res(1, "照片已提交，是否请求志愿者协助", view(ph, host));
            }
            case "GET assistance/photograph":
                return res(1, "获取成功", view((Photo) rec(u, 3, num(p, "photograph_id")), host));
            case "POST assistance/video": {
                int act = activity(p, 2);
                Video v = add(u, new Video(), p);
                v.video_id = v.record_id = v.assistance_id;
                v.activity_id = act;
                u.stat_video++;
                return res(1, "已发起视频协助", v);
            }
            case "POST assistance/comment": {
                int score = num(p, "score");
                need(score >= 1 && score <= 5, "请选择评分");
                Rec r = rec(u, num(p, "type"), num(p, "id"));
                need(r instanceof Photo ? r.status >= 2 : r.status == 3, "协助尚未完成，暂不能评价");
                need(r.helper_score == 0, "已经评价过了");
                r.helper_score = score;
                r.helper_comment = p.get("comment");
                return res(1, "评价成功", map("assistance_id", r.assistance_id));
            }
            case "GET activity/index": {
                if (p.containsKey("activity_id")) {
                    int id = num(p, "activity_id");
                    for (Act a : acts) if (a.activity_id == id) return res(1, "获取成功", a);
                    throw new Refuse("活动不存在");
                }
                int start = p.containsKey("start_id") ? num(p, "start_id") : 0;
                List<Act> out = new ArrayList<>();
                for (Act a : acts) if ((start <= 0 || a.activity_id < start) && out.size() < 10) out.add(a);
                return res(1, "获取成功", out);
            }
        }
        throw new Refuse("接口不存在");
    }

    private User newUser() {
        User u = new User();
        u.user_id = "" + nextUser++;
        users.add(u);
        return u;
    }

    private User issue(User u, String host) {
        u.token = tok();
        return view(u, host);
    }

    private User view(User u, String host) {
        u.avatar = u.avatarFile == null ? null : "http://" + host + "/uploads/" + u.avatarFile;
        return u;
    }

    private Photo view(Photo ph, String host) {
        ph.photo_url = "http://" + host + "/uploads/" + ph.file;
        return ph;
    }

    private User byMobile(String m) {
        for (User u : users) if (m != null && m.equals(u.mobile)) return u;
        return null;
    }

    private void profile(Map<String, String> p) {
        if (p.containsKey("gender")) need(Arrays.asList("1", "2").contains(p.get("gender")), "性别不正确");
        if (p.containsKey("is_adult")) need(Arrays.asList("0", "1", "2").contains(p.get("is_adult")), "是否成年不正确");
    }

    private void applyProfile(User u, Map<String, String> p) {
        if (p.containsKey("name")) u.name = p.get("name");
        if (p.containsKey("gender")) u.gender = num(p, "gender");
        if (p.containsKey("is_adult")) u.is_adult = num(p, "is_adult");
        if (p.containsKey("province")) u.province = p.get("province");
        if (p.containsKey("city")) u.city = p.get("city");
        if (p.containsKey("district")) u.district = p.get("district");
    }

    private <T extends Rec> T add(User u, T r, Map<String, String> p) {
        r.assistance_id = nextRec++;
        r.owner = u;
        r.apply_user_id = Integer.parseInt(u.user_id);
        r.note = p.get("note");
        recs.put(r.assistance_id, r);
        u.stat_totality++;
        return r;
    }

    private Rec rec(User u, int type, int id) {
        Rec r = recs.get(id);
        need(type >= 1 && type <= 3, "协助类型不正确");
        need(r != null && r.owner == u && KINDS[type].isInstance(r), "记录不存在");
        return r;
    }

    private int activity(Map<String, String> p, int type) {
        if (empty(p.get("activity_id"))) return 0;
        int id = num(p, "activity_id");
        for (Act a : acts) if (a.activity_id == id && a.type == type) return id;
        throw new Refuse("活动不存在");
    }

    private static byte[] image(String b64) {
        try {
            byte[] b = Base64.getMimeDecoder().decode(b64);
            need(b.length > 0, "图片格式不正确");
            return b;
        } catch (IllegalArgumentException e) {
            throw new Refuse("图片格式不正确");
        }
    }

    private static String ext(String e) {
        return e != null && e.matches("[A-Za-z]{1,5}") ? e.toLowerCase() : "jpg";
    }

    private static Map<String, Object> done(String err) {
        return err == null ? res(1, "操作成功", null) : res(0, err, null);
    }

    private static Map<String, Object> res(int code, String msg, Object data) {
        return map("code", code, "message", msg, "data", data);
    }

    private static Map<String, Object> map(Object... kv) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) m.put((String) kv[i], kv[i + 1]);
        return m;
    }

    private static void need(boolean ok, String msg) {
        if (!ok) throw new Refuse(msg);
    }

    private static boolean empty(String s) {
        return s == null || s.trim().isEmpty();
    }

    private static boolean isMobile(String m) {
        return m != null && m.matches("1\\d{10}");
    }

    private static int num(Map<String, String> p, String k) {
        try {
            return (int) Double.parseDouble(p.get(k).trim());
        } catch (RuntimeException e) {
            throw new Refuse(k + "参数错误");
        }
    }

    private static long lng(String s) {
        try {
            return Long.parseLong(s.trim());
        } catch (RuntimeException e) {
            return 0;
        }
    }

    static String tok() {
        return UUID.randomUUID().toString().replace("-", "");
    }

    static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }

    static String md5(String s) {
        try {
            byte[] d = MessageDigest.getInstance("MD5").digest(s.getBytes(StandardCharsets.UTF_8));
            return String.format("%032x", new BigInteger(1, d));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    private static Map<String, String> form(String raw) throws IOException {
        Map<String, String> m = new HashMap<>();
        if (raw == null || raw.isEmpty()) return m;
        for (String kv : raw.split("&")) {
            int i = kv.indexOf('=');
            if (i > 0) m.put(URLDecoder.decode(kv.substring(0, i), "UTF-8"), URLDecoder.decode(kv.substring(i + 1), "UTF-8"));
        }
        return m;
    }

    private static byte[] read(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
        return out.toByteArray();
    }

    private static void send(HttpExchange ex, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(200, body.length);
        try (OutputStream o = ex.getResponseBody()) {
            o.write(body);
        }
    }
}
