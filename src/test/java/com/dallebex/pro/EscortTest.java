/*
 * Robolectric tests that walk escort jobs through the app's screens against the stub backend:
 * escort help from home through the disclaimer, contact details and trip form; each form's
 * refusals of empty fields; escort records with paging, cancel and delete; the buttons each record
 * status offers; and joining activities. The private helpers drive one screen at a time. open
 * starts a screen for its result, answer hands that result back to the screen that asked, and
 * confirm presses the positive button of the alert fragment. Steps that wait on a network reply go
 * through waitFor, which runs the main looper until its condition holds. List rows are read from
 * position 1 on, because rows() leaves the header and footer views out of its count.
 */
package com.dallebex.pro;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.support.v4.app.DialogFragment;
import android.support.v7.app.AlertDialog;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import java.lang.reflect.Field;
import java.time.LocalDate;
import java.time.LocalTime;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import com.baidu.location.LocationClient;
import com.dallebex.model.RecordInfo;
import com.dallebex.net.HttpUtils;
import com.dallebex.result.AddResult;
import com.dallebex.utils.ConfigUtils;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import de.greenrobot.event.EventBus;

/** Escort jobs: escort help (contact details, trip form), escort records, activities. */
public class EscortTest extends AppTest {

    @Test
    public void escortHelpFromHomeIsSubmittedAndApproved() throws Exception {
        // The location permission is granted and a GPS fix is simulated before login, so the
        // address picker has a place from which to build its nearby rows.
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(39.9);
        fix.setLongitude(116.4);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("android.permission.ACCESS_FINE_LOCATION");
        shadowOf(RuntimeEnvironment.getApplication().getSystemService(LocationManager.class)).simulateLocation(fix);
        MainActivity main = loginNewUser();
        click(main, R.id.cxpt_but);
        CxptMzsmActivity disclaimer = launchNext(main, CxptMzsmActivity.class);
        click(disclaimer, R.id.submit_but);
        CompletionActivity contact = launchNext(disclaimer, CompletionActivity.class);
        // Row 2 of the four service areas is picked. The contact details must be saved before the
        // trip form is started.
        chooseArea(contact, 2);
        CxptActivity form = launchNext(saveContact(contact), CxptActivity.class);

        // The picker's first nearby row comes from the simulated fix and becomes the start place
        // that the record is checked against below.
        AddressActivity start = open(form, R.id.cfd_but, AddressActivity.class);
        row(start.datalist, 0);
        answer(form, start, R.id.submit_but);
        pickTyped(form, R.id.mdd_but, "协和医院");
        // The date field starts two days ahead, as the recreate test shows. One day_down step
        // moves it to day(3), which the record's apply_date must match.
        DateActivity date = open(form, R.id.time, DateActivity.class);
        click(date, R.id.day_down);
        answer(form, date, R.id.tj_but);
        // The shown time is read before the time picker runs. Its one hour_down step moves the
        // time an hour on, so a shown 09:30 must come back as 10:30 in the record.
        String later = LocalTime.parse(form.cxtime.getText()).plusHours(1).toString();
        TimeActivity time = open(form, R.id.cxtimebut, TimeActivity.class);
        click(time, R.id.hour_down);
        answer(form, time, R.id.tj_but);
        type(form, R.id.edt_out_aim, "看病");
        type(form, R.id.edt_out_time, "2小时");
        type(form, R.id.beizhu, "请在门口等");
        click(form, R.id.tj_but);
        // After the dialog is confirmed, the form sends the request and closes.
        confirm(form);
        assertTrue(form.isFinishing());

        ListView list = launch(CxjlActivity.class).cxjllist.getRefreshableView();
        waitFor(() -> rows(list) == 1);
        // Index 1 skips the header row that rows() leaves out of its count, so it holds the only
        // record.
        RecordInfo mine = (RecordInfo) list.getItemAtPosition(1);
        assertEquals("路口 (39.9010, 116.4010) 协和医院 " + day(3) + " " + later + " 看病 2小时 请在门口等", String.join(" ", mine.start_input,
                mine.end_input, mine.apply_date, mine.apply_time, mine.escort_purpose, mine.estimated_time, mine.note));
        // volunteerEscort returns null once a volunteer may take the record, and an error text
        // otherwise, so waiting for null shows that the request reached the volunteers.
        waitFor(() -> backend.volunteerEscort(mine.escort_id, 2, "李四", "13700000000") == null); // published to volunteers

        // A place picker that is gone gets no later fixes.
        ActivityController<AddressActivity> picker = Robolectric.buildActivity(AddressActivity.class).setup();
        // The adapter is kept so its identity can be compared after the destroyed picker's private
        // location client has been started again.
        ListAdapter places = picker.get().datalist.getAdapter();
        picker.pause().stop().destroy();
        Field client = AddressActivity.class.getDeclaredField("locationClient");
        client.setAccessible(true);
        ((LocationClient) client.get(picker.get())).start();
        assertSame(places, picker.get().datalist.getAdapter());
    }

    @Test
    public void contactDetailsRefuseEmptyFieldsInOrderAndComeBackPrefilled() {
        loginNewUser();
        CompletionActivity contact = launch(CompletionActivity.class);
        // Each click must show the toast for the first empty field and leave the screen open.
        // Filling that field moves the refusal on to the next one.
        refused(contact, R.id.submit_but, "真实姓名不能为空");
        type(contact, R.id.edt_name, "张三");
        refused(contact, R.id.submit_but, "身份证不能为空");
        type(contact, R.id.edt_idcard, "110101199003077777");
        refused(contact, R.id.submit_but, "联系电话不能为空");
        type(contact, R.id.edt_phone, "13912345678");
        refused(contact, R.id.submit_but, "服务区域不能为空");
        // Row 3 is the area that the reopened screen shows as 海淀区.
        chooseArea(contact, 3);
        click(contact, R.id.submit_but);
        waitFor(contact::isFinishing);

        // A fresh screen loads the saved details back. The area text is waited on because it
        // arrives with the reply.
        CompletionActivity again = launch(CompletionActivity.class);
        waitFor(() -> again.txtArea.getText().toString().equals("海淀区"));
        assertEquals("张三 110101199003077777 13912345678", text(again.edtName, again.edtIdcard, again.edtPhone));
        CompleteAreaActivity areas = open(again, R.id.lin_area, CompleteAreaActivity.class);
        assertEquals("海淀区", areas.txtArea.getText().toString());
        // The area screen shows the saved area but still refuses to submit until a row is picked.
        refused(areas, R.id.submit_but, "请选择服务区域");
    }

    @Test
    public void tripFormRefusesEmptyFieldsInOrderAndKeepsValuesWhenRecreated() {
        loginNewUser();
        // The controller is kept so that the same form can be recreated through a save-and-restore
        // cycle.
        ActivityController<CxptActivity> controller = Robolectric.buildActivity(CxptActivity.class).setup();
        CxptActivity form = controller.get();
        refused(form, R.id.tj_but, "出发地不能为空");
        AddressActivity start = open(form, R.id.cfd_but, AddressActivity.class);
        // The address picker refuses an empty address by itself, before anything reaches the form.
        refused(start, R.id.submit_but, "你还没有输入地址");
        type(start, R.id.address, "天安门");
        answer(form, start, R.id.submit_but);
        refused(form, R.id.tj_but, "目的地不能为空");
        pickTyped(form, R.id.mdd_but, "王府井");
        refused(form, R.id.tj_but, "出行目的不能为空");
        type(form, R.id.edt_out_aim, "购物");
        refused(form, R.id.tj_but, "预计出行时长不能为空");
        type(form, R.id.edt_out_time, "1小时");
        type(form, R.id.beizhu, "慢一点");
        String before = text(form.cfd, form.mdd, form.rq, form.cxtime, form.edtOutAim, form.edtOutTime, form.beizhu);
        // The date field sits right after the two places and starts two days ahead.
        assertTrue(before, before.startsWith("天安门 王府井 " + day(2)));

        // Every field, including the date and time the form filled in, must come back unchanged
        // after recreation.
        CxptActivity again = controller.recreate().get();
        assertEquals(before, text(again.cfd, again.mdd, again.rq, again.cxtime, again.edtOutAim, again.edtOutTime, again.beizhu));
        click(again, R.id.tj_but);
        // This account never saved contact details, so even a complete form is refused with this
        // toast.
        waitForToast("请先完善陪护联系人信息");
    }

    @Test
    public void escortRecordsPageByTenAndARequestIsCancelledFromItsDetail() {
        userWithContact();
        // Eleven requests make one page of ten plus one more, which is what pagesOfTen expects.
        requestEscorts(11);
        CxjlActivity records = launch(CxjlActivity.class);
        ListView list = records.cxjllist.getRefreshableView();
        pagesOfTen(records, records.cxjllist);
        // Rows come newest first, so row 1 is the eleventh request (i = 10). That request was sent
        // with start 起点10 for day(2) at 10:00, as the detail text shows.
        row(list, 1);
        CxDetailActivity detail = launchNext(records, CxDetailActivity.class);
        waitFor(() -> detail.recordInfo != null);
        assertEquals("你申请于" + day(2) + " 10:00从起点10出发到目地的终点 待接受", text(detail.action, detail.status));
        click(detail, R.id.cancel_but);
        confirm(detail);
        assertTrue(detail.isFinishing());

        // The cancelled-records filter then lists only the request cancelled from the detail.
        records.yclR.performClick();
        waitFor(() -> rows(list) == 1);
        RecordInfo cancelled = (RecordInfo) list.getItemAtPosition(1);
        assertEquals("起点10 已取消", cancelled.start_input + " " + cancelled.getStatus());
    }

    @Test
    public void escortDetailOffersWhatEachStatusAllows() {
        userWithContact();
        // Of the two requests, the first is walked through each status and the second is cancelled
        // to see what a cancelled record offers.
        List<Integer> ids = requestEscorts(2);
        int id = ids.get(0);
        ActivityController<CxDetailActivity> controller = detail(id);
        CxDetailActivity detail = controller.get();
        // A new request offers cancel only.
        assertEquals("cancel", buttons(detail));
        // The approval makes the request available to volunteers. The accept is retried until it
        // returns null, which means the backend took it.
        HttpUtils.approve(new HashMap<>(Map.of("assistance_type", 1, "record_id", id)));
        waitFor(() -> backend.volunteerEscort(id, 2, "李四", "13700000000") == null);
        reload(controller);
        assertEquals("cancel helper", buttons(detail));
        assertEquals("已接受请求，请等待电话联系 李四 13700000000", text(detail.status, detail.txtPtUsername, detail.txtPhone));
        // At status 3 the detail offers delete and rate, and the helper rows stay shown.
        backend.volunteerEscort(id, 3, null, null);
        reload(controller);
        assertEquals("delete rate helper", buttons(detail));

        // Rating closes the rating screen. After a reload, share takes the place of rate, and the
        // score picked with my_r comes back as helper_score 2.
        click(detail, R.id.pingjia_but);
        PingJiaActivity rate = launchNext(detail, PingJiaActivity.class);
        click(rate, R.id.my_r);
        type(rate, R.id.con, "很耐心");
        click(rate, R.id.submit_but);
        waitFor(rate::isFinishing);
        reload(controller);
        assertEquals("delete share helper 2", buttons(detail) + " " + detail.recordInfo.helper_score);
        click(detail, R.id.delete_but);
        confirm(detail);
        assertTrue(detail.isFinishing());
        // Once the record is deleted, the backend no longer knows its id and returns its error
        // text instead of null.
        assertEquals("记录不存在", backend.volunteerEscort(id, 3, null, null));

        // The second request, once cancelled, offers only delete on a newly loaded detail.
        CxDetailActivity other = detail(ids.get(1)).get();
        click(other, R.id.cancel_but);
        confirm(other);
        assertEquals("delete", buttons(detail(ids.get(1)).get()));
    }

    @Test
    public void activitiesPageAndJoiningAnEscortActivitySendsItsIdAndPlace() {
        loginNewUser();
        // The activity list also pages by ten. Its row 1 is activity 11, an escort activity whose
        // place is the library checked below.
        HdzqListActivity activities = launch(HdzqListActivity.class);
        ListView list = activities.listview.getRefreshableView();
        pagesOfTen(activities, activities.listview);
        row(list, 1);
        HdzqActivity detail = launchNext(activities, HdzqActivity.class);
        waitFor(() -> detail.cyView.isShown());
        assertEquals("图书馆听书 活动地点：首都图书馆 活动开始时间：2024-07-03 09:30 志愿者陪同去图书馆听书。",
                text(detail.name, detail.address, detail.startItme, detail.desc));
        // This account has no contact details, so joining goes through the contact screen. Once
        // the details are saved, the trip form opens with the activity's place as destination.
        click(detail, R.id.submit_but);
        CompletionActivity contact = launchNext(detail, CompletionActivity.class);
        chooseArea(contact, 0);
        CxptActivity form = launchNext(saveContact(contact), CxptActivity.class);
        assertEquals("首都图书馆", form.mdd.getText().toString());
        pickTyped(form, R.id.cfd_but, "家");
        type(form, R.id.edt_out_aim, "听书");
        type(form, R.id.edt_out_time, "3小时");
        click(form, R.id.tj_but);
        confirm(form);
        // The activity's id, 11, travels in the form's param along with the trip fields.
        assertEquals(11, form.param.get("activity_id"));
    }

    @Test
    public void joiningGoesStraightToTheTripFormOnceContactIsSavedAndAVideoActivityToVideo() {
        userWithContact();
        launch(MainActivity.class);
        // Opening home fetches the account's state. When the flag turns "1", the contact details
        // are known and joining skips the contact screen.
        waitFor(() -> ConfigUtils.get("is_escort_completed", "0").equals("1"));
        HdzqListActivity activities = launch(HdzqListActivity.class);
        ListView list = activities.listview.getRefreshableView();
        waitFor(() -> rows(list) == 10);
        // Position p holds activity 12 − p. For i = 0, position 3 is activity 9, an escort
        // activity that opens the trip form with its place. For i = 1, position 2 is activity 10,
        // which opens the video screen and passes no place.
        String[] expected = {CxptActivity.class.getName() + " 9 国家大剧院", VideoActivity.class.getName() + " 10 null"};
        for (int i = 0; i < 2; i++) {
            row(list, 3 - i);
            HdzqActivity detail = launchNext(activities, HdzqActivity.class);
            waitFor(() -> detail.cyView.isShown());
            click(detail, R.id.submit_but);
            Intent next = shadowOf(detail).getNextStartedActivity();
            assertEquals(expected[i], next.getComponent().getClassName() + " " + next.getIntExtra("activity_id", -1) + " " + next.getStringExtra("mdd"));
        }
    }

    /**
     * Creates a logged-in account whose contact details are saved with area row 1, for tests that
     * must get past the contact check.
     */
    private static void userWithContact() {
        loginNewUser();
        CompletionActivity contact = launch(CompletionActivity.class);
        chooseArea(contact, 1);
        saveContact(contact);
    }

    /** Collects the ids of the escort requests sent while registered. */
    public static class Sent {
        /**
         * Ids are added in the order their replies arrive on the main thread.
         */
        final List<Integer> ids = new ArrayList<>();

        /**
         * EventBus calls this on the main thread for every AddResult posted while the object is
         * registered. Failed results add nothing.
         */
        public void onEventMainThread(AddResult result) {
            if (result.issuc()) ids.add(result.data.escort_id);
        }
    }

    /** Sends escort requests as the trip form does; returns their ids. */
    private static List<Integer> requestEscorts(int count) {
        Sent sent = new Sent();
        EventBus.getDefault().register(sent);
        for (int i = 0; i < count; i++) {
            // Each request waits for its own reply before the next is sent. This keeps ids in
            // sending order, so request i carries start 起点i.
            int before = sent.ids.size();
            HttpUtils.escort(new HashMap<>(Map.of("lat", 39.9, "lng", 116.4, "start_input", "起点" + i, "end_input", "终点", "apply_date", day(2),
                    "apply_time", "10:00", "escort_purpose", "看病", "estimated_time", "1小时", "note", "")));
            waitFor(() -> sent.ids.size() > before);
        }
        // Unregistering stops later AddResult posts from reaching this collector.
        EventBus.getDefault().unregister(sent);
        return sent.ids;
    }

    /**
     * Builds a detail screen for one record id and returns only once that record has loaded.
     */
    private static ActivityController<CxDetailActivity> detail(int id) {
        ActivityController<CxDetailActivity> controller = Robolectric.buildActivity(CxDetailActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), CxDetailActivity.class).putExtra("record_id", id)).setup();
        waitFor(() -> controller.get().recordInfo != null);
        return controller;
    }

    /** Leaves the detail and comes back, which loads the record again. */
    private static void reload(ActivityController<CxDetailActivity> controller) {
        // The record shown so far is kept and compared by identity, so the wait ends only when a
        // new reply has replaced the object.
        RecordInfo shown = controller.get().recordInfo;
        controller.pause().resume();
        waitFor(() -> controller.get().recordInfo != shown);
    }

    /**
     * Lists the visible buttons in a fixed order, separated by spaces, e.g. "delete rate helper".
     * helper counts only when both the helper name row and the phone row are shown.
     */
    private static String buttons(CxDetailActivity detail) {
        return ((detail.cancelBut.isShown() ? " cancel" : "") + (detail.deleteBut.isShown() ? " delete" : "")
                + (detail.pingjiaBut.isShown() ? " rate" : "") + (detail.share_but.isShown() ? " share" : "")
                + (detail.linPtUser.isShown() && detail.linPhone.isShown() ? " helper" : "")).trim();
    }

    /** Picks an area row in the service area screen and hands it back. */
    private static void chooseArea(CompletionActivity contact, int position) {
        CompleteAreaActivity areas = open(contact, R.id.lin_area, CompleteAreaActivity.class);
        // The area list comes from the backend and is ready once all four rows are present.
        waitFor(() -> areas.datalist.getCount() == 4);
        row(areas.datalist, position);
        answer(contact, areas, R.id.submit_but);
    }

    /** Fills in and saves the contact details; returns the screen once it closes. */
    private static CompletionActivity saveContact(CompletionActivity contact) {
        // Only name, id card and phone are filled in. The caller picks the area first, because the
        // screen refuses to save without one.
        type(contact, R.id.edt_name, "张三");
        type(contact, R.id.edt_idcard, "110101199003077777");
        type(contact, R.id.edt_phone, "13912345678");
        click(contact, R.id.submit_but);
        waitFor(contact::isFinishing);
        return contact;
    }

    /**
     * Types the address into the picker instead of choosing one of its nearby rows.
     */
    private static void pickTyped(Activity form, int button, String address) {
        AddressActivity picker = open(form, button, AddressActivity.class);
        type(picker, R.id.address, address);
        answer(form, picker, R.id.submit_but);
    }

    /** Clicks the button that starts a screen for its result, and runs that screen. */
    private static <T extends Activity> T open(Activity from, int button, Class<T> cls) {
        // getNextStartedActivity consumes the intent, so a later launchNext on the same screen
        // cannot find this start again.
        click(from, button);
        return Robolectric.buildActivity(cls, shadowOf(from).getNextStartedActivity()).setup().get();
    }

    /** Clicks the picker's button and hands the result it sets back to the screen that asked. */
    private static void answer(Activity from, Activity picker, int button) {
        click(picker, button);
        assertTrue(picker.isFinishing());
        // The intent first started for a result is passed back, so the asking screen gets its own
        // request code along with the picker's result code and data.
        shadowOf(from).receiveResult(shadowOf(from).getNextStartedActivityForResult().intent,
                shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
    }

    /**
     * Checks that the click shows exactly this toast at once and that the screen stays open.
     */
    private static void refused(Activity activity, int button, String toast) {
        click(activity, button);
        assertEquals(toast, ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());
    }

    private static void row(ListView list, int position) {
        // A row view is built from the adapter so that the list's item listener gets it, with the
        // position also passed as the id.
        list.performItemClick(list.getAdapter().getView(position, null, list), position, position);
    }

    /** Eleven rows come as a page of ten; pulling up adds the eleventh, pulling down reloads the first page. */
    private static void pagesOfTen(PullToRefreshBase.OnRefreshListener2 screen, PullToRefreshListView view) {
        ListView list = view.getRefreshableView();
        waitFor(() -> rows(list) == 10);
        // The list is scrolled to row 5 before pulling up. The check below then shows that the new
        // page is added without jumping back to the top.
        list.setSelection(5);
        shadowOf(Looper.getMainLooper()).idle();
        // The screen's refresh callbacks are called directly rather than through a pull gesture.
        screen.onPullUpToRefresh(view);
        waitFor(() -> rows(list) == 11);
        assertEquals("the next page continues where the list was", 5, list.getFirstVisiblePosition());
        // Pulling down reloads from the start, leaving ten rows of the eleven.
        screen.onPullDownToRefresh(view);
        waitFor(() -> rows(list) == 10);
    }

    private static int rows(ListView list) {
        // The header and footer views of the pull-to-refresh list are not records.
        return list.getCount() - list.getHeaderViewsCount() - list.getFooterViewsCount();
    }

    /** Waits for the confirm dialog and presses its button. */
    private static void confirm(BaseActivity activity) {
        // The confirm dialog is shown as a fragment tagged fragment_alert, and its positive button
        // confirms.
        waitFor(() -> activity.getSupportFragmentManager().findFragmentByTag("fragment_alert") != null);
        DialogFragment dialog = (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag("fragment_alert");
        ((AlertDialog) dialog.getDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // A condition that always holds runs the main looper once, so whatever the click posted is
        // delivered.
        waitFor(() -> true);
    }

    private static String text(TextView... views) {
        StringBuilder out = new StringBuilder();
        // Joins the texts with single spaces, e.g. "张三 110101199003077777 13912345678".
        for (TextView view : views) out.append(out.length() > 0 ? " " : "").append(view.getText());
        return out.toString();
    }

    private static String day(int ahead) {
        // Gives an ISO date such as yyyy-MM-dd, the form the screens show. ahead = 2 matches the
        // trip form's default date.
        return LocalDate.now().plusDays(ahead).toString();
    }
}
