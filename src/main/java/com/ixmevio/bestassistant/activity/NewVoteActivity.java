/*
 * Creates a poll from a topic, a deadline and up to four option names. Clicking the end-time row
 * opens a date-time picker whose result is written into tv_end_time. Clicking bt_vote checks that
 * topic and deadline are filled, asks for confirmation, and only on "是" calls requestCreateVote,
 * which POSTs the values to "createvote/". Success posts "refresh_vote_list" on the default
 * EventBus and removes this screen.
 */
package com.ixmevio.bestassistant.activity;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixmevio.bestassistant.R;
import com.ixmevio.bestassistant.model.EventBusModel;
import com.ixmevio.bestassistant.utils.CommentUtil;
import com.ixmevio.bestassistant.utils.http.Callback;
import com.ixmevio.bestassistant.utils.http.HttpUtils;
import com.ixmevio.commonlib.customview.dialog.AlertDialog;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

/**
 * 新建投票
 */
public class NewVoteActivity extends BaseActivity {

    @BindView(R.id.et_content)
    EditText et_content;
    @BindView(R.id.tv_end_time)
    TextView tv_end_time;
    @BindView(R.id.et_op1)
    EditText et_op1;
    @BindView(R.id.et_op2)
    EditText et_op2;
    @BindView(R.id.et_op3)
    EditText et_op3;
    @BindView(R.id.et_op4)
    EditText et_op4;

    @Override
    protected int getContentLayoutRes() {
        return R.layout.activity_new_vote;
    }

    @Override
    protected void initView() {
        setMyTitle("新建投票");
    }

    @Override
    protected void initHttpData() {
    }

    @OnClick({R.id.ll_end_time, R.id.bt_vote})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_end_time:
                // The picked value comes back as a String in the view's tag and becomes the text
                // of tv_end_time. That text is later read back as the deadline, so the server
                // receives whatever format the picker produced.
                CommentUtil.showDateTimePickerView(this, "", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        String finish_time = (String) v.getTag();
                        tv_end_time.setText(finish_time);
                    }
                });
                break;
            case R.id.bt_vote:
                // Only the topic and end time are required. The four options are read as they are
                // and may be empty; for example, if only et_op1 is filled, optname2 to optname4
                // are sent as "".
                String content = et_content.getText().toString().trim();
                if (TextUtils.isEmpty(content)) {
                    showToast("请输入投票话题");
                    return;
                }
                String endTime = tv_end_time.getText().toString().trim();
                if (TextUtils.isEmpty(endTime)) {
                    showToast("请选择截止时间");
                    return;
                }
                String optname1 = et_op1.getText().toString().trim();
                String optname2 = et_op2.getText().toString().trim();
                String optname3 = et_op3.getText().toString().trim();
                String optname4 = et_op4.getText().toString().trim();
                // All values are read before the dialog opens and captured by its listener, so
                // edits made while the dialog is showing are not sent.
                new AlertDialog(this).builder()
                        .setTitle("提示")
                        .setMsg("是否确认创建投票?")
                        .setNegativeButton("否", new View.OnClickListener() {
                            // Choosing "否" runs no code here, and no request is made.
                            @Override
                            public void onClick(View v) {

                            }
                        })
                        .setPositiveButton("是", new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                requestCreateVote(content, endTime, optname1, optname2, optname3, optname4);
                            }
                        }).show();
                break;
        }
    }

    /**
     * The parameter order must match the call in the confirmation dialog. All six parameters are
     * Strings, so a swapped argument would still type-check and send the wrong field.
     */
    private void requestCreateVote(String content, String endTime, String optname1, String optname2, String optname3, String optname4) {
        Map<String, String> map = new HashMap<>();
        map.put("content", content);
        map.put("endtime", endTime);
        map.put("optname1", optname1);
        map.put("optname2", optname2);
        map.put("optname3", optname3);
        map.put("optname4", optname4);
        // On failure a message is shown and the screen stays open.
        HttpUtils.POST("createvote/", map, new Callback() {
            @Override
            public void onStart() {
            }

            @Override
            public void onSucceed(String json, String code, Object data) {
                EventBus.getDefault().post(new EventBusModel("refresh_vote_list"));
                // The screen closes only on success. The empty callbacks below leave the form open
                // after a non-success status or a failed request.
                removeActivity(NewVoteActivity.this);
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
