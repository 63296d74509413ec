/*
 * Robolectric checks that drive the account screens against the inherited fake backend. Each test
 * adds users with backend.addUser, presses buttons through the AppTest helpers, and checks toasts,
 * started screens and the values ConfigUtils stores. Refusals made before any request assert the
 * latest toast at once, while server replies are awaited with waitFor or waitForToast. newMobile
 * supplies the phone numbers used.
 */
package com.dallebex.pro;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Spinner;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.time.Duration;
import java.util.ArrayList;

import androidx.test.platform.app.InstrumentationRegistry;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import com.dallebex.utils.ComUtils;
import com.dallebex.utils.ConfigUtils;

/** Account jobs: log in, third-party log in, register, forgot/reset password, complete profile, session taken over. */
public class AccountTest extends AppTest {

    @Test
    public void loginWithPhoneGoesHomeAndRemembersPhone() {
        String mobile = newMobile();
        backend.addUser(mobile, "secret1", "小红");
        MainActivity main = (MainActivity) login(mobile, "secret1");
        // A successful login stores both tokens and the phone under the key user_moblie, and
        // is_improved is 1 for this user.
        assertTrue(ConfigUtils.get("token", "").length() > 0);
        assertTrue(ConfigUtils.get("rongcloud_token", "").length() > 0);
        assertEquals(mobile, ConfigUtils.get("user_moblie", ""));
        assertEquals(1, ConfigUtils.get("is_improved", 0));
        waitFor(() -> main.name.getText().toString().equals("小红"));
        // A fresh login screen comes up with the remembered phone already filled in.
        assertEquals(mobile, launch(LoginActivity.class).phone.getText().toString());
    }

    @Test
    public void loginRefusesBadPhoneAndWrongPassword() {
        String mobile = newMobile();
        backend.addUser(mobile, "secret1", "小红");
        LoginActivity login = launch(LoginActivity.class);
        // Four digits fail the local check, so the toast is there without waiting.
        type(login, R.id.phone, "1234");
        type(login, R.id.password, "secret1");
        click(login, R.id.login_but);
        assertEquals("手机号码格式错误", ShadowToast.getTextOfLatestToast());
        type(login, R.id.phone, mobile);
        type(login, R.id.password, "wrong1");
        // A wrong password is only caught by the server's reply, hence waitForToast.
        click(login, R.id.login_but);
        waitForToast("手机号或密码错误");
        // No screen was started and no token was saved.
        assertNull(shadowOf(login).getNextStartedActivity());
        assertEquals("", ConfigUtils.get("token", ""));
    }

    @Test
    public void thirdPartyLoginOpensProfileCompletionForNewAccount() {
        // The same flow runs for each provider button, each time on a fresh login screen.
        for (int button : new int[]{R.id.wb_but, R.id.wx_but, R.id.qq_but}) {
            LoginActivity login = launch(LoginActivity.class);
            String before = ConfigUtils.get("token", "");
            click(login, button);
            awaitNext(login, BqxxActivity.class);
            // Each login must store a non-empty token that differs from the one before it.
            assertFalse(ConfigUtils.get("token", "").isEmpty() || ConfigUtils.get("token", "").equals(before));
            assertEquals(1, ConfigUtils.get("login_type", 0));
            // Pauses the old login screen before the next round, as leaving it would.
            pause(login);
        }
    }

    @Test
    public void registerWithCodeTermsAndAreaGoesHome() {
        String mobile = newMobile();
        RegActivity reg = launchNext(launch(LoginActivity.class), RegActivity.class, R.id.reg_but);
        type(reg, R.id.phone, mobile);
        click(reg, R.id.codebut);
        // Sending a code succeeds at once for an unused number.
        assertEquals("发送成功", ShadowToast.getTextOfLatestToast());
        SyxzActivity terms = launchNext(reg, SyxzActivity.class, R.id.syxz_but);
        click(terms, R.id.submit_but);
        // Agreeing to the terms closes that screen.
        assertTrue(terms.isFinishing());
        click(reg, R.id.lin_area);
        pickArea(1);
        assertEquals("广东省广州市天河区", reg.txtArea.getText().toString());
        type(reg, R.id.yzmcode, "1234");
        type(reg, R.id.nc, "小张");
        type(reg, R.id.pass, "abcdef");
        type(reg, R.id.password, "abcdef");
        reg.isread.setChecked(true);
        click(reg, R.id.reg_but);
        MainActivity main = awaitNext(reg, MainActivity.class);
        waitFor(() -> main.name.getText().toString().equals("小张"));
        // The profile showing the picked area shows it was sent with the registration.
        UserInfoActivity info = launchNext(main, UserInfoActivity.class, R.id.profile_image);
        waitFor(() -> info.txtArea.getText().toString().equals("广东省广州市天河区"));
    }

    @Test
    public void registerRefusalsAndCodeLock() {
        String taken = newMobile();
        backend.addUser(taken, "123456", "老用户");
        RegActivity reg = launch(RegActivity.class);
        // Two digits fail the local phone check before any request is made.
        type(reg, R.id.phone, "12");
        click(reg, R.id.codebut);
        assertEquals("手机号格式不正确", ShadowToast.getTextOfLatestToast());
        type(reg, R.id.phone, taken);
        click(reg, R.id.codebut);
        // A well-formed number starts the countdown and disables the button, even though this
        // number is already registered.
        assertTrue(reg.codetext.getText().toString().endsWith("秒后重新获取") && !reg.codebut.isEnabled());
        click(reg, R.id.codebut);
        // Clicking the disabled button adds no toast, so the latest one is still the earlier
        // refusal.
        assertEquals("手机号格式不正确", ShadowToast.getTextOfLatestToast());
        // Moves the main looper clock on 61 seconds, so the countdown runs out and the button
        // resets.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(61));
        assertEquals("获取验证码", reg.codetext.getText().toString());
        assertTrue(reg.codebut.isEnabled());

        // A first digit of 2 makes the number fail the local check.
        type(reg, R.id.phone, "2" + taken.substring(1));
        // Each row holds the expected toast, the id name of the field to fill next and its value.
        // Rows follow the order the screen validates in, so each fix exposes the next refusal.
        String[][] steps = {{"手机号码错误", "phone", taken}, {"验证码不能为空", "yzmcode", "1234"}, {"密码不能小于6位", "pass", "abcdef"},
                {"验证密码不正确", "password", "abcdef"}, {"你还没阅读并同意", null, null}};
        for (String[] step : steps) {
            click(reg, R.id.reg_but);
            assertEquals(step[0], ShadowToast.getTextOfLatestToast());
            if (step[1] != null) {
                // The id is found by name; for example, pass resolves to R.id.pass.
                type(reg, reg.getResources().getIdentifier(step[1], "id", reg.getPackageName()), step[2]);
            }
        }
        reg.isread.setChecked(true);
        type(reg, R.id.nc, "新用户");
        click(reg, R.id.reg_but);
        // With every local check passing, the server refuses the taken number and no screen
        // starts.
        waitForToast("该手机号已注册");
        assertNull(shadowOf(reg).getNextStartedActivity());
        // The back key, with no address popup open, closes the screen.
        reg.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        reg.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        assertTrue(reg.isFinishing());
    }

    @Test
    public void forgotPasswordFromLoginReplacesPassword() {
        String mobile = newMobile();
        backend.addUser(mobile, "oldpass", "小李");
        // open leaves the login screen paused behind the password form.
        ForgetActivity forget = open(launch(LoginActivity.class), ForgetActivity.class, R.id.forget_but);
        fillPasswordForm(forget, mobile, "newpass");
        waitFor(forget::isFinishing);
        assertEquals("密码重置成功", ShadowToast.getTextOfLatestToast());
        // The new password must log in and the old one must be refused.
        assertPasswordSwitched(mobile, "oldpass", "newpass");
    }

    @Test
    public void forgotPasswordRefusals() {
        ForgetActivity forget = launch(ForgetActivity.class);
        type(forget, R.id.phone, "1");
        click(forget, R.id.codebut);
        assertEquals("手机号格式不正确", ShadowToast.getTextOfLatestToast());
        // Phone 1 fails first, then the code, length and confirmation checks in turn; the final
        // fresh number passes locally but is unregistered.
        String[][] steps = {{"手机号格式不正确", "phone", newMobile()}, {"验证码不能为空", "code", "1234"},
                {"密码不能小于6位", "pass", "abcdef"}, {"确认密码不正确", "password", "abcdef"}};
        for (String[] step : steps) {
            click(forget, R.id.save_but);
            assertEquals(step[0], ShadowToast.getTextOfLatestToast());
            type(forget, forget.getResources().getIdentifier(step[1], "id", forget.getPackageName()), step[2]);
        }
        click(forget, R.id.save_but);
        // The unregistered number is caught only by the server, and the form stays open.
        waitForToast("该手机号未注册");
        assertFalse(forget.isFinishing());
    }

    @Test
    public void resetPasswordFromProfileReplacesPassword() {
        String mobile = newMobile();
        backend.addUser(mobile, "oldpass", "小王");
        MainActivity main = (MainActivity) login(mobile, "oldpass");
        UserInfoActivity info = open(main, UserInfoActivity.class, R.id.profile_image);
        // The reset button is pressed only once it is visible.
        waitFor(() -> info.czmmBut.getVisibility() == View.VISIBLE);
        ResetActivity reset = open(info, ResetActivity.class, R.id.czmm_but);
        fillPasswordForm(reset, mobile, "newpass");
        waitFor(reset::isFinishing);
        // The profile path shows a different success text from the forgot-password path.
        assertEquals("密码修改成功", ShadowToast.getTextOfLatestToast());
        assertPasswordSwitched(mobile, "oldpass", "newpass");
    }

    @Test
    public void completeProfileEditsSexAdultAreaThenGoesHome() {
        LoginActivity login = launch(LoginActivity.class);
        click(login, R.id.qq_but);
        BqxxActivity bqxx = awaitNext(login, BqxxActivity.class);
        pause(login);
        // The new account's profile shows 女 and 否 before any edit.
        waitFor(() -> "女".equals(bqxx.xb.getText().toString()) && "否".equals(bqxx.is18.getText().toString()));

        XbUpdateActivity xb = open(bqxx, XbUpdateActivity.class, R.id.xb_but);
        xb.nanR.setChecked(true);
        // Each sub-screen submits and closes, and then the profile screen is resumed.
        submitAndReturn(xb, bqxx);
        IsAdultUpdateActivity adult = open(bqxx, IsAdultUpdateActivity.class, R.id.is18_but);
        adult.is18.setChecked(true);
        submitAndReturn(adult, bqxx);
        AreaUpdateActivity area = open(bqxx, AreaUpdateActivity.class, R.id.lin_area);
        click(area, R.id.lin_area);
        // Province index 2 gives a different area from the one registration used.
        pickArea(2);
        submitAndReturn(area, bqxx);
        // All three edits must show on the profile screen before submitting.
        waitFor(() -> "男".equals(bqxx.xb.getText().toString()) && "是".equals(bqxx.is18.getText().toString())
                && "浙江省杭州市西湖区".equals(bqxx.txtArea.getText().toString()));

        click(bqxx, R.id.submit_but);
        awaitNext(bqxx, MainActivity.class);
        // Submitting the completed profile leads home and sets is_improved.
        assertEquals(1, ConfigUtils.get("is_improved", 0));
    }

    @Test
    public void completeProfileSubmitNeedsSexAndAdult() {
        LoginActivity login = launch(LoginActivity.class);
        click(login, R.id.wx_but);
        BqxxActivity bqxx = awaitNext(login, BqxxActivity.class);
        waitFor(() -> bqxx.xb.length() > 0);
        // Blanking a field directly reaches the local checks, which test sex first and then adult.
        bqxx.xb.setText("");
        click(bqxx, R.id.submit_but);
        assertEquals("性别还没有设置", ShadowToast.getTextOfLatestToast());
        bqxx.xb.setText("男");
        bqxx.is18.setText("");
        click(bqxx, R.id.submit_but);
        assertEquals("是否年满18周岁没有设置", ShadowToast.getTextOfLatestToast());
        // Neither refused submit marks the profile as complete.
        assertEquals(0, ConfigUtils.get("is_improved", 0));
    }

    @Test
    public void sessionTakenOverElsewhereReturnsToLogin() throws Exception {
        String mobile = newMobile();
        backend.addUser(mobile, "123456", "小赵");
        MainActivity main = (MainActivity) login(mobile, "123456");
        waitFor(() -> main.name.getText().toString().equals("小赵"));

        // Logs into the same account directly over HTTP, signing with the MD5 of the action name,
        // the timestamp and a fixed suffix.
        String ts = String.valueOf(System.currentTimeMillis());
        HttpURLConnection other = (HttpURLConnection) new URL(backend.url() + "/index.php/api/account/login").openConnection();
        other.setRequestMethod("POST");
        other.setRequestProperty("timestamp", ts);
        other.setRequestProperty("signature", ComUtils.getMD5("login" + ts + "SIGNATURE_SECRET"));
        other.setDoOutput(true);
        try (OutputStream out = other.getOutputStream()) {
            // The password is sent as its MD5 rather than as plain text.
            out.write(("account_type=blind&mobile=" + mobile + "&password=" + ComUtils.getMD5("123456")).getBytes("UTF-8"));
        }
        // A code of 1 in the JSON reply shows that the second login succeeded.
        assertTrue(new String(other.getInputStream().readAllBytes(), "UTF-8").contains("\"code\":1"));

        // Clears the started screens so awaitNext sees only the one started after the takeover.
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        UserInfoActivity info = open(main, UserInfoActivity.class, R.id.profile_image);
        // The next request with the old token sends the user back to login.
        awaitNext(info, LoginActivity.class);
        assertEquals("你的账号已在其他设备登陆,请重新登陆", ShadowToast.getTextOfLatestToast());
        // The stale token is also cleared locally.
        assertEquals("", ConfigUtils.get("token", ""));
    }

    /**
     * Clicks the button and returns the screen it started, checked against the expected class.
     */
    private static <T extends Activity> T launchNext(Activity from, Class<T> expected, int button) {
        click(from, button);
        return launchNext(from, expected);
    }

    private static void pause(Activity activity) {
        // Runs onPause through instrumentation without finishing the activity.
        InstrumentationRegistry.getInstrumentation().callActivityOnPause(activity);
    }

    /** Opens the next screen with the button, leaving this one paused behind it (as the phone does). */
    private static <T extends Activity> T open(Activity from, Class<T> expected, int button) {
        click(from, button);
        pause(from);
        return launchNext(from, expected);
    }

    /** Submits the screen, waits until it closes and comes back to the one behind it. */
    private static void submitAndReturn(Activity screen, Activity back) {
        click(screen, R.id.submit_but);
        waitFor(screen::isFinishing);
        pause(screen);
        // Resuming the screen behind lets its onResume run, as it would on returning to it.
        InstrumentationRegistry.getInstrumentation().callActivityOnResume(back);
    }

    /** Picks the province at the given index in the latest address popup and confirms it. */
    private static void pickArea(int province) {
        // The picker is the content of the most recent popup window, so the popup must already be
        // open.
        View picker = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        ((Spinner) picker.findViewWithTag("province")).setSelection(province);
        // Idles so the selection listener runs before confirming.
        shadowOf(Looper.getMainLooper()).idle();
        ArrayList<View> sure = new ArrayList<>();
        picker.findViewsWithText(sure, "确定", View.FIND_VIEWS_WITH_TEXT);
        // Presses the first view whose text is 确定.
        sure.get(0).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Works for both the forgot and reset screens, which share these field ids; the code toast is
     * checked before the rest is filled.
     */
    private static void fillPasswordForm(Activity screen, String mobile, String password) {
        type(screen, R.id.phone, mobile);
        click(screen, R.id.codebut);
        assertEquals("发送成功", ShadowToast.getTextOfLatestToast());
        type(screen, R.id.code, "1234");
        type(screen, R.id.pass, password);
        type(screen, R.id.password, password);
        click(screen, R.id.save_but);
    }

    private static void assertPasswordSwitched(String mobile, String old, String now) {
        // Clears the started screens so login returns the screen it starts now.
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        assertTrue(login(mobile, now) instanceof MainActivity);
        LoginActivity login = launch(LoginActivity.class);
        // The phone stays filled in from the successful login, so only the old password is typed.
        type(login, R.id.password, old);
        click(login, R.id.login_but);
        waitForToast("手机号或密码错误");
    }
}
