package com.ixmevio.bestassistant.activity;

import android.content.Intent;

import com.ixmevio.bestassistant.R;

/**
 * 工作日志: 选择日报、周报或月报, 打开对应的记录(type "0"/"1"/"2")
 */
public class WorkReportHisTypeActivity extends BaseActivity {

    @Override
    protected int getContentLayoutRes() {
        return R.layout.activity_work_report_his_type;
    }

    @Override
    protected void initView() {
        setMyTitle("工作日志");
        findViewById(R.id.tv_day_report).setOnClickListener(v -> openHistory("0"));
        findViewById(R.id.tv_week_report).setOnClickListener(v -> openHistory("1"));
        findViewById(R.id.tv_month_report).setOnClickListener(v -> openHistory("2"));
    }

    @Override
    protected void initHttpData() {

    }

    private void openHistory(String type) {
        Intent intent = new Intent(this, WorkReportHistoryActivity.class);
        intent.putExtra("type", type);
        startActivity(intent);
    }
}
