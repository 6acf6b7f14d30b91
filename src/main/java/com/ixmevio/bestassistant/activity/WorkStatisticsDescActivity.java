/*
 * Shows a statistics detail screen: `initView` reads the "type" extra and posts it to
 * "workstatistics/". A successful response fills the title, a date label, a subtitle, a line chart
 * of dated counts, and either the member list or an empty-state panel. The request is started
 * before `initRecyclerview` creates the adapter, so the success handler null-checks the adapter
 * before handing it data. Failures and non-success statuses change nothing on screen.
 */
package com.ixmevio.bestassistant.activity;

import android.content.Intent;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.ixmevio.bestassistant.R;
import com.ixmevio.bestassistant.adapter.recyclerview.StatisticsMemberAdapter;
import com.ixmevio.bestassistant.model.WorkStatisticsModel;
import com.ixmevio.bestassistant.utils.ChartUtil;
import com.ixmevio.bestassistant.utils.http.Callback;
import com.ixmevio.bestassistant.utils.http.HttpUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.data.Entry;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 工作统计详情
 */
public class WorkStatisticsDescActivity extends BaseActivity {

    @BindView(R.id.tv_today)
    TextView tv_today;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.linechart)
    LineChart linechart;
    @BindView(R.id.recycler_view)
    RecyclerView recycler_view;
    @BindView(R.id.rl_no_data)
    RelativeLayout rl_no_data;

    private StatisticsMemberAdapter statisticsMemberAdapter;

    /**
     * Left empty; the only request this screen makes is sent from initView.
     */
    @Override
    protected void initHttpData() {

    }

    @Override
    protected int getContentLayoutRes() {
        return R.layout.activity_work_statics_desc;
    }

    @Override
    protected void initView() {
        // The title starts blank and is replaced by statisticsname once the response arrives.
        setMyTitle("");
        Intent intentPrevious = getIntent();
        // Without an intent no request is sent, and the chart and list stay in their layout state.
        if (intentPrevious != null) {
            String type = intentPrevious.getStringExtra("type");
            requestStatisticsData(type);
        }
        initRecyclerview();
    }

    private void initRecyclerview() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        recycler_view.setLayoutManager(linearLayoutManager);
        statisticsMemberAdapter = new StatisticsMemberAdapter();
        recycler_view.setAdapter(statisticsMemberAdapter);
        statisticsMemberAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                WorkStatisticsModel.DataBean.MemberlistBean item = (WorkStatisticsModel.DataBean.MemberlistBean) adapter.getData().get(position);
            }
        });

    }

    private void requestStatisticsData(String type) {
        Map<String, String> map = new HashMap<>();
        map.put("type", type);
        HttpUtils.POST("workstatistics/", map, WorkStatisticsModel.class, new Callback<WorkStatisticsModel>() {

            @Override
            public void onStart() {
            }

            @Override
            public void onSucceed(String json, String code, WorkStatisticsModel workStatisticsModel) {
                // Assumes data and coordinatelist are present; a null list throws here.
                WorkStatisticsModel.DataBean data = workStatisticsModel.getData();
                String statisticsname = data.getStatisticsname();
                setMyTitle(statisticsname);
                List<String> xVals = new ArrayList<>();
                List<Entry> yVals = new ArrayList<>();
                List<WorkStatisticsModel.DataBean.CoordinatelistBean> coordinatelist = data.getCoordinatelist();
                if (!coordinatelist.isEmpty()) {
                    // Each hyphen becomes 月 and 日 is appended, so a value shaped like M-D reads
                    // M月D日. The date is taken from element 0 before the reversal below, so it is
                    // the first item as the server sent it.
                    tv_today.setText(coordinatelist.get(0).getDate().replace("-", "月") + "日");
                }
                tv_title.setText(data.getTitle());
                // Reverses the response's own list in place. For a received list [A, B, C] the
                // chart plots C at x=0 and A at x=2, while the label above still shows A's date.
                Collections.reverse(coordinatelist);
                for (int i = 0; i < coordinatelist.size(); i++) {

                    WorkStatisticsModel.DataBean.CoordinatelistBean coordinatelist1 = coordinatelist.get(i);
                    xVals.add(coordinatelist1.getDate());
                    // The x value is the loop index, not the date. xVals gets a label at the same
                    // index, so point i and label i always describe the same coordinate.
                    yVals.add(new Entry(i, (float) coordinatelist1.getNum()));
                }
                ChartUtil.showChart(linechart, xVals, yVals);
                List<WorkStatisticsModel.DataBean.MemberlistBean> memberlist = data.getMemberlist();
                // An empty member list hides the list and shows rl_no_data. Both branches set both
                // visibilities, so a later response can switch back either way.
                if (memberlist.size() > 0) {
                    recycler_view.setVisibility(View.VISIBLE);
                    rl_no_data.setVisibility(View.GONE);
                    // Needed because the request is issued before initRecyclerview assigns the
                    // adapter.
                    if (statisticsMemberAdapter != null) {
                        statisticsMemberAdapter.setNewData(memberlist);
                    }
                } else {
                    recycler_view.setVisibility(View.GONE);
                    rl_no_data.setVisibility(View.VISIBLE);
                }
            }

            // Non-success codes, failures and the start/finish hooks leave the screen as it is:
            // title blank and no chart or list data.
            @Override
            public void onOtherStatus(String json, String code) {

            }

            @Override
            public void onFailed(Throwable e) {

            }

            @Override
            public void onFinish() {

            }
        });
    }
}
