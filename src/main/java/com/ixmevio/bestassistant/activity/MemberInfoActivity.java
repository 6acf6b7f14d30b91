/*
 * Shows one member's profile and lets a manager act on it. initView reads the member id from the
 * launching intent, posts it to the memberinfo endpoint and, once the reply arrives, fills the
 * header, contact and department views and keeps the reply data for the privacy screen. The
 * signed-in user's stored flags decide whether the privacy, permission and location cards show and
 * whether a title-bar button starts the departure flow. That flow spans screens: a dialog opens
 * the member picker, the picked member comes back as an EventBus event, a second dialog confirms,
 * and leavedatatransfer is posted before this screen is removed.
 */
package com.ixmevio.bestassistant.activity;

import android.content.Intent;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixmevio.bestassistant.R;
import com.ixmevio.bestassistant.model.EventBusModel;
import com.ixmevio.bestassistant.model.MemberInfoModel;
import com.ixmevio.bestassistant.model.UserModel;
import com.ixmevio.bestassistant.utils.CommentUtil;
import com.ixmevio.bestassistant.utils.SPUtil;
import com.ixmevio.bestassistant.utils.http.Api;
import com.ixmevio.bestassistant.utils.http.Callback;
import com.ixmevio.bestassistant.utils.http.HttpUtils;
import com.ixmevio.commonlib.customview.dialog.AlertDialog;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 成员资料页面
 */
public class MemberInfoActivity extends BaseActivity {

    @BindView(R.id.head_img)
    CircleImageView head_img;
    @BindView(R.id.tv_username)
    TextView tv_username;
    @BindView(R.id.iv_sex)
    ImageView iv_sex;
    @BindView(R.id.tv_department_position)
    TextView tv_department_position;
    @BindView(R.id.tv_work_no)
    TextView tv_work_no;
    @BindView(R.id.tv_phone_num)
    TextView tv_phone_num;
    @BindView(R.id.tv_email)
    TextView tv_email;
    @BindView(R.id.tv_address)
    TextView tv_address;
    @BindView(R.id.tv_copy_eamil)
    TextView tv_copy_eamil;
    @BindView(R.id.cardview_privacy)
    CardView cardview_privacy;
    @BindView(R.id.cardview_permission)
    CardView cardview_permission;
    @BindView(R.id.cardview_location)
    CardView cardview_location;

    /**
     * Reply data from requestMemberInfo; stays null until that request succeeds, so tapping the
     * privacy card does nothing before then.
     */
    private MemberInfoModel.DataBean infoModelData;
    /**
     * Id of the member being shown, taken from the intent's "id" extra; reused as the permission
     * screen's userid, the location screen's id and the leaving user in leaveDataTransfer.
     */
    private String id;
    /**
     * Starts empty so the location screen gets an empty name rather than null if it is opened
     * before the reply arrives.
     */
    private String name = "";

    @Override
    protected int getContentLayoutRes() {
        return R.layout.activity_member_info;
    }

    @Override
    protected void initView() {
        // Registered here and unregistered in onDestroy; the departure flow depends on this
        // registration to receive the picked member after the picker screen returns.
        EventBus.getDefault().register(this);
        setMyTitle("个人资料");
        Intent intent = getIntent();
        if (intent != null) {
            id = intent.getStringExtra("id");
            // The request is asynchronous, so the views keep their layout defaults until onSucceed
            // runs.
            requestMemberInfo(id);
        }
        UserModel user = SPUtil.getUser();
        if (user != null) {
            UserModel.DataBean data = user.getData();
            // The three management cards share one flag: they are all shown or all hidden
            // together.
            if (data.isMembermanage()) {
                cardview_privacy.setVisibility(View.VISIBLE);
                cardview_location.setVisibility(View.VISIBLE);
                cardview_permission.setVisibility(View.VISIBLE);
            } else {
                cardview_privacy.setVisibility(View.GONE);
                cardview_location.setVisibility(View.GONE);
                cardview_permission.setVisibility(View.GONE);
            }

            // The button is only added when authtype is 1; for any other value the title bar gets
            // no right text and the departure flow cannot start from this screen.
            if (data.getAuthtype() == 1) {
                //authtype 为 1 时可办理离职
                getMyTitleBarView().setRightText("离职", Color.WHITE, 14, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        new AlertDialog(MemberInfoActivity.this).builder()
                                .setTitle("提示")
                                .setMsg("前去选择数据转移人员?")
                                .setNegativeButton("否", new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {

                                    }
                                })
                                .setPositiveButton("是", new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        // Only opens the picker; nothing is sent yet, and the
                                        // choice comes back through handleEventBus.
                                        startActivity(SelectedMemberlistActivity.class);
                                    }
                                })
                                .show();
                    }
                });
            }
        }
    }

    /**
     * Posts the id as userid; onStart, onFinish, onOtherStatus and onFailed are empty, so a failed
     * or non-success reply leaves the screen unchanged and shows no message.
     */
    private void requestMemberInfo(String id) {
        Map<String, String> params = new HashMap<>();
        params.put("userid", id);
        HttpUtils.POST("memberinfo/", params, MemberInfoModel.class, new Callback<MemberInfoModel>() {
            @Override
            public void onStart() {

            }

            @Override
            public void onFinish() {

            }

            @Override
            public void onSucceed(String json, String code, MemberInfoModel model) {
                // Stored before the views are filled so the privacy card can later pass the whole
                // data object on.
                infoModelData = model.getData();
                MemberInfoModel.DataBean.BaseinfoBean baseinfoBean = infoModelData.getBaseinfo();
                String headpic = baseinfoBean.getHeadpic();
                RequestOptions options = new RequestOptions().error(R.drawable.default_user_portrait).placeholder(R.drawable.default_user_portrait);
                // The stored headpic is appended to the server base; the default portrait shows
                // while loading and stays if loading fails.
                Glide.with(MemberInfoActivity.this).load(Api.getBaseUrl() + headpic).apply(options).into(head_img);
                name = baseinfoBean.getName();
                // An empty name leaves the layout's text in place, but the field has already been
                // overwritten, so the location screen then gets that empty value.
                if (!TextUtils.isEmpty(name)) {
                    tv_username.setText(name);
                }
                int sex = baseinfoBean.getSex();
                // A value of 0 shows one icon, 1 shows the other, and any other value hides the
                // icon.
                if (sex == 0) {
                    iv_sex.setVisibility(View.VISIBLE);
                    iv_sex.setImageResource(R.drawable.nan_icon);
                } else if (sex == 1) {
                    iv_sex.setVisibility(View.VISIBLE);
                    iv_sex.setImageResource(R.drawable.nv_icon);
                } else {
                    iv_sex.setVisibility(View.GONE);
                }
                String departmentname = baseinfoBean.getDepartmentname();
                // Joins department and position with a space: "Sales" and "Lead" give "Sales
                // Lead"; only "Lead" gives " Lead" with a leading space; both empty give an empty
                // line.
                String department_position = "";
                if (!TextUtils.isEmpty(departmentname)) {
                    department_position = department_position + departmentname;
                }
                String position = baseinfoBean.getPosition();
                if (!TextUtils.isEmpty(position)) {
                    department_position = department_position + " " + position;
                }
                tv_department_position.setText(department_position);
                String workno = baseinfoBean.getWorkno();
                tv_work_no.setText(workno);
                String phone = baseinfoBean.getPhone();
                tv_phone_num.setText(phone);
                String email = baseinfoBean.getEmail();
                // The copy button appears only when there is an email to copy; otherwise the text
                // is cleared so no earlier value stays.
                if (!TextUtils.isEmpty(email)) {
                    tv_copy_eamil.setVisibility(View.VISIBLE);
                    tv_email.setText(email);
                } else {
                    tv_copy_eamil.setVisibility(View.GONE);
                    tv_email.setText("");
                }
                String address = baseinfoBean.getAddress();
                tv_address.setText(address);
            }

            @Override
            public void onOtherStatus(String json, String code) {

            }

            @Override
            public void onFailed(Throwable e) {

            }
        });
    }

    @Override
    protected void initHttpData() {

    }

    /**
     * One handler serves all clickable views; the binding class routes each click here through a
     * debouncing listener.
     */
    @OnClick({R.id.ll_phone, R.id.tv_copy_eamil, R.id.cardview_privacy, R.id.cardview_permission, R.id.cardview_location})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_phone:
                // Reads the number back from the view, so before the reply arrives it uses
                // whatever the layout shows, and dials nothing when the text is blank after
                // trimming.
                String phone = tv_phone_num.getText().toString().trim();
                if (!TextUtils.isEmpty(phone)) {
                    CommentUtil.callPhoneTel(this, phone);
                }
                break;
            case R.id.tv_copy_eamil:
                String email = tv_email.getText().toString().trim();
                // Copies and confirms even an empty string, though the button is hidden whenever
                // no email was returned.
                CommentUtil.copayText(this, email);
                showToast("复制成功");
                break;
            case R.id.cardview_privacy:
                //保密信息
                if (infoModelData != null) {
                    Intent intent = new Intent(this, MemberPrivacyActiviy.class);
                    intent.putExtra("infoModelData", infoModelData);
                    startActivity(intent);
                }
                break;
            case R.id.cardview_permission:
                //权限
                Intent intent2 = new Intent(this, MemberPermissionActivity.class);
                // Unlike the privacy card, the permission and location cards open even before the
                // reply arrives because they only need the id.
                intent2.putExtra("userid", id);
                startActivity(intent2);
                break;
            case R.id.cardview_location:
                //位置
                Intent intent3 = new Intent(this, MapLocationActivity.class);
                intent3.putExtra("name", name);
                intent3.putExtra("id", id);
                startActivity(intent3);
                break;
            default:
                break;
        }
    }

    /**
     * Asks the server to hand the leaving member's data to the picked member; a success reply
     * closes this screen and any other outcome shows a message. It is called only from the
     * confirmation dialog in handleEventBus.
     */
    private void leaveDataTransfer(String leaveuserid, String transferuserid) {
        Map<String, String> params = new HashMap<>();
        params.put("leaveuserid", leaveuserid);
        params.put("transferuserid", transferuserid);
        HttpUtils.POST("leavedatatransfer/", params, new Callback() {
            @Override
            public void onStart() {

            }

            @Override
            public void onFinish() {

            }

            @Override
            public void onSucceed(String json, String code, Object object) {
                removeActivity(MemberInfoActivity.this);
            }

            @Override
            public void onOtherStatus(String json, String code) {

            }

            @Override
            public void onFailed(Throwable e) {

            }
        });
    }

    /**
     * Runs on the main thread, which building and showing the dialog requires. Only the
     * selected_member code is handled; any other code matches no case and is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleEventBus(EventBusModel event) {
        String eventCode = event.getCode();
        switch (eventCode) {
            case "selected_member":
                //转移人员选择后，再次展示弹框
                String userid = (String) event.getObject();
                String headpic = (String) event.getSecondObject();
                String name = (String) event.getThirdObject();
                new AlertDialog(this).builder()
                        .setTitle("提示")
                        .setMsg("是否确认让该人员离职?")
                        .setNegativeButton("否", new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {

                            }
                        })
                        .setPositiveButton("是", new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                leaveDataTransfer(id, userid);
                            }
                        })
                        .show();
                break;
        }
    }

    @Override
    protected void onDestroy() {
        // Unregistered before the superclass teardown, matching the registration in initView, so
        // events stop reaching a destroyed screen.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }
}
