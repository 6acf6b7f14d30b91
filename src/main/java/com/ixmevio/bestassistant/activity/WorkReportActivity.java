/*
 * Collects the content, plan and optional remark of a daily, weekly or monthly work report and
 * posts them, with the report type, to createworkreport/. The type extra selects the title from
 * NAMES. After a successful post, the refresh_workreport_list event is sent before the activity is
 * passed to removeActivity.
 */
package com.ixmevio.bestassistant.activity;

import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.BindView;

import com.ixmevio.bestassistant.R;
import com.ixmevio.bestassistant.model.EventBusModel;
import com.ixmevio.bestassistant.utils.CommentUtil;
import com.ixmevio.bestassistant.utils.http.Callback;
import com.ixmevio.bestassistant.utils.http.HttpUtils;

import org.greenrobot.eventbus.EventBus;

import java.util.HashMap;
import java.util.Map;

/**
 * 写日报/周报/月报(type "0"/"1"/"2"): 提交后通知记录页刷新(refresh_workreport_list)并关闭
 */
public class WorkReportActivity extends BaseActivity {
    private static final String[] NAMES = {"日报", "周报", "月报"};
    /**
     * Defaults to "0" when no type extra is given. It must be "0", "1" or "2", because initView
     * uses it as an index into NAMES.
     */
    private String type = "0";
    @BindView(R.id.et_content)
    EditText et_content;
    @BindView(R.id.et_plan)
    EditText et_plan;
    @BindView(R.id.et_remark)
    EditText et_remark;
    @BindView(R.id.bt_submit)
    Button bt_submit;

    @Override
    protected int getContentLayoutRes() {
        return R.layout.activity_work_report;
    }

    @Override
    protected void initView() {
        String extra = getIntent().getStringExtra("type");
        if (extra != null) type = extra;
        // For example, type "1" gives NAMES[1] and the title 创建周报. Text that is not a number
        // throws NumberFormatException, and a number outside 0..2 throws
        // ArrayIndexOutOfBoundsException.
        setMyTitle("创建" + NAMES[Integer.parseInt(type)]);
        // The submit button is wired through CommentUtil.preventRepeatedClick instead of a plain
        // listener.
        CommentUtil.preventRepeatedClick(bt_submit, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                submit();
            }
        });
    }

    @Override
    protected void initHttpData() {

    }

    private void submit() {
        String content = et_content.getText().toString().trim();
        if (TextUtils.isEmpty(content)) {
            showToast("请填写工作内容");
            return;
        }
        String plan = et_plan.getText().toString().trim();
        if (TextUtils.isEmpty(plan)) {
            showToast("请填写工作计划");
            return;
        }
        Map<String, String> map = new HashMap<>();
        map.put("type", type);
        map.put("content", content);
        map.put("plan", plan);
        // The remark is optional and is sent as an empty string when left blank.
        map.put("remark", et_remark.getText().toString().trim());
        HttpUtils.POST("createworkreport/", map, new Callback() {
            @Override
            public void onStart() {

            }

            @Override
            public void onSucceed(String json, String code, Object model) {
                // The event is posted before this screen is removed, so any subscriber handling
                // refresh_workreport_list can reload and show the new report.
                EventBus.getDefault().post(new EventBusModel("refresh_workreport_list"));
                removeActivity(WorkReportActivity.this);
            }

            @Override
            public void onOtherStatus(String json, String code) {

            }

            @Override
            public void onFailed(Throwable ex) {

            }

            @Override
            public void onFinish() {

            }
        });
    }
}
