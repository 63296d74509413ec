/*
 * Robolectric tests of the home screen MainActivity. Each test drives the app through AppTest
 * helpers such as loginNewUser, launch, click and waitFor, against the backend object; some tests
 * change that object before logging in. Dialogs are picked from Robolectric's shown dialogs by the
 * UPDATE and PARAMS predicates. Started screens are read from shadow activities, and server
 * replies are counted by a Replies subscriber on the default EventBus. Push messages are sent as
 * broadcasts to PushReceiver and delivered by idling the main looper. The server versions a test
 * changes are put back after each test.
 */
package com.dallebex.pro;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.Application;
import android.app.Dialog;
import android.app.DownloadManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Looper;
import android.provider.Settings;
import android.widget.TextView;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.Predicate;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowDownloadManager;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

import com.dallebex.net.HttpUtils;
import com.dallebex.receiver.PushReceiver;
import com.dallebex.result.UpdateResult;
import com.dallebex.result.VersionResult;
import com.dallebex.result.VideoResult;
import com.dallebex.utils.ComUtils;
import com.dallebex.utils.ConfigUtils;
import com.wellelor.parameter.control.ConfigControl;
import com.wellelor.parameter.dialog.TextViewDialog;

import de.greenrobot.event.EventBus;

/** Home: profile and menu, back to leave, version and parameter checks, permissions, push client id and messages. */
public class HomeTest extends AppTest {
    /**
     * Tells the update dialog apart by the chakan_but view it contains; shown() applies this test
     * only to dialogs that are still showing.
     */
    private static final Predicate<Dialog> UPDATE = d -> d.findViewById(R.id.chakan_but) != null;
    /**
     * The parameter dialog is recognised by its type alone.
     */
    private static final Predicate<Dialog> PARAMS = d -> d instanceof TextViewDialog;
    /**
     * Captured when the instance is built, that is before each test, since JUnit creates a new
     * instance for every test method; restoreServerVersions writes these values back.
     */
    private final int appVersion = backend.version.app_version, paramsVersion = backend.params.version_code;
    private final Application app = RuntimeEnvironment.getApplication();

    /**
     * backend is reached from static methods, so it is shared across tests; without this, the
     * versions lowered to 1 in upToDateServerShowsNoUpdateDialog would stop the update dialogs in
     * later tests.
     */
    @After
    public void restoreServerVersions() {
        backend.version.app_version = appVersion;
        backend.params.version_code = paramsVersion;
    }

    /** Counts the replies the app's HttpUtils posts, so a test knows when the server has answered. */
    public static class Replies {
        /**
         * Copy-on-write lets count stream over the list on the test thread while onEvent appends
         * on whichever thread posts the event.
         */
        final List<Object> events = new CopyOnWriteArrayList<>();

        /**
         * greenrobot EventBus 2 finds subscribers by the method name onEvent, and an Object
         * parameter matches every posted event whatever its class.
         */
        public void onEvent(Object event) {
            events.add(event);
        }

        /**
         * Counts events that are instances of type, subclasses included; for example, two
         * VideoResult replies and one UpdateResult reply give 2 for VideoResult.class.
         */
        long count(Class<?> type) {
            return events.stream().filter(type::isInstance).count();
        }
    }

    /**
     * Registers a fresh counter on the default bus; only replies posted after this call are
     * counted, so call it before sending the requests it waits on.
     */
    private static Replies replies() {
        Replies replies = new Replies();
        EventBus.getDefault().register(replies);
        return replies;
    }

    @Test
    public void homeShowsNameHelpCountAvatarAndEachButtonOpensItsScreen() {
        // Two video requests and an avatar upload are made before home opens, so home's help count
        // reads 2 and its avatar differs from the first one it shows.
        loginNewUser();
        Replies replies = replies();
        HttpUtils.video(new HashMap<>());
        HttpUtils.video(new HashMap<>());
        Map<String, Object> avatar = new HashMap<>();
        // An 8x8 bitmap is enough to give the account an avatar; it is sent as base64 with a jpg
        // extension.
        avatar.put("avatar", ComUtils.bitmapToBase64(Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888)));
        avatar.put("avatar_extension", "jpg");
        HttpUtils.userUpdate(avatar);
        // Home is launched only after all three replies arrive; launched earlier, it could fetch a
        // lower count or no avatar.
        waitFor(() -> replies.count(VideoResult.class) == 2 && replies.count(UpdateResult.class) == 1);

        MainActivity main = launch(MainActivity.class);
        // Kept so the wait below can tell that the avatar loaded from the server replaced what the
        // view showed at launch.
        Drawable logo = main.profileImage.getDrawable();
        waitFor(() -> main.xzcs.getText().toString().equals("你共获得本平台2次协助"));
        assertEquals("小明", main.name.getText().toString());
        waitFor(() -> { // Picasso hands its decoded images over after a 200 ms batch delay
            // Each poll advances the paused main looper by 250 ms, past that delay, so the batch
            // is actually posted.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(250));
            return main.profileImage.getDrawable() != null && main.profileImage.getDrawable() != logo;
        });

        // opens() pops the started intent, so each check sees only the screen its own click
        // started.
        opens(main, R.id.pzxz_but, MzsmActivity.class);
        opens(main, R.id.spxz_but, VideoMzsmActivity.class);
        opens(main, R.id.cxpt_but, CxptMzsmActivity.class);
        opens(main, R.id.cxjl_but, CxjlActivity.class);
        opens(main, R.id.hdzq_but, HdzqListActivity.class);
        opens(main, R.id.share_but, ShareActivity.class);
        opens(main, R.id.help_but, HelpActivity.class);
        opens(main, R.id.profile_image, UserInfoActivity.class);
    }

    @Test
    public void tickedDisclaimersAreSkippedAndEscortNeedsContactDetailsFirst() {
        MainActivity main = loginNewUser();
        // Waiting for the name shows home has loaded before the flags are changed; the flags take
        // effect without relaunching, so they are read when a button is clicked.
        waitFor(() -> main.name.getText().toString().equals("小明"));
        ConfigUtils.put("ischeck", true);
        ConfigUtils.put("videoischeck", true);
        ConfigUtils.put("cxptischeck", true);
        opens(main, R.id.pzxz_but, PhotoActivity.class);
        opens(main, R.id.spxz_but, VideoActivity.class);
        // With cxptischeck set but escort details not completed, the cxpt button goes to
        // CompletionActivity with iscxpt set to true.
        assertTrue(opens(main, R.id.cxpt_but, CompletionActivity.class).getBooleanExtra("iscxpt", false));
        // Storing the string "1" as is_escort_completed makes the same button reach CxptActivity
        // instead.
        ConfigUtils.put("is_escort_completed", "1");
        opens(main, R.id.cxpt_but, CxptActivity.class);
    }

    @Test
    public void backTwiceWithinTwoSecondsLeaves() throws InterruptedException {
        MainActivity main = loginNewUser();
        // The first back press only shows the prompt toast and leaves home open.
        main.onBackPressed();
        assertEquals("再按一次后退键退出程序", ShadowToast.getTextOfLatestToast());
        assertFalse(main.isFinishing());
        // Waiting longer than two seconds makes the next press count as a first press again, so
        // home stays open.
        Thread.sleep(2100);
        main.onBackPressed();
        assertFalse(main.isFinishing());
        // A second press soon after the previous one finishes home.
        main.onBackPressed();
        assertTrue(main.isFinishing());
    }

    @Test
    public void newerVersionShowsBothUpdateDialogsAndEachDownloads() {
        MainActivity main = loginNewUser();
        // With the versions backend reports by default, login brings up both the update dialog and
        // the parameter dialog.
        waitFor(() -> shown(UPDATE) != null && shown(PARAMS) != null);
        // The parameter fetch has also stored the server config, including service_phone.
        assertEquals("400-000-0000", new ConfigControl(main).getConfigMsg().get("service_phone"));

        // chakan_but on the update dialog queues exactly one download, the app apk, under a fixed
        // file name.
        shown(UPDATE).findViewById(R.id.chakan_but).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ShadowDownloadManager downloads = shadowOf((DownloadManager) main.getSystemService(Context.DOWNLOAD_SERVICE));
        assertEquals(1, downloads.getRequestCount());
        ShadowDownloadManager.ShadowRequest apk = shadowOf(downloads.getRequest(0));
        assertEquals(backend.url() + "/download/app.apk", apk.getUri().toString());
        assertEquals("youEyeMr_2.apk", apk.getDestination().getLastPathSegment());

        Dialog params = shown(PARAMS);
        assertEquals("发现新版本", ((TextView) params.findViewById(R.id.dialog_base_title_name)).getText().toString());
        // Confirming the parameter dialog queues a second download from the same URL, saved as
        // eye_ followed by digits.
        params.findViewById(R.id.dialog_base_confirm).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(2, downloads.getRequestCount());
        ShadowDownloadManager.ShadowRequest library = shadowOf(downloads.getRequest(1));
        assertEquals(backend.url() + "/download/app.apk", library.getUri().toString());
        assertTrue(library.getDestination().getLastPathSegment().matches("eye_\\d+\\.apk"));
    }

    @Test
    public void upToDateServerShowsNoUpdateDialog() throws InterruptedException {
        // Setting both server versions to 1 makes the app and its parameters count as current;
        // restoreServerVersions undoes this afterwards.
        backend.version.app_version = 1;
        backend.params.version_code = 1;
        Replies replies = replies();
        MainActivity main = loginNewUser();
        // Waits for the two replies that could open a dialog: the version reply and the stored
        // config.
        waitFor(() -> replies.count(VersionResult.class) == 1 && !new ConfigControl(main).getConfigMsg().isEmpty());
        // The real-time pause followed by an idle gives any dialog posted after those replies the
        // chance to show before the checks.
        Thread.sleep(200);
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(shown(UPDATE));
        assertNull(shown(PARAMS));
    }

    @Test
    public void missingPermissionsAreAskedAtOnceAndDenialOffersSettingsOrLeave() {
        loginNewUser();
        // Two permissions are granted before home launches, so the single request made at launch
        // lists only the 16 that are still missing.
        shadowOf(app).grantPermissions("android.permission.CAMERA", "android.permission.RECORD_AUDIO");
        MainActivity main = launch(MainActivity.class);
        ShadowActivity.PermissionsRequest asked = shadowOf(main).getLastRequestedPermission();
        assertEquals(16, asked.requestedPermissions.length);
        assertFalse(Arrays.asList(asked.requestedPermissions).contains("android.permission.CAMERA"));

        // An int array starts at 0, which is PERMISSION_GRANTED, so denying the entry at index 3
        // alone is enough to bring up the denial dialog.
        int[] results = new int[16];
        results[3] = PackageManager.PERMISSION_DENIED;
        main.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, results);
        // The positive button opens this package's details page in system settings and finishes
        // home.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent settings = shadowOf(main).getNextStartedActivity();
        assertEquals("android.settings.APPLICATION_DETAILS_SETTINGS", settings.getAction());
        assertEquals("package:com.dallebex.pro", settings.getDataString());
        assertTrue(main.isFinishing());

        // A second home receives the same denial, and its negative button only finishes it.
        MainActivity other = launch(MainActivity.class);
        other.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, results);
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(other.isFinishing());
    }

    @Test
    public void pushClientIdGivenAtStartReachesServerAfterLogin() throws Exception {
        // After the push service starts and pending broadcasts are delivered, a client id must
        // already be stored under clientid, before any login.
        Robolectric.buildService(DemoPushService.class).create().startCommand(0, 1);
        deliverBroadcasts();
        String clientId = ConfigUtils.get("clientid", "");
        assertFalse(clientId.isEmpty());
        // The account is created after the client id exists, and login must send that id to the
        // server.
        String mobile = newMobile();
        backend.addUser(mobile, "123456", "小明");
        login(mobile, "123456");
        // Read from the backend's user record, since only the server side shows whether the id
        // arrived.
        waitFor(() -> clientId.equals(serverClientId(mobile)));
    }

    @Test
    public void pushMessageInFrontOpensDialogWhoseViewOpensTheRecord() {
        MainActivity main = loginNewUser();
        // Robolectric's media player needs media info for a data source before it can prepare it,
        // so the default notification sound is registered here.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(app, Settings.System.DEFAULT_NOTIFICATION_URI), new ShadowMediaPlayer.MediaInfo());
        // Indexed by assistance type 1 to 3; slot 0 is unused.
        Class<?>[] screens = {null, CxDetailActivity.class, VideoActivity.class, PhotoDetailActivity.class};
        for (int type = 1; type <= 3; type++) {
            // Record ids 41 to 43 tell the three messages apart.
            pushMessage(type, 40 + type);
            // With home in front, each message opens MsgActivity, which shows its note in a
            // dialog.
            MsgActivity msg = awaitNext(main, MsgActivity.class);
            Dialog dialog = ShadowDialog.getLatestDialog();
            assertEquals("志愿者已接单" + type, ((TextView) dialog.findViewById(R.id.msgtext)).getText().toString());
            // chakan_but starts the screen for the message's type with its record id, and finishes
            // the message screen.
            dialog.findViewById(R.id.chakan_but).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            Intent record = shadowOf(msg).getNextStartedActivity();
            assertEquals(screens[type].getName(), record.getComponent().getClassName());
            assertEquals(40 + type, record.getIntExtra("record_id", 0));
            assertTrue(msg.isFinishing());
        }
    }

    @Test
    public void pushMessageInBackgroundBecomesNotificationWhoseTapOpensTheRecord() throws Exception {
        loginNewUser();
        // The app's only listed process is marked cached, so the app counts as being in the
        // background and messages turn into notifications instead of screens.
        ActivityManager.RunningAppProcessInfo process = new ActivityManager.RunningAppProcessInfo(app.getPackageName(), android.os.Process.myPid(), null);
        process.importance = ActivityManager.RunningAppProcessInfo.IMPORTANCE_CACHED;
        shadowOf((ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE)).setProcesses(Collections.singletonList(process));
        NotificationManager notifications = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        String[] titles = {null, "出行协助", "视频协助", "拍照协助"};
        Class<?>[] screens = {null, CxDetailActivity.class, VideoActivity.class, PhotoDetailActivity.class};
        for (int type = 1; type <= 3; type++) {
            pushMessage(type, 50 + type);
            // Notifications pile up, one per message, so the list size matches the loop counter.
            List<Notification> all = shadowOf(notifications).getAllNotifications();
            assertEquals(type, all.size());
            Notification n = all.get(type - 1);
            assertEquals(titles[type], n.extras.getString(Notification.EXTRA_TITLE));
            assertEquals("志愿者已接单" + type, n.extras.getString(Notification.EXTRA_TEXT));
            // Sending the content intent starts the record's screen from the application context.
            n.contentIntent.send();
            Intent record = shadowOf(app).getNextStartedActivity();
            assertEquals(screens[type].getName(), record.getComponent().getClassName());
            assertEquals(50 + type, record.getIntExtra("record_id", 0));
        }
        // Each record keeps its own target; an unknown type still shows, opening nothing.
        pushMessage(1, 61);
        pushMessage(1, 62);
        pushMessage(4, 63);
        List<Notification> all = shadowOf(notifications).getAllNotifications();
        // Three from the loop plus three more make six, and index 3 is the notification for record
        // 61.
        assertEquals(6, all.size());
        // The notification for 61 still opens 61 after 62 arrived with the same type, so each
        // notification keeps its own pending intent.
        all.get(3).contentIntent.send();
        assertEquals(61, shadowOf(app).getNextStartedActivity().getIntExtra("record_id", 0));
        // Type 4 maps to no screen, so its notification has no content intent.
        assertNull(all.get(5).contentIntent);
    }

    @Test
    public void pushMessageWhileAskingForPhotoHelpBecomesNotificationPerRecord() throws Exception {
        loginNewUser();
        // Launching PhotoActivity puts the photo help screen in front of home.
        launch(PhotoActivity.class);
        NotificationManager notifications = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        // While photo help is being requested, messages also become notifications, one per record,
        // even though the app is in front.
        pushMessage(3, 71);
        pushMessage(3, 72);
        pushMessage(4, 73);
        List<Notification> all = shadowOf(notifications).getAllNotifications();
        assertEquals(3, all.size());
        while (shadowOf(app).getNextStartedActivity() != null) ; // the message screens that home opened
        // The first notification opens the photo detail screen for record 71.
        all.get(0).contentIntent.send();
        Intent record = shadowOf(app).getNextStartedActivity();
        assertEquals(PhotoDetailActivity.class.getName(), record.getComponent().getClassName());
        assertEquals(71, record.getIntExtra("record_id", 0));
        assertNull(all.get(2).contentIntent);
    }

    /**
     * Clicks the button and pops the next started intent. It fails, naming the screen, if nothing
     * was started or another class was started, and returns the intent so extras can be checked.
     */
    private static Intent opens(Activity from, int button, Class<?> screen) {
        click(from, button);
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertNotNull(screen.getSimpleName() + " not opened", intent);
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return intent;
    }

    /**
     * Returns the first dialog among Robolectric's shown ones that is still showing and matches
     * kind, or null; a dismissed dialog never counts.
     */
    private static Dialog shown(Predicate<Dialog> kind) {
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog.isShowing() && kind.test(dialog)) {
                return dialog;
            }
        }
        return null;
    }

    /** The push SDK hands a message to the app's receiver. */
    private void pushMessage(int type, int recordId) {
        // The note is a fixed prefix plus the type, so each test can match it against the text it
        // expects to see.
        String json = "{\"assistance_type\":" + type + ",\"record_id\":" + recordId + ",\"note\":\"志愿者已接单" + type + "\"}";
        // Addressed explicitly to PushReceiver, with the action code and the JSON as bytes in the
        // extras.
        app.sendBroadcast(new Intent().setClassName(app, PushReceiver.class.getName()).putExtra("action", 10001).putExtra("payload", json.getBytes()));
        // Delivering at once lets the caller check the dialog or notification as soon as this
        // returns.
        deliverBroadcasts();
    }

    private void deliverBroadcasts() {
        // Robolectric runs sent broadcasts on the main looper, so idling it runs the waiting
        // receivers.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Walks the backend's private users list by reflection and returns the clientId of the user
     * with this mobile, or null if there is none. Field names must match the backend's classes; a
     * missing field makes the test fail.
     */
    private static String serverClientId(String mobile) {
        try {
            Field users = backend.getClass().getDeclaredField("users");
            users.setAccessible(true);
            for (Object user : (List<?>) users.get(backend)) {
                Field field = user.getClass().getDeclaredField("mobile");
                field.setAccessible(true);
                if (mobile.equals(field.get(user))) {
                    field = user.getClass().getDeclaredField("clientId");
                    field.setAccessible(true);
                    return (String) field.get(user);
                }
            }
            return null;
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }
}
