/*
 * Robolectric tests of the profile screen UserInfoActivity and the screens that it and home open,
 * run against the backend through AppTest helpers. openProfile logs a new user in and builds the
 * profile from the intent home starts. It keeps the profile's controller so edit can pause it
 * while an edit screen opens, and back can resume it once that screen closes after the server
 * replies. The profile is then expected to show the saved value. Tests that click on home use the
 * main field, which openProfile sets.
 */
package com.dallebex.pro;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.SystemClock;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.Spinner;
import android.widget.TextView;

import java.io.File;
import java.io.FileOutputStream;
import java.util.function.Supplier;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import com.dallebex.utils.ConfigUtils;

/** Profile jobs: show and edit the profile, avatar, escort contact, share, feedback, help, about, log out. */
public class ProfileTest extends AppTest {
    /**
     * Set by openProfile or directly by loginNewUser.
     */
    private MainActivity main;
    /**
     * Held as a controller so edit and back can pause and resume the profile; only openProfile
     * sets it, so edit and back need that call first.
     */
    private ActivityController<UserInfoActivity> profile;

    /** Logs a new user in and opens the profile from home; it shows the account's values. */
    private UserInfoActivity openProfile() {
        main = loginNewUser();
        click(main, R.id.profile_image);
        // Built from the intent home started, so the profile gets the same extras a real click
        // would give it.
        profile = Robolectric.buildActivity(UserInfoActivity.class, shadowOf(main).getNextStartedActivity()).setup();
        UserInfoActivity p = profile.get();
        // The account's nickname appearing shows the profile's data has loaded.
        waitFor(() -> "小明".equals(p.nc.getText().toString()));
        return p;
    }

    /** Clicks a profile row and opens the edit screen it starts (the profile goes to the background). */
    private <T extends Activity> T edit(int row, Class<T> cls) {
        click(profile.get(), row);
        // Pausing stands for the profile leaving the front; back resumes it after the edit.
        profile.pause();
        return launchNext(profile.get(), cls);
    }

    /** Waits for the edit screen to close after the server's reply; the profile, back in front, shows the value. */
    private void back(Activity editor, Supplier<TextView> shown, String expected) {
        waitFor(editor::isFinishing);
        // Every edit passed to back must close and show this same success toast.
        assertEquals("修改成功", ShadowToast.getTextOfLatestToast());
        profile.resume();
        waitFor(() -> expected.equals(shown.get().getText().toString()));
    }

    @Test
    public void profileShowsUserAndSavesNickname() {
        UserInfoActivity p = openProfile();
        // Accounts from loginNewUser show male, adult and a mobile that starts with 139.
        assertEquals("男", p.xb.getText().toString());
        assertEquals("是", p.is18.getText().toString());
        assertTrue(p.phone.getText().toString().startsWith("139"));
        NcUpdateActivity nc = edit(R.id.nc_but, NcUpdateActivity.class);
        assertEquals("小明", nc.text.getText().toString());
        nc.text.setText("阿明");
        click(nc, R.id.submit_but);
        back(nc, () -> p.nc, "阿明");
    }

    @Test
    public void sexAndAdultSaved() {
        UserInfoActivity p = openProfile();
        XbUpdateActivity xb = edit(R.id.xb_but, XbUpdateActivity.class);
        assertTrue(xb.nanR.isChecked());
        xb.nvR.performClick();
        click(xb, R.id.submit_but);
        back(xb, () -> p.xb, "女");
        // A second edit reuses the same profile controller, which is paused again here and resumed
        // by back.
        IsAdultUpdateActivity adult = edit(R.id.is18_but, IsAdultUpdateActivity.class);
        assertTrue(adult.is18.isChecked());
        adult.is18.setChecked(false);
        click(adult, R.id.submit_but);
        back(adult, () -> p.is18, "否");
    }

    @Test
    public void phoneChangedWithSmsCode() {
        UserInfoActivity p = openProfile();
        PhoneUpdateActivity ph = edit(R.id.phone_but, PhoneUpdateActivity.class);
        String mobile = newMobile();
        ph.phone.setText(mobile);
        // A code request disables the button and starts a countdown in codetext.
        click(ph, R.id.codebut);
        waitForToast("发送成功");
        assertFalse(ph.codebut.isEnabled());
        assertTrue(ph.codetext.getText().toString().endsWith("秒后重新获取"));
        ph.code.setText("1234");
        click(ph, R.id.save_but);
        back(ph, () -> p.phone, mobile);
    }

    @Test
    public void areaPickedInPopupAndSaved() {
        UserInfoActivity p = openProfile();
        AreaUpdateActivity area = edit(R.id.lin_area, AreaUpdateActivity.class);
        // The area picker is a popup of three spinners found by their tags.
        click(area, R.id.lin_area);
        PopupWindow pop = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        View picker = pop.getContentView();
        for (String tag : new String[] {"province", "city", "district"}) {
            ((Spinner) picker.findViewWithTag(tag)).setSelection(1);
            waitFor(() -> true);
        }
        // The confirm button is located by its label in the popup's view tree, then the popup must
        // close.
        findButton(picker, "确定").performClick();
        assertFalse(pop.isShowing());
        assertEquals("广东省深圳市福田区", area.text.getText().toString());
        click(area, R.id.submit_but);
        back(area, () -> p.txtArea, "广东省深圳市福田区");
    }

    /**
     * Depth-first search for the first Button whose text equals text, or null; the descent stops
     * at views that aren't groups.
     */
    private static Button findButton(View v, String text) {
        if (v instanceof Button && text.equals(((Button) v).getText().toString())) return (Button) v;
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            Button b = findButton(((ViewGroup) v).getChildAt(i), text);
            if (b != null) return b;
        }
        return null;
    }

    @Test
    public void escortContactSavedFromProfile() {
        openProfile();
        CompletionActivity c = edit(R.id.lin_complete, CompletionActivity.class);
        c.edtName.setText("张三");
        c.edtIdcard.setText("110101199001011234");
        c.edtPhone.setText("13912345678");
        click(c, R.id.lin_area);
        // Peeked rather than popped so launchNext can still open the picker; the request is kept
        // so the result can be sent back.
        Intent request = shadowOf(c).peekNextStartedActivityForResult().intent;
        CompleteAreaActivity pick = launchNext(c, CompleteAreaActivity.class);
        // Waits until the list has loaded its four entries before clicking the one at position 2.
        waitFor(() -> pick.datalist.getCount() == 4);
        ListView list = pick.datalist;
        list.performItemClick(null, 2, list.getItemIdAtPosition(2));
        click(pick, R.id.submit_but);
        assertTrue(pick.isFinishing());
        // The picker's result code and intent are handed to CompletionActivity with the original
        // request, as a real return would.
        shadowOf(c).receiveResult(request, shadowOf(pick).getResultCode(), shadowOf(pick).getResultIntent());
        assertEquals("朝阳区", c.txtArea.getText().toString());
        click(c, R.id.submit_but);
        waitFor(c::isFinishing);
        assertEquals("保存成功", ShadowToast.getTextOfLatestToast());
        // A freshly launched CompletionActivity shows the saved contact, so the save reached the
        // server.
        CompletionActivity again = launch(CompletionActivity.class);
        waitFor(() -> "朝阳区".equals(again.txtArea.getText().toString()));
        assertEquals("张三", again.edtName.getText().toString());
    }

    @Test
    public void avatarCapturedOrPickedCroppedUploadedAndShown() throws Exception {
        UserInfoActivity p = openProfile();
        click(p, R.id.tx_but);
        // photo_but in the chooser dialog starts the camera for a result.
        ShadowDialog.getLatestDialog().findViewById(R.id.photo_but).performClick();
        Intent capture = shadowOf(p).getNextStartedActivityForResult().intent;
        assertEquals(android.provider.MediaStore.ACTION_IMAGE_CAPTURE, capture.getAction());
        // A 640x480 JPEG is written under this name in the cache directory, where the capture
        // result is read from.
        File photo = new File(p.getCacheDir(), "crop_capture.jpg");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            Bitmap.createBitmap(640, 480, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        // The result carries no intent, so the image comes from that file, is cropped and
        // uploaded.
        shadowOf(p).receiveResult(capture, Activity.RESULT_OK, null);
        waitForToast("修改成功");
        // Picasso delivers its decoded images in batches after 200 ms of (Robolectric's) clock.
        waitFor(() -> {
            // Each poll advances Robolectric's clock by 100 ms, so the batch delay passes.
            SystemClock.sleep(100);
            // A bitmap 300 pixels wide shows the cropped upload has replaced the earlier avatar.
            return p.profileImage.getDrawable() instanceof BitmapDrawable
                    && ((BitmapDrawable) p.profileImage.getDrawable()).getBitmap().getWidth() == 300;
        });
        // Cleared so the gallery upload below must show its own success toast.
        ShadowToast.reset();
        click(p, R.id.tx_but);
        ShadowDialog.getLatestDialog().findViewById(R.id.xiangce_but).performClick();
        Intent pick = shadowOf(p).getNextStartedActivityForResult().intent;
        // The gallery path receives the same file by Uri and must upload it too.
        shadowOf(p).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
        waitForToast("修改成功");
    }

    @Test
    public void shareToEachPlatformAndRateFromRecord() {
        main = loginNewUser();
        click(main, R.id.share_but);
        ShareActivity share = launchNext(main, ShareActivity.class);
        // Opened from home without a record, the rating button stays hidden.
        assertEquals(View.GONE, share.pingjia_but.getVisibility());
        for (int id : new int[] {R.id.sina_r, R.id.wx_r, R.id.wxpyq_r, R.id.qq_r}) {
            // Cleared for each platform so every share must show its own success toast.
            ShadowToast.reset();
            share.groupId.check(id);
            click(share, R.id.submit_but);
            waitForToast("分享成功");
        }
        // With record and type ids as extras, the rating button opens PingJiaActivity carrying
        // both values.
        Intent withRecord = new Intent(main, ShareActivity.class).putExtra("record_id", 7).putExtra("type_id", 1);
        ShareActivity rated = Robolectric.buildActivity(ShareActivity.class, withRecord).setup().get();
        click(rated, R.id.pingjia_but);
        PingJiaActivity pj = launchNext(rated, PingJiaActivity.class);
        assertEquals(7, pj.record_id);
        assertEquals(1, pj.type_id);
    }

    @Test
    public void feedbackSentAndClosed() {
        openProfile();
        WtfkActivity fk = edit(R.id.wtfk_but, WtfkActivity.class);
        fk.wtfkText.setText("字太小了");
        click(fk, R.id.save_but);
        waitFor(fk::isFinishing);
        assertEquals("感谢你的反馈", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void helpFromHomeAndProfileAndAboutShowsVersion() {
        openProfile();
        // Help opens from home as well as from the profile.
        click(main, R.id.help_but);
        assertEquals("帮助", ((TextView) launchNext(main, HelpActivity.class).findViewById(R.id.title)).getText().toString());
        click(profile.get(), R.id.help_but);
        launchNext(profile.get(), HelpActivity.class);
        click(profile.get(), R.id.about_but);
        assertEquals("版本号:1.0", launchNext(profile.get(), AboutActivity.class).versionname.getText().toString());
    }

    @Test
    public void logoutClearsConfigAndOpensLoginAsNewTask() {
        openProfile();
        // A logged-in account holds a non-empty token.
        assertTrue(ConfigUtils.get("token", "").length() > 0);
        click(profile.get(), R.id.loginout_but);
        // The token is gone as soon as the click returns.
        assertEquals("", ConfigUtils.get("token", ""));
        Intent next = shadowOf(profile.get()).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        // Masking keeps only these two flags, so other flags on the intent don't affect the check.
        int flags = Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK;
        assertEquals(flags, next.getFlags() & flags);
    }

    @Test
    public void refusals() {
        openProfile();
        NcUpdateActivity nc = edit(R.id.nc_but, NcUpdateActivity.class);
        // Each refusal is checked by its toast and by the screen staying open.
        nc.text.setText("");
        click(nc, R.id.submit_but);
        assertEquals("昵称不能为空", ShadowToast.getTextOfLatestToast());
        assertFalse(nc.isFinishing());

        // Launched directly, without the profile, since only its checks and the server's reply are
        // tested.
        PhoneUpdateActivity ph = launch(PhoneUpdateActivity.class);
        // A five-digit number fails the format check both for the code request and for saving.
        ph.phone.setText("12345");
        click(ph, R.id.codebut);
        assertEquals("手机号格式不正确", ShadowToast.getTextOfLatestToast());
        click(ph, R.id.save_but);
        assertEquals("手机号格式不正确", ShadowToast.getTextOfLatestToast());
        String taken = newMobile();
        backend.addUser(taken, "123456", "小红");
        ph.phone.setText(taken);
        click(ph, R.id.save_but);
        // A well-formed number still needs a code before it is saved.
        assertEquals("验证码不能为空", ShadowToast.getTextOfLatestToast());
        ph.code.setText("1234");
        click(ph, R.id.save_but);
        // A number owned by another account is refused in the server's reply, so this toast
        // arrives later and is waited for.
        waitForToast("该手机号已被使用");
        assertFalse(ph.isFinishing());

        WtfkActivity fk = launch(WtfkActivity.class);
        // Saving empty feedback is refused with a toast and the screen stays open.
        click(fk, R.id.save_but);
        assertEquals("反馈内容不能为空", ShadowToast.getTextOfLatestToast());
        assertFalse(fk.isFinishing());
    }
}
