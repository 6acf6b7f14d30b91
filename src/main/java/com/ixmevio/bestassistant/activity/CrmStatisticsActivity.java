/*
 * Shows a CRM summary screen. On creation it sets up the pull-to-refresh layout and posts an empty
 * request to "crmanalysisindex/". It then copies seven values from the response's data into text
 * views, and a pull-down sends the same request again. If a stored user lacks the crmanalysis VIP
 * flag, a VIP dialog opens after the request has started, so the numbers still load behind it.
 * Tapping one of five rows opens the detail analysis screen for that area.
 */
package com.ixmevio.bestassistant.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixmevio.bestassistant.R;
import com.ixmevio.bestassistant.model.CrmStatisticsIndexModel;
import com.ixmevio.bestassistant.model.UserModel;
import com.ixmevio.bestassistant.utils.CommentUtil;
import com.ixmevio.bestassistant.utils.SPUtil;
import com.ixmevio.bestassistant.utils.http.Callback;
import com.ixmevio.bestassistant.utils.http.HttpUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.HashMap;
import java.util.Map;

/**
 * @description: CRM分析
 */
public class CrmStatisticsActivity extends BaseActivity {
    @Override
    protected int getContentLayoutRes() {
        // This layout must contain every id bound below, because the binding class looks each one
        // up as required and fails if one is missing.
        return R.layout.activity_crm_statistics;
    }

    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.tv_new_customer)
    TextView tv_new_customer;
    @BindView(R.id.tv_new_follow)
    TextView tv_new_follow;
    @BindView(R.id.tv_sale_order)
    TextView tv_sale_order;
    @BindView(R.id.tv_payback)
    TextView tv_payback;
    @BindView(R.id.tv_commodity)
    TextView tv_commodity;
    @BindView(R.id.tv_amount)
    TextView tv_amount;
    @BindView(R.id.tv_reimburse)
    TextView tv_reimburse;

    @Override
    protected void initView() {
        setMyTitle("CRM分析");

        // The refresh listener is attached before the first request, so pulling down during the
        // initial load also reloads.
        initRefreshLayout();

        requestCrmStatisticsIndex();

        // When no user is stored, the VIP check is skipped and the screen behaves as for a VIP
        // user.
        UserModel user = SPUtil.getUser();
        if(user != null) {
            if(!user.getData().isCrmanalysisvip()) {
                CommentUtil.showVipDialog(this);
            }
        }
    }

    @Override
    protected void initHttpData() {

    }

    /**
     * 初始化RefreshLayout
     */
    private void initRefreshLayout() {
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // finishRefresh(800) closes the spinner after 800 ms whether or not the request
                // has returned, so the indicator does not reflect the network result.
                refreshLayout.finishRefresh(800);

                requestCrmStatisticsIndex();
            }
        });
        // Only pull-down is used, since the summary is a single fixed set of figures with nothing
        // to page.
        refreshLayout.setEnableLoadMore(false);
    }

    private void requestCrmStatisticsIndex() {

        // The map stays empty, so the request carries no date range or other filter.
        Map<String, String> map = new HashMap<>();

        HttpUtils.POST("crmanalysisindex/", map, CrmStatisticsIndexModel.class, new Callback<CrmStatisticsIndexModel>() {
            @Override
            public void onStart() {

            }

            @Override
            public void onSucceed(String json, String code, CrmStatisticsIndexModel responseModel) {

                // Each getter's value goes straight to setText, so the views show the server's
                // values with no formatting or units added here.
                CrmStatisticsIndexModel.DataBean dataBean = responseModel.getData();
                tv_new_customer.setText(dataBean.getNewcustomernum());
                tv_new_follow.setText(dataBean.getNewfollowcustomernum());
                tv_sale_order.setText(dataBean.getNewsaleamount());
                tv_payback.setText(dataBean.getNewpaybackamount());
                tv_commodity.setText(dataBean.getCommoditysalenum());
                tv_amount.setText(dataBean.getContractamount());
                tv_reimburse.setText(dataBean.getReimburseamount());
            }

            // Other statuses and failures are ignored, which leaves the previous figures, or the
            // layout's defaults, on screen.
            @Override
            public void onOtherStatus(String json, String code) {

            }

            @Override
            public void onFailed(Throwable throwable) {

            }

            @Override
            public void onFinish() {

            }
        });

    }

    @OnClick({R.id.ll_customer, R.id.ll_sale, R.id.ll_payback, R.id.ll_commodity, R.id.ll_income})
    public void onViewClicked(View view) {
        // Each row id maps to one analysis activity, and only the five ids listed in @OnClick ever
        // reach this switch.
        switch (view.getId()) {

            case R.id.ll_customer:
                startActivity(CustomerAnalysisActivity.class);
                break;
            case R.id.ll_sale:
                startActivity(SaleAnalysisActivity.class);
                break;
            case R.id.ll_payback:
                startActivity(PaybackAnalysisActivity.class);
                break;
            case R.id.ll_commodity:
                startActivity(CommodityAnalysisActivity.class);
                break;
            case R.id.ll_income:
                startActivity(ProfitlossAnalysisActivity.class);
                break;
        }
    }
}
