/*
 * Shows sales figures for a date range: an order count, a sale amount and a per-member list, all
 * loaded from "saleanalysis/". starttime and endtime are the shared state. initView sets them to
 * the current month, and the period dialog replaces them. Each time they are set, the two date
 * labels are updated and requestSaleAnalysis runs again.
 */
package com.ixmevio.bestassistant.activity;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixmevio.bestassistant.R;
import com.ixmevio.bestassistant.adapter.recyclerview.SaleAnalysisAdapter;
import com.ixmevio.bestassistant.model.SaleAnalysisModel;
import com.ixmevio.bestassistant.utils.CommentUtil;
import com.ixmevio.bestassistant.utils.http.Callback;
import com.ixmevio.bestassistant.utils.http.HttpUtils;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SaleAnalysisActivity extends BaseActivity {
    @BindView(R.id.tv_order_num)
    TextView tv_order_num;
    @BindView(R.id.tv_sale_amount)
    TextView tv_sale_amount;
    @BindView(R.id.recycler_view)
    RecyclerView recycler_view;
    @BindView(R.id.rl_no_data)
    RelativeLayout rl_no_data;
    @BindView(R.id.tv_start_time)
    TextView tv_start_time;
    @BindView(R.id.tv_end_time)
    TextView tv_end_time;
    private SaleAnalysisAdapter saleAnalysisAdapter;

    private String starttime = "";
    private String endtime = "";

    /**
     * The adapter is created at construction time, so it already exists when initView hands it to
     * the RecyclerView.
     */
    public SaleAnalysisActivity() {
        saleAnalysisAdapter = new SaleAnalysisAdapter();
    }

    @Override
    protected int getContentLayoutRes() {
        return R.layout.activity_sale_analysis;
    }

    @Override
    protected void initView() {
        setMyTitle("销售分析");
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
        Calendar calendar = Calendar.getInstance();
        // The start is set to the first day of the current month. The format keeps only the date
        // part, so the time of day that Calendar holds does not matter.
        calendar.set(Calendar.DAY_OF_MONTH, calendar.getActualMinimum(Calendar.DAY_OF_MONTH));
        starttime = simpleDateFormat.format(calendar.getTime());
        tv_start_time.setText(starttime);
        // The same calendar moves to the month's last actual day, so a 30-day month ends on day 30
        // and February ends on 28 or 29.
        calendar.set(Calendar.DAY_OF_MONTH, calendar.getActualMaximum(Calendar.DAY_OF_MONTH));
        endtime = simpleDateFormat.format(calendar.getTime());
        tv_end_time.setText(endtime);
        requestSaleAnalysis();
        initRecyclerview(recycler_view, saleAnalysisAdapter);
    }

    @Override
    protected void initHttpData() {

    }

    private void initRecyclerview(RecyclerView recyclerView, SaleAnalysisAdapter adapter) {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(linearLayoutManager);

        recyclerView.setAdapter(adapter);
    }

    private void requestSaleAnalysis() {
        Map<String, String> map = new HashMap<>();
        map.put("starttime", starttime);
        map.put("endtime", endtime);
        HttpUtils.POST("saleanalysis/", map, SaleAnalysisModel.class, new Callback<SaleAnalysisModel>() {
            @Override
            public void onStart() {

            }

            @Override
            public void onSucceed(String json, String code, SaleAnalysisModel data) {
                SaleAnalysisModel.DataBean dataBean = data.getData();
                tv_order_num.setText(dataBean.getOrdernum());
                tv_sale_amount.setText(dataBean.getOrderamount());
                List<SaleAnalysisModel.DataBean.ContractmemberlistBean> idataList = dataBean.getContractmemberlist();
                // A non-empty list replaces the adapter data in full, with no paging. An empty
                // list hides the RecyclerView and shows the no-data view.
                if (idataList.size() > 0) {
                    rl_no_data.setVisibility(View.GONE);
                    recycler_view.setVisibility(View.VISIBLE);
                    saleAnalysisAdapter.setNewData(idataList);
                } else {
                    rl_no_data.setVisibility(View.VISIBLE);
                    recycler_view.setVisibility(View.GONE);
                }
            }

            // A failure or any other status code leaves the figures and list from the previous
            // reply on screen.
            @Override
            public void onFailed(Throwable throwable) {

            }

            @Override
            public void onOtherStatus(String json, String code) {

            }

            @Override
            public void onFinish() {

            }
        });
    }

    @OnClick({R.id.ll_time_options})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_time_options:
                CommentUtil.showSelectPeriodDialog(this, starttime, endtime, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The dialog passes the chosen range through the clicked view's tag, as a
                        // HashMap with keys "starttime" and "endtime"; the cast depends on that.
                        HashMap<String, String> hashMap = (HashMap<String, String>) v.getTag();
                        starttime = hashMap.get("starttime");
                        endtime = hashMap.get("endtime");
                        tv_start_time.setText(starttime);
                        tv_end_time.setText(endtime);
                        // The figures are fetched again for the new range, and the reply replaces
                        // the whole list.
                        requestSaleAnalysis();
                    }
                });
                break;
        }
    }
}
