/*
 * Robolectric tests that drive the Me tab's screens end to end. Each test seeds a member row in
 * the backend store, logs that member in with logInToMe, then clicks through views and dialogs. It
 * checks both the labels shown and the stored JSON rows. The helpers text, answerInput and confirm
 * read labels or act on the most recently shown dialog, so the dialog helpers belong right after
 * the click that opens their dialog. Results that depend on a request are awaited with waitFor,
 * while toasts from local input checks are asserted straight after the click.
 */
package com.ixmevio.bestassistant;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.ixmevio.bestassistant.activity.AboutActivity;
import com.ixmevio.bestassistant.activity.ChangePhoneActivity;
import com.ixmevio.bestassistant.activity.ChangePwdActivity;
import com.ixmevio.bestassistant.activity.FeedbackActivity;
import com.ixmevio.bestassistant.activity.LoginActivity;
import com.ixmevio.bestassistant.activity.MainActivity;
import com.ixmevio.bestassistant.activity.MyInfoActivity;
import com.ixmevio.bestassistant.activity.SettingActivity;
import com.ixmevio.bestassistant.activity.WebViewActivity;
import com.ixmevio.bestassistant.utils.CommentUtil;
import com.ixmevio.bestassistant.utils.SPUtil;
import com.luck.picture.lib.PictureSelector;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;

/**
 * The Me tab: my profile and its edits, settings, password and phone changes, feedback; through
 * the real screens against the backend replacement.
 */
@RunWith(RobolectricTestRunner.class)
public class MeTest extends AppTestBase {

    /**
     * The login phone shared by every test here. Member rows are created with it, and SMS codes
     * are looked up by it.
     */
    static final String PHONE = "13800000001";

    /** Logs the phone's user in through the login screen and opens the Me tab. */
    static MainActivity logInToMe(String phone) {
        // logInAs returns the login screen, and next picks up the MainActivity that the login
        // screen starts.
        MainActivity main = next(logInAs(phone), MainActivity.class);
        main.findViewById(R.id.rb_mine).performClick();//a tab has no click listener of its own
        // Idling the main looper runs whatever the tab click queued, so callers can read the Me
        // tab's views at once.
        shadowOf(Looper.getMainLooper()).idle();
        return main;
    }

    /**
     * Casts the view to TextView, so it also reads EditText contents, as the offline feedback
     * check does. A view that is not a TextView throws ClassCastException.
     */
    static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /** Types into the latest input dialog (CommentUtil.showInputDialog) and confirms it. */
    static void answerInput(String first, String second) {
        // Works on whichever dialog was shown last. A null second value leaves the second field
        // alone, for the single-field input dialogs.
        Dialog d = ShadowDialog.getLatestDialog();
        ((EditText) d.findViewById(R.id.et_first_content)).setText(first);
        if (second != null) ((EditText) d.findViewById(R.id.et_second_content)).setText(second);
        // Unlike confirm, this does not idle the looper, so callers poll for the outcome with
        // waitFor.
        d.findViewById(R.id.btn_pos).performClick();
    }

    /** Confirms the latest commonlib AlertDialog. */
    static void confirm() {
        // Idling after the click lets toasts and screen finishes posted by the positive button
        // land before the next assertion reads them.
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_pos).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * The member row is edited after member() returns and before login, so the logged-in user
     * carries the auth text, department and position. The tab wraps authcontent in parentheses and
     * joins department and position with one space, giving "销售部 经理".
     */
    @Test
    public void meTabShowsTheUserAndItsRowsOpenTheirScreens() {
        JSONObject row = member(company(), "张三", PHONE);
        row.put("authtype", 1);
        row.put("authcontent", "创建者");
        row.put("departmentname", "销售部");
        row.put("position", "经理");
        MainActivity main = logInToMe(PHONE);
        assertTrue(main.findViewById(R.id.ll_vip_statue).isShown());
        assertEquals("张三", text(main, R.id.tv_username));
        assertEquals("(创建者)", text(main, R.id.tv_autyname));
        assertEquals("销售部 经理", text(main, R.id.tv_department_position));

        click(main, R.id.ll_use_info);
        WebViewActivity guide = next(main, WebViewActivity.class);
        assertEquals("使用说明", text(guide, R.id.tv_titlebar_title));
        // The guide is a page bundled in the app's assets, handed to the web screen as its url
        // extra.
        assertEquals("file:///android_asset/info/index.html", guide.getIntent().getStringExtra("url"));

        // The title bar is searched inside the MineFragment's own view rather than the whole
        // activity. get() throws NoSuchElementException if that fragment is not attached.
        View mine = main.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof com.ixmevio.bestassistant.fragment.MineFragment).findFirst().get().getView();
        assertEquals("我的", ((TextView) mine.findViewById(R.id.tv_titlebar_title)).getText().toString());
        mine.findViewById(R.id.tv_right).performClick();//专属客服
        // Only the intent's action is checked, not the number dialled.
        assertEquals(Intent.ACTION_DIAL, shadowOf(main).getNextStartedActivity().getAction());
    }

    /**
     * row is the store's live JSONObject, so server-side updates show up in it directly and can be
     * asserted after each edit.
     */
    @Test
    public void myInfoEditsEachKindOfRowAndTheTabFollows() throws Exception {
        JSONObject row = member(company(), "张三", PHONE);
        row.put("departmentname", "销售部");
        row.put("position", "经理");
        MainActivity main = logInToMe(PHONE);
        click(main, R.id.ll_my_info);
        ActivityController<MyInfoActivity> controller =
                Robolectric.buildActivity(MyInfoActivity.class, shadowOf(main).getNextStartedActivity()).setup();
        MyInfoActivity info = controller.get();
        // The phone label is filled from the profile request, so waiting on it means the screen
        // has loaded.
        waitFor(() -> text(info, R.id.tv_phone_num).equals("手机 " + PHONE));
        assertEquals("销售部 经理", text(info, R.id.tv_department_position));

        // a text row; an empty name is refused by the server and the label stays
        click(info, R.id.ll_name);
        answerInput("", null);
        // The refusal toast is awaited, then the label is checked to still hold the earlier name.
        waitFor(() -> "姓名不能为空".equals(latestToast()));
        assertEquals("张三", text(info, R.id.tv_name));
        click(info, R.id.ll_name);
        answerInput("张小三", null);
        waitFor(() -> text(info, R.id.tv_name).equals("张小三"));
        // the two-field row
        click(info, R.id.ll_urgentcontact);
        answerInput("李四", "13900000000");
        waitFor(() -> text(info, R.id.tv_urgentcontact).equals("李四 13900000000"));
        // a picker row: the index goes to the server
        click(info, R.id.ll_maritals);
        // Item 1 is the second choice. The server is sent that index, which is why maritalstatus
        // is later "1" while the label reads 已婚.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1);
        waitFor(() -> text(info, R.id.tv_marital).equals("已婚"));
        // a date row
        click(info, R.id.ll_entrytime);
        DatePickerDialog date = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // DatePicker months are zero-based, so (2020, 2, 15) is shown as 2020-03-15.
        date.updateDate(2020, 2, 15);
        date.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitFor(() -> text(info, R.id.tv_entrytime).equals("2020-03-15"));
        // the head picture: the picker answers with a file, which is uploaded
        File pic = new File(app().getCacheDir(), "me.png");
        try (FileOutputStream out = new FileOutputStream(pic)) {
            // Only the file's name is checked after upload, so a few header bytes are enough
            // content.
            out.write(new byte[]{(byte) 0x89, 'P', 'N', 'G'});
        }
        click(info, R.id.ll_head);
        // The picker's answer is delivered by hand: receiveResult pairs the intent the screen
        // started with RESULT_OK and a one-path list under PictureSelector.EXTRA_PATHS.
        Intent picked = new Intent().putStringArrayListExtra(PictureSelector.EXTRA_PATHS, new ArrayList<>(java.util.List.of(pic.getPath())));
        shadowOf(info).receiveResult(shadowOf(info).getNextStartedActivityForResult().intent, Activity.RESULT_OK, picked);
        // The upload is done once headpic ends with the file's name. The earlier text, two-field
        // and picker edits are then checked on the same row.
        waitFor(() -> row.getString("headpic") != null && row.getString("headpic").endsWith("me.png"));
        assertEquals("张小三", row.getString("name"));
        assertEquals("13900000000", row.getString("urgentcontactphone"));
        assertEquals("1", row.getString("maritalstatus"));

        click(info, R.id.ll_phone);
        // The phone row opens its own screen instead of an input dialog.
        next(info, ChangePhoneActivity.class);
        // leaving the screen syncs the stored user, and the Me tab redraws
        controller.pause().stop().destroy();
        waitFor(() -> text(main, R.id.tv_username).equals("张小三"));
        // The stored user read back through SPUtil must also carry the new name.
        assertEquals("张小三", SPUtil.getUser().getData().getName());
    }

    /**
     * A settings flow that runs cache clearing, the version check with and without a newer
     * version, the about screen, and logout.
     */
    @Test
    public void settingsCacheVersionAboutAndLogout() throws Exception {
        member(company(), "张三", PHONE);
        MainActivity main = logInToMe(PHONE);
        // 2048 bytes is about 0.002 MB, which rounds to the "0.00M" label with two decimals.
        new FileOutputStream(new File(app().getFilesDir(), "cache.bin")).write(new byte[2048]);
        click(main, R.id.ll_setting);
        SettingActivity setting = next(main, SettingActivity.class);
        assertEquals("0.00M", text(setting, R.id.tv_clear_cache));
        click(setting, R.id.ll_clear_cache);
        confirm();
        assertEquals("清理完成", latestToast());
        assertFalse(new File(app().getFilesDir(), "cache.bin").exists());
        // With the file gone, the second tap gives the nothing-to-clear toast at once, with no
        // confirm step.
        click(setting, R.id.ll_clear_cache);
        assertEquals("暂没有缓存需要清理", latestToast());

        click(setting, R.id.ll_version_update);
        // No versions row is stored yet, so the check reports the app as current.
        waitFor(() -> "已是最新版本".equals(latestToast()));
        JSONObject v = new JSONObject();
        v.put("platform", "0");
        // A row whose versioncode is one above the installed one makes an update available, and
        // its content becomes the dialog's message.
        v.put("versioncode", CommentUtil.getVersionCode(setting) + 1);
        v.put("content", "修复了一些问题");
        v.put("address", "http://assistant.example/download/bestassistant.apk");
        backend.store.insert("versions", v);
        click(setting, R.id.ll_version_update);
        waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null && ShadowAlertDialog.getLatestAlertDialog().isShowing());
        assertEquals("修复了一些问题", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());

        click(setting, R.id.ll_about);
        AboutActivity about = next(setting, AboutActivity.class);
        assertEquals("v" + CommentUtil.getAppVersionName(), text(about, R.id.tv_version));
        click(about, R.id.tv_phone);
        // Tapping the phone label starts an intent whose data is "tel:" plus the shown number.
        assertEquals("tel:" + text(about, R.id.tv_phone), shadowOf(about).getNextStartedActivity().getDataString());

        // Confirming logout must finish both the main and settings screens, clear the stored user,
        // and start the login screen from settings.
        click(setting, R.id.bt_exit_login);
        confirm();
        assertTrue(main.isFinishing() && setting.isFinishing());
        assertNull(SPUtil.getUser());
        LoginActivity login = next(setting, LoginActivity.class);
        assertFalse(login.isFinishing());
    }

    /**
     * The password is changed with an SMS code, then the phone is changed, first with the old
     * password and then with the new one.
     */
    @Test
    public void changePasswordAndPhoneWithSmsCodes() {
        JSONObject row = member(company(), "张三", PHONE);
        MainActivity main = logInToMe(PHONE);
        click(main, R.id.ll_setting);
        SettingActivity setting = next(main, SettingActivity.class);

        click(setting, R.id.ll_change_pwd);
        ChangePwdActivity pwd = next(setting, ChangePwdActivity.class);
        click(pwd, R.id.bt_user_change_pwd);
        // The empty-password toast is shown before any request is made.
        assertEquals("密码不能为空", latestToast());
        click(pwd, R.id.tv_get_sms_code);
        // lastSmsCode reads the code the backend issued for that phone, so it can be typed into
        // the form.
        waitFor(() -> backend.lastSmsCode(PHONE) != null);
        type(pwd, R.id.et_account_pwd, "newpass");
        type(pwd, R.id.et_account_pwd_again, "newpass");
        type(pwd, R.id.et_sms, backend.lastSmsCode(PHONE));
        pause(1000);
        click(pwd, R.id.bt_user_change_pwd);
        waitFor(pwd::isFinishing);
        // The password is stored exactly as typed.
        assertEquals("newpass", row.getString("password"));

        click(setting, R.id.ll_change_phone);
        ChangePhoneActivity phone = next(setting, ChangePhoneActivity.class);
        type(phone, R.id.et_account_phone, "13800000009");
        click(phone, R.id.tv_get_sms_code);
        waitFor(() -> backend.lastSmsCode("13800000009") != null);
        type(phone, R.id.et_sms, backend.lastSmsCode("13800000009"));
        type(phone, R.id.et_account_pwd, "secret1");//the old password
        click(phone, R.id.bt_change_phone);
        // After the change above, the old password no longer matches, and the server refuses the
        // phone change.
        waitFor(() -> "密码错误".equals(latestToast()));
        type(phone, R.id.et_account_pwd, "newpass");
        pause(1000);
        click(phone, R.id.bt_change_phone);
        waitFor(phone::isFinishing);
        // With the right password the row's phone becomes the new number.
        assertEquals("13800000009", row.getString("phone"));
    }

    /**
     * The feedback title and content are checked, the feedback is stored, and a send with the
     * server stopped is covered.
     */
    @Test
    public void feedbackIsCheckedThenStored() {
        member(company(), "张三", PHONE);
        MainActivity main = logInToMe(PHONE);
        click(main, R.id.ll_feedback);
        FeedbackActivity feedback = next(main, FeedbackActivity.class);
        type(feedback, R.id.et_content, " 打卡页面打不开 ");
        // The counter ignores the leading and trailing spaces: the text is 9 characters with them
        // and 7 without, out of 256.
        assertEquals("7/256", text(feedback, R.id.tv_word_count));
        click(feedback, R.id.bt_feedback);
        // The confirm dialog comes before the missing-title toast, so the title check runs only
        // after confirming.
        confirm();
        assertEquals("请输入标题", latestToast());
        type(feedback, R.id.et_title, "考勤");
        pause(1000);
        click(feedback, R.id.bt_feedback);
        confirm();
        waitFor(feedback::isFinishing);
        // The first feedbacks row is the one just sent, because the table starts empty in this
        // test.
        JSONObject stored = backend.store.table("feedbacks").get(0);
        assertEquals("考勤", stored.getString("title"));
        // The stored content is trimmed of its surrounding spaces as well.
        assertEquals("打卡页面打不开", stored.getString("content"));
        assertNotNull(stored.get("userid"));
        FeedbackActivity offline = start(FeedbackActivity.class);// with the server gone, the user is told and the text stays
        type(offline, R.id.et_title, "考勤");
        type(offline, R.id.et_content, "又打不开");
        // The backend is stopped only after the form is filled, so only the send itself fails.
        backend.stop();
        click(offline, R.id.bt_feedback);
        confirm();
        waitFor(() -> "网络异常,请稍后重试".equals(latestToast()));
        assertFalse(offline.isFinishing());
        assertEquals("又打不开", text(offline, R.id.et_content));
    }
}
