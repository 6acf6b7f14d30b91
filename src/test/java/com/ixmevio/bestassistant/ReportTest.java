/*
 * Drives the payback and report screens under Robolectric against the backend's store. Each test
 * logs in through GoodsTest's steps on this test's backend and seeds rows straight into the store
 * with put or seedMonth. It then starts a screen by its class and checks the figures it shows.
 * Seeded rows carry today's date, so they fall in each screen's first period. pickPastPeriod then
 * moves the period to two days in 2000, where nothing is stored, and the tests expect the empty
 * state or zero figures.
 */
package com.ixmevio.bestassistant;

import static com.ixmevio.bestassistant.GoodsTest.*;
import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.view.View;
import android.view.ViewGroup;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.ixmevio.bestassistant.activity.*;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.time.LocalDate;

/**
 * Paybacks against sale orders, the CRM analyses, the sales ranking and the purchase and stock
 * reports: the screens the App tab opens, started by their class, against the backend replacement.
 */
@RunWith(RobolectricTestRunner.class)
public class ReportTest extends AppTestBase {
    /**
     * ISO date (yyyy-MM-dd) taken when the class loads. put writes it in place of the placeholder
     * TODAY, so seeded rows fall in the current day and month.
     */
    static final String TODAY = LocalDate.now().toString();

    /** GoodsTest's login, goods and sale-order steps, on this test's backend. */
    GoodsTest goods() {
        GoodsTest g = new GoodsTest();
        // The rows that GoodsTest's steps create land in the same store the screens here read.
        g.backend = backend;
        return g;
    }

    /** A row of company 1 in the table, from key/value pairs (values in JSON). */
    JSONObject put(String table, String json) {
        // The placeholder is replaced in the raw text before parsing, so every occurrence is
        // replaced and a time after it stays ('TODAY 09:00'). Fastjson accepts the unquoted keys
        // and single quotes that callers write.
        JSONObject row = JSON.parseObject(json.replace("TODAY", TODAY));
        // Set after parsing, so a companyid written in the JSON is overwritten with 1.
        row.put("companyid", 1);
        return backend.store.insert(table, row);
    }

    /** The period dialog: both dates in a year that has no data. */
    static void pickPastPeriod(Activity a) {
        click(a, R.id.ll_time_options);
        // Answers both the start-date and the end-date dialog that the click opened.
        periodDialog();
    }

    @Test
    public void paybackAgainstASaleOrderIsCreatedConfirmedAndShown() throws Exception {
        GoodsTest g = goods();
        g.logIn();
        g.goodsAndCustomer();
        // The saved sale order is the one the payback form picks below.
        g.sellOrder(start(SellOrderActivity.class), R.id.tv_right, false);
        PaybackActivity list = start(PaybackActivity.class);
        // No payback exists yet, so the list first shows its empty state.
        waitFor(() -> list.findViewById(R.id.rl_no_data).getVisibility() == View.VISIBLE);
        title(list);
        NewPaybackActivity create = next(list, NewPaybackActivity.class);
        click(create, R.id.ll_order);
        // Choosing an order before a customer is refused with a toast.
        assertEquals("请先选择客户", latestToast());
        click(create, R.id.ll_customer);
        row(next(create, SelectedCustomerlistActivity.class), 0).performClick();
        click(create, R.id.ll_order);
        row(next(create, SelectedSellOrderActivity.class), 0).performClick();
        // The order the form picked must be the first stored sale order, the one sellOrder saved.
        String code = backend.store.table("saleorders").get(0).getString("ordercode");
        assertEquals(code, text(create, R.id.tv_order_code));
        type(create, R.id.et_amount, "30");
        pickDate(create, R.id.ll_date);
        waitFor(() -> !text(create, R.id.tv_payback_time).isEmpty());
        title(create);
        // The first submit lacks a payback method and is refused. The method and the person are
        // filled in before the second submit.
        assertEquals("请选择回款方式", latestToast());
        // Spinner index 3 is the method the list row later shows as 微信转账.
        pick(create, R.id.nice_spinner_payback_type, 3);
        click(create, R.id.ll_belong_person);
        row(next(create, SelectedMemberlistActivity.class), 0).performClick();
        title(create);
        // A successful submit closes the form.
        waitFor(create::isFinishing);

        // The list left under the closed form now holds the new payback at row 0.
        View payback = row(list, 0);
        assertEquals("¥30", text(payback, R.id.tv_payback_amount));
        assertEquals("微信转账", text(payback, R.id.tv_pay_type));
        tap(payback, R.id.tv_agree);
        // Agreeing and confirming the dialog turns the row's status text into 已确认.
        confirm();
        waitFor(() -> text(row(list, 0), R.id.tv_status_name).equals("已确认"));
        row(list, 0).performClick();
        PaybackDescActivity desc = next(list, PaybackDescActivity.class);
        waitFor(() -> text(desc, R.id.tv_order_code).equals(code));
        assertEquals("37.5", text(desc, R.id.tv_order_amount));
        assertEquals("张三", text(desc, R.id.tv_check_person));
        // The detail screen links on to the customer screen and to the order screen.
        click(desc, R.id.ll_customer);
        next(desc, CustomerDescActivity.class);
        click(desc, R.id.ll_order);
        next(desc, SellOrderDescActivity.class);
        // Attaches a picture directly to the stored payback. The detail screen opened next
        // therefore loads an image list, which the first one did not have.
        backend.store.table("paybacks").get(0).put("imglist", JSON.parseArray("[{imgid:'1', address:'upload/1_a.png'}]"));
        row(list, 0).performClick();
        PaybackDescActivity withPicture = next(list, PaybackDescActivity.class);
        row(withPicture, R.id.recyclerview, 0).performClick();
        assertEquals(true, ShadowDialog.getLatestDialog().isShowing()); // the picture, full screen
        // Moving the period to 2000 leaves no payback in it.
        pickPastPeriod(list);
        waitFor(() -> list.findViewById(R.id.rl_no_data).getVisibility() == View.VISIBLE);
    }

    /** Two new customers, one followed and under contract; orders of 100 and 200 (and a rejected 50); 80 paid back; 30 spent. */
    void seedMonth() {
        put("customers", "{name:'甲', source:1, followupstep:0, customerlevel:0, createtime:'TODAY 09:00'}");
        put("customers", "{name:'乙', source:1, followupstep:5, customerlevel:2, createtime:'TODAY 10:00'}");
        // Counts as one follow-up. The contract's 500 is the contract amount the summary shows.
        put("customerfollowups", "{customerid:'1', createtime:'TODAY 11:00'}");
        put("contracts", "{customerid:'1', contractamount:'500', ordertime:'TODAY'}");
        String line = "lines:[{commodityid:'1', commodityname:'茶杯', num:'%s', amount:'%s'}], belonguserid:'1', orderdate:'TODAY'";
        // Statuses 1 and 0 count in the sale totals and status 3 does not: the expected 300 is 100
        // + 200, and the nums 2 + 1 give 3 items sold.
        put("saleorders", "{status:1, orderamount:'100', " + String.format(line, 2, 100) + "}");
        put("saleorders", "{status:0, orderamount:'200', " + String.format(line, 1, 200) + "}");
        put("saleorders", "{status:3, orderamount:'50', " + String.format(line, 1, 50) + "}");
        // Only the payback with checkstatus '1' counts: the summaries expect 80, not 80 + 10 = 90.
        put("paybacks", "{orderid:'1', paybackamount:'80', checkstatus:'1', belonguserid:'1', paybacktime:'TODAY'}");
        put("paybacks", "{orderid:'2', paybackamount:'10', checkstatus:'0', belonguserid:'1', paybacktime:'TODAY'}");
        // The profit screen subtracts this expense: 80 paid back − 30 = a profit of 50.
        put("reimburses", "{amount:'30', status:1, spendtime:'TODAY'}");
    }

    @Test
    public void crmSummaryAndItsAnalysesAreSummedFromTheStoredRows() {
        goods().logIn();
        seedMonth();
        CrmStatisticsActivity crm = start(CrmStatisticsActivity.class);
        waitFor(() -> text(crm, R.id.tv_new_customer).equals("2"));
        // In order: 1 follow-up, 300 of orders, 80 paid back, 3 items sold, 500 of contracts and
        // 30 reimbursed.
        assertEquals("1 300 80 3 500 30", String.join(" ", text(crm, R.id.tv_new_follow), text(crm, R.id.tv_sale_order),
                text(crm, R.id.tv_payback), text(crm, R.id.tv_commodity), text(crm, R.id.tv_amount), text(crm, R.id.tv_reimburse)));

        click(crm, R.id.ll_customer);
        CustomerAnalysisActivity customers = next(crm, CustomerAnalysisActivity.class);
        View source = row(customers, R.id.recycler_view_source, 0);
        // Both customers have source 1, so one source row shows 2 people.
        assertEquals("进店信息 2人", text(source, R.id.tv_name) + " " + text(source, R.id.tv_result));
        // 2 new customers, 1 of them followed and 1 under contract.
        assertEquals("2 1 1", text(customers, R.id.tv_new_customer_num) + " " + text(customers, R.id.tv_follow_num) + " " + text(customers, R.id.tv_contract_num));

        click(crm, R.id.ll_sale);
        SaleAnalysisActivity sales = next(crm, SaleAnalysisActivity.class);
        View member = row(sales, 0);
        // Both counted orders belong to user 1: 2 orders totalling 100 + 200 = 300.
        assertEquals("张三 2次 300元", text(member, R.id.tv_name) + " " + text(member, R.id.tv_time) + " " + text(member, R.id.tv_result));
        pickPastPeriod(sales);
        waitFor(() -> sales.findViewById(R.id.rl_no_data).getVisibility() == View.VISIBLE);

        click(crm, R.id.ll_payback);
        PaybackAnalysisActivity paid = next(crm, PaybackAnalysisActivity.class);
        // Unpaid is the counted order total less what was paid back: 300 − 80 = 220.
        waitFor(() -> text(paid, R.id.tv_unpayback_amount).equals("220"));
        assertEquals("1 80 2 300", text(paid, R.id.tv_payback_num) + " " + text(paid, R.id.tv_payback_amount) + " "
                + text(paid, R.id.tv_order_num) + " " + text(paid, R.id.tv_contract_amount));
        pickPastPeriod(paid);
        // With no rows in the past period, the unpaid amount drops to 0.
        waitFor(() -> text(paid, R.id.tv_unpayback_amount).equals("0"));

        click(crm, R.id.ll_commodity);
        CommodityAnalysisActivity sold = next(crm, CommodityAnalysisActivity.class);
        assertEquals("3个", text(row(sold, 0), R.id.tv_time));
        assertEquals("300", text(sold, R.id.tv_sale_amount));
        pickPastPeriod(sold);
        waitFor(() -> sold.findViewById(R.id.rl_no_data).getVisibility() == View.VISIBLE);

        click(crm, R.id.ll_income);
        ProfitlossAnalysisActivity income = next(crm, ProfitlossAnalysisActivity.class);
        // 80 paid back less 30 reimbursed gives a profit of 50.
        waitFor(() -> text(income, R.id.tv_status).equals("盈利 50元"));
        pickPastPeriod(income);
        // An empty period shows the break-even text and a contract amount of 0.
        waitFor(() -> text(income, R.id.tv_status).equals("持平"));
        assertEquals("0", text(income, R.id.tv_contract_amount));
    }

    @Test
    public void salesRankingByTabAndPeriod() {
        goods().logIn();
        seedMonth();
        SellRankingActivity rank = start(SellRankingActivity.class);
        // The first tab ranks by order count, and user 1 has 2 counted orders.
        assertEquals("2单", text(row(rank, 0), R.id.tv_result));
        // The tab is found by its label, the total-payback-amount tab.
        findText(rank.findViewById(R.id.magic_indicator), "回款总金额").performClick();
        waitFor(() -> text(row(rank, 0), R.id.tv_result).equals("80元"));
        title(rank);
        // Tapping the title opens a popup of period options. Option three opens the custom period
        // dialogs.
        org.robolectric.Shadows.shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.three).performClick();
        periodDialog();
        waitFor(() -> rank.findViewById(R.id.rl_no_data).getVisibility() == View.VISIBLE);
        assertEquals("自定义时间段", text(rank, R.id.tv_right));
        for (int opt : new int[]{R.id.one, R.id.two}) { // today's and this month's ranking: the stored paybacks again
            title(rank);
            org.robolectric.Shadows.shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(opt).performClick();
            // Waits until the empty state left by the custom period is gone and row 0 shows the 80
            // again.
            waitFor(() -> rank.findViewById(R.id.rl_no_data).getVisibility() != View.VISIBLE && text(row(rank, 0), R.id.tv_result).equals("80元"));
        }
        // The label follows the last option chosen, option two.
        assertEquals("月排名", text(rank, R.id.tv_right));
        title(rank);
        // Kept so the same popup can be checked after the second tap.
        android.widget.PopupWindow opts = org.robolectric.Shadows.shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        title(rank); // a second tap closes the options
        assertEquals(false, opts.isShowing());
    }

    /** The view under root that shows the text. */
    static View findText(View root, String s) {
        // Depth-first search. A TextView whose whole text equals s matches, the first match in
        // child order wins, and null means none.
        if (root instanceof android.widget.TextView && s.contentEquals(((android.widget.TextView) root).getText())) return root;
        if (root instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View v = findText(((ViewGroup) root).getChildAt(i), s);
                if (v != null) return v;
            }
        return null;
    }

    /** The period dialog that is open: both dates in a year that has no data. */
    static void periodDialog() {
        // Each round takes the latest dialog. The first round answers the start-date dialog, and
        // the second answers the dialog that the first OK button opened.
        for (int i = 0; i < 2; i++) {
            DatePickerDialog d = (DatePickerDialog) ShadowDialog.getLatestDialog();
            // Month 0 is January, so the dates are 2000-01-01 and then 2000-01-02.
            d.updateDate(2000, 0, 1 + i);
            d.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            waitFor(() -> true); // the dialog's button answers through the main looper
        }
    }

    @Test
    public void purchaseAndStockReportsPerCommodity() {
        goods().logIn();
        // Purchase price 8, so the 3 units taken into stock below are worth 3 × 8 = 24.
        put("commodities", "{name:'茶杯', status:'1', purchaseprice:'8'}");
        String line = "lines:[{commodityid:'1', commodityname:'茶杯', num:'%s', amount:'%s'}]";
        // Purchased 5 for 40, 3 taken into stock for 24 and 1 taken out for 8.
        put("purchaseorders", "{status:1, " + String.format(line, 5, 40) + "}");
        put("instockorders", "{status:'1', type:'0', time:'TODAY', " + String.format(line, 3, 24) + "}");
        put("outstockorders", "{status:'1', type:'0', time:'TODAY', " + String.format(line, 1, 8) + "}");
        PurchaseReportActivity purchase = start(PurchaseReportActivity.class);
        View bought = row(purchase, 0);
        // The purchase row shows the ordered 5 and 40 and the 24 received into stock.
        assertEquals("5 40 24", text(bought, R.id.tv_purchasenum) + " " + text(bought, R.id.tv_purchaseamount) + " " + text(bought, R.id.tv_instockamount));
        // A search text that matches no commodity empties the list.
        type(purchase, R.id.et_content, "没有这个");
        waitFor(() -> purchase.findViewById(R.id.rl_no_data).getVisibility() == View.VISIBLE);
        StockReportActivity stock = start(StockReportActivity.class);
        View s = row(stock, 0);
        // Stock starts at 0, gains 3 and loses 1: 0 + 3 − 1 = 2.
        assertEquals("0 3 1 2", text(s, R.id.tv_originnum) + " " + text(s, R.id.tv_instocknum) + " " + text(s, R.id.tv_outstocknum) + " " + text(s, R.id.tv_stocknum));
        type(stock, R.id.et_content, "没有这个");
        waitFor(() -> stock.findViewById(R.id.rl_no_data).getVisibility() == View.VISIBLE);
    }

    @Test
    public void customerIndexCountsAndOpensTheCustomersPaybacks() {
        GoodsTest g = goods();
        g.logIn();
        g.goodsAndCustomer();
        put("customers", "{name:'赵六家', contactname:'赵六', contactphone:'13600000000', followupuserid:'1', lastfollowuptime:''}");
        // One payback each for customer ids 1 and 2. The counts below show that only the opened
        // customer's payback is taken.
        put("paybacks", "{customerid:'1', orderid:'1', paybackamount:'5', checkstatus:'0', paybacktype:'0', paybacktime:'TODAY'}");
        put("paybacks", "{customerid:'2', orderid:'2', paybackamount:'6', checkstatus:'0', paybacktype:'0', paybacktime:'TODAY'}");
        CustomerActivity customers = start(CustomerActivity.class);
        type(customers, R.id.et_content, "王五");
        waitFor(() -> text(row(customers, 0), R.id.tv_customer_name).equals("王五家"));
        row(customers, 0).performClick();
        CustomerIndexActivity index = next(customers, CustomerIndexActivity.class);
        // Only one payback is counted for the opened customer.
        waitFor(() -> text(index, R.id.tv_payback_num).equals("1"));
        click(index, R.id.rl_back_money);
        PaybackActivity paybacks = next(index, PaybackActivity.class);
        assertEquals("¥5", text(row(paybacks, 0), R.id.tv_payback_amount));
        // Exactly one row: the 6 from the other customer is left out.
        assertEquals(1, ((androidx.recyclerview.widget.RecyclerView) paybacks.findViewById(R.id.recycler_view)).getAdapter().getItemCount());
    }
}
