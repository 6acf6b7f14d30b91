/*
 * Drives the 应用 screen: ten count TextViews plus a set of clickable entries that each open a
 * screen. requestAppMessageIndex posts to appmessageindex/ and, on success, writes each count into
 * its TextView, hiding it when the count is 0. The request is sent from initView, from every
 * pull-to-refresh and from every onResume. The calls are independent and nothing cancels an
 * earlier one, so whichever success response is handled last sets the counts. onViewClicked maps
 * view ids to activities, with one entry choosing its target by the stored user's store-manager
 * flag.
 */
package com.ixmevio.bestassistant.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixmevio.bestassistant.R;
import com.ixmevio.bestassistant.activity.AttendanceActivity;
import com.ixmevio.bestassistant.activity.CloudDiskActivity;
import com.ixmevio.bestassistant.activity.CommodityActivity;
import com.ixmevio.bestassistant.activity.ContractActivity;
import com.ixmevio.bestassistant.activity.CrmStatisticsActivity;
import com.ixmevio.bestassistant.activity.CustomerActivity;
import com.ixmevio.bestassistant.activity.FollowOrderActivity;
import com.ixmevio.bestassistant.activity.FollowUpRemindActivity;
import com.ixmevio.bestassistant.activity.H5SpreadActivity;
import com.ixmevio.bestassistant.activity.InStockActivity;
import com.ixmevio.bestassistant.activity.LeaveHistoryActivity;
import com.ixmevio.bestassistant.activity.MarketMainActivity;
import com.ixmevio.bestassistant.activity.OutStockActivity;
import com.ixmevio.bestassistant.activity.PaybackActivity;
import com.ixmevio.bestassistant.activity.PurchaseActivity;
import com.ixmevio.bestassistant.activity.PurchaseReportActivity;
import com.ixmevio.bestassistant.activity.ReimburseHistoryActivity;
import com.ixmevio.bestassistant.activity.SellOrderActivity;
import com.ixmevio.bestassistant.activity.SellRankingActivity;
import com.ixmevio.bestassistant.activity.ShopClearActivity;
import com.ixmevio.bestassistant.activity.SiteFollowUpActivity;
import com.ixmevio.bestassistant.activity.StockQueryActivity;
import com.ixmevio.bestassistant.activity.StockReportActivity;
import com.ixmevio.bestassistant.activity.SupplierActivity;
import com.ixmevio.bestassistant.activity.TenFractionActivity;
import com.ixmevio.bestassistant.activity.TenFractionSendActivity;
import com.ixmevio.bestassistant.activity.TodayGoalActivity;
import com.ixmevio.bestassistant.activity.WorkReportHisTypeActivity;
import com.ixmevio.bestassistant.activity.WorkStatisticsActivity;
import com.ixmevio.bestassistant.model.AppMessageIndexModel;
import com.ixmevio.bestassistant.model.UserModel;
import com.ixmevio.bestassistant.utils.LocationUtil;
import com.ixmevio.bestassistant.utils.SPUtil;
import com.ixmevio.bestassistant.utils.http.Callback;
import com.ixmevio.bestassistant.utils.http.HttpUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.HashMap;

public class AppFragment extends BaseFragment {

    /**
     * Count TextViews, one per DataBean field read in onSucceed; each is shown only while its
     * count is nonzero.
     */
    @BindView(R.id.tv_attendance_num)
    TextView tv_attendance_num;
    @BindView(R.id.tv_leave_num)
    TextView tv_leave_num;
    @BindView(R.id.tv_reimburse_num)
    TextView tv_reimburse_num;
    @BindView(R.id.tv_tenfraction_num)
    TextView tv_tenfraction_num;
    @BindView(R.id.tv_followremind_num)
    TextView tv_followremind_num;
    @BindView(R.id.tv_saleorder_num)
    TextView tv_saleorder_num;
    @BindView(R.id.tv_payback_num)
    TextView tv_payback_num;
    @BindView(R.id.tv_purchaseorder_num)
    TextView tv_purchaseorder_num;
    @BindView(R.id.tv_instockorder_num)
    TextView tv_instockorder_num;
    @BindView(R.id.tv_outstockorder_num)
    TextView tv_outstockorder_num;
    /**
     * Hosts the pull-to-refresh gesture; initRefreshLayout wires it to re-request the counts.
     */
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    @Override
    protected int getContentLayoutRes() {
        // This layout must contain every id bound or listed for clicks in this class, since
        // Butterknife fails binding when a required view is missing.
        return R.layout.fragment_app;
    }

    @Override
    protected void initView(View view) {
        getMyTitleBarView().isVisiableBack(false);
        setMyTitle("应用");
        initRefreshLayout();
        requestAppMessageIndex();
    }

    /**
     * Called once from initView; the listener it sets is the only path from a pull gesture to a
     * new request.
     */
    private void initRefreshLayout() {
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // finishRefresh(800) closes the refresh header 800 ms later on a timer,
                // independent of the request below. The header can therefore close before or after
                // the counts arrive, and a failed request still ends the refresh.
                refreshLayout.finishRefresh(800);
                requestAppMessageIndex();
            }
        });
        // Pull-up loading is switched off, so pull-down refresh is the only gesture that triggers
        // a request.
        refreshLayout.setEnableLoadMore(false);
    }

    /**
     * Keeps no state between calls, so overlapping calls each update the TextViews when they
     * succeed.
     */
    private void requestAppMessageIndex() {
        // The POST body is an empty map: the endpoint is called with no parameters of its own.
        HashMap<String, String> params = new HashMap<>();
        // Only onSucceed acts; onStart, onFinish, onFailed and onOtherStatus are empty. On a
        // network error or a non-success code, every count TextView keeps whatever it showed
        // before, and on first load it stays in its layout state.
        HttpUtils.POST("appmessageindex/", params, AppMessageIndexModel.class, new Callback<AppMessageIndexModel>() {

            @Override
            public void onStart() {

            }

            @Override
            public void onFinish() {

            }

            @Override
            public void onFailed(Throwable e) {
            }

            @Override
            public void onSucceed(String json, String code, AppMessageIndexModel model) {
                // Every count follows the same rule: 0 sets GONE, which also removes the view from
                // layout, and any other value, negative included, sets VISIBLE and shows the
                // number. For example, attendancenum 3 shows "3", and a later response with 0
                // hides it again.
                AppMessageIndexModel.DataBean data = model.getData();
                int attendancenum = data.getAttendancenum();
                if (attendancenum == 0) {
                    tv_attendance_num.setVisibility(View.GONE);
                } else {
                    // VISIBLE is set on every nonzero response, not just once, because a TextView
                    // hidden by an earlier zero response must reappear when its count rises.
                    tv_attendance_num.setVisibility(View.VISIBLE);
                    // Appending "" turns the int into text; passing the int straight to setText
                    // would be read as a string resource id and could throw a resource-not-found
                    // error.
                    tv_attendance_num.setText(attendancenum + "");
                }
                int leavenum = data.getLeavenum();
                if (leavenum == 0) {
                    tv_leave_num.setVisibility(View.GONE);
                } else {
                    tv_leave_num.setVisibility(View.VISIBLE);
                    tv_leave_num.setText(leavenum + "");
                }
                int reimbursenum = data.getReimbursenum();
                if (reimbursenum == 0) {
                    tv_reimburse_num.setVisibility(View.GONE);
                } else {
                    tv_reimburse_num.setVisibility(View.VISIBLE);
                    tv_reimburse_num.setText(reimbursenum + "");
                }
                int tenfractionnum = data.getTenfractionnum();
                if (tenfractionnum == 0) {
                    tv_tenfraction_num.setVisibility(View.GONE);
                } else {
                    tv_tenfraction_num.setVisibility(View.VISIBLE);
                    tv_tenfraction_num.setText(tenfractionnum + "");
                }
                int followremind = data.getFollowremind();
                if (followremind == 0) {
                    tv_followremind_num.setVisibility(View.GONE);
                } else {
                    tv_followremind_num.setVisibility(View.VISIBLE);
                    tv_followremind_num.setText(followremind + "");
                }
                int saleordernum = data.getSaleordernum();
                if (saleordernum == 0) {
                    tv_saleorder_num.setVisibility(View.GONE);
                } else {
                    tv_saleorder_num.setVisibility(View.VISIBLE);
                    tv_saleorder_num.setText(saleordernum + "");
                }
                int paybacknum = data.getPaybacknum();
                if (paybacknum == 0) {
                    tv_payback_num.setVisibility(View.GONE);
                } else {
                    tv_payback_num.setVisibility(View.VISIBLE);
                    tv_payback_num.setText(paybacknum + "");
                }
                // The zero rule runs separately per field, so one zero count never affects
                // another. For example, purchaseordernum 0 with instockordernum 5 hides only
                // tv_purchaseorder_num.
                int purchaseordernum = data.getPurchaseordernum();
                if (purchaseordernum == 0) {
                    tv_purchaseorder_num.setVisibility(View.GONE);
                } else {
                    tv_purchaseorder_num.setVisibility(View.VISIBLE);
                    tv_purchaseorder_num.setText(purchaseordernum + "");
                }
                int instockordernum = data.getInstockordernum();
                if (instockordernum == 0) {
                    tv_instockorder_num.setVisibility(View.GONE);
                } else {
                    tv_instockorder_num.setVisibility(View.VISIBLE);
                    tv_instockorder_num.setText(instockordernum + "");
                }
                int outstockordernum = data.getOutstockordernum();
                if (outstockordernum == 0) {
                    tv_outstockorder_num.setVisibility(View.GONE);
                } else {
                    tv_outstockorder_num.setVisibility(View.VISIBLE);
                    tv_outstockorder_num.setText(outstockordernum + "");
                }

            }

            @Override
            public void onOtherStatus(String json, String code) {

            }
        });
    }

    /**
     * Left empty: the counts are loaded through requestAppMessageIndex from initView, onRefresh
     * and onResume instead.
     */
    @Override
    protected void initHttpData() {

    }

    /**
     * One handler serves every id in this list. Butterknife needs each listed id present in the
     * layout, and a listed id that matches no case below falls to default and does nothing.
     */
    @OnClick({R.id.rl_attendance, R.id.rl_leave, R.id.rl_reimburse, 2131297151, R.id.rl_shi_fen, R.id.ll_crm, R.id.rl_follow_order, R.id.rl_go_remind, R.id.rl_sell_order,
            R.id.ll_work_chart, R.id.rl_rank, R.id.rl_payback, R.id.rl_purchase_order, R.id.rl_in_order, R.id.rl_out_order, R.id.ll_yun_pan, R.id.rl_commodity,
            R.id.rl_supply, R.id.rl_instock_search, R.id.rl_stock_report, R.id.rl_purchase_chart, R.id.rl_place, R.id.rl_market, R.id.rl_work_report, R.id.rl_shop_clear,
            R.id.rl_target, R.id.rl_customer, R.id.rl_h5, R.id.rl_contract})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_attendance:
                // A location lookup is started before the attendance screen opens; no value from
                // it is used here.
                LocationUtil.getCurrentLocation();
                startActivity(AttendanceActivity.class);
                break;
            case R.id.rl_leave:
                startActivity(LeaveHistoryActivity.class);
                break;
            case R.id.rl_reimburse:
                startActivity(ReimburseHistoryActivity.class);
                break;
            case R.id.rl_shi_fen:
                // SPUtil.getUser returns the stored user; with no stored user the tap opens
                // nothing.
                UserModel user = SPUtil.getUser();
                if (user != null) {
                    // The stored user's isIsstoremanager flag picks the target: true opens
                    // TenFractionSendActivity, false opens TenFractionActivity.
                    if (user.getData().isIsstoremanager()) {
                        startActivity(TenFractionSendActivity.class);
                    } else {
                        startActivity(TenFractionActivity.class);
                    }

                }
                // The break sits outside the null check, so a missing user still ends this case
                // without falling into the next one.
                break;
            case R.id.ll_crm:
                startActivity(CrmStatisticsActivity.class);
                break;
            case R.id.rl_follow_order:
                startActivity(FollowOrderActivity.class);
                break;
            case R.id.rl_go_remind:
                startActivity(FollowUpRemindActivity.class);
                break;
            case R.id.rl_sell_order:
                startActivity(SellOrderActivity.class);
                break;
            case R.id.ll_work_chart:
                startActivity(WorkStatisticsActivity.class);
                break;
            case R.id.rl_rank:
                startActivity(SellRankingActivity.class);
                break;
            case R.id.rl_payback:
                startActivity(PaybackActivity.class);
                break;
            case R.id.rl_purchase_order:
                startActivity(PurchaseActivity.class);
                break;
            case R.id.rl_in_order:
                startActivity(InStockActivity.class);
                break;
            case R.id.rl_out_order:
                startActivity(OutStockActivity.class);
                break;
            case R.id.ll_yun_pan:
                startActivity(CloudDiskActivity.class);
                break;
            case R.id.rl_commodity:
                startActivity(CommodityActivity.class);
                break;
            case R.id.rl_supply:
                startActivity(SupplierActivity.class);
                break;
            case R.id.rl_instock_search:
                startActivity(StockQueryActivity.class);
                break;
            case R.id.rl_stock_report:
                startActivity(StockReportActivity.class);
                break;
            case R.id.rl_purchase_chart:
                startActivity(PurchaseReportActivity.class);
                break;
            case R.id.rl_place:
                startActivity(SiteFollowUpActivity.class);
                break;
            case R.id.rl_market:
                startActivity(MarketMainActivity.class);
                break;
            case R.id.rl_work_report:
                startActivity(WorkReportHisTypeActivity.class);
                break;
            case R.id.rl_shop_clear:
                startActivity(ShopClearActivity.class);
                break;
            case R.id.rl_target:
                startActivity(TodayGoalActivity.class);
                break;
            case R.id.rl_customer:
                startActivity(CustomerActivity.class);
                break;
            case R.id.rl_h5:
                startActivity(H5SpreadActivity.class);
                break;
            case R.id.rl_contract:
                startActivity(ContractActivity.class);
                break;
            default:
                break;
        }
    }

    /**
     * Counts are re-fetched on every resume, so returning from any screen opened by onViewClicked
     * reloads them without a pull-to-refresh.
     */
    @Override
    public void onResume() {
        requestAppMessageIndex();
        super.onResume();
    }
}
