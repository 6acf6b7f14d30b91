/*
 * Three Robolectric tests log in one member and work the cloud disk, shop clearing and gift market
 * screens through taps and typed text. Each test then checks both the widgets and the rows left in
 * the backend.store tables. The helpers diskMenu and input wrap the disk's popup add menu and its
 * one-field text dialog, and the rest of the tapping and waiting comes from SpreadTest and the
 * base class. PaidBilling is installed as a shadow only for the gift test, and its static paid
 * flag decides whether Billing.answer reports a payment or runs Billing's own method. The flag is
 * set inside a try and cleared in finally, so no later test sees it set.
 */
package com.ixmevio.bestassistant;

import static com.ixmevio.bestassistant.SpreadTest.dialogTap;
import static com.ixmevio.bestassistant.SpreadTest.pickImage;
import static com.ixmevio.bestassistant.SpreadTest.rows;
import static com.ixmevio.bestassistant.SpreadTest.tapRow;
import static com.ixmevio.bestassistant.SpreadTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static org.robolectric.util.reflector.Reflector.reflector;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.ixmevio.bestassistant.activity.CloudDiskActivity;
import com.ixmevio.bestassistant.activity.MarketMainActivity;
import com.ixmevio.bestassistant.activity.PtComfirmOrderActivity;
import com.ixmevio.bestassistant.activity.PtCommodityDescActivity;
import com.ixmevio.bestassistant.activity.PtOrderDescActivity;
import com.ixmevio.bestassistant.activity.PtPaymentActivity;
import com.ixmevio.bestassistant.activity.ShopClearActivity;
import com.ixmevio.bestassistant.model.CloudDiskModel;
import com.ixmevio.bestassistant.model.EventBusModel;
import com.ixmevio.bestassistant.utils.payutil.Billing;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.reflector.Direct;
import org.robolectric.util.reflector.ForType;
import org.robolectric.util.reflector.Static;

import java.time.LocalDate;

/**
 * The cloud disk, shop clearing and the gift market, driven through their screens against the
 * backend replacement.
 */
@RunWith(RobolectricTestRunner.class)
public class DiskMarketTest extends AppTestBase {

    /** Opens the cloud disk's add menu and taps one of its entries. */
    static void diskMenu(CloudDiskActivity disk, int id) {
        // The right title icon opens the menu as a popup window, so the application's latest popup
        // is the menu just opened and its content view holds the entry ids.
        click(disk, R.id.iv_right);
        // performClick returns true only when a click listener is set, so the assertion also shows
        // that the entry is wired.
        assertTrue(shadowOf((Application) app()).getLatestPopupWindow().getContentView().findViewById(id).performClick());
    }

    /**
     * Types into the latest dialog's single text field and confirms with its positive button. The
     * caller must have just opened a dialog that has both ids.
     */
    static void input(String text) {
        ((EditText) ShadowDialog.getLatestDialog().findViewById(R.id.et_first_content)).setText(text);
        dialogTap(R.id.btn_pos);
    }

    @Test
    public void cloudDiskRootTakesFoldersAndUploadsThatAreRenamedOpenedAndDeleted() throws Exception {
        // The arguments after the phone number are the member's rights. The log-in starts the main
        // screen, which is taken off the started-activity queue so that later next calls find the
        // screens this test opens.
        member(company(), "张三", "13800000009", "officevip", "lookshopclear");
        shadowOf(logInAs("13800000009")).getNextStartedActivity();//the main screen
        CloudDiskActivity disk = start(CloudDiskActivity.class);
        waitFor(() -> disk.findViewById(R.id.rl_no_data).isShown());
        // An empty folder name is refused with a toast and nothing is stored, so the list stays
        // empty until the second try adds one row.
        diskMenu(disk, R.id.three);
        input("");
        waitFor(() -> "请输入目录名称".equals(latestToast()));
        diskMenu(disk, R.id.three);
        input("合同");
        waitFor(() -> rows(disk) == 1);
        // Write storage is granted before the upload entry is tapped, so the picker is not stopped
        // by a permission request.
        shadowOf((Application) app()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        diskMenu(disk, R.id.one);
        pickImage(disk);
        waitFor(() -> rows(disk) == 2);
        // Index 1 is the uploaded image, because the folder was inserted first at index 0. An
        // entry in the root keeps an empty parentid.
        JSONObject file = backend.store.table("clouddisk").get(1);
        assertEquals("", file.getString("parentid"));
        assertTrue(backend.store.table("uploads").get(0).getBytes("bytes").length > 0);
        tapRow(disk, R.id.recycler_view, 1, R.id.rl_edit);
        input("门店.照片");
        // The typed base name keeps its own inner dot, and the stored extension is added after it:
        // 门店.照片 plus .png.
        waitFor(() -> "门店.照片.png".equals(file.getString("name")));
        // A changed stored row does not prove that the list redrew, so the adapter's own bean at
        // position 1 is also waited on.
        BaseQuickAdapter<?, ?> files = (BaseQuickAdapter<?, ?>) ((RecyclerView) disk.findViewById(R.id.recycler_view)).getAdapter();
        waitFor(() -> "门店.照片.png".equals(((CloudDiskModel.DataBean.ClouddisklistBean) files.getData().get(1)).getName()));
        tapRow(disk, R.id.recycler_view, 1, R.id.rl_edit);// only the last dot starts the extension
        // Reopening the rename shows 门店.照片 without .png, so the name is split at its last dot
        // rather than its first.
        assertEquals("门店.照片", ((EditText) ShadowDialog.getLatestDialog().findViewById(R.id.et_first_content)).getText().toString());
        input("门店照片");
        waitFor(() -> "门店照片.png".equals(file.getString("name")));
        // Child id 0 taps the row itself, and on a folder that opens another CloudDiskActivity for
        // it.
        tapRow(disk, R.id.recycler_view, 0, 0);
        CloudDiskActivity folder = next(disk, CloudDiskActivity.class);
        waitFor(() -> folder.findViewById(R.id.rl_no_data).isShown());
        diskMenu(folder, R.id.two);// a document into the folder, opened outside the app
        // The file starts with the PDF header bytes and is written to the cache dir, so the
        // picker's answer points at a real path.
        java.io.File doc = new java.io.File(app().getCacheDir(), "报价单.pdf");
        java.nio.file.Files.write(doc.toPath(), new byte[]{'%', 'P', 'D', 'F'});
        // The document entry starts a picker for a result. The activity reads the answer to that
        // exact intent: RESULT_OK with the path list under the library's EXTRA_PATHS key.
        android.content.Intent asked = shadowOf(folder).getNextStartedActivityForResult().intent;
        shadowOf(folder).receiveResult(asked, android.app.Activity.RESULT_OK, new android.content.Intent()
                .putStringArrayListExtra(me.rosuh.filepicker.config.FilePickerManager.EXTRA_PATHS, new java.util.ArrayList<>(java.util.List.of(doc.getPath()))));
        waitFor(() -> rows(folder) == 1);
        // Folder and image are rows 0 and 1, so row 2 is the document. Its parentid equals the
        // folder's id, so it went into the folder and not the root.
        assertEquals(backend.store.table("clouddisk").get(0).getString("id"), backend.store.table("clouddisk").get(2).getString("parentid"));
        tapRow(folder, R.id.recycler_view, 0, 0);
        // Tapping a file row starts ACTION_VIEW on a uri that ends in the file's extension.
        android.content.Intent open = shadowOf(folder).getNextStartedActivity();
        assertEquals(android.content.Intent.ACTION_VIEW, open.getAction());
        assertTrue(open.getData().toString().endsWith(".pdf"));
        // The folder is deleted from the root list. Afterwards one of the three rows is left, so
        // the document inside the folder went with it.
        tapRow(disk, R.id.recycler_view, 0, R.id.rl_delete);
        dialogTap(R.id.btn_pos);
        waitFor(() -> rows(disk) == 1);
        assertEquals(1, backend.store.table("clouddisk").size());
    }

    @Test
    public void shopClearingIsFilledInAndShowsInTheRecord() throws Exception {
        JSONObject user = member(company(), "张三", "13800000009", "officevip", "lookshopclear");
        shadowOf(logInAs("13800000009")).getNextStartedActivity();//the main screen
        // A clearing item of the member's company is inserted straight into the store, and it
        // becomes the one row of the today list.
        JSONObject item = new JSONObject();
        item.put("companyid", user.get("companyid"));
        item.put("content", "清理过期商品");
        backend.store.insert("shopclearitems", item);
        ShopClearActivity clear = start(ShopClearActivity.class);
        waitFor(() -> rows(clear) == 1);
        tapRow(clear, R.id.recycler_view, 0, 0);
        // The dialog's root view is kept so its fields can be reached after the first confirm
        // fails and leaves the dialog open.
        View dialog = ShadowDialog.getLatestDialog().findViewById(R.id.tv_dialog_confirm).getRootView();
        dialogTap(R.id.tv_dialog_confirm);
        // Confirming without a count is refused with a toast, and the dialog stays.
        assertEquals("请输入清理数量", latestToast());
        ((EditText) dialog.findViewById(R.id.et_resultnum)).setText("5");
        // The image cell of row 0 in the dialog's grid starts the picker, which pickImage then
        // answers.
        tapRow(dialog, R.id.recyclerview_dialog, 0, R.id.imageview);
        pickImage(clear);
        dialogTap(R.id.tv_dialog_confirm);
        // The row shows the saved count 5, and the stored record holds the one picked image.
        waitFor(() -> rows(clear) == 1 && "5".equals(text(clear, R.id.tv_num)));
        assertEquals(1, backend.store.table("shopclears").get(0).getJSONArray("imglist").size());
        ((android.widget.RadioButton) clear.findViewById(R.id.rb_history)).setChecked(true);
        // tv_date is found only after the history rows are bound, so null is checked before
        // reading it. The date shown is today's and the name is the member's.
        waitFor(() -> clear.findViewById(R.id.tv_date) != null && LocalDate.now().toString().equals(text(clear, R.id.tv_date)));
        assertEquals("张三", text(clear, R.id.tv_name));
        ((android.widget.RadioButton) clear.findViewById(R.id.rb_today)).setChecked(true);// with the server gone, the user is told and the entry stays
        waitFor(() -> clear.findViewById(R.id.tv_num) != null);
        tapRow(clear, R.id.recycler_view, 0, 0);
        View again = ShadowDialog.getLatestDialog().findViewById(R.id.tv_dialog_confirm).getRootView();
        ((EditText) again.findViewById(R.id.et_resultnum)).setText("6");
        // With the backend stopped the save fails: a network toast appears while the dialog stays
        // open and keeps the typed 6.
        backend.stop();
        dialogTap(R.id.tv_dialog_confirm);
        waitFor(() -> "网络异常,请稍后重试".equals(latestToast()));
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        assertEquals("6", ((EditText) again.findViewById(R.id.et_resultnum)).getText().toString());
    }

    /** The billing service answering paid while {@link #paid} is set; otherwise the app's stand-in, which answers unpaid. */
    @Implements(Billing.class)
    public static class PaidBilling {
        /**
         * Static, so it outlives a single test; the gift test clears it in finally.
         */
        static boolean paid;

        /**
         * While paid is false this calls Billing's own answer through the reflector. Otherwise it
         * posts payment_success on the activity's UI thread, which the test then sees as the
         * success toast.
         */
        @Implementation
        protected static void answer(Activity activity) {
            if (!paid) {
                reflector(BillingReflector.class).answer(activity);
                return;
            }
            activity.runOnUiThread(() -> EventBus.getDefault().post(new EventBusModel("payment_success")));
        }

        @ForType(Billing.class)
        interface BillingReflector {
            @Static
            @Direct
            void answer(Activity activity);
        }
    }

    @Test
    @Config(shadows = PaidBilling.class)
    public void giftIsOrderedAndPaidOnlyWhenTheBillingServiceSaysSo() {
        member(company(), "张三", "13800000009", "officevip", "lookshopclear");
        shadowOf(logInAs("13800000009")).getNextStartedActivity();//the main screen
        // One gift with two specs: red has no stock, and blue has 5 in stock at 60.0 each. Freight
        // is 10.0.
        backend.store.insert("ptcommodities", JSON.parseObject("{name:'保温杯',price:50.0,freight:10.0,fakesalenum:3,instocknum:9,desc:'',"
                + "paramname:'颜色',bannerimgs:[{address:'gift/1.png'}],descimgs:[],paramopts:[{paramoptid:1,name:'红色',price:55.0,instocknum:0},"
                + "{paramoptid:2,name:'蓝色',price:60.0,instocknum:5}]}"));
        MarketMainActivity market = start(MarketMainActivity.class);
        View home = market.getSupportFragmentManager().getFragments().get(0).getView();
        waitFor(() -> rows(home) == 1);
        tapRow(home, R.id.recycler_view, 0, 0);
        PtCommodityDescActivity gift = next(market, PtCommodityDescActivity.class);
        waitFor(() -> "保温杯".equals(text(gift, R.id.tv_commodity_name)));
        click(gift, R.id.bt_goto_buy);
        // Buying before a spec is chosen is refused with a toast.
        dialogTap(R.id.bt_buy);
        assertEquals("请选择商品规格", latestToast());
        // The spec chips are the flow layout's children in paramopts order, so child 0 is red with
        // zero stock and is refused.
        View flow = ShadowDialog.getLatestDialog().findViewById(R.id.flowlayout);
        ((android.view.ViewGroup) flow).getChildAt(0).performClick();
        assertEquals("库存不足", latestToast());
        ((android.view.ViewGroup) flow).getChildAt(1).performClick();
        dialogTap(R.id.tv_jia);// two of them: the count goes along to the order
        dialogTap(R.id.bt_buy);
        PtComfirmOrderActivity confirm = next(gift, PtComfirmOrderActivity.class);
        click(confirm, R.id.tv_submit_order);
        assertEquals("请输入收件人姓名", latestToast());
        type(confirm, R.id.et_name, "张三");
        type(confirm, R.id.et_phone, "13800000009");
        type(confirm, R.id.et_address, "一号店");
        // The two pieces chosen with the plus button are carried into the order form.
        assertEquals("2", text(confirm, R.id.et_buy_num));
        type(confirm, R.id.et_buy_num, "99999999999");// past any int: the spec's stock instead
        // A count past int range is replaced by the blue spec's stock of 5.
        assertEquals("5", text(confirm, R.id.et_buy_num));
        type(confirm, R.id.et_buy_num, "2");
        // 2 × 60.0 for the blue spec plus 10.0 freight gives 130.0.
        assertEquals("130.0", text(confirm, R.id.tv_amount));
        pause(1000);//the button ignores a second tap within a second
        click(confirm, R.id.tv_submit_order);
        waitFor(() -> shadowOf(confirm).peekNextStartedActivity() != null);
        PtPaymentActivity pay = next(confirm, PtPaymentActivity.class);
        // The payment screen shows the same total with two decimals.
        assertEquals("130.00", text(pay, R.id.tv_amount));
        // With paid unset, confirming gets the unpaid answer. The toast text starts with a space.
        click(pay, R.id.bt_confirm_payment);
        waitFor(() -> " 支付失败".equals(latestToast()));
        PaidBilling.paid = true;
        try {
            // Weixin pay is chosen and confirmed with paid set, so the shadow posts the success
            // event.
            click(pay, R.id.rl_weixinpay);
            click(pay, R.id.bt_confirm_payment);
            waitFor(() -> " 支付成功".equals(latestToast()));
        } finally {
            PaidBilling.paid = false;
        }
        // A successful payment closes the payment, confirm-order and gift screens, leaving the
        // market.
        assertTrue(pay.isFinishing() && confirm.isFinishing() && gift.isFinishing());
        // The chosen weixin method is stored on the order as paymenttype 1.
        assertEquals(1, backend.store.table("ptorders").get(0).getIntValue("paymenttype"));
        backend.store.table("ptorders").get(0).put("trackingnum", "SF1001");// shipped by the back office
        // Fragment 1 is the orders tab. autoRefresh reloads it, which brings in the one paid
        // order.
        View orders = market.getSupportFragmentManager().getFragments().get(1).getView();
        ((SmartRefreshLayout) orders.findViewById(R.id.refreshLayout)).autoRefresh();
        waitFor(() -> rows(orders) == 1);
        tapRow(orders, R.id.recycler_view, 0, 0);
        PtOrderDescActivity order = next(market, PtOrderDescActivity.class);
        // The order detail shows the stored order code and the chosen spec's name.
        assertEquals(backend.store.table("ptorders").get(0).getString("ordercode"), text(order, R.id.tv_order_code));
        assertEquals("蓝色", text(order, R.id.tv_param_value));
        // A long press on the tracking number copies it, and a toast confirms the copy.
        assertTrue(order.findViewById(R.id.tv_trackingnum).performLongClick());
        assertEquals("复制成功", latestToast());
        // The title bar's right text labelled 联系客服 starts a dial intent.
        assertTrue(SpreadTest.rightText(order, "联系客服").performClick());
        assertEquals(android.content.Intent.ACTION_DIAL, shadowOf(order).getNextStartedActivity().getAction());
    }
}
