/*
 * Shows customer statistics for a date range. initView sets the range to the first and last day of
 * the current month, shows both dates, posts them to "customeranalysis/" and sets up three
 * vertical lists. The response fills three counts and replaces the data of the source, step and
 * level adapters. Tapping the time row opens a period picker with the current dates, and its
 * result updates both fields and labels and then requests again. starttime and endtime are the
 * only state shared by the picker and the request.
 */
package com.ixmevio.bestassistant.activity;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixmevio.bestassistant.R;
import com.ixmevio.bestassistant.adapter.recyclerview.AnalysisAdapter;
import com.ixmevio.bestassistant.model.CustomerAnalysisModel;
import com.ixmevio.bestassistant.utils.CommentUtil;
import com.ixmevio.bestassistant.utils.http.Callback;
import com.ixmevio.bestassistant.utils.http.HttpUtils;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * @description: 客户分析
 */
public class CustomerAnalysisActivity extends BaseActivity {

    @Override
    protected int getContentLayoutRes() {
        return R.layout.activity_customer_analysis;
    }

    @BindView(R.id.tv_new_customer_num)
    TextView tv_new_customer_num;
    @BindView(R.id.tv_follow_num)
    TextView tv_follow_num;
    @BindView(R.id.tv_contract_num)
    TextView tv_contract_num;
    @BindView(R.id.recycler_view_source)
    RecyclerView recycler_view_source;
    @BindView(R.id.recycler_view_step)
    RecyclerView recycler_view_step;
    @BindView(R.id.recycler_view_level)
    RecyclerView recycler_view_level;

    /**
     * The adapters exist from construction, so the request can start before initRecyclerview
     * attaches them without touching a null adapter.
     */
    private AnalysisAdapter statisticsMemberAdapter1 = new AnalysisAdapter();
    private AnalysisAdapter statisticsMemberAdapter2 = new AnalysisAdapter();
    private AnalysisAdapter statisticsMemberAdapter3 = new AnalysisAdapter();

    @BindView(R.id.tv_start_time)
    TextView tv_start_time;
    @BindView(R.id.tv_end_time)
    TextView tv_end_time;
    /**
     * These hold "yyyy-MM-dd" text that is sent as "starttime" and "endtime" and handed to the
     * picker as its initial range.
     */
    private String starttime = "";
    private String endtime = "";

    @Override
    protected void initView() {
        setMyTitle("客户分析");

        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        Calendar calendar = Calendar.getInstance();
        // Setting DAY_OF_MONTH to its actual minimum gives day 1 of the current month.
        calendar.set(Calendar.DAY_OF_MONTH, calendar.getActualMinimum(Calendar.DAY_OF_MONTH));
        starttime = sdf.format(calendar.getTime());
        tv_start_time.setText(starttime);

        // The same calendar is reused, and getActualMaximum follows the month's length, so a
        // 30-day month gives day 30 and February gives 28 or 29.
        calendar.set(Calendar.DAY_OF_MONTH, calendar.getActualMaximum(Calendar.DAY_OF_MONTH));
        endtime = sdf.format(calendar.getTime());
        tv_end_time.setText(endtime);

        requestCustomerAnalysis();

        initRecyclerview(recycler_view_source, statisticsMemberAdapter1);
        initRecyclerview(recycler_view_step, statisticsMemberAdapter2);
        initRecyclerview(recycler_view_level, statisticsMemberAdapter3);
    }

    @Override
    protected void initHttpData() {

    }

    /**
     * Each list gets its own new LinearLayoutManager because a layout manager can be attached to
     * only one RecyclerView.
     */
    private void initRecyclerview(RecyclerView recyclerView, AnalysisAdapter adapter) {

        LinearLayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);
    }

    private void requestCustomerAnalysis() {

        Map<String, String> map = new HashMap<>();
        map.put("starttime", starttime);
        map.put("endtime", endtime);

        HttpUtils.POST("customeranalysis/", map, CustomerAnalysisModel.class, new Callback<CustomerAnalysisModel>() {
            @Override
            public void onStart() {

            }

            @Override
            public void onSucceed(String json, String code, CustomerAnalysisModel responseModel) {

                CustomerAnalysisModel.DataBean dataBean = responseModel.getData();

                tv_new_customer_num.setText(dataBean.getNewcustomernum());
                tv_follow_num.setText(dataBean.getFollowcustomernum());
                tv_contract_num.setText(dataBean.getContractcustomernum());

                List<CustomerAnalysisModel.DataBean.AnalysisBean> customersourceBeanList = dataBean.getCustomersource();
                List<CustomerAnalysisModel.DataBean.AnalysisBean> customerstepBeanList = dataBean.getCustomerstep();
                List<CustomerAnalysisModel.DataBean.AnalysisBean> customerlevelBeanList = dataBean.getCustomerlevel();
                // Adapter 1 shows customer source, adapter 2 step and adapter 3 level, matching
                // recycler_view_source, recycler_view_step and recycler_view_level.
                statisticsMemberAdapter1.setNewData(customersourceBeanList);
                statisticsMemberAdapter2.setNewData(customerstepBeanList);
                statisticsMemberAdapter3.setNewData(customerlevelBeanList);
            }

            // Other statuses and failures leave the previous figures on screen.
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

    @OnClick(R.id.ll_time_options)
    public void onViewClicked(View view) {

        switch (view.getId()) {
            case R.id.ll_time_options:
                // 选择时间段
                CommentUtil.showSelectPeriodDialog(this, starttime, endtime, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // This code expects the tag to be a HashMap with "starttime" and "endtime"
                        // keys; a missing key sets that field to null.
                        HashMap<String, String> map = (HashMap) v.getTag();
                        starttime = map.get("starttime");
                        endtime = map.get("endtime");

                        tv_start_time.setText(starttime);
                        tv_end_time.setText(endtime);

                        // The fields are updated before this call, so the request sends the newly
                        // chosen range.
                        requestCustomerAnalysis();
                    }
                });
                break;
        }
    }
}
