/*
 * Robolectric tests for the office screens. Each starts from a company with a manager and a
 * member, with the manager logged in by logIn, and drives the screens through clicks, pickers and
 * dialogs. Results are checked in the backend store's tables. Two nested shadows, enabled per test
 * with @Config, stand in for Geocoder and for AMap's tap-listener setter: one records which thread
 * asked for an address, the other keeps the listener so a test can tap the map. signIn switches
 * user in the middle of a test, and screens opened before the switch stay in use afterwards.
 */
package com.ixmevio.bestassistant;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONObject;
import com.amap.api.maps.AMap;
import com.amap.api.maps.model.LatLng;
import com.ixmevio.bestassistant.activity.*;
import com.ixmevio.bestassistant.backend.Store;
import com.ixmevio.bestassistant.utils.LocationUtil;

import org.angmarch.views.NiceSpinner;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

/**
 * Office screens (attendance, leave, reimbursement, ten-fraction, goals, work reports and
 * statistics) driven as the App tab starts them, against the backend replacement.
 */
@RunWith(RobolectricTestRunner.class)
public class OfficeTest extends AppTestBase {

    /**
     * A shortcut to backend.store, set before each test.
     */
    Store store;

    /** A company with a manager (every flag but the shop-clear right) and a member; the manager logs in. */
    @Before
    public void logIn() {
        store = backend.store;
        JSONObject company = company();
        // The manager gets every permission flag true and authtype 1. The member gets every flag
        // false.
        user(company, "店长", "13800000011", true);
        user(company, "员工", "13800000012", false);
        signIn("13800000011");
    }

    /** Logs in through the login screen (after dropping the stored user, as logging out does). */
    static void signIn(String phone) {
        com.ixmevio.bestassistant.utils.SPUtil.put("user_info", "");
        shadowOf(logInAs(phone)).getNextStartedActivity(); // the main screen: later checks look at what the screens start
    }

    JSONObject user(JSONObject company, String name, String phone, boolean flags) {
        JSONObject u = member(company, name, phone);
        // These text fields are set to empty strings rather than left out of the row.
        for (String k : new String[]{"authcontent", "departmentname", "position"}) u.put(k, "");
        u.put("authtype", flags ? 1 : 0);
        u.put("rongtoken", "");
        // All eight permission flags take the same boolean.
        for (String f : new String[]{"membermanage", "isstoremanager", "processmanage", "attendance", "crm", "officevip", "salevip", "workreportvip"}) u.put(f, flags);
        return u;
    }

    static String text(Activity a, int id) { return ((TextView) a.findViewById(id)).getText().toString(); }

    /**
     * Returns 0 while the list has no adapter, so waitFor can poll a count before the first load
     * finishes.
     */
    static int rows(Activity a, int id) {
        RecyclerView rv = a.findViewById(id);
        return rv.getAdapter() == null ? 0 : rv.getAdapter().getItemCount();
    }

    /**
     * tv_right is the title bar's right-hand button, used here for add, history and confirm.
     */
    static void titleRight(Activity a) { click(a, R.id.tv_right); }

    /** Confirms the latest picker dialog (date, then time: call once for each). */
    static void confirmPicker() {
        ((android.app.AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Idling lets the date dialog's result open the time dialog before the next call fetches
        // the latest dialog.
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    /** Picks an item of a NiceSpinner's drop-down (row among the items shown). */
    static void pick(Activity a, int id, int row) throws Exception {
        pick((NiceSpinner) a.findViewById(id), row);
    }

    /**
     * performClick opens the drop-down, then the library's private field "popup" is read by
     * reflection to click a row. If the field is renamed, getDeclaredField throws
     * NoSuchFieldException.
     */
    static void pick(NiceSpinner spinner, int row) throws Exception {
        spinner.performClick();
        java.lang.reflect.Field f = NiceSpinner.class.getDeclaredField("popup");
        f.setAccessible(true);
        ((android.widget.ListPopupWindow) f.get(spinner)).performItemClick(row);
    }

    /** The input dialog of CommentUtil.showInputDialog: fills it and presses OK. */
    static void input(String first, String second) {
        android.app.Dialog d = ShadowDialog.getLatestDialog();
        ((EditText) d.findViewById(R.id.et_first_content)).setText(first);
        if (second != null) ((EditText) d.findViewById(R.id.et_second_content)).setText(second);
        d.findViewById(R.id.btn_pos).performClick();
    }

    /** The system geocoder, finding no address and telling whether it was asked on the main thread. */
    @Implements(Geocoder.class)
    public static class GeocoderThread {
        /**
         * Null until the geocoder is first called. assertFalse unboxes it, so a null here fails
         * with NullPointerException.
         */
        static Boolean onMain;

        @Implementation
        protected static boolean isPresent() {
            // Reports a geocoder as present on the device.
            return true;
        }

        @Implementation
        protected List<Address> getFromLocation(double latitude, double longitude, int maxResults) {
            // Records whether the caller is the main looper's thread. The empty list means no
            // address is found.
            onMain = Looper.getMainLooper().isCurrentThread();
            return new ArrayList<>();
        }
    }

    @Test
    @Config(shadows = GeocoderThread.class)
    public void attendanceRulePunchAndHistory() {
        LocationManager lm = (LocationManager) app().getSystemService(Context.LOCATION_SERVICE);
        // GPS is enabled with a last known fix at 31.2304, 121.4737, and that fix is what the
        // location lookup reports.
        shadowOf(lm).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        Location here = new Location(LocationManager.GPS_PROVIDER);
        here.setLatitude(31.2304);
        here.setLongitude(121.4737);
        shadowOf(lm).setLastKnownLocation(LocationManager.GPS_PROVIDER, here);
        LocationUtil.getCurrentLocation();// as the App tab does before it opens the screen
        waitFor(() -> backend.store.first("users", "latitude", "31.2304") != null);// reported for the colleagues' map
        assertFalse(GeocoderThread.onMain);// the address lookup goes over the network
        AttendanceActivity attendance = start(AttendanceActivity.class);
        // No attendance rule exists yet, and punching is refused with the same text.
        waitFor(() -> text(attendance, R.id.tv_rule).equals("尚未设置考勤规则"));
        click(attendance, R.id.bt_punch);
        waitFor(() -> "尚未设置考勤规则".equals(latestToast()));

        click(attendance, R.id.tv_setting);
        AttendanceSettingActivity setting = next(attendance, AttendanceSettingActivity.class);
        click(setting, R.id.ll_start_work_time);
        // The picked time is replaced by setting the labels to 00:00 and 23:59 directly.
        confirmPicker();
        ((TextView) setting.findViewById(R.id.tv_start_work_time)).setText("00:00");
        ((TextView) setting.findViewById(R.id.tv_end_work_time)).setText("23:59");
        click(setting, R.id.ll_punch_location);
        AttendanceMapLocationActivity map = next(setting, AttendanceMapLocationActivity.class);
        titleRight(map);// confirms the stored location
        type(setting, R.id.et_punch_location, "公司");
        click(setting, R.id.bt_attendance_comfirm);
        // The range is checked before anything is sent, so the toast is asserted without waiting.
        assertEquals("请填写打卡范围", latestToast());
        type(setting, R.id.et_punch_range, "200");
        click(setting, R.id.bt_attendance_comfirm);
        waitFor(setting::isFinishing);
        // The group's latitude is the fix reported earlier, confirmed from the map screen.
        assertEquals("31.2304", store.table("attendancegroups").get(0).getString("lat"));

        waitFor(() -> text(attendance, R.id.tv_rule).contains("00:00"));
        pause(1000);
        click(attendance, R.id.bt_punch);
        // After the first punch, the start label loses its not-punched text and the button turns
        // into the punch-out button.
        waitFor(() -> !text(attendance, R.id.tv_start_punch).contains("未打卡"));
        assertEquals("下班打卡", text(attendance, R.id.bt_punch));
        pause(1000);
        click(attendance, R.id.bt_punch);// punch out
        waitFor(() -> !text(attendance, R.id.tv_end_punch).contains("未打卡"));
        // The punch-out is stored on the same attendance row as the punch-in.
        assertTrue(store.table("attendances").get(0).getString("endworktime").length() > 0);

        click(attendance, R.id.tv_setting);// the stored rule comes back into the setting screen
        AttendanceSettingActivity again = next(attendance, AttendanceSettingActivity.class);
        waitFor(() -> text(again, R.id.tv_end_work_time).equals("23:59"));
        assertEquals("200", text(again, R.id.et_punch_range));

        click(attendance, R.id.tv_history);
        AttendanceHistoryActivity history = next(attendance, AttendanceHistoryActivity.class);
        waitFor(() -> rows(history, R.id.recycler_view) == 1);
        titleRight(history);// a day with no punch
        ((android.app.DatePickerDialog) ShadowDialog.getLatestDialog()).updateDate(2020, 0, 1);
        confirmPicker();
        assertEquals("2020-01-01", text(history, R.id.tv_right));
        // The title bar shows the chosen date, and the empty-state view appears for that day.
        waitFor(() -> history.findViewById(R.id.rl_no_data).getVisibility() == View.VISIBLE);
    }

    /** The map's tap listener, as the map SDK is handed it. */
    @Implements(AMap.class)
    public static class MapTaps {
        /**
         * Static so the test can reach the listener the activity handed to the map. The test
         * resets it to null first so a listener from an earlier run is not reused.
         */
        static AMap.OnMapClickListener listener;

        @Implementation
        protected void setOnMapClickListener(AMap.OnMapClickListener l) {
            listener = l;
        }
    }

    @Test
    @Config(shadows = MapTaps.class)
    public void attendanceLocationIsPickedOnTheMapWhenNoneIsStored() {
        MapTaps.listener = null;
        AttendanceSettingActivity setting = start(AttendanceSettingActivity.class);
        click(setting, R.id.ll_punch_location);
        AttendanceMapLocationActivity map = next(setting, AttendanceMapLocationActivity.class);
        // Tapping through the captured listener supplies the location, since none is stored in
        // this test. titleRight then confirms it.
        MapTaps.listener.onMapClick(new LatLng(31.2304, 121.4737));
        titleRight(map);
        ((TextView) setting.findViewById(R.id.tv_start_work_time)).setText("09:00");
        ((TextView) setting.findViewById(R.id.tv_end_work_time)).setText("18:00");
        type(setting, R.id.et_punch_location, "公司");
        type(setting, R.id.et_punch_range, "200");
        click(setting, R.id.bt_attendance_comfirm);
        waitFor(setting::isFinishing);
        assertEquals("121.4737", store.table("attendancegroups").get(0).getString("lng"));
    }

    /**
     * The member-free manager applies for sick leave from the history screen, then approves it
     * from the same list.
     */
    @Test
    public void leaveApplyThenApprove() throws Exception {
        LeaveHistoryActivity history = start(LeaveHistoryActivity.class);
        waitFor(() -> history.findViewById(R.id.rl_no_data).getVisibility() == View.VISIBLE);
        titleRight(history);
        LeaveActivity leave = next(history, LeaveActivity.class);
        click(leave, R.id.bt_leave);
        assertEquals("请选择请假类型", latestToast());
        pick(leave, R.id.nice_spinner, 1);// 病假
        click(leave, R.id.ll_start_time);
        // Each time row opens a date dialog and then a time dialog, so it needs two confirmations.
        confirmPicker();
        confirmPicker();
        click(leave, R.id.ll_end_time);
        ((android.app.DatePickerDialog) ShadowDialog.getLatestDialog()).updateDate(2099, 0, 1);
        confirmPicker();
        confirmPicker();
        type(leave, R.id.et_reason, "看病");
        click(leave, R.id.bt_leave);
        // Submitting shows a confirm dialog, and its positive button sends the request.
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_pos).performClick();
        waitFor(leave::isFinishing);
        assertEquals("病假", store.table("leaves").get(0).getString("typename"));
        MainActivity main = start(MainActivity.class);// the App tab's badge counts the leave waiting for approval
        waitFor(() -> "1".equals(text(main, R.id.tv_leave_num)) && main.findViewById(R.id.tv_leave_num).isShown());

        // The history screen opened at the start reloads and lists the new leave.
        waitFor(() -> rows(history, R.id.recycler_view) == 1);
        RecyclerView rv = history.findViewById(R.id.recycler_view);
        // Without measure and layout the RecyclerView has no bound view holders, and
        // findViewHolderForAdapterPosition returns null.
        rv.measure(0, 0);
        rv.layout(0, 0, 1080, 1920);
        rv.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_agree).performClick();
        input("同意", null);
        // Approving sets status 1 and records the approver's name, which is the manager's.
        waitFor(() -> store.table("leaves").get(0).getIntValue("status") == 1);
        assertEquals("店长", store.table("leaves").get(0).getString("approvalusername"));
    }

    @Test
    public void reimburseWithReceiptThenRefuse() throws Exception {
        ReimburseHistoryActivity history = start(ReimburseHistoryActivity.class);
        waitFor(() -> history.findViewById(R.id.rl_no_data).getVisibility() == View.VISIBLE);
        titleRight(history);
        ReimburseActivity form = next(history, ReimburseActivity.class);
        click(form, R.id.bt_reimburse);
        assertEquals("请输入报销金额", latestToast());
        type(form, R.id.et_amount, "86.5");
        pick(form, R.id.nice_spinner, 2);// 聚餐费用
        click(form, R.id.ll_time);
        confirmPicker();
        type(form, R.id.et_cost_desc, "部门聚餐");
        // The SpreadTest helpers tap the first image cell and answer the image picker that opens.
        SpreadTest.tapRow(form, R.id.recyclerview, 0, R.id.imageview);
        SpreadTest.pickImage(form);
        click(form, R.id.bt_reimburse);
        confirmAlert();
        waitFor(form::isFinishing);
        JSONObject stored = store.table("reimburses").get(0);
        assertEquals("聚餐费用", stored.getString("typename"));
        // One receipt image is stored in imglist.
        assertEquals(1, stored.getJSONArray("imglist").size());
        waitFor(() -> rows(history, R.id.recycler_view) == 1);
        // The entered 86.5 is listed with two decimals.
        assertEquals("86.50", ((TextView) row(history, R.id.recycler_view, 0).findViewById(R.id.tv_money)).getText().toString());

        row(history, R.id.recycler_view, 0).findViewById(R.id.tv_refuse).performClick();
        input("超出标准", null);
        // Refusing sets status 2 and stores the typed reason as checkreason, and the list row
        // shows the refused label.
        waitFor(() -> stored.getIntValue("status") == 2);
        waitFor(() -> "已拒绝".equals(((TextView) row(history, R.id.recycler_view, 0).findViewById(R.id.tv_reimburse_status)).getText().toString()));
        assertEquals("超出标准", stored.getString("checkreason"));
    }

    /**
     * Lays the list out at 1080 by 1920 so holders exist. A position that is not laid out still
     * returns null and throws on itemView.
     */
    static View row(Activity a, int id, int position) {
        RecyclerView rv = a.findViewById(id);
        rv.measure(0, 0);
        rv.layout(0, 0, 1080, 1920);
        return rv.findViewHolderForAdapterPosition(position).itemView;
    }

    /**
     * Unlike confirmPicker, this does not idle the looper, so callers wait with waitFor.
     */
    static void confirmAlert() {
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_pos).performClick();
    }

    /**
     * The manager makes a template and sends it to the member, the member reports the task with an
     * image, and the manager scores it.
     */
    @Test
    public void tenFractionTemplateSentToAMember() throws Exception {
        TenFractionSendActivity send = start(TenFractionSendActivity.class);
        click(send, R.id.bt_send_task);
        assertEquals("请选择任务模板", latestToast());
        click(send, R.id.tv_add_temp);
        // The template's name and fraction, 5, are entered in the input dialog.
        input("打扫店面", "5");
        waitFor(() -> rows(send, R.id.recycler_view) == 1);
        // Tapping the row selects the template, which the send button then requires.
        row(send, R.id.recycler_view, 0).performClick();
        click(send, R.id.bt_send_task);
        AddTenFractionMemberActivity pickMembers = next(send, AddTenFractionMemberActivity.class);
        // Both company users are listed to choose from.
        waitFor(() -> rows(pickMembers, R.id.recycler_view) == 2);
        click(pickMembers, R.id.bt_confirm_add);
        assertEquals("请选择成员", latestToast());
        // Row 1 is the member, as the stored taskusername 员工 confirms.
        row(pickMembers, R.id.recycler_view, 1).findViewById(R.id.rl_selected).performClick();
        click(pickMembers, R.id.bt_confirm_add);
        confirmAlert();
        waitFor(pickMembers::isFinishing);
        assertEquals("员工", store.table("tentasks").get(0).getString("taskusername"));
        assertEquals("5", store.table("tentasks").get(0).getString("fraction")); // as its template has it
        titleRight(send);
        TenFractionHistoryActivity history = next(send, TenFractionHistoryActivity.class);
        waitFor(() -> rows(history, R.id.recycler_view) == 1);
        TextView member = row(history, R.id.recycler_view, 0).findViewById(R.id.tv_name);// a store manager sees whose record it is
        assertEquals(View.VISIBLE, member.getVisibility());
        assertEquals("员工", member.getText().toString());

        signIn("13800000012");// the member reports the task on the screen the App tab gives a member, its badge counting it
        MainActivity main = start(MainActivity.class);
        main.findViewById(R.id.rb_app).performClick();
        waitFor(() -> "1".equals(text(main, R.id.tv_tenfraction_num)) && main.findViewById(R.id.tv_tenfraction_num).isShown());
        click(main, R.id.rl_shi_fen);
        TenFractionActivity mine = next(main, TenFractionActivity.class);
        waitFor(() -> rows(mine, R.id.recycler_view) == 1);
        // Tapping the task opens the report dialog, which refuses to confirm until a completion
        // state is chosen.
        row(mine, R.id.recycler_view, 0).performClick();
        android.app.Dialog report = ShadowDialog.getLatestDialog();
        report.findViewById(R.id.tv_dialog_confirm).performClick();
        assertEquals("请选择完成情况", latestToast());
        pick((NiceSpinner) report.findViewById(R.id.nice_spinner), 1);// 已完成
        // The image list sits inside the dialog, so the row is looked up from the dialog's decor
        // view.
        SpreadTest.tapRow(report.getWindow().getDecorView(), R.id.recyclerview_dialog, 0, R.id.imageview);
        SpreadTest.pickImage(mine);
        report.findViewById(R.id.tv_dialog_confirm).performClick();
        JSONObject task = store.table("tentasks").get(0);
        waitFor(() -> "已完成".equals(((TextView) row(mine, R.id.recycler_view, 0).findViewById(R.id.tv_finish_status)).getText().toString()));
        row(mine, R.id.recycler_view, 0).performClick();// again: the status shown is the one sent, the image kept
        android.app.Dialog again = ShadowDialog.getLatestDialog();
        ((EditText) again.findViewById(R.id.et_desc)).setText("已拖地");
        again.findViewById(R.id.tv_dialog_confirm).performClick();
        // Only the description changes on the second report, and the earlier image stays in
        // imglist.
        waitFor(() -> "已拖地".equals(task.getString("desc")));
        assertEquals(1, task.getJSONArray("imglist").size());

        signIn("13800000011");// the manager reviews that day from the record
        // The history screen from before the user switch is reused, now with the manager signed
        // in.
        row(history, R.id.recycler_view, 0).performClick();
        TenFractionIndexActivity day = next(history, TenFractionIndexActivity.class);
        waitFor(() -> rows(day, R.id.recycler_view) == 1);
        row(day, R.id.recycler_view, 0).performClick();
        android.app.Dialog check = ShadowDialog.getLatestDialog();
        pick((NiceSpinner) check.findViewById(R.id.nice_spinner), 1);// 已完成
        check.findViewById(R.id.tv_dialog_confirm).performClick();
        // A completion state alone is not enough; the check also needs a score.
        assertEquals("请填写审核分数", latestToast());
        ((EditText) check.findViewById(R.id.et_real_fraction)).setText("4");
        check.findViewById(R.id.tv_dialog_confirm).performClick();
        // The manager's score of 4 is stored as realfraction, beside the template's 5, and the
        // manager is recorded as the checker.
        waitFor(() -> "4".equals(task.getString("realfraction")));
        assertEquals("店长", task.getString("checkusername"));
    }

    /**
     * A monthly goal is made, a day report is written, and the statistics screens are read.
     */
    @Test
    public void goalWorkReportAndStatistics() {
        TodayGoalActivity today = start(TodayGoalActivity.class);
        waitFor(() -> text(today, R.id.tv_goal_status).contains("未制定"));
        click(today, R.id.ll_goal_status);
        MakeGoalActivity make = next(today, MakeGoalActivity.class);
        click(make, R.id.bt_confirm_create);
        // The order-count field is checked first, before any request.
        assertEquals("请填写月销售订单数", latestToast());
        type(make, R.id.et_sale_order_num, "3");
        type(make, R.id.et_contract_amount, "1000");
        type(make, R.id.et_payback_amount, "800");
        click(make, R.id.bt_confirm_create);
        confirmAlert();
        waitFor(make::isFinishing);
        // Today's screen reloads and shows the new order goal.
        waitFor(() -> text(today, R.id.tv_sale_order_goal).equals("3"));
        titleRight(today);
        GoallistActivity goals = next(today, GoallistActivity.class);
        waitFor(() -> rows(goals, R.id.recycler_view) == 1);
        // The contract amount of 1000 is listed with two decimals.
        assertEquals("1000.00", ((TextView) row(goals, R.id.recycler_view, 0).findViewById(R.id.tv_contract_amount)).getText().toString());

        WorkReportHisTypeActivity types = start(WorkReportHisTypeActivity.class);
        click(types, R.id.tv_day_report);
        WorkReportHistoryActivity reports = next(types, WorkReportHistoryActivity.class);
        titleRight(reports);
        WorkReportActivity write = next(reports, WorkReportActivity.class);
        click(write, R.id.bt_submit);
        // An empty report is refused before any request.
        assertEquals("请填写工作内容", latestToast());
        type(write, R.id.et_content, "拜访客户");
        type(write, R.id.et_plan, "整理合同");
        pause(1000);
        click(write, R.id.bt_submit);
        waitFor(write::isFinishing);
        // The history screen opened before writing lists the new report.
        waitFor(() -> rows(reports, R.id.recycler_view) == 1);

        WorkStatisticsActivity statistics = start(WorkStatisticsActivity.class);
        // The statistics list shows six rows.
        waitFor(() -> rows(statistics, R.id.recyclerview) == 6);
        click(statistics, R.id.rl_contract_amount);
        WorkStatisticsDescActivity desc = next(statistics, WorkStatisticsDescActivity.class);
        waitFor(() -> rows(desc, R.id.recycler_view) == 2);
        assertEquals("近7天合同金额", ((TextView) desc.findViewById(R.id.ll_base_layout).findViewById(R.id.tv_title)).getText().toString());// the screen's heading, not the title bar
    }
}
