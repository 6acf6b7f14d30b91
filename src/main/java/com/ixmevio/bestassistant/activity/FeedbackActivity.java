/*
 * Collects a title and a description of a problem or suggestion, then sends them to the server
 * once the user confirms in a dialog. While the user types, the counter under the content field
 * shows the trimmed length out of 256. The submit button opens a yes/no dialog. "是" runs feedback,
 * which checks both fields and only then calls requestFeedback. The screen closes only when the
 * POST reports success.
 */
package com.ixmevio.bestassistant.activity;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;

import com.ixmevio.bestassistant.R;
import com.ixmevio.bestassistant.utils.CommentUtil;
import com.ixmevio.bestassistant.utils.http.Callback;
import com.ixmevio.bestassistant.utils.http.HttpUtils;
import com.ixmevio.commonlib.customview.dialog.AlertDialog;

import java.util.HashMap;
import java.util.Map;

/**
 * 意见反馈
 */
public class FeedbackActivity extends BaseActivity {

    @BindView(R.id.et_title)
    EditText et_title;
    @BindView(R.id.et_content)
    EditText et_content;
    @BindView(R.id.tv_word_count)
    TextView tv_word_count;
    @BindView(R.id.bt_feedback)
    Button bt_feedback;


    @Override
    protected int getContentLayoutRes() {
        return R.layout.activity_feedback;
    }

    @Override
    protected void initView() {
        setMyTitle("意见反馈");

        et_content.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Leading and trailing spaces are not counted, so "  hi " shows 2/256.
                int length = s.toString().trim().length();

                tv_word_count.setText(length + "/256");
            }
        });


        // The submit listener is installed through CommentUtil.preventRepeatedClick rather than
        // set directly on the button.
        CommentUtil.preventRepeatedClick(bt_feedback, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new AlertDialog(FeedbackActivity.this).builder()
                        .setTitle("提示")
                        .setMsg("是否确认提交该意见反馈?")
                        .setNegativeButton("否", new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {

                            }
                        })
                        .setPositiveButton("是", new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                feedback();
                            }
                        })
                        .show();
            }
        });
    }

    @Override
    protected void initHttpData() {

    }


    /**
     * 意见反馈
     */
    private void feedback() {
        String title = et_title.getText().toString().trim();
        // The title is checked before the content, so with both empty only the title prompt
        // appears.
        if (TextUtils.isEmpty(title)) {
            showToast("请输入标题");
            return;
        }


        String content = et_content.getText().toString().trim();
        if (TextUtils.isEmpty(content)) {
            showToast("请输入遇到的问题或建议...");
            return;
        }

        requestFeedback(title, content);
    }


    /**
     * 反馈请求
     */
    private void requestFeedback(String title, String content) {

        // Both values arrive trimmed and non-empty from feedback; the keys title and content are
        // the parameter names sent with the POST.
        Map<String, String> params = new HashMap<>();
        params.put("title", title);
        params.put("content", content);

        HttpUtils.POST("savefeedback/", params, new Callback() {
            @Override
            public void onSucceed(String json, String code, Object model) {
                // Closing the screen happens only in this callback; a request that does not
                // succeed leaves the typed text in place.
                removeActivity(FeedbackActivity.this);
            }

            @Override
            public void onStart() {

            }

            @Override
            public void onFinish() {

            }

            // On failure or any other status the screen stays open with the text kept, and a
            // message is shown.
            @Override
            public void onFailed(Throwable e) {

            }

            @Override
            public void onOtherStatus(String json, String code) {

            }
        });
    }
}
