/*
 * Collects a title, content, reminder time, related customer and remind user, then posts them to
 * create a follow-up reminder. The date comes from a picker shown in place; the customer and
 * member come back from picker screens as EventBus events handled in handleEventBus. initView
 * defaults the remind user to the logged-in user and shows the remind card only for CRM users.
 * Submit validates five values in a fixed order, asks for confirmation, and calls
 * createFollowRemind, which broadcasts a refresh event and closes the screen on success.
 */
package com.ixmevio.bestassistant.activity;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixmevio.bestassistant.R;
import com.ixmevio.bestassistant.model.EventBusModel;
import com.ixmevio.bestassistant.model.UserModel;
import com.ixmevio.bestassistant.utils.CommentUtil;
import com.ixmevio.bestassistant.utils.SPUtil;
import com.ixmevio.bestassistant.utils.http.Callback;
import com.ixmevio.bestassistant.utils.http.HttpUtils;
import com.ixmevio.commonlib.customview.dialog.AlertDialog;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Description : 新建跟进提醒Activity
 */
public class NewFollowUpRemindActivity extends BaseActivity {
    /**
     * Set only by "selected_customer" events and required before submit.
     */
    private String customerid = "";
    /**
     * Defaults to the logged-in user's id in initView and is replaced by "selected_member" events.
     * If no user is stored it stays empty, and submit is blocked until a member is picked.
     */
    private String reminduserid = "";
    private String followremindid = "";

    @BindView(R.id.et_title)
    EditText et_title;

    @BindView(R.id.et_content)
    EditText et_content;

    @BindView(R.id.tv_date)
    TextView tv_date;

    @BindView(R.id.tv_customer_name)
    TextView tv_customer_name;

    @BindView(R.id.tv_remind_person)
    TextView tv_remind_person;

    @BindView(R.id.card_remind)
    CardView card_remind;

    @Override
    protected int getContentLayoutRes() {
        return R.layout.activity_new_followup_remind;
    }

    @Override
    protected void initView() {
        EventBus.getDefault().register(this);
        setMyTitle("新建跟进提醒");

        UserModel userModel = SPUtil.getUser();
        // Both branches set the remind user to the logged-in user. Only CRM users see the remind
        // card with the name filled in; for others the card is hidden.
        if (null != userModel) {
            UserModel.DataBean dataBean = userModel.getData();
            if (dataBean.isCrm()) {
                this.reminduserid = dataBean.getUserid();
                tv_remind_person.setText(dataBean.getName());
                card_remind.setVisibility(View.VISIBLE);
            } else {
                this.reminduserid = dataBean.getUserid();
                card_remind.setVisibility(View.GONE);
            }
        }
    }

    @Override
    protected void initHttpData() {

    }

    @OnClick({R.id.ll_date, R.id.ll_customer, R.id.ll_remind_person, R.id.bt_create_follow})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_date:
                // The picker returns the formatted time as the tag of the clicked view. tv_date's
                // text is the only place the time is kept, and submit reads it back from there.
                CommentUtil.showDateTimePickerView(this, "", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        String showDate = (String) v.getTag();
                        tv_date.setText(showDate);
                    }
                });
                break;
            case R.id.ll_customer:
                startActivity(SelectedCustomerlistActivity.class);
                break;
            case R.id.ll_remind_person:
                startActivity(SelectedMemberlistActivity.class);
                break;
            case R.id.bt_create_follow:
                // Trimming makes whitespace-only input count as empty. The values are final so the
                // dialog's listener can capture them.
                final String title = et_title.getText().toString().trim();
                if (TextUtils.isEmpty(title)) {
                    showToast("请填写标题");
                    return;
                }
                final String content = et_content.getText().toString().trim();
                if (TextUtils.isEmpty(content)) {
                    showToast("请填写提醒内容");
                    return;
                }
                final String remindDate = tv_date.getText().toString().trim();
                if (TextUtils.isEmpty(remindDate)) {
                    showToast("请选择提醒时间");
                    return;
                }
                if (TextUtils.isEmpty(customerid)) {
                    showToast("请选择相关客户");
                    return;
                }
                // A missing remind user gets its own message.
                if (TextUtils.isEmpty(reminduserid)) {
                    showToast("请选择提醒人");
                    return;
                }

                // Nothing is sent unless the positive button is tapped.
                new AlertDialog(this).builder()
                        .setTitle("提示")
                        .setMsg("是否确定创建跟进提醒？")
                        .setNegativeButton("否", new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {

                            }
                        })
                        .setPositiveButton("是", new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Title, content and time are captured at click time. customerid
                                // and reminduserid are read from the fields when
                                // createFollowRemind builds the request.
                                createFollowRemind(title, content, remindDate);
                            }
                        }).show();

                break;
            default:
                break;
        }
    }

    /**
     * Builds the six request parameters, pairing the form values with the current customerid,
     * reminduserid and followremindid fields, and posts them.
     */
    private void createFollowRemind(String title, String content, String remindDate) {
        Map<String, String> params = new HashMap<>();
        params.put("name", title);
        params.put("content", content);
        params.put("remindtime", remindDate);
        params.put("customerid", customerid);
        params.put("reminduserid", reminduserid);
        params.put("followremindid", followremindid);
        HttpUtils.POST("createfollowremind/", params, new Callback() {
            @Override
            public void onStart() {

            }

            @Override
            public void onSucceed(String json, String code, Object obj) {
                // Lets reminder list screens reload before this screen closes; failures leave the
                // user on this screen with a message.
                EventBus.getDefault().post(new EventBusModel("refresh_followup_remind_list"));
                removeActivity(NewFollowUpRemindActivity.this);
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

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleEventBus(EventBusModel eventBusModel) {
        switch (eventBusModel.getCode()) {
            case "selected_customer":
                // Unlike the follow order screen, no other selection depends on the customer, so
                // nothing is cleared here.
                customerid = (String) eventBusModel.getObject();
                String customerName = (String) eventBusModel.getSecondObject();
                tv_customer_name.setText(customerName);
                break;
            case "selected_member":
                // The member picker sends the id in object, a head picture in secondObject and the
                // display name in thirdObject.
                reminduserid = (String) eventBusModel.getObject();
                String headpic = (String) eventBusModel.getSecondObject();
                // The head picture is read but unused; only the user name is shown.
                String userName = (String) eventBusModel.getThirdObject();
                tv_remind_person.setText(userName);
                break;
            default:
                break;
        }
    }

    @Override
    protected void onDestroy() {
        // Unregisters before super.onDestroy so picker events stop reaching views that are being
        // torn down.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }
}
