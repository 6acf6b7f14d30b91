/*
 * Shows sales totals and a per-commodity breakdown for a date period fetched from
 * "commodityanalysis/". initView sets the period to the first and last day of the current month
 * and requests it. Tapping ll_time_options opens a period dialog; its result overwrites starttime
 * and endtime and triggers a new request. Each reply sets the count and amount texts and either
 * fills the list or shows rl_no_data.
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
import com.ixmevio.bestassistant.adapter.recyclerview.CommodityAnalysisAdapter;
import com.ixmevio.bestassistant.model.CommodityAnalysisModel;
import com.ixmevio.bestassistant.utils.CommentUtil;
import com.ixmevio.bestassistant.utils.http.Callback;
import com.ixmevio.bestassistant.utils.http.HttpUtils;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 商品分析
 */
public class CommodityAnalysisActivity extends BaseActivity {

    @BindView(R.id.tv_sale_num)
    TextView tv_sale_num;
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
    /**
     * Created at field initialisation, so it exists before initRecyclerview attaches it and before
     * any reply calls setNewData.
     */
    private CommodityAnalysisAdapter commodityAnalysisAdapter = new CommodityAnalysisAdapter();
    /**
     * Both dates are kept as yyyy-MM-dd text, the same strings shown on screen and sent to the
     * server.
     */
    private String starttime = "";
    private String endtime = "";

    @Override
    protected int getContentLayoutRes() {
        return R.layout.activity_commodity_analysis;
    }

    @Override
    protected void initView() {
        setMyTitle("商品分析");
        //设置默认时间
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        Calendar calendar = Calendar.getInstance();
        // getActualMinimum and getActualMaximum follow the current month's length: in a 30-day
        // month the range runs from day 01 to day 30, and in a 31-day month to day 31. The same
        // Calendar is reused, so the month and year stay those of today.
        calendar.set(Calendar.DAY_OF_MONTH, calendar.getActualMinimum(Calendar.DAY_OF_MONTH));
        starttime = sdf.format(calendar.getTime());
        tv_start_time.setText(starttime);
        calendar.set(Calendar.DAY_OF_MONTH, calendar.getActualMaximum(Calendar.DAY_OF_MONTH));
        endtime = sdf.format(calendar.getTime());
        tv_end_time.setText(endtime);
        // The adapter field already exists, so the reply can fill it whether or not
        // initRecyclerview has run yet.
        requestCommodityAnalysis();
        initRecyclerview(recycler_view, commodityAnalysisAdapter);
    }

    @Override
    protected void initHttpData() {

    }

    private void initRecyclerview(RecyclerView recycler_view, CommodityAnalysisAdapter commodityAnalysisAdapter) {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        recycler_view.setLayoutManager(linearLayoutManager);
        recycler_view.setAdapter(commodityAnalysisAdapter);
    }

    /**
     * 统计分析
     */
    private void requestCommodityAnalysis() {
        Map<String, String> map = new HashMap<>();
        map.put("starttime", starttime);
        map.put("endtime", endtime);
        HttpUtils.POST("commodityanalysis/", map, CommodityAnalysisModel.class, new Callback<CommodityAnalysisModel>() {
            @Override
            public void onSucceed(String json, String code, CommodityAnalysisModel data) {
                CommodityAnalysisModel.DataBean dataBean = data.getData();
                // Both totals are shown exactly as the server sends them, as text.
                String salenum = dataBean.getSalenum();
                tv_sale_num.setText(salenum);
                String saleamount = dataBean.getSaleamount();
                tv_sale_amount.setText(saleamount);
                List<CommodityAnalysisModel.DataBean.CommoditylistBean> commoditylist = dataBean.getCommoditylist();
                // An empty list hides the RecyclerView and shows rl_no_data; the totals above are
                // still set.
                if (commoditylist.size() > 0) {
                    recycler_view.setVisibility(View.VISIBLE);
                    rl_no_data.setVisibility(View.GONE);
                    commodityAnalysisAdapter.setNewData(commoditylist);
                } else {
                    recycler_view.setVisibility(View.GONE);
                    rl_no_data.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onFailed(Throwable throwable) {

            }

            @Override
            public void onStart() {

            }

            @Override
            public void onFinish() {

            }

            @Override
            public void onOtherStatus(String json, String code) {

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
                        // The dialog passes its result as a HashMap tag on the clicked view, with
                        // keys "starttime" and "endtime". The cast relies on that shape.
                        HashMap<String, String> hashMap = (HashMap<String, String>) v.getTag();
                        starttime = hashMap.get("starttime");
                        endtime = hashMap.get("endtime");
                        tv_start_time.setText(starttime);
                        tv_end_time.setText(endtime);
                        // Each confirmed selection sends a new request for the chosen period,
                        // replacing both the totals and the list.
                        requestCommodityAnalysis();
                    }
                });
                break;
        }
    }
}
