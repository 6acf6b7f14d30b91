/*
 * Shows payback statistics for a date range that starts as the current calendar month. initView
 * computes the month's first and last day, shows them, and sends one request to the
 * paybackanalysis endpoint. The reply fills the six figure views. Picking a new range in the
 * period dialog stores it, updates the two date labels and sends the request again with the new
 * range.
 */
package com.ixmevio.bestassistant.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixmevio.bestassistant.R;
import com.ixmevio.bestassistant.model.PaybackAnalysisModel;
import com.ixmevio.bestassistant.utils.CommentUtil;
import com.ixmevio.bestassistant.utils.http.Callback;
import com.ixmevio.bestassistant.utils.http.HttpUtils;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Map;

public class PaybackAnalysisActivity extends BaseActivity {

    @BindView(R.id.tv_payback_num)
    TextView tv_payback_num;
    @BindView(R.id.tv_payback_amount)
    TextView tv_payback_amount;
    @BindView(R.id.tv_order_num)
    TextView tv_order_num;
    @BindView(R.id.tv_contract_amount)
    TextView tv_contract_amount;
    @BindView(R.id.tv_paybacked_amount)
    TextView tv_paybacked_amount;
    @BindView(R.id.tv_unpayback_amount)
    TextView tv_unpayback_amount;
    @BindView(R.id.tv_start_time)
    TextView tv_start_time;
    @BindView(R.id.tv_end_time)
    TextView tv_end_time;

    /**
     * Both are set in initView before the first request, so every request carries a formatted
     * range.
     */
    private String starttime = "";
    private String endtime = "";

    @Override
    protected int getContentLayoutRes() {
        return R.layout.activity_payback_analysis;
    }

    @Override
    protected void initView() {
        setMyTitle("回款分析");

        // Dates are formatted as year-month-day, for example the tenth of March as ...-03-10.
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        Calendar calendar = Calendar.getInstance();
        // The first day of the current month is the start. The same Calendar is then set to the
        // month's last day, which is 31 in a 31-day month and 28 or 29 in February.
        calendar.set(Calendar.DAY_OF_MONTH, calendar.getActualMinimum(Calendar.DAY_OF_MONTH));
        starttime = format.format(calendar.getTime());
        tv_start_time.setText(starttime);

        calendar.set(Calendar.DAY_OF_MONTH, calendar.getActualMaximum(Calendar.DAY_OF_MONTH));
        endtime = format.format(calendar.getTime());
        tv_end_time.setText(endtime);

        requestPaybackAnalysis();
    }

    private void requestPaybackAnalysis() {
        Map<String, String> map = new HashMap<>();
        map.put("starttime", starttime);
        map.put("endtime", endtime);

        // Only a successful reply updates the views; the other callbacks do nothing.
        HttpUtils.POST("paybackanalysis/", map, PaybackAnalysisModel.class, new Callback<PaybackAnalysisModel>() {
            @Override
            public void onStart() {

            }

            @Override
            public void onSucceed(String json, String code, PaybackAnalysisModel response) {
                PaybackAnalysisModel.DataBean data = response.getData();
                // Each view is set straight from the reply's string value. tv_paybacked_amount is
                // filled from the same paybackamount value as tv_payback_amount.
                tv_payback_num.setText(data.getPaybacknum());
                tv_payback_amount.setText(data.getPaybackamount());
                tv_order_num.setText(data.getOrdernum());
                tv_contract_amount.setText(data.getOrderamount());
                tv_paybacked_amount.setText(data.getPaybackamount());
                tv_unpayback_amount.setText(data.getUnpaybackamount());
            }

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

    @Override
    protected void initHttpData() {

    }

    @OnClick({R.id.ll_time_options})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_time_options:
                // The dialog opens with the current range. Its result arrives as a HashMap in the
                // clicked view's tag, and the analysis is then requested again for that range.
                CommentUtil.showSelectPeriodDialog(this, starttime, endtime, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        HashMap<String, String> map = (HashMap<String, String>) view.getTag();
                        starttime = map.get("starttime");
                        endtime = map.get("endtime");
                        tv_start_time.setText(starttime);
                        tv_end_time.setText(endtime);
                        requestPaybackAnalysis();
                    }
                });
                break;
        }
    }
}
