/*
 * Shows today's sales-goal progress by POSTing to "salegoalindex/" and filling three rows (sale
 * orders, contract amount, payback) with a status name, goal value and actual value, plus an
 * overall goal-status row. The same request runs when the view is built, on each pull-to-refresh,
 * and whenever an EventBus event with code "refresh_goal_index" arrives. Each status code of 0
 * colours its text #f5c932, and any other value colours it #50ba3e. When the overall status is 0,
 * the overall row stays clickable and opens MakeGoalActivity; otherwise it is disabled. The
 * EventBus registration made in initView is undone in onDestroy.
 */
package com.ixmevio.bestassistant.activity;

import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixmevio.bestassistant.R;
import com.ixmevio.bestassistant.model.EventBusModel;
import com.ixmevio.bestassistant.model.GoalIndexModel;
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

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class TodayGoalActivity extends BaseActivity {


    /**
     * Pull-down container for the page; load-more is switched off in initRefreshLayout, so only
     * refresh gestures reach the listener.
     */
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    /**
     * Clickable only while the overall goal status is 0; a disabled view does not deliver the
     * click bound to onViewClicked.
     */
    @BindView(R.id.ll_goal_status)
    LinearLayout ll_goal_status;
    @BindView(R.id.tv_goal_status)
    TextView tv_goal_status;
    @BindView(R.id.iv_goal_open)
    ImageView iv_goal_open;

    @BindView(R.id.tv_sale_order_status)
    TextView tv_sale_order_status;
    @BindView(R.id.tv_sale_order_goal)
    TextView tv_sale_order_goal;
    @BindView(R.id.tv_sale_order_real)
    TextView tv_sale_order_real;

    @BindView(R.id.tv_contract_amount_status)
    TextView tv_contract_amount_status;
    @BindView(R.id.tv_contract_amount_goal)
    TextView tv_contract_amount_goal;
    @BindView(R.id.tv_contract_amount_real)
    TextView tv_contract_amount_real;

    @BindView(R.id.tv_payback_status)
    TextView tv_payback_status;
    @BindView(R.id.tv_payback_goal)
    TextView tv_payback_goal;
    @BindView(R.id.tv_payback_real)
    TextView tv_payback_real;

    @Override
    protected int getContentLayoutRes() {
        return R.layout.activity_today_goal;
    }

    @Override
    protected void initView() {
        // Registration must stay paired with the unregister in onDestroy, or the bus keeps a
        // reference to a destroyed activity and may deliver events to dead views.
        EventBus.getDefault().register(this);

        setMyTitle("今日目标");
        getMyTitleBarView().setRightText("目标记录", -1, 14f, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(GoallistActivity.class);
            }
        });

        // A stored user that is not a sales VIP only gets a dialog; the goal request below still
        // runs. No dialog is shown when no user is stored.
        UserModel userModel = SPUtil.getUser();
        if (userModel != null) {
            UserModel.DataBean user = userModel.getData();
            if (!user.isSalevip()){
                CommentUtil.showVipDialog(this);
            }



        }


        initRefreshLayout();

        // The first load happens here, after the refresh listener is in place.
        requestGailIndex();
    }

    @Override
    protected void initHttpData() {

    }

    private void initRefreshLayout() {
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Closes the refresh animation after a fixed 800 ms instead of waiting for the
                // response, so a slow or failed request does not keep the spinner showing.
                refreshLayout.finishRefresh(800);
                requestGailIndex();

            }
        });
        refreshLayout.setEnableLoadMore(false);
    }

    private void requestGailIndex() {
        // The request body carries no parameters.
        Map<String, String> map = new HashMap<>();

        // Only onSucceed changes the views; on another status code or a failure, the screen keeps
        // whatever values it last showed.
        HttpUtils.POST("salegoalindex/", map, GoalIndexModel.class, new Callback<GoalIndexModel>() {
            @Override
            public void onStart() {

            }

            @Override
            public void onSucceed(String json, String code, GoalIndexModel goalIndexModel) {

                GoalIndexModel.DataBean data = goalIndexModel.getData();
                tv_goal_status.setText(data.getGoalstatusname());
                // A status of 0 enables the row and shows the open icon, so the user can go to
                // MakeGoalActivity; any other status disables the row.
                if (data.getGoalstatus() == 0){
                    ll_goal_status.setEnabled(true);
                    iv_goal_open.setVisibility(View.VISIBLE);
                    tv_goal_status.setTextColor(Color.parseColor("#f5c932"));
                }else {
                    ll_goal_status.setEnabled(false);
                    // INVISIBLE rather than GONE keeps the icon's space, so the status text does
                    // not shift when the state changes.
                    iv_goal_open.setVisibility(View.INVISIBLE);
                    tv_goal_status.setTextColor(Color.parseColor("#50ba3e"));
                }

                tv_sale_order_status.setText(data.getOrderstatusname());
                tv_sale_order_goal.setText(data.getSingordernum());
                tv_sale_order_real.setText(data.getRealsingordernum());

                // Each row uses the same rule as the overall status: 0 means the first colour, any
                // other value means the second.
                if (data.getOrderstatus() == 0){
                    tv_sale_order_status.setTextColor(Color.parseColor("#f5c932"));
                }else {
                    tv_sale_order_status.setTextColor(Color.parseColor("#50ba3e"));
                }

                tv_contract_amount_status.setText(data.getContractstatusname());
                tv_contract_amount_goal.setText(data.getContractamount());
                tv_contract_amount_real.setText(data.getRealcontractamount());

                if (data.getContractstatus() == 0){
                    tv_contract_amount_status.setTextColor(Color.parseColor("#f5c932"));
                }else {
                    tv_contract_amount_status.setTextColor(Color.parseColor("#50ba3e"));
                }



                tv_payback_status.setText(data.getPaybackstatusname());
                tv_payback_goal.setText(data.getPaybackamount());
                tv_payback_real.setText(data.getRealpaybackamount());

                if (data.getPaybackstatus() == 0){
                    tv_payback_status.setTextColor(Color.parseColor("#f5c932"));
                }else {
                    tv_payback_status.setTextColor(Color.parseColor("#50ba3e"));
                }

            }

            @Override
            public void onOtherStatus(String json, String code) {

            }

            @Override
            public void onFailed(Throwable error) {

            }

            @Override
            public void onFinish() {

            }

        });
    }

    /**
     * Wired through the generated binding class, which debounces taps before calling this method.
     */
    @OnClick({R.id.ll_goal_status})
    public void onViewClicked(View view) {
        switch (view.getId()) {

            case R.id.ll_goal_status:
                startActivity(MakeGoalActivity.class);
                break;
            default:
                break;
        }
    }


    /**
     * MAIN delivery is required because the handler ends up touching views; events with any other
     * code are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleEventBus(EventBusModel model) {
        switch (model.getCode()) {
            case "refresh_goal_index":
                requestGailIndex();
                break;

            default:
                break;
        }
    }

    @Override
    protected void onDestroy() {
        // Unregistering before super.onDestroy stops any later event from triggering a request
        // that would update views being torn down.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }
}
