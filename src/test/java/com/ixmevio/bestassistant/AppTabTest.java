/*
 * Logs in as a member holding every right and membership flag the tiles need, opens the App tab,
 * and clicks each tile in TILES. After each click it checks that the started intent targets the
 * listed activity. View ids and activity classes are looked up by name at runtime, so the table
 * holds only strings.
 */
package com.ixmevio.bestassistant;

import android.app.Activity;

import com.ixmevio.bestassistant.activity.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The App tab of the main screen: each tile opens its screen.
 */
@RunWith(RobolectricTestRunner.class)
public class AppTabTest extends AppTestBase {

    /**
     * Each pair is a view id name in the main layout and the simple name of the activity class
     * that tile should start.
     */
    static final String[][] TILES = {{"rl_attendance", "AttendanceActivity"}, {"rl_leave", "LeaveHistoryActivity"},
            {"rl_reimburse", "ReimburseHistoryActivity"}, {"rl_shi_fen", "TenFractionSendActivity"},
            {"ll_crm", "CrmStatisticsActivity"}, {"rl_follow_order", "FollowOrderActivity"},
            {"rl_go_remind", "FollowUpRemindActivity"}, {"rl_sell_order", "SellOrderActivity"},
            {"ll_work_chart", "WorkStatisticsActivity"}, {"rl_rank", "SellRankingActivity"}, {"rl_payback", "PaybackActivity"},
            {"rl_purchase_order", "PurchaseActivity"}, {"rl_in_order", "InStockActivity"}, {"rl_out_order", "OutStockActivity"},
            {"ll_yun_pan", "CloudDiskActivity"}, {"rl_commodity", "CommodityActivity"}, {"rl_supply", "SupplierActivity"},
            {"rl_instock_search", "StockQueryActivity"}, {"rl_stock_report", "StockReportActivity"},
            {"rl_purchase_chart", "PurchaseReportActivity"}, {"rl_place", "SiteFollowUpActivity"},
            {"rl_market", "MarketMainActivity"}, {"rl_work_report", "WorkReportHisTypeActivity"},
            {"rl_shop_clear", "ShopClearActivity"}, {"rl_target", "TodayGoalActivity"}, {"rl_customer", "CustomerActivity"},
            {"rl_h5", "H5SpreadActivity"}, {"rl_contract", "ContractActivity"}};

    @Test
    public void everyTileOpensItsScreen() throws Exception {
        // With all these flags and authtype 1 set, each tile is expected to start its screen
        // rather than a membership prompt.
        member(company(), "张三", "13800000001", "membermanage", "isstoremanager", "processmanage", "lookshopclear", "attendance", "crm",
                "purchase", "instock", "officevip", "crmvip", "crmanalysisvip", "contractvip", "salevip", "stockvip", "workreportvip")
                .put("authtype", 1);
        MainActivity main = next(logInAs("13800000001"), MainActivity.class);
        main.findViewById(R.id.rb_app).performClick();// a tab has no click listener of its own
        for (String[] tile : TILES) {
            // An unknown id name resolves to 0, so no view is found and click fails.
            click(main, main.getResources().getIdentifier(tile[0], "id", main.getPackageName()));
            // next fails unless the tile's intent names this class; the built screen is then left
            // alone and the loop goes on from the main screen.
            next(main, Class.forName("com.ixmevio.bestassistant.activity." + tile[1]).asSubclass(Activity.class));
        }
    }
}
