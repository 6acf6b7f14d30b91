/*
 * Offers three rows that each open WorkReportHistoryActivity with a type extra: day "0", week "1",
 * month "2". onViewClicked maps the clicked view id to that string, and openHistory builds and
 * starts the intent; ids not in the switch do nothing.
 */
package com.ixmevio.bestassistant.activity;

import android.content.Intent;
import android.view.View;

import butterknife.OnClick;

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
    }

    @Override
    protected void initHttpData() {

    }

    @OnClick({R.id.tv_day_report, R.id.tv_week_report, R.id.tv_month_report})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_day_report:
                openHistory("0");
                break;
            case R.id.tv_week_report:
                openHistory("1");
                break;
            case R.id.tv_month_report:
                openHistory("2");
                break;
        }
    }

    private void openHistory(String type) {
        Intent intent = new Intent(this, WorkReportHistoryActivity.class);
        intent.putExtra("type", type);
        startActivity(intent);
    }
}
