/*
 * Robolectric tests log in one member with every right and work the goods, supplier, purchase,
 * sale, stock-in, stock-out and stock-query screens. Each screen is started by its class, and the
 * activities it opens are followed with next. Rows are inserted straight into backend.store where
 * a screen's own way of creating them is not under test. Results are checked both in the widgets
 * and in the stored rows. row waits for a list and lays it out so its children exist, pick sets a
 * NiceSpinner and calls its private listener, and pickDate always picks one fixed date, so later
 * orders compare against known values.
 */
package com.ixmevio.bestassistant;

import static org.robolectric.Shadows.shadowOf;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONObject;
import com.ixmevio.bestassistant.activity.*;

import org.angmarch.views.NiceSpinner;
import org.angmarch.views.OnSpinnerItemSelectedListener;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Field;

/**
 * Goods and their types, suppliers, purchase orders and the stock query: the screens the App tab
 * opens, started by their class, against the backend replacement.
 */
@RunWith(RobolectricTestRunner.class)
public class GoodsTest extends AppTestBase {

    /** A company with one user who has every right, logged in through the login screen. */
    void logIn() {
        member(company(), "张三", "13800000001", "crm", "purchase", "instock", "contractvip", "stockvip", "salevip");
        shadowOf(logInAs("13800000001")).getNextStartedActivity(); // the main screen: later checks look at what the screens start
    }

    /**
     * Both overloads cast the found view to TextView, so an id of another kind of view throws, and
     * a missing id throws as well.
     */
    static String text(Activity a, int id) { return text(a.getWindow().getDecorView(), id); }

    static String text(View v, int id) { return ((TextView) v.findViewById(id)).getText().toString(); }

    /** Row i of the screen's list once the list has it. */
    static View row(Activity a, int i) { return row(a, R.id.recycler_view, i); }

    /**
     * Asserts that performClick returned true, which requires a click listener on the view.
     */
    static void tap(View v, int id) { assertTrue(v.findViewById(id).performClick()); }

    /**
     * The title bar's right button, which these tests use to add, save or edit depending on the
     * screen.
     */
    static void title(Activity a) { click(a, R.id.tv_right); }

    /** The user picks an entry of a NiceSpinner (its popup reports the pick to the screen's listener). */
    static void pick(Activity a, int id, int position) throws Exception {
        // setSelectedIndex only changes the shown entry. The screen learns of a pick through the
        // spinner's private listener field, so that field is read by reflection and called with
        // the position as both position and id.
        NiceSpinner s = a.findViewById(id);
        s.setSelectedIndex(position);
        Field f = NiceSpinner.class.getDeclaredField("listener");
        f.setAccessible(true);
        ((OnSpinnerItemSelectedListener) f.get(s)).onItemSelected(s, s, position, position);
    }

    static void pickDate(Activity a, int id) {
        click(a, id);
        DatePickerDialog d = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // Month 0 is the first month, as in Calendar. Every picked date is the same fixed day.
        d.updateDate(2026, 0, 15);
        // The date reaches the screen's listener only through the dialog's positive button.
        d.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    }

    /**
     * Presses the positive button of the latest dialog without checking whether a listener took
     * the click.
     */
    static void confirm() { ShadowDialog.getLatestDialog().findViewById(R.id.btn_pos).performClick(); }

    @Test
    public void goodsWithTheirTypesAreCreatedEditedAndDeleted() throws Exception {
        logIn();
        CommodityActivity list = start(CommodityActivity.class);
        // The empty-list view shows once the first load returns no goods.
        waitFor(() -> list.findViewById(R.id.rl_no_data).getVisibility() == View.VISIBLE);
        title(list);
        NewCommodityActivity create = next(list, NewCommodityActivity.class);
        // Saving with no name is refused with a toast before any other field is checked.
        title(create);
        assertEquals("请填写商品名称", latestToast());
        type(create, R.id.et_name, "茶杯");
        type(create, R.id.et_sale_price, "12.5");
        type(create, R.id.et_purchase_price, "8");
        type(create, R.id.et_unit, "个");
        // Status entry 0 counts as no status chosen and is refused; entry 2 is accepted.
        pick(create, R.id.nice_spinner_commodity_status, 0);
        title(create);
        assertEquals("请选择商品状态", latestToast());
        pick(create, R.id.nice_spinner_commodity_status, 2);
        click(create, R.id.ll_commodity_type);
        CommodityTypeActivity types = next(create, CommodityTypeActivity.class);
        // Adding a type with an empty name is refused. The dialog stays, so the name is then typed
        // and confirmed in the same dialog.
        title(types);
        confirm();
        assertEquals("请输入分类名称", latestToast());
        ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.et_first_content)).setText("杯具");
        confirm();
        // Tapping the new type returns it to the goods form.
        row(types, 0).performClick();
        assertEquals("杯具", text(create, R.id.tv_commodity_type));
        title(create);
        waitFor(create::isFinishing);
        // The list shows the sale price together with its unit, so 12.5 and 个 become 12.5元/个.
        assertEquals("12.5元/个", text(row(list, 0), R.id.tv_sale_price));

        row(list, 0).performClick();
        CommodityDescActivity desc = next(list, CommodityDescActivity.class);
        waitFor(() -> text(desc, R.id.tv_name).equals("茶杯"));
        title(desc);
        EditCommodityActivity edit = next(desc, EditCommodityActivity.class);
        waitFor(() -> text(edit, R.id.et_name).equals("茶杯"));
        type(edit, R.id.et_sale_price, "15");
        title(edit);
        // Saving the edit returns to the detail, which reloads and shows the new price.
        waitFor(() -> text(desc, R.id.tv_sale_price).startsWith("15"));
        // The pause keeps this title tap a second apart from the previous one on the detail's
        // title button.
        pause(1000);
        title(desc);
        EditCommodityActivity delete = next(desc, EditCommodityActivity.class);
        click(delete, R.id.bt_delete);
        confirm();
        waitFor(desc::isFinishing);
        // Deleting from the edit screen closes the detail and leaves the commodities table empty.
        assertTrue(backend.store.table("commodities").isEmpty());
    }

    @Test
    public void purchaseOrderFromPickedSupplierGoodsAndMemberIsApproved() throws Exception {
        logIn();
        JSONObject c = new JSONObject();
        // All values are strings, as the screens store them. The id the store gives c is read
        // later for the stock lines.
        for (String[] kv : new String[][]{{"name", "茶杯"}, {"saleprice", "12.5"}, {"purchaseprice", "8"}, {"unit", "个"}, {"status", "1"}, {"companyid", "1"}})
            c.put(kv[0], kv[1]);
        backend.store.insert("commodities", c);
        SupplierActivity suppliers = start(SupplierActivity.class);
        title(suppliers);
        NewSupplierActivity newSupplier = next(suppliers, NewSupplierActivity.class);
        type(newSupplier, R.id.et_companyname, "瓷器厂");
        title(newSupplier);
        // A supplier with a name but no contact phone is refused.
        assertEquals("联系人手机号不能为空", latestToast());
        type(newSupplier, R.id.et_contactphone, "13900000000");
        title(newSupplier);
        waitFor(newSupplier::isFinishing);
        row(suppliers, 0).performClick();
        SupplierDescActivity supplierDesc = next(suppliers, SupplierDescActivity.class);
        waitFor(() -> text(supplierDesc, R.id.tv_contact_phone).equals("13900000000"));

        PurchaseActivity purchases = start(PurchaseActivity.class);
        title(purchases);
        NewPurchaseActivity create = next(purchases, NewPurchaseActivity.class);
        title(create);
        assertEquals("请选择供应商", latestToast());
        click(create, R.id.ll_supplier);
        SelectedSupplierActivity supplier = next(create, SelectedSupplierActivity.class);
        row(supplier, 0).performClick();
        assertEquals("瓷器厂", text(create, R.id.tv_supplier_name));
        click(create, R.id.ll_commodity);
        SelectedCommoditylistActivity goods = next(create, SelectedCommoditylistActivity.class);
        // row is used here only to wait until the picker holds the commodity; nothing is tapped.
        row(goods, 0);
        // Confirming with nothing selected is refused.
        click(goods, R.id.bt_confirm_selected);
        assertEquals("请选择商品", latestToast());
        tap(row(goods, 0), R.id.rl_selected);
        click(goods, R.id.bt_confirm_selected);
        EditSelectedCommodityActivity lines = next(goods, EditSelectedCommodityActivity.class);
        View line = row(lines, 0);
        line.performClick(); // a tap on the row itself is harmless
        TextView num = line.findViewById(R.id.et_commodity_num);
        num.requestFocus();
        num.setText(".");// no number: refused, the screen stays
        click(lines, R.id.bt_confirm_selected);
        assertEquals("请填写正确的价格和数量", latestToast());
        num.setText("3");
        click(lines, R.id.bt_confirm_selected);
        // The line takes the sale price 12.5 and not the purchase price 8, so 3 × 12.5 gives 37.5.
        // Trailing zeros are cut because the field may show more decimals.
        assertEquals("37.5", text(create, R.id.et_order_amount).replaceAll("0+$", ""));
        pickDate(create, R.id.ll_order_date);
        pickDate(create, R.id.ll_pre_date);
        click(create, R.id.ll_purchase_person);
        SelectedMemberlistActivity member = next(create, SelectedMemberlistActivity.class);
        row(member, 0).performClick();
        assertEquals("张三", text(create, R.id.tv_purchaseuser));
        title(create);
        waitFor(create::isFinishing);
        // Approving from the list sets the stored order's status to 1, and the amount is kept as
        // 37.5.
        tap(row(purchases, 0), R.id.tv_agree);
        confirm();
        JSONObject order = backend.store.table("purchaseorders").get(0);
        waitFor(() -> order.getIntValue("status") == 1);
        assertEquals("37.5", order.getString("orderamount"));

        row(purchases, 0).performClick();
        PurchaseOrderDescActivity desc = next(purchases, PurchaseOrderDescActivity.class);
        waitFor(() -> text(desc, R.id.tv_order_status).equals("已审核"));
        assertEquals("瓷器厂", text(desc, R.id.tv_supply_name));
        // The detail links to the supplier, and its line list links to the commodity.
        click(desc, R.id.ll_customer);
        next(desc, SupplierDescActivity.class);
        row(desc, R.id.recyclerview, 0).performClick();
        next(desc, CommodityDescActivity.class);
        // A search with no match leaves the purchase list empty.
        type(purchases, R.id.et_content, "没有这个");
        waitFor(() -> purchases.findViewById(R.id.rl_no_data).getVisibility() == View.VISIBLE);

        // stock is what the approved in and out orders leave: 3 in, 1 out, and a waiting out order of 3
        for (String[] s : new String[][]{{"instockorders", "1", "3"}, {"outstockorders", "1", "1"}, {"outstockorders", "0", "3"}}) {
            // Each stock order carries one line for the commodity. Status 1 counts toward stock
            // and status 0 does not.
            JSONObject stockLine = new JSONObject(), stockOrder = new JSONObject();
            stockLine.put("commodityid", c.getString("id"));
            stockLine.put("num", s[2]);
            stockOrder.put("companyid", 1);
            stockOrder.put("status", s[1]);
            stockOrder.put("lines", java.util.Collections.singletonList(stockLine));
            backend.store.insert(s[0], stockOrder);
        }
        StockQueryActivity stock = start(StockQueryActivity.class);
        // row waits for the stock list before the count is read.
        assertEquals("2", text(row(stock, 0), R.id.tv_stocknum));
        type(stock, R.id.et_content, "没有这个");
        waitFor(() -> stock.findViewById(R.id.rl_no_data).getVisibility() == View.VISIBLE);
    }

    /** A commodity on sale and a customer of the company, stored as their screens store them. */
    JSONObject goodsAndCustomer() {
        // The customer is inserted first but the commodity is returned, so callers can read its id
        // and name and change it.
        JSONObject c = new JSONObject();
        for (String[] kv : new String[][]{{"name", "茶杯"}, {"saleprice", "12.5"}, {"purchaseprice", "8"}, {"unit", "个"}, {"status", "1"}, {"companyid", "1"}})
            c.put(kv[0], kv[1]);
        JSONObject k = new JSONObject();
        for (String[] kv : new String[][]{{"name", "王五家"}, {"contactname", "王五"}, {"contactphone", "13700000000"}, {"followupuserid", "1"}, {"companyid", "1"}, {"lastfollowuptime", ""}})
            k.put(kv[0], kv[1]);
        backend.store.insert("customers", k);
        return backend.store.insert("commodities", c);
    }

    /** A sale order made on the screens: picked customer, goods (3 at 12.5) and member; confirmed. */
    void sellOrder(Activity from, int button, boolean checks) {
        // With checks set, the form is submitted empty and then without a date, and each refusal
        // toast is checked. With checks unset, only the valid path runs.
        click(from, button);
        NewSellOrderActivity create = next(from, NewSellOrderActivity.class);
        if (checks) {
            click(create, R.id.bt_confirm_create);
            assertEquals("请选择客户", latestToast());
        }
        click(create, R.id.ll_customer);
        SelectedCustomerlistActivity customer = next(create, SelectedCustomerlistActivity.class);
        row(customer, 0).performClick();
        assertEquals("王五家", text(create, R.id.tv_customer_name));
        click(create, R.id.ll_commodity);
        SelectedCommoditylistActivity goods = next(create, SelectedCommoditylistActivity.class);
        tap(row(goods, 0), R.id.rl_selected);
        click(goods, R.id.bt_confirm_selected);
        EditSelectedCommodityActivity lines = next(goods, EditSelectedCommodityActivity.class);
        TextView num = row(lines, 0).findViewById(R.id.et_commodity_num);
        num.requestFocus();
        // 3 pieces at the default price 12.5 make the 37.5 order that the callers check.
        num.setText("3");
        click(lines, R.id.bt_confirm_selected);
        if (checks) {
            click(create, R.id.bt_confirm_create);
            assertEquals("请选择下单日期", latestToast());
        }
        pickDate(create, R.id.ll_date);
        click(create, R.id.ll_belong_person);
        row(next(create, SelectedMemberlistActivity.class), 0).performClick();
        click(create, R.id.bt_confirm_create);
        // Creating asks for a confirmation, and the form closes only after it is given.
        confirm();
        waitFor(create::isFinishing);
    }

    @Test
    public void saleOrderFromPickedCustomerGoodsAndMemberIsApproved() {
        logIn();
        goodsAndCustomer();
        SellOrderActivity orders = start(SellOrderActivity.class);
        waitFor(() -> orders.findViewById(R.id.rl_no_data).getVisibility() == View.VISIBLE);
        sellOrder(orders, R.id.tv_right, true);
        View order = row(orders, 0);
        assertEquals("王五家", text(order, R.id.tv_customer_name));
        tap(order, R.id.tv_agree);
        confirm();
        waitFor(() -> text(row(orders, 0), R.id.tv_status).equals("已审核"));
        // The stored amount is 3 × 12.5 = 37.5.
        assertEquals("37.5", backend.store.table("saleorders").get(0).getString("orderamount"));
        row(orders, 0).performClick();
        SellOrderDescActivity desc = next(orders, SellOrderDescActivity.class);
        waitFor(() -> text(desc, R.id.tv_order_status).equals("已审核"));
        assertEquals("张三", text(desc, R.id.tv_belong_person));
        // The detail's line shows the unit price 12.5 that the order was made with.
        assertEquals("12.5", text(row(desc, R.id.recyclerview, 0), R.id.tv_single_price));
        click(desc, R.id.ll_customer);
        next(desc, CustomerDescActivity.class);
        type(orders, R.id.et_content, "没有这个");
        waitFor(() -> orders.findViewById(R.id.rl_no_data).getVisibility() == View.VISIBLE);
        // Clearing the search brings the order back, and row waits for it, before the period
        // filter is tried.
        type(orders, R.id.et_content, "");
        row(orders, 0);
        ReportTest.pickPastPeriod(orders); // a period without orders
        waitFor(() -> orders.findViewById(R.id.rl_no_data).getVisibility() == View.VISIBLE);
    }

    /** Row i of a list of the screen once the list has it. */
    static View row(Activity a, int recyclerId, int i) {
        // The adapter may be set only after a load, so the wait checks both that it is present and
        // that its count is greater than i.
        RecyclerView rv = a.findViewById(recyclerId);
        waitFor(() -> rv.getAdapter() != null && rv.getAdapter().getItemCount() > i);
        // Measuring and laying out at a fixed 1080×1920 makes the list create its child views.
        // getChildAt counts only the rows that fit that height, so i must be on the first screen.
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 1920);
        return rv.getChildAt(i);
    }

    /** An approved order (status 1) of n pieces of the commodity at 8, stored as Orders.java stores it. */
    void approvedOrder(String table, String code, String party, JSONObject c, int n) {
        // Line amount and order amount are 8 × n as strings, so n = 3 gives 24. party names the id
        // field, supplierid or customerid, and sets it to 1.
        JSONObject line = new JSONObject(), o = new JSONObject();
        for (String[] kv : new String[][]{{"commodityid", c.getString("id")}, {"commodityname", c.getString("name")}, {"unit", "个"},
                {"price", "8"}, {"num", "" + n}, {"amount", "" + 8 * n}}) line.put(kv[0], kv[1]);
        for (String[] kv : new String[][]{{"ordercode", code}, {party, "1"}, {"orderamount", "" + 8 * n}, {"orderdate", "2026-01-10"}, {"status", "1"},
                {"checkuserid", "1"}, {"companyid", "1"}, {"createuserid", "1"}, {"purchaseuserid", "1"}, {"belonguserid", "1"}}) o.put(kv[0], kv[1]);
        o.put("lines", java.util.Collections.singletonList(line));
        // Status 1 lets the stock-order pickers offer this order as approved.
        backend.store.insert(table, o);
    }

    /** A stock order made on the screens from the order that the picker lists first; then approved in the list. */
    void stockOrder(Activity list, Class<? extends Activity> form, int spinner, int date, Class<? extends Activity> picker, String noType) throws Exception {
        title(list);
        Activity create = next(list, form);
        // Saving before a type is picked gives that screen's own refusal toast, noType.
        title(create);
        assertEquals(noType, latestToast());
        // Spinner entry 1 is the type that takes an order from the picker.
        pick(create, spinner, 1);
        click(create, R.id.ll_order);
        row(next(create, picker), 0).performClick();
        pick(create, spinner, 2);// the other type drops the order picked for this one
        assertEquals("", text(create, R.id.tv_order_code));
        // After the type switch, type 1 and the order are picked again before the date and the
        // person.
        pick(create, spinner, 1);
        click(create, R.id.ll_order);
        row(next(create, picker), 0).performClick();
        pickDate(create, date);
        click(create, R.id.ll_main_person);
        row(next(create, SelectedMemberlistActivity.class), 0).performClick();
        title(create);
        confirm();
        waitFor(create::isFinishing);
        // Approval changes the row's status text to in stock or out of stock, which the regex
        // accepts.
        tap(row(list, 0), R.id.tv_agree);
        confirm();
        waitFor(() -> text(row(list, 0), R.id.tv_status_name).matches("已[入出]库"));
    }

    @Test
    public void stockInAndOutOrdersFromApprovedOrdersLeaveTheStock() throws Exception {
        logIn();
        JSONObject c = goodsAndCustomer(), supplier = new JSONObject();
        supplier.put("companyname", "瓷器厂");
        supplier.put("companyid", "1");
        backend.store.insert("suppliers", supplier);
        // 3 bought and 1 sold, both approved. Once both stock orders are approved, the stock is 3
        // − 1 = 2.
        approvedOrder("purchaseorders", "CG001", "supplierid", c, 3);
        approvedOrder("saleorders", "XS001", "customerid", c, 1);
        InStockActivity in = start(InStockActivity.class);
        stockOrder(in, NewInStockActivity.class, R.id.nice_spinner_instock_type, R.id.ll_in_date, SelectedPurchaseOrderActivity.class, "请选择入库类型");
        row(in, 0).performClick();
        InStockOrderDescActivity inDesc = next(in, InStockOrderDescActivity.class);
        waitFor(() -> text(inDesc, R.id.tv_servicename).equals("瓷器厂"));
        View line = row(inDesc, R.id.recyclerview, 0);
        // The in-stock line copies the purchase line: price 8, count 3, amount 24.
        assertEquals("8 3 24", text(line, R.id.tv_single_price) + " " + text(line, R.id.tv_sale_num) + " " + text(line, R.id.tv_amount));
        title(in); // the purchase-order picker of a new in-stock order opens a new purchase order
        Activity again = next(in, NewInStockActivity.class);
        pick(again, R.id.nice_spinner_instock_type, 1);
        click(again, R.id.ll_order);
        SelectedPurchaseOrderActivity picker = next(again, SelectedPurchaseOrderActivity.class);
        title(picker);
        next(picker, NewPurchaseActivity.class);

        OutStockActivity out = start(OutStockActivity.class);
        stockOrder(out, NewOutStockActivity.class, R.id.nice_spinner_outstock_type, R.id.ll_out_date, SelectedSellOrderActivity.class, "请选择出库类型");
        row(out, 0).performClick();
        OutStockOrderDescActivity outDesc = next(out, OutStockOrderDescActivity.class);
        waitFor(() -> text(outDesc, R.id.tv_servicename).equals("王五家"));
        // Approving the out-stock order moves the sale order it came from to status 2.
        assertEquals(2, backend.store.table("saleorders").get(0).getIntValue("status")); // 已出库
        for (Activity a : new Activity[]{in, out}) {
            type(a, R.id.et_content, "没有这个");
            waitFor(() -> a.findViewById(R.id.rl_no_data).getVisibility() == View.VISIBLE);
        }
        StockQueryActivity stock = start(StockQueryActivity.class);
        // 3 in less 1 out leaves 2.
        assertEquals("2", text(row(stock, 0), R.id.tv_stocknum));
    }

    /**
     * Unlike row, this reads the adapter's count at once, without waiting or layout, so callers
     * wrap it in waitFor.
     */
    static int count(Activity a) { return ((RecyclerView) a.findViewById(R.id.recycler_view)).getAdapter().getItemCount(); }

    @Test
    public void goodsAreSearchedPreviewedAndMadeWithTheirTypesInThePicker() throws Exception {
        logIn();
        // Putting imglist on the returned object gives the stored commodity one picture, which the
        // detail lists.
        goodsAndCustomer().put("imglist", com.alibaba.fastjson.JSON.parseArray("[{imgid:'1', address:'upload/1_a.png'}]"));
        // Two types, so renaming one and deleting the other leaves exactly one.
        for (String n : new String[]{"杯具", "碗"}) {
            JSONObject t = new JSONObject();
            t.put("name", n);
            t.put("companyid", "1");
            backend.store.insert("commoditytypes", t);
        }
        CommodityActivity list = start(CommodityActivity.class);
        row(list, 0).performClick();
        CommodityDescActivity desc = next(list, CommodityDescActivity.class);
        row(desc, R.id.recyclerview, 0).performClick();
        assertTrue(ShadowDialog.getLatestDialog().isShowing()); // the picture, full screen
        type(list, R.id.et_content, "没有这个");
        waitFor(() -> list.findViewById(R.id.rl_no_data).getVisibility() == View.VISIBLE);

        SellOrderActivity orders = start(SellOrderActivity.class);
        title(orders);
        NewSellOrderActivity sale = next(orders, NewSellOrderActivity.class);
        click(sale, R.id.ll_commodity);
        SelectedCommoditylistActivity goods = next(sale, SelectedCommoditylistActivity.class);
        // Waits for the seeded commodity before the picker's title button opens a new-goods form.
        row(goods, 0);
        title(goods);
        NewCommodityActivity create = next(goods, NewCommodityActivity.class);
        type(create, R.id.et_name, "茶壶");
        type(create, R.id.et_sale_price, "30");
        type(create, R.id.et_purchase_price, "20");
        pick(create, R.id.nice_spinner_commodity_status, 2);
        click(create, R.id.ll_commodity_type);
        CommodityTypeActivity types = next(create, CommodityTypeActivity.class);
        tap(row(types, 0), R.id.tv_edit_type);
        ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.et_first_content)).setText("茶具");
        confirm();
        // The renamed type shows in its row once the rename is saved.
        waitFor(() -> text(row(types, 0), R.id.tv_commodity_type).equals("茶具"));
        tap(row(types, 1), R.id.tv_delete_type);
        confirm();
        // After the delete only the renamed type is left, and it is picked for the new goods.
        waitFor(() -> count(types) == 1);
        row(types, 0).performClick();
        title(create);
        waitFor(create::isFinishing);
        // The new goods return to the picker, which then lists two.
        waitFor(() -> count(goods) == 2);
        tap(row(goods, 0), R.id.rl_selected);
        click(goods, R.id.bt_confirm_selected);
        EditSelectedCommodityActivity lines = next(goods, EditSelectedCommodityActivity.class);
        TextView price = row(lines, 0).findViewById(R.id.et_sale_price);
        price.requestFocus();
        // An emptied price is refused with its own toast.
        price.setText("");
        click(lines, R.id.bt_confirm_selected);
        assertEquals("请填写价格", latestToast());
    }

    @Test
    public void supplierMadeInThePickerIsPickedAndDeletedInTheList() {
        logIn();
        PurchaseActivity purchases = start(PurchaseActivity.class);
        title(purchases);
        NewPurchaseActivity create = next(purchases, NewPurchaseActivity.class);
        click(create, R.id.ll_supplier);
        SelectedSupplierActivity picker = next(create, SelectedSupplierActivity.class);
        title(picker);
        NewSupplierActivity newSupplier = next(picker, NewSupplierActivity.class);
        title(newSupplier);
        // An empty company name is refused before the phone is checked.
        assertEquals("公司名称不能为空", latestToast());
        type(newSupplier, R.id.et_companyname, "瓷器厂");
        type(newSupplier, R.id.et_contactphone, "13900000000");
        title(newSupplier);
        waitFor(newSupplier::isFinishing);
        row(picker, 0).performClick();
        assertEquals("瓷器厂", text(create, R.id.tv_supplier_name));
        SupplierActivity suppliers = start(SupplierActivity.class);
        row(suppliers, 0);
        backend.store.insert("suppliers", JSONObject.parseObject("{companyname:'窑厂', companyid:'1'}")); // made elsewhere meanwhile
        ((com.scwang.smartrefresh.layout.SmartRefreshLayout) suppliers.findViewById(R.id.refreshLayout)).autoRefresh();
        waitFor(() -> count(suppliers) == 2);
        // Rows are deleted one at a time, each after a confirm, and the empty view shows after the
        // last one.
        tap(row(suppliers, 0), R.id.rl_delete);
        confirm();
        waitFor(() -> count(suppliers) == 1);
        tap(row(suppliers, 0), R.id.rl_delete);
        confirm();
        waitFor(() -> suppliers.findViewById(R.id.rl_no_data).getVisibility() == View.VISIBLE);
    }

    @Test
    public void saleOrderMadeInThePickerIsApprovedThereAndPicked() {
        logIn();
        goodsAndCustomer();
        PaybackActivity paybacks = start(PaybackActivity.class);
        title(paybacks);
        NewPaybackActivity pay = next(paybacks, NewPaybackActivity.class);
        click(pay, R.id.ll_customer);
        row(next(pay, SelectedCustomerlistActivity.class), 0).performClick();
        click(pay, R.id.ll_order);
        SelectedSellOrderActivity picker = next(pay, SelectedSellOrderActivity.class);
        // The sale-order picker starts empty because no sale order exists yet.
        waitFor(() -> picker.findViewById(R.id.rl_no_data).getVisibility() == View.VISIBLE);
        // false skips the refusal checks, which the sale-order test already covers.
        sellOrder(picker, R.id.tv_right, false);
        tap(row(picker, 0), R.id.tv_agree);
        confirm();
        waitFor(() -> text(row(picker, 0), R.id.tv_status).equals("已审核"));
        // Tapping the approved order in the picker returns it to the payback form, which then
        // shows its code.
        row(picker, 0).performClick();
        assertEquals(backend.store.table("saleorders").get(0).getString("ordercode"), text(pay, R.id.tv_order_code));
    }
}
