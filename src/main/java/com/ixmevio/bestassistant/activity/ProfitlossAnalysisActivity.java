/*
 * Shows profit and loss totals for a date range. initView sets the range to the first and last day
 * of the current month, displays both dates and posts them to "profitlossanalysis/". On success it
 * fills the sales, payback and reimbursement amounts and the status label, and colors the label by
 * the status code. Tapping the time row opens a period dialog seeded with the current range. The
 * dialog's callback writes the new dates into starttime and endtime, which the labels and every
 * request read, and then queries again.
 */
package com.ixmevio.bestassistant.activity;

import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixmevio.bestassistant.R;
import com.ixmevio.bestassistant.model.ProfitlossAnalysisModel;
import com.ixmevio.bestassistant.utils.CommentUtil;
import com.ixmevio.bestassistant.utils.http.Callback;
import com.ixmevio.bestassistant.utils.http.HttpUtils;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Map;

/**
 * 盈亏分析
 */
public class ProfitlossAnalysisActivity extends BaseActivity {
    @BindView(R.id.tv_status)
    TextView tv_status;
    @BindView(R.id.tv_contract_amount)
    TextView tv_contract_amount;
    @BindView(R.id.tv_payback_amount)
    TextView tv_payback_amount;
    @BindView(R.id.tv_reimburse_amount)
    TextView tv_reimburse_amount;
    @BindView(R.id.tv_start_time)
    TextView tv_start_time;
    @BindView(R.id.tv_end_time)
    TextView tv_end_time;
    /**
     * Range bounds in yyyy-MM-dd form, sent to the server exactly as displayed.
     */
    private String starttime = "";
    private String endtime = "";

    @Override
    protected int getContentLayoutRes() {
        return R.layout.activity_profitloss_analysis;
    }

    @Override
    protected void initHttpData() {

    }

    @Override
    protected void initView() {
        setMyTitle("盈亏分析");
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        Calendar cale = Calendar.getInstance();
        // The same Calendar is moved to the month's smallest and then its largest day, which gives
        // both bounds of the current month. In a 30-day month the dates end in -01 and -30.
        // getActualMaximum accounts for February and leap years.
        cale.set(Calendar.DAY_OF_MONTH, cale.getActualMinimum(Calendar.DAY_OF_MONTH));
        starttime = format.format(cale.getTime());
        tv_start_time.setText(starttime);
        cale.set(Calendar.DAY_OF_MONTH, cale.getActualMaximum(Calendar.DAY_OF_MONTH));
        endtime = format.format(cale.getTime());
        tv_end_time.setText(endtime);
        requestProfitlossAnalysis();
    }

    //查询盈亏分析
    private void requestProfitlossAnalysis() {
        Map<String, String> postMap = new HashMap<>();
        postMap.put("starttime", starttime);
        postMap.put("endtime", endtime);
        // The start, other-status, failure and finish callbacks are empty, so a failed query
        // leaves the previous figures on screen.
        HttpUtils.POST("profitlossanalysis/", postMap, ProfitlossAnalysisModel.class, new Callback<ProfitlossAnalysisModel>() {
            @Override
            public void onStart() {

            }

            @Override
            public void onSucceed(String json, String code, ProfitlossAnalysisModel object) {
                ProfitlossAnalysisModel.DataBean dataBean = object.getData();
                tv_contract_amount.setText(dataBean.getSaleamount());
                tv_payback_amount.setText(dataBean.getPaybackamount());
                tv_reimburse_amount.setText(dataBean.getReimburseamount());
                String status1 = dataBean.getStatus();
                String statusname = dataBean.getStatusname();
                tv_status.setText(statusname);
                // "-1" is shown in red, "0" in dark gray and "1" in the app's main color. Any
                // other status keeps the color the label last had.
                if ("-1".equals(status1)) {
                    tv_status.setTextColor(Color.parseColor("#ff0037"));
                } else if ("0".equals(status1)) {
                    tv_status.setTextColor(Color.parseColor("#333333"));
                } else if ("1".equals(status1)) {
                    tv_status.setTextColor(getResources().getColor(R.color.main_color));
                }
            }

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

    //时间选择
    @OnClick(R.id.ll_time_options)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_time_options:
                CommentUtil.showSelectPeriodDialog(ProfitlossAnalysisActivity.this, starttime, endtime, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The dialog passes the chosen range as a HashMap in the clicked view's
                        // tag, under the keys "starttime" and "endtime". The cast fails if the tag
                        // holds a different type.
                        HashMap<String, String> map = (HashMap<String, String>) v.getTag();
                        starttime = map.get("starttime");
                        endtime = map.get("endtime");
                        tv_start_time.setText(starttime);
                        tv_end_time.setText(endtime);
                        requestProfitlossAnalysis();
                    }
                });
                break;
        }
    }
}
