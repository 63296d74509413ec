/*
 * Robolectric tests for photo and video help requests. Each test drives the screens of one freshly
 * registered account and checks the request statuses the stub backend holds for it. home()
 * registers and logs in and sets the mobile that records() reads, so it must run before any status
 * check. Photos are real JPEG files that jpeg() writes where the camera or gallery result points.
 * answeredPhoto makes an approved, answered request through HttpUtils, so the detail tests start
 * from a volunteer's answer. Calls are delivered through RongCallClient, and takesCall reports
 * whether the video screen hands them to the call screen.
 */
package com.dallebex.pro;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.provider.MediaStore;
import android.support.v4.app.DialogFragment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.time.Duration;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowSystemClock;

import com.dallebex.net.HttpUtils;
import com.dallebex.utils.ComUtils;
import com.dallebex.utils.ConfigUtils;

import io.rong.callkit.CallScreenActivity;
import io.rong.calllib.RongCallClient;
import io.rong.calllib.RongCallCommon;
import io.rong.calllib.RongCallSession;

/** Help jobs: photo help (send, approve), photo help detail (answer, solved / unsolved), video help. */
public class HelpRequestTest extends AppTest {
    /**
     * Set by home(). records() looks up this account's requests with it.
     */
    private String mobile;

    /** The screens' sounds (ring, whistle) are real audio; Robolectric's player needs to be told they play. */
    @Before
    public void playableSounds() {
        // Each source gets empty media info, which lets the player prepare and start instead of
        // failing.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo());
    }

    private MainActivity home() {
        mobile = newMobile();
        backend.addUser(mobile, "123456", "小明");
        return (MainActivity) login(mobile, "123456");
    }

    /** The account's requests on the backend: record id → status. */
    private Map<Integer, Integer> records() {
        return backend.statuses(mobile);
    }

    /** Gives a request that should not come time to arrive, then runs what did (so no event is left queued). */
    private static void settle() throws InterruptedException {
        // The sleep leaves time for a reply that should not come. The wait then runs the looper
        // once, so anything that did arrive is delivered before the check.
        Thread.sleep(300);
        waitFor(() -> true);
    }

    private static File jpeg(File file) throws IOException {
        // A 1200 × 900 red image is saved as JPEG. The photo screen shrinks it to 800 pixels wide,
        // as one test checks.
        Bitmap bitmap = Bitmap.createBitmap(1200, 900, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.RED);
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        return file;
    }

    /**
     * Presses one button of the fragment's support dialog and then runs the looper once, so the
     * click's effects are delivered.
     */
    private static void clickDialogButton(DialogFragment fragment, int which) {
        ((android.support.v7.app.AlertDialog) fragment.getDialog()).getButton(which).performClick();
        waitFor(() -> true);
    }

    @Test
    public void photoHelpTakesPhotoSendsAndApproves() throws IOException {
        MainActivity main = home();
        click(main, R.id.pzxz_but);
        MzsmActivity mzsm = launchNext(main, MzsmActivity.class);
        ((CheckBox) mzsm.findViewById(R.id.isshow)).setChecked(true);
        // The disclaimer's box was ticked before submitting, so home skips the disclaimer the next
        // time, which the end of the test checks.
        click(mzsm, R.id.submit_but);
        PhotoActivity photo = launchNext(mzsm, PhotoActivity.class);
        click(photo, R.id.photo_but);
        IntentForResult take = shadowOf(photo).getNextStartedActivityForResult();
        // The camera route uses request code 271 and the gallery uses 272.
        assertEquals(271, take.requestCode);
        TakePhotoActivity camera = Robolectric.buildActivity(TakePhotoActivity.class, take.intent).setup().get();
        IntentForResult capture = shadowOf(camera).getNextStartedActivityForResult();
        // The capture intent names an output uri. Writing the JPEG to the cache file with the
        // uri's last segment gives the screen a photo to read when the result arrives.
        Uri out = capture.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        jpeg(new File(camera.getCacheDir(), out.getLastPathSegment()));
        shadowOf(camera).receiveResult(capture.intent, Activity.RESULT_OK, new Intent());
        assertTrue(camera.isFinishing());
        // The camera screen's result is handed to the photo screen under the intent that started
        // it.
        shadowOf(photo).receiveResult(take.intent, shadowOf(camera).getResultCode(), shadowOf(camera).getResultIntent());
        // The wait is for both the shown image and the encoded photo in param, because submitting
        // needs the latter.
        waitFor(() -> photo.img.getDrawable() != null && photo.param.containsKey("photo"));
        assertEquals(800, ((BitmapDrawable) photo.img.getDrawable()).getBitmap().getWidth());
        type(photo, R.id.des, "这是什么颜色？");
        click(photo, R.id.submit_but);
        waitFor(() -> photo.getSupportFragmentManager().findFragmentByTag("fragment_alert") != null);
        // The request already exists before the dialog is answered. Confirming it moves the
        // request to status 1.
        assertEquals(1, records().size());
        clickDialogButton((DialogFragment) photo.getSupportFragmentManager().findFragmentByTag("fragment_alert"), DialogInterface.BUTTON_POSITIVE);
        assertTrue(photo.isFinishing());
        waitFor(() -> records().containsValue(1));
        // The ticked disclaimer is skipped next time.
        click(main, R.id.pzxz_but);
        assertEquals(PhotoActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void photoHelpRefusesMissingPhotoOrQuestion() throws IOException {
        home();
        PhotoActivity photo = launch(PhotoActivity.class);
        type(photo, R.id.des, "这是什么？");
        click(photo, R.id.submit_but);
        // With a question but no photo, the photo is refused first.
        waitForToast("照片不能为空");
        click(photo, R.id.xiangce_but);
        IntentForResult pick = shadowOf(photo).getNextStartedActivityForResult();
        assertEquals(272, pick.requestCode);
        File file = jpeg(new File(photo.getCacheDir(), "picked.jpg"));
        // The gallery result carries the picked file as its data uri.
        shadowOf(photo).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(file)));
        waitFor(() -> photo.img.getDrawable() != null && photo.param.containsKey("photo"));
        type(photo, R.id.des, "");
        click(photo, R.id.submit_but);
        waitForToast("协助描述不能为空");
        // Neither refusal created a record on the backend.
        assertTrue(records().isEmpty());
    }

    /** A photo request sent and approved through the app's HTTP calls, answered by a volunteer. */
    private int answeredPhoto(String question, String answer) throws IOException {
        // The request is built as the photo screen builds it, with a base64 photo, its extension
        // and the question, and then approved with assistance_type 3.
        File file = jpeg(new File(RuntimeEnvironment.getApplication().getCacheDir(), "q.jpg"));
        Map<String, Object> param = new HashMap<>();
        param.put("photo", ComUtils.bitmapToBase64(BitmapFactory.decodeFile(file.getPath())));
        param.put("photo_extension", "jpg");
        param.put("note", question);
        HttpUtils.Postphotograph(param);
        waitFor(() -> !records().isEmpty());
        // The largest id is taken as the request just sent.
        int id = Collections.max(records().keySet());
        Map<String, Object> approve = new HashMap<>();
        approve.put("assistance_type", 3);
        approve.put("record_id", id);
        HttpUtils.approve(approve);
        waitFor(() -> records().get(id) == 1);
        // answerPhoto returns null when the backend accepts the volunteer's answer.
        assertNull(backend.answerPhoto(id, answer));
        return id;
    }

    /**
     * Builds the detail screen for one record, with its id in the record_id extra.
     */
    private static PhotoDetailActivity detail(int id) {
        return Robolectric.buildActivity(PhotoDetailActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), PhotoDetailActivity.class).putExtra("record_id", id)).setup().get();
    }

    @Test
    public void photoDetailShowsAnswerAndSolvedOffersShare() throws IOException {
        home();
        int id = answeredPhoto("这是什么颜色？", "红色");
        PhotoDetailActivity detail = detail(id);
        // The image loader hands over its results after a short delay: let Robolectric's clock run.
        waitFor(() -> {
            // Each poll moves Robolectric's clock on by 100 ms until both the answer and the photo
            // are shown.
            ShadowSystemClock.advanceBy(Duration.ofMillis(100));
            return "红色".equals(detail.awtext.getText().toString()) && detail.photoimg.getDrawable() != null;
        });
        assertEquals("这是什么颜色？", detail.note.getText().toString());
        // Submitting marks the request solved: status 3, plus a thank-you dialog.
        click(detail, R.id.submit_but);
        waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null
                && "问题已解决，感谢使用".equals(String.valueOf(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage())));
        assertEquals(3, (int) records().get(id));
        // Empties the queue of started intents, so the next intent found belongs to the dialog's
        // button.
        while (shadowOf(detail).getNextStartedActivity() != null) {
            // home's permission request is not this job's
        }
        // The positive button opens the share screen with the record's id and closes the detail.
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        waitFor(() -> shadowOf(detail).peekNextStartedActivity() != null);
        Intent share = shadowOf(detail).getNextStartedActivity();
        assertEquals(ShareActivity.class.getName(), share.getComponent().getClassName());
        assertEquals(id, share.getIntExtra("record_id", 0));
        assertTrue(detail.isFinishing());
    }

    @Test
    public void photoDetailUnsolvedSendsReason() throws IOException {
        home();
        int id = answeredPhoto("这是什么？", "一本书");
        PhotoDetailActivity detail = detail(id);
        click(detail, R.id.cancel_but);
        // Cancelling opens the reason dialog under this tag. Sending a typed reason moves the
        // request to status 4.
        DialogFragment reason = (DialogFragment) detail.getSupportFragmentManager().findFragmentByTag("editReasonDialogFragment");
        assertNotNull(reason);
        editText(reason.getDialog().getWindow().getDecorView()).setText("看不清");
        clickDialogButton(reason, DialogInterface.BUTTON_POSITIVE);
        waitFor(() -> records().get(id) == 4);
    }

    private static EditText editText(View view) {
        // Searches the view tree depth first and returns the first EditText found, or null if
        // there is none.
        if (view instanceof EditText) return (EditText) view;
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            EditText found = editText(((ViewGroup) view).getChildAt(i));
            if (found != null) return found;
        }
        return null;
    }

    /** Opens the video screen from home, through the disclaimer. */
    private ActivityController<VideoActivity> videoFromHome() {
        // The controller is returned so that tests can pause, stop and destroy the screen.
        MainActivity main = home();
        click(main, R.id.spxz_but);
        VideoMzsmActivity mzsm = launchNext(main, VideoMzsmActivity.class);
        click(mzsm, R.id.submit_but);
        // Submitting the video disclaimer starts the video screen directly.
        Intent next = shadowOf(mzsm).getNextStartedActivity();
        assertEquals(VideoActivity.class.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(VideoActivity.class, next).setup();
    }

    @Test
    public void videoHelpRequestsApprovesAndHangUpReported() {
        ActivityController<VideoActivity> controller = videoFromHome();
        VideoActivity video = controller.get();
        // The ringing sound starts as the screen opens. Opening it also creates a request that
        // reaches status 1.
        assertTrue(video.mediaPlayer.isPlaying());
        waitFor(() -> records().containsValue(1));
        // The account has only this request, so its first key is the id.
        int id = records().keySet().iterator().next();
        // Without the camera permission a call is not handed off, so hanging up is still reported.
        assertFalse(takesCall(video));
        // Hanging up shows a confirm dialog whose chakan_but closes the screen. After the screen
        // is destroyed, the backend holds status 3.
        click(video, R.id.guaduan_but);
        Dialog confirm = ShadowDialog.getLatestDialog();
        assertTrue(confirm.isShowing());
        confirm.findViewById(R.id.chakan_but).performClick();
        assertTrue(video.isFinishing());
        controller.pause().stop().destroy();
        waitFor(() -> records().get(id) == 3);
    }

    @Test
    public void videoHelpWithoutCallTokenCreatesNothing() throws InterruptedException {
        home();
        // With an empty token, the screen shows the token toast. settle then makes sure no late
        // request appears.
        ConfigUtils.put("rongcloud_token", "");
        launch(VideoActivity.class);
        waitForToast("由于融云的Token无效，请重新登录，以便于获取有效的融云Token");
        settle();
        assertTrue(records().isEmpty());
    }

    @Test
    public void incomingCallHandsOffToCallScreen() throws InterruptedException {
        // With camera and audio permission granted, the screen hands the call on.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO);
        ActivityController<VideoActivity> controller = videoFromHome();
        VideoActivity video = controller.get();
        waitFor(() -> records().containsValue(1));
        int id = records().keySet().iterator().next();
        // The call intent carries the record id, and the package manager resolves its action to
        // CallScreenActivity.
        RongCallClient.getInstance().deliverIncomingCall(new RongCallSession("call1", "helper", RongCallCommon.CallMediaType.VIDEO));
        Intent call = shadowOf(video).getNextStartedActivity();
        assertEquals("io.rong.intent.action.voip.SINGLEVIDEO", call.getAction());
        assertEquals(id, call.getIntExtra("record_id", 0));
        assertEquals(CallScreenActivity.class.getName(),
                RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(call, 0).activityInfo.name);
        assertTrue(video.isFinishing());
        controller.pause().stop().destroy();
        // After the handoff, destroying the screen reports no hang-up, so the record stays at
        // status 1.
        settle();
        assertEquals(1, (int) records().get(id));
        // The closed screen no longer takes calls.
        assertFalse(takesCall(video));
    }

    /** Hands out an incoming call; true when the video screen opened the call screen for it. */
    private static boolean takesCall(VideoActivity video) {
        while (shadowOf(video).getNextStartedActivity() != null) ;
        // Intents started earlier were drained first. Only the intents this call starts are
        // scanned for the call action.
        RongCallClient.getInstance().deliverIncomingCall(new RongCallSession("call2", "helper", RongCallCommon.CallMediaType.VIDEO));
        for (Intent next; (next = shadowOf(video).getNextStartedActivity()) != null; ) {
            if ("io.rong.intent.action.voip.SINGLEVIDEO".equals(next.getAction())) return true;
        }
        return false;
    }
}
