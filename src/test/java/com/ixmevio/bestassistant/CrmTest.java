/*
 * Drives the customer-management screens end to end under Robolectric, seeding rows straight into
 * `backend.store` and then reading those tables back to check what each screen saved. A `@Before`
 * step builds one company with two members who hold the same feature flags, and logs in as the
 * first. Helpers seed customers and sale orders, lay out RecyclerViews so their rows exist, and
 * work `NiceSpinner`s, date pickers and the app's yes/no dialog. Each test walks one flow across
 * several screens, using `waitFor` polling because screens load asynchronously. The checks cover
 * both what a screen shows and what the matching store table holds.
 */
package com.ixmevio.bestassistant;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.app.TimePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONObject;
import com.ixmevio.bestassistant.activity.*;

import org.angmarch.views.NiceSpinner;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Field;

/**
 * The CRM screens in the build: customers (new, edit, detail, picker), follow-up reminders,
 * follow-order templates, a site follow-up's page — driven through the real screens against the
 * backend replacement.
 */
@RunWith(RobolectricTestRunner.class)
public class CrmTest extends AppTestBase {

    /**
     * `me` is the logged-in user and `colleague` the second member of the same company; both are
     * rebuilt before every test, and tests use their `id` values to check who follows a customer
     * or who was picked.
     */
    JSONObject me, colleague;

    /**
     * Builds a company member carrying the four CRM-related flags, and fills the remaining profile
     * keys with empty strings. The screens then read present-but-blank values rather than missing
     * keys.
     */
    JSONObject user(JSONObject company, String name, String phone) {
        JSONObject u = member(company, name, phone, "crm", "crmvip", "contractvip", "crmanalysisvip");
        u.put("authtype", 0);
        for (String k : new String[]{"authcontent", "departmentname", "position"}) u.put(k, "");
        return u;
    }

    /**
     * Both users must exist before logging in, so that member pickers later list exactly two
     * people: `me` first, then `colleague`.
     */
    @Before
    public void logIn() {
        // The fixed company code only needs to be non-empty and shared by both users.
        JSONObject company = company();
        company.put("companycode", "123456");
        me = user(company, "张三", "13800000001");
        colleague = user(company, "李四", "13800000002");
        shadowOf(logInAs("13800000001")).getNextStartedActivity(); // the main screen: later checks look at what the screens start
    }

    /**
     * Inserts a customer for `me`'s company with every contact field blank, follow-up step 1,
     * level 0 and `contactsex` -1, and returns the stored row (with its generated `id`). `source`
     * is the raw stored value: 14 is the one the edit screen shows as 陌生拜访.
     */
    JSONObject customer(String name, int source) {
        // `new JSONObject(true)` keeps insertion order, as fastjson's ordered constructor does.
        JSONObject c = new JSONObject(true);
        c.put("companyid", me.get("companyid"));
        c.put("name", name);
        for (String k : new String[]{"address", "contactname", "contactphone", "contactposition", "contactwechat", "contactbirthday",
                "contacthoby", "contactaddress", "contactremarks", "lastfollowuptime"}) c.put(k, "");
        c.put("followupstep", 1);
        c.put("source", source);
        c.put("customerlevel", 0);
        c.put("contactsex", -1);
        // `me` is both follower and creator. A customer page therefore only offers its follow-up
        // button when the follower is the viewer.
        c.put("followupuserid", me.getString("id"));
        c.put("createuserid", me.getString("id"));
        c.put("createtime", "2024-01-02 10:00");
        return backend.store.insert("customers", c);
    }

    /**
     * Intent for a screen with one string extra, used for the `customerid` and `followId` keys the
     * screens read.
     */
    static Intent with(Class<?> c, String key, String value) {
        return new Intent(app(), c).putExtra(key, value);
    }

    /**
     * `setup()` runs create, start and resume, so the returned screen has already issued its first
     * load.
     */
    static <T extends Activity> T start(Class<T> c, Intent intent) {
        return Robolectric.buildActivity(c, intent).setup().get();
    }

    /**
     * Convenience overload that finds the RecyclerView by id on the screen.
     */
    static View row(Activity a, int recyclerId, int position) {
        return row((RecyclerView) a.findViewById(recyclerId), position);
    }

    /**
     * Lays out the list at 1080 px wide and up to 4000 px tall before asking for a holder. Without
     * measure and layout the RecyclerView has created no holders, and
     * `findViewHolderForAdapterPosition` returns null. It is also null for any row past the 4000
     * px, which would end in a NullPointerException here.
     */
    static View row(RecyclerView rv, int position) {
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST));
        rv.layout(0, 0, 1080, rv.getMeasuredHeight());
        return rv.findViewHolderForAdapterPosition(position).itemView;
    }

    /**
     * Counts a hidden list as empty even if its adapter still holds items. The screens hide the
     * list and show `rl_no_data` when a load returns nothing.
     */
    static int rows(Activity a, int recyclerId) {
        RecyclerView rv = a.findViewById(recyclerId);
        return rv.getVisibility() == View.VISIBLE ? rv.getAdapter().getItemCount() : 0;
    }

    /**
     * Current text of a TextView or subclass (EditText, `NiceSpinner`) as a plain String.
     */
    static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /** Picks the entry with this label, as a tap in the spinner's list does. */
    static void pick(Activity a, int spinnerId, String label, int index) throws Exception {
        NiceSpinner spinner = a.findViewById(spinnerId);
        pick(spinner, index);
        assertEquals(label, spinner.getText().toString());
    }

    /**
     * `setSelectedIndex` alone moves the shown entry. This overload also calls the listener kept
     * in the spinner's private `listener` field, with `index` as both position and id, so the
     * screen reacts as it would to a tap. It throws if that field is missing or holds no listener.
     */
    static void pick(NiceSpinner spinner, int index) throws Exception {
        spinner.setSelectedIndex(index);
        Field f = NiceSpinner.class.getDeclaredField("listener");
        f.setAccessible(true);
        ((org.angmarch.views.OnSpinnerItemSelectedListener) f.get(spinner)).onItemSelected(spinner, spinner, index, index);
    }

    /** Sets the latest date picker to this day and taps its OK. */
    static void date(int year, int month, int day) {
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        picker.updateDate(year, month, day);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Idling the main looper runs whatever the OK handler posted, such as opening a second
        // picker or reloading a list, before the caller goes on.
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    /** Taps 是 in the confirm dialog. */
    static void confirm() {
        // `btn_pos` is the positive button of the app's own confirm layout, not a platform
        // `AlertDialog` button.
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_pos).performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    @Test
    public void customerMadeInThePickerIsPickedForAReminderThatIsListedAndDeleted() throws Exception {
        FollowUpRemindActivity reminds = start(FollowUpRemindActivity.class); // as the App tab opens it, without customerid
        // With no reminders stored the list shows `rl_no_data`; waiting for it also means the
        // first load has finished.
        waitFor(() -> reminds.findViewById(R.id.rl_no_data).getVisibility() == View.VISIBLE);
        click(reminds, R.id.tv_right);
        NewFollowUpRemindActivity remind = next(reminds, NewFollowUpRemindActivity.class);
        // Saving before anything is filled in stops at the title check.
        click(remind, R.id.bt_create_follow);
        assertEquals("请填写标题", latestToast());
        click(remind, R.id.ll_customer);
        SelectedCustomerlistActivity picker = next(remind, SelectedCustomerlistActivity.class);
        click(picker, R.id.tv_right);
        NewCustomerActivity create = next(picker, NewCustomerActivity.class);
        click(create, R.id.tv_right);
        assertEquals("客户名称不能为空", latestToast());
        type(create, R.id.et_name, "王五装修");
        // Spinner indexes as they appear on the form. The source pick at index 15 is what ends up
        // stored as source 14 below.
        pick(create, R.id.nice_spinner_follow_up, "客户已邀约", 3);
        pick(create, R.id.nice_spinner_orgin, "陌生拜访", 15);
        pick(create, R.id.nice_spinner_rank, "小工程客户(10万左右)", 5);
        click(create, R.id.tv_right);
        waitFor(create::isFinishing);
        // The customers table was empty at the start, so row 0 is the one just created.
        JSONObject stored = backend.store.table("customers").get(0);
        assertEquals(14, stored.getIntValue("source"));
        // No follower was chosen, so the form falls back to the logged-in user.
        assertEquals(me.getString("id"), stored.getString("followupuserid"));
        // the picker reloads and the tapped customer goes back to the reminder form
        waitFor(() -> rows(picker, R.id.recycler_view) == 1);
        // Tapping a picker row hands the customer back to the reminder form and closes the picker.
        row(picker, R.id.recycler_view, 0).performClick();
        waitFor(picker::isFinishing);
        assertEquals("王五装修", text(remind, R.id.tv_customer_name));
        type(remind, R.id.et_title, "回访");
        type(remind, R.id.et_content, "确认方案");
        // The date dialog's OK opens a time dialog. The looper must idle after the first OK, or
        // the latest dialog would still be the date picker.
        click(remind, R.id.ll_date);
        ((DatePickerDialog) ShadowDialog.getLatestDialog()).updateDate(2030, 0, 5);
        ((DatePickerDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        ((TimePickerDialog) ShadowDialog.getLatestDialog()).updateTime(9, 30);
        ((TimePickerDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        // Month 0 becomes 01, and 9:30 is zero-padded, giving the stored format yyyy-MM-dd HH:mm.
        assertEquals("2030-01-05 09:30", text(remind, R.id.tv_date));
        click(remind, R.id.bt_create_follow);
        // Creating asks for confirmation, and nothing is saved until 是 is tapped.
        confirm();
        waitFor(remind::isFinishing);
        waitFor(() -> rows(reminds, R.id.recycler_view) == 1);
        // A reminder dated in 2030 lies in the future, so its row shows 待提醒.
        assertEquals("待提醒", ((TextView) row(reminds, R.id.recycler_view, 0).findViewById(R.id.tv_status)).getText().toString());
        // 量尺 matches neither the title 回访, the content 确认方案 nor the customer 王五装修, so the list
        // empties. 王五 then matches the customer name.
        type(reminds, R.id.et_content, "量尺"); // searched by title, content or customer
        waitFor(() -> reminds.findViewById(R.id.rl_no_data).getVisibility() == View.VISIBLE);
        type(reminds, R.id.et_content, "王五");
        waitFor(() -> rows(reminds, R.id.recycler_view) == 1);
        row(reminds, R.id.recycler_view, 0).findViewById(R.id.follow_delete).performClick();
        confirm();
        waitFor(() -> reminds.findViewById(R.id.rl_no_data).getVisibility() == View.VISIBLE);
        assertTrue(backend.store.table("followreminds").isEmpty());
    }

    @Test
    public void editCustomerShowsItsSourceChangesTheFollowerAndDeletes() throws Exception {
        // Source 14 is seeded so that the edit screen's label for it can be checked.
        String id = customer("赵六建材", 14).getString("id");
        EditCustomerActivity edit = start(EditCustomerActivity.class, with(EditCustomerActivity.class, "customerid", id));
        // The form fills in after its load, so the test waits for the name before reading the
        // other fields.
        waitFor(() -> "赵六建材".equals(text(edit, R.id.et_name)));
        assertEquals("陌生拜访", text(edit, R.id.nice_spinner_orgin)); // the same source list as NewCustomer's
        click(edit, R.id.rl_add_follow);
        SelectedMemberlistActivity members = next(edit, SelectedMemberlistActivity.class);
        // Both company members are listed; the assert after the tap shows that row 1 is 李四.
        waitFor(() -> rows(members, R.id.recycler_view) == 2);
        row(members, R.id.recycler_view, 1).performClick();
        assertEquals("李四", text(edit, R.id.tv_name));
        // Clearing the name must block the save with the same toast that the new-customer form
        // gives.
        type(edit, R.id.et_name, "");
        click(edit, R.id.tv_right);
        assertEquals("客户名称不能为空", latestToast());
        type(edit, R.id.et_name, "赵六建材城");
        click(edit, R.id.tv_right);
        waitFor(edit::isFinishing);
        // The edit keeps `source` at 14 while moving the follower to the colleague.
        JSONObject stored = backend.store.byId("customers", id);
        assertEquals(colleague.getString("id"), stored.getString("followupuserid"));
        assertEquals(14, stored.getIntValue("source"));
        CustomerDescActivity desc = start(CustomerDescActivity.class, with(CustomerDescActivity.class, "customerid", id));
        waitFor(() -> "李四".equals(text(desc, R.id.tv_follow_up_person)));
        assertEquals("赵六建材城", text(desc, R.id.tv_customer_name));
        // A second edit screen is started just to reach the delete button, with the customer
        // already saved under its new name.
        EditCustomerActivity again = start(EditCustomerActivity.class, with(EditCustomerActivity.class, "customerid", id));
        click(again, R.id.bt_delete);
        confirm();
        waitFor(again::isFinishing);
        assertTrue(backend.store.table("customers").isEmpty());
    }

    @Test
    public void followOrderTemplateGetsAStep() {
        FollowOrderTempTypeActivity types = start(FollowOrderTempTypeActivity.class);
        // The click is repeated inside the poll, because the entry only starts a screen once the
        // template list has loaded. `peekNextStartedActivity` leaves the intent queued for `next`.
        waitFor(() -> {
            click(types, R.id.ll_sale_order); // does nothing until the templates have loaded
            return shadowOf(types).peekNextStartedActivity() != null;
        });
        EditFollowOrderTempActivity edit = next(types, EditFollowOrderTempActivity.class);
        assertEquals(0, rows(edit, R.id.recycler_view)); // a new company has no steps
        click(edit, R.id.bt_save);
        assertEquals("请至少添加一个步骤", latestToast());
        click(edit, R.id.tv_add_step);
        click(edit, R.id.bt_save);
        assertEquals("步骤标题不能为空", latestToast());
        // Row 0 is the step just added. Its title is typed into the row's own field, which is what
        // the save reads.
        TextView title = row(edit, R.id.recycler_view, 0).findViewById(R.id.et_temp_title);
        title.requestFocus();
        title.setText("安装验收");
        click(edit, R.id.bt_save);
        waitFor(edit::isFinishing);
        // Counts templates of type "0", the type the sale entry edits; exactly one must exist
        // after the save.
        int sale = 0;
        for (JSONObject t : backend.store.table("followordertemps")) if ("0".equals(t.getString("type"))) sale++;
        assertEquals(1, sale);
    }

    @Test
    public void siteFollowUpPageTakesAndDeletesProgress() {
        JSONObject c = customer("孙七", 1);
        // Empty `memberids` and `imglist` arrays are stored because the page reads them as arrays.
        JSONObject s = new JSONObject(true);
        s.put("companyid", me.get("companyid"));
        s.put("title", "客厅吊顶");
        s.put("content", "周一进场");
        s.put("customerid", c.getString("id"));
        s.put("memberids", new com.alibaba.fastjson.JSONArray());
        s.put("imglist", new com.alibaba.fastjson.JSONArray());
        s.put("createuserid", me.getString("id"));
        s.put("createtime", "2024-01-03 09:00");
        String id = backend.store.insert("sitefollowups", s).getString("id");
        // This page takes its id under `followId`, not `customerid`.
        SiteFollowUpIndexActivity page = start(SiteFollowUpIndexActivity.class, with(SiteFollowUpIndexActivity.class, "followId", id));
        waitFor(() -> "周一进场".equals(text(page, R.id.tv_follow_content)));
        click(page, R.id.ll_customer);
        next(page, CustomerDescActivity.class);
        click(page, R.id.tv_right);
        // `tv_right` opens a progress dialog, and the same dialog instance is reused for both
        // attempts.
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.tv_dialog_confirm).performClick();
        assertEquals("请输入进度内容", latestToast());
        ((TextView) dialog.findViewById(R.id.et_content)).setText("吊顶完成");
        dialog.findViewById(R.id.tv_dialog_confirm).performClick();
        // The reply appears once the page has reloaded its progress list.
        waitFor(() -> rows(page, R.id.reply_follow_up_list) == 1);
        row(page, R.id.reply_follow_up_list, 0).findViewById(R.id.rl_delete).performClick();
        confirm();
        waitFor(() -> page.findViewById(R.id.rl_no_data).getVisibility() == View.VISIBLE);
        assertTrue(backend.store.table("sitefollowupreplies").isEmpty());
    }

    /** A commodity and an approved sale order of 2 of it for the customer, stored as Orders.java stores them. */
    JSONObject saleOrder(JSONObject customer) {
        JSONObject c = new JSONObject(true), line = new JSONObject(true), o = new JSONObject(true);
        for (String[] kv : new String[][]{{"name", "橱柜"}, {"saleprice", "750"}, {"purchaseprice", "500"}, {"unit", "套"}, {"status", "1"}}) c.put(kv[0], kv[1]);
        c.put("companyid", me.get("companyid"));
        // The commodity is inserted first so that its generated `id` can be copied into the order
        // line.
        backend.store.insert("commodities", c);
        for (String[] kv : new String[][]{{"commodityid", c.getString("id")}, {"commodityname", "橱柜"}, {"unit", "套"}, {"price", "750"}, {"num", "2"}, {"amount", "1500"}})
            line.put(kv[0], kv[1]);
        for (String[] kv : new String[][]{{"ordercode", "XS001"}, {"customerid", customer.getString("id")}, {"orderamount", "1500"}, {"orderdate", "2024-01-05"},
                {"belonguserid", me.getString("id")}, {"createuserid", me.getString("id")}, {"checkuserid", me.getString("id")}, {"remarks", ""}}) o.put(kv[0], kv[1]);
        o.put("companyid", me.get("companyid"));
        o.put("status", 1);
        o.put("lines", java.util.Collections.singletonList(line));
        return backend.store.insert("saleorders", o);
    }

    /** Picks the customer and then its sale order on a form with ll_customer and ll_order. */
    static void customerAndOrder(Activity form) {
        click(form, R.id.ll_order);
        assertEquals("请先选择客户", latestToast());
        click(form, R.id.ll_customer);
        SelectedCustomerlistActivity customers = next(form, SelectedCustomerlistActivity.class);
        waitFor(() -> rows(customers, R.id.recycler_view) == 1);
        row(customers, R.id.recycler_view, 0).performClick();
        click(form, R.id.ll_order);
        // The order picker is reached from the form after the customer is set, so it lists that
        // customer's orders.
        SelectedSellOrderActivity orders = next(form, SelectedSellOrderActivity.class);
        waitFor(() -> rows(orders, R.id.recycler_view) == 1);
        row(orders, R.id.recycler_view, 0).performClick();
        assertEquals("XS001", text(form, R.id.tv_order_code));
    }

    /**
     * Requires exactly two customers. It reads row 0's name and taps row 0 if it matches, or else
     * row 1, so it does not depend on the list order.
     */
    static void pickCustomer(Activity form, String name) {
        click(form, R.id.ll_customer);
        SelectedCustomerlistActivity customers = next(form, SelectedCustomerlistActivity.class);
        waitFor(() -> rows(customers, R.id.recycler_view) == 2);
        boolean first = name.equals(((TextView) row(customers, R.id.recycler_view, 0).findViewById(R.id.tv_customer_name)).getText().toString());
        row(customers, R.id.recycler_view, first ? 0 : 1).performClick();
    }

    @Test
    public void anotherCustomerDropsTheOrderPickedForTheFirst() { // contract, follow-order and payback forms alike
        // Only 王五家 has an order, so 孙七 has nothing to carry over.
        saleOrder(customer("王五家", 1));
        customer("孙七", 1);
        for (Class<? extends Activity> form : java.util.List.of(NewContractActivity.class, NewFollowOrderActivity.class, NewPaybackActivity.class)) {
            Activity create = start(form);
            pickCustomer(create, "王五家");
            click(create, R.id.ll_order);
            SelectedSellOrderActivity orders = next(create, SelectedSellOrderActivity.class);
            waitFor(() -> rows(orders, R.id.recycler_view) == 1);
            row(orders, R.id.recycler_view, 0).performClick();
            assertEquals("XS001", text(create, R.id.tv_order_code));
            pickCustomer(create, "孙七");
            // The form's class name is the assertion message, so a failure names the form that
            // kept the order.
            assertEquals(form.getSimpleName(), "", text(create, R.id.tv_order_code));
        }
    }

    @Test
    public void contractForASaleOrderIsCreatedListedOpenedAndDeleted() {
        saleOrder(customer("王五家", 1));
        ContractActivity contracts = start(ContractActivity.class);
        waitFor(() -> contracts.findViewById(R.id.rl_no_data).getVisibility() == View.VISIBLE);
        click(contracts, R.id.tv_right);
        NewContractActivity create = next(contracts, NewContractActivity.class);
        // Backing out asks first, and 否 keeps the half-filled form.
        click(create, R.id.iv_back);
        assertEquals("是否确认退出创建合同?", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tv_msg)).getText().toString());
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_neg).performClick(); // 否: the form stays
        customerAndOrder(create);
        type(create, R.id.et_title, "橱柜合同");
        click(create, R.id.tv_right);
        // The title and order are set, so the next missing field is the order date.
        assertEquals("下单时间不能为空", latestToast());
        click(create, R.id.ll_order_time);
        ((DatePickerDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        type(create, R.id.et_contract_price, "1500");
        click(create, R.id.ll_sign_person);
        SelectedMemberlistActivity members = next(create, SelectedMemberlistActivity.class);
        waitFor(() -> rows(members, R.id.recycler_view) == 2);
        // Row 1 is the colleague, whom the list then shows as the signer.
        row(members, R.id.recycler_view, 1).performClick();
        click(create, R.id.tv_right);
        waitFor(create::isFinishing);
        waitFor(() -> rows(contracts, R.id.recycler_view) == 1);
        assertEquals("李四", ((TextView) row(contracts, R.id.recycler_view, 0).findViewById(R.id.tv_belong_person)).getText().toString());
        assertEquals("1500元", ((TextView) row(contracts, R.id.recycler_view, 0).findViewById(R.id.tv_contract_amount)).getText().toString()); // as typed
        row(contracts, R.id.recycler_view, 0).performClick();
        ContractDescActivity desc = next(contracts, ContractDescActivity.class);
        waitFor(() -> "XS001".equals(text(desc, R.id.tv_order_code)));
        assertEquals("王五家", text(desc, R.id.tv_customer_name));
        click(desc, R.id.ll_order);
        next(desc, SellOrderDescActivity.class);
        // A fresh statistics screen is started, since the contract list is not where these totals
        // appear.
        WorkStatisticsActivity statistics = start(WorkStatisticsActivity.class); // the office figures come from the stored rows
        waitFor(() -> "1500.00".equals(text(statistics, R.id.tv_contractamount)));
        assertEquals("1", text(statistics, R.id.tv_customerjznum));
        // Each `ll_time_options` tap asks for a start date and then an end date. The range
        // 2000-01-01 to 2000-01-02 holds no contract, while 2000-01-01 to 2099-12-31 does. Month
        // 11 becomes December.
        click(contracts, R.id.ll_time_options); // a period without it, then one with it
        date(2000, 0, 1);
        date(2000, 0, 2);
        waitFor(() -> contracts.findViewById(R.id.rl_no_data).getVisibility() == View.VISIBLE);
        click(contracts, R.id.ll_time_options);
        date(2000, 0, 1);
        date(2099, 11, 31);
        waitFor(() -> rows(contracts, R.id.recycler_view) == 1);
        assertEquals("2099-12-31", text(contracts, R.id.tv_end_time));
        row(contracts, R.id.recycler_view, 0).findViewById(R.id.rl_delete).performClick();
        confirm();
        waitFor(() -> contracts.findViewById(R.id.rl_no_data).getVisibility() == View.VISIBLE);
        assertTrue(backend.store.table("contracts").isEmpty());
    }

    @Test
    public void followOrderIsCreatedAndItsFirstStepRecorded() throws Exception {
        saleOrder(customer("王五家", 1));
        for (String step : new String[]{"上门量尺", "签订合同"}) { // the sale template's steps, as made on its edit screen
            JSONObject t = new JSONObject(true);
            t.put("companyid", me.get("companyid"));
            t.put("type", "0");
            t.put("title", step);
            t.put("desc", "");
            backend.store.insert("followordertemps", t);
        }
        FollowOrderActivity list = start(FollowOrderActivity.class);
        waitFor(() -> list.findViewById(R.id.rl_no_data).getVisibility() == View.VISIBLE);
        click(list, R.id.tv_right);
        NewFollowOrderActivity create = next(list, NewFollowOrderActivity.class);
        customerAndOrder(create);
        // For a user with the crm flag, `tv_right` opens the template types.
        click(create, R.id.tv_right); // 编辑模板, for a crm user
        next(create, FollowOrderTempTypeActivity.class);
        click(create, R.id.bt_new_follow_order);
        assertEquals("请选择跟单类型", latestToast());
        // Index 1 is 销售跟单, the sale type whose template steps were seeded.
        pick(create, R.id.nice_spinner_follow_type, "销售跟单", 1);
        click(create, R.id.bt_new_follow_order);
        confirm();
        waitFor(create::isFinishing);
        waitFor(() -> rows(list, R.id.recycler_view) == 1);
        type(list, R.id.et_content, "XS002"); // searched by order code or customer
        waitFor(() -> list.findViewById(R.id.rl_no_data).getVisibility() == View.VISIBLE);
        type(list, R.id.et_content, "XS001");
        waitFor(() -> rows(list, R.id.recycler_view) == 1);
        row(list, R.id.recycler_view, 0).performClick();
        // Tapping a list row opens the step dialog, which refuses to save without a progress step
        // and then without a picture.
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.tv_dialog_confirm).performClick();
        assertEquals("请选择跟单进度", latestToast());
        // This overload is used because the spinner belongs to the dialog, not to the screen.
        // Index 1 is chosen.
        pick((NiceSpinner) dialog.findViewById(R.id.nice_spinner), 1);
        ((TextView) dialog.findViewById(R.id.et_content)).setText("已量尺");
        dialog.findViewById(R.id.tv_dialog_confirm).performClick();
        assertEquals("请选择图片", latestToast());
        // The picture grid must be laid out like the lists, or it has no child to tap.
        RecyclerView grid = dialog.findViewById(R.id.recyclerview_dialog);
        grid.measure(View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.AT_MOST));
        grid.layout(0, 0, 800, grid.getMeasuredHeight());
        // The grid's first cell starts the picture picker for a result from `list`, the screen
        // that owns the dialog.
        grid.getChildAt(0).findViewById(R.id.imageview).performClick();
        java.io.File pic = new java.io.File(app().getCacheDir(), "step.png");
        // The file only has to exist at the path handed back; a few header bytes are enough.
        java.nio.file.Files.write(pic.toPath(), new byte[]{(byte) 0x89, 'P', 'N', 'G'});
        Intent picked = new Intent().putStringArrayListExtra(com.luck.picture.lib.PictureSelector.EXTRA_PATHS, new java.util.ArrayList<>(java.util.List.of(pic.getPath())));
        // Hands the picker's reply back to `list` through the intent it actually started, so the
        // dialog receives the path.
        shadowOf(list).receiveResult(shadowOf(list).getNextStartedActivityForResult().intent, Activity.RESULT_OK, picked);
        dialog.findViewById(R.id.tv_dialog_confirm).performClick();
        // The task row is read right after the tap, and its content is then polled until it
        // matches.
        JSONObject first = backend.store.table("followordertasks").get(0);
        waitFor(() -> "已量尺".equals(first.getString("content")));
        assertEquals(1, first.getJSONArray("imglist").size());
        // `rl_more` appears once the reloaded row has a step; tapping it shows the nested steps
        // list.
        waitFor(() -> row(list, R.id.recycler_view, 0).findViewById(R.id.rl_more).getVisibility() == View.VISIBLE); // the list reloads with the step
        row(list, R.id.recycler_view, 0).findViewById(R.id.rl_more).performClick();
        RecyclerView steps = row(list, R.id.recycler_view, 0).findViewById(R.id.recycler_view);
        assertEquals("已量尺", ((TextView) row(steps, 0).findViewById(R.id.tv_content)).getText().toString());
    }

    @Test
    public void siteFollowUpPlanIsCreatedOpenedAndDeleted() {
        customer("孙七", 1);
        SiteFollowUpActivity list = start(SiteFollowUpActivity.class);
        waitFor(() -> list.findViewById(R.id.rl_no_data).getVisibility() == View.VISIBLE);
        click(list, R.id.tv_right);
        NewSiteFollowUpActivity create = next(list, NewSiteFollowUpActivity.class);
        type(create, R.id.et_group_name, "客厅吊顶");
        click(create, R.id.bt_create_follow);
        // A name alone is not enough: the customer is required.
        assertEquals("请选择客户", latestToast());
        click(create, R.id.ll_customer);
        SelectedCustomerlistActivity customers = next(create, SelectedCustomerlistActivity.class);
        waitFor(() -> rows(customers, R.id.recycler_view) == 1);
        row(customers, R.id.recycler_view, 0).performClick();
        type(create, R.id.et_group_desc, "周一进场");
        click(create, R.id.ll_group_member);
        AddGroupMemberActivity pick = next(create, AddGroupMemberActivity.class);
        // The member picker lists a single row, which the stored `memberids` later show to be the
        // colleague.
        waitFor(() -> rows(pick, R.id.recycler_view) == 1);
        row(pick, R.id.recycler_view, 0).findViewById(R.id.rl_selected).performClick();
        click(pick, R.id.bt_confirm_add);
        // The creator is counted with the one picked member, giving 2.
        assertEquals("(共2人)", text(create, R.id.tv_member_num));
        click(create, R.id.bt_create_follow);
        confirm();
        waitFor(create::isFinishing);
        waitFor(() -> rows(list, R.id.recycler_view) == 1);
        row(list, R.id.recycler_view, 0).performClick();
        SiteFollowUpIndexActivity page = next(list, SiteFollowUpIndexActivity.class);
        waitFor(() -> "周一进场".equals(text(page, R.id.tv_follow_content)));
        // The plan page is still open while the list row is deleted, since both screens stay alive
        // here.
        assertTrue(backend.store.table("sitefollowups").get(0).getJSONArray("memberids").contains(colleague.getString("id")));
        row(list, R.id.recycler_view, 0).findViewById(R.id.rl_delete).performClick();
        confirm();
        waitFor(() -> list.findViewById(R.id.rl_no_data).getVisibility() == View.VISIBLE);
        assertTrue(backend.store.table("sitefollowups").isEmpty());
    }

    @Test
    public void customerGoodsAreTheGoodsOfItsOrders() {
        JSONObject c = customer("王五家", 1);
        saleOrder(c);
        CustomerCommodityActivity goods = start(CustomerCommodityActivity.class, with(CustomerCommodityActivity.class, "customerid", c.getString("id")));
        waitFor(() -> rows(goods, R.id.recycler_view) == 1);
        // Built from the commodity's `saleprice` 750 and `unit` 套.
        assertEquals("750元/套", ((TextView) row(goods, R.id.recycler_view, 0).findViewById(R.id.tv_sale_price)).getText().toString());
        row(goods, R.id.recycler_view, 0).performClick();
        next(goods, CommodityDescActivity.class);
    }

    @Test
    public void customerIsMadeFromTheListSearchedAndOpened() throws Exception {
        customer("赵六建材", 1);
        CustomerActivity list = start(CustomerActivity.class); // as the App tab opens it
        waitFor(() -> rows(list, R.id.recycler_view) == 1);
        click(list, R.id.tv_right);
        NewCustomerActivity create = next(list, NewCustomerActivity.class);
        click(create, R.id.iv_back);
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_neg).performClick(); // 否: the form stays
        assertTrue(!create.isFinishing());
        type(create, R.id.et_name, "王五装修");
        pick(create, R.id.nice_spinner_follow_up, "成交", 6);
        pick(create, R.id.nice_spinner_orgin, "进店信息", 2);
        pick(create, R.id.nice_spinner_rank, "A类客户(准客户)", 1);
        click(create, R.id.ll_sex);
        // Item 1 of the sex list is 女, which is stored as `contactsex` 1.
        ShadowAlertDialog.getLatestAlertDialog().getListView().performItemClick(null, 1, 1);
        assertEquals("女", text(create, R.id.tv_sexname));
        click(create, R.id.ll_birth);
        // Month 4 is May, so the birthday is stored as 1990-05-20.
        date(1990, 4, 20);
        click(create, R.id.rl_add_follow);
        SelectedMemberlistActivity members = next(create, SelectedMemberlistActivity.class);
        waitFor(() -> rows(members, R.id.recycler_view) == 2);
        row(members, R.id.recycler_view, 1).performClick();
        assertEquals("李四", text(create, R.id.tv_name));
        click(create, R.id.tv_right);
        waitFor(create::isFinishing);
        // Row 0 is the customer seeded before the list opened; row 1 is the new one.
        JSONObject stored = backend.store.table("customers").get(1);
        assertEquals("1990-05-20", stored.getString("contactbirthday"));
        assertEquals(1, stored.getIntValue("contactsex"));
        assertEquals(colleague.getString("id"), stored.getString("followupuserid"));
        waitFor(() -> rows(list, R.id.recycler_view) == 2);
        type(list, R.id.et_content, "王五");
        waitFor(() -> rows(list, R.id.recycler_view) == 1);
        // The list row shows the follower picked on the form, not the creator.
        assertEquals("李四", ((TextView) row(list, R.id.recycler_view, 0).findViewById(R.id.tv_follow_up_name)).getText().toString());
        row(list, R.id.recycler_view, 0).performClick();
        CustomerIndexActivity index = next(list, CustomerIndexActivity.class);
        waitFor(() -> "王五装修".equals(text(index, R.id.tv_customer_name)));
        // The follow-up step 成交, picked at index 6, shows as 已成交.
        assertEquals("已成交", text(index, R.id.tv_transaction_status));
        assertEquals(View.GONE, index.findViewById(R.id.rl_send_follow_up).getVisibility()); // 李四 follows it, not me
    }

    @Test
    public void customerPageTakesAFollowUpOpensItsListsAndFollowsAnEdit() {
        JSONObject c = customer("赵六建材", 1), other = customer("孙七", 1);
        // Each customer gets one site follow-up, so a count of 1 proves the page counts only its
        // own.
        for (JSONObject owner : new JSONObject[]{c, other}) {
            JSONObject s = new JSONObject(true);
            for (String[] kv : new String[][]{{"title", "吊顶"}, {"content", "进场"}, {"customerid", owner.getString("id")}, {"createuserid", me.getString("id")}, {"createtime", "2024-01-03 09:00"}})
                s.put(kv[0], kv[1]);
            s.put("companyid", me.get("companyid"));
            s.put("memberids", new com.alibaba.fastjson.JSONArray());
            s.put("imglist", new com.alibaba.fastjson.JSONArray());
            backend.store.insert("sitefollowups", s);
        }
        String id = c.getString("id");
        CustomerIndexActivity index = start(CustomerIndexActivity.class, with(CustomerIndexActivity.class, "customerid", id));
        waitFor(() -> "赵六建材".equals(text(index, R.id.tv_customer_name)));
        assertEquals("1", text(index, R.id.tv_site_follow_up));
        // An empty `contactphone` is shown as --.
        assertEquals("--", text(index, R.id.tv_phone));
        click(index, R.id.rl_send_follow_up);
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((TextView) dialog.findViewById(R.id.et_content)).setText("  ");
        dialog.findViewById(R.id.tv_dialog_confirm).performClick();
        assertEquals("跟进内容不能为空", latestToast());
        ((TextView) dialog.findViewById(R.id.et_content)).setText("已报价");
        dialog.findViewById(R.id.tv_dialog_confirm).performClick();
        waitFor(() -> rows(index, R.id.recyclerview) == 1);
        // Posting a follow-up also stamps the customer's `lastfollowuptime`.
        assertTrue(!backend.store.byId("customers", id).getString("lastfollowuptime").isEmpty());
        row(index, R.id.recyclerview, 0).findViewById(R.id.rl_delete).performClick();
        confirm();
        waitFor(() -> index.findViewById(R.id.rl_no_data).getVisibility() == View.VISIBLE);
        assertTrue(backend.store.table("customerfollowups").isEmpty());
        // Each entry pairs a tap target with the screen it must start. The sell-order and
        // after-sale entries both open `SellOrderActivity`.
        Object[][] entries = {{R.id.rl_commodity, CustomerCommodityActivity.class}, {R.id.rl_follow_process, FollowOrderActivity.class},
                {R.id.rl_contract, ContractActivity.class}, {R.id.tv_customer_desc, CustomerDescActivity.class},
                {R.id.rl_sell_order, SellOrderActivity.class}, {R.id.rl_after_sale, SellOrderActivity.class},
                {R.id.rl_back_money, PaybackActivity.class}, {R.id.rl_follow_remind, FollowUpRemindActivity.class}};
        for (Object[] e : entries) {
            click(index, (Integer) e[0]);
            // `getNextStartedActivity` removes the intent, so each loop pass sees only the screen
            // its own tap started.
            Intent started = shadowOf(index).getNextStartedActivity();
            assertEquals(((Class<?>) e[1]).getName(), started.getComponent().getClassName());
            // Every entry passes the customer on under `customerid`.
            assertEquals(id, started.getStringExtra("customerid"));
        }
        click(index, R.id.rl_site_follow_up);
        SiteFollowUpActivity sites = next(index, SiteFollowUpActivity.class);
        // The site list is opened from the page, so it is limited to this customer.
        waitFor(() -> rows(sites, R.id.recycler_view) == 1); // this customer's only
        click(index, R.id.tv_right);
        EditCustomerActivity edit = next(index, EditCustomerActivity.class);
        waitFor(() -> "赵六建材".equals(text(edit, R.id.et_name)));
        type(edit, R.id.et_name, "赵六建材城");
        click(edit, R.id.tv_right);
        // Saving the edit makes the still-open page reload and show the new name.
        waitFor(() -> "赵六建材城".equals(text(index, R.id.tv_customer_name)));
        EditCustomerActivity again = start(EditCustomerActivity.class, with(EditCustomerActivity.class, "customerid", id));
        click(again, R.id.bt_delete);
        confirm();
        // Deleting the customer from another edit screen also closes the customer's page.
        waitFor(index::isFinishing);
    }
}
