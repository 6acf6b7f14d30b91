/*
 * Builds a form screen that creates a customer record and posts it to the server. initView fills
 * three spinners and maps each spinner position to a numeric code string in followupstep, source
 * and customerlevel. It also presets the follow-up user from the stored login.
 * requestCreateCustomer checks the name and those three codes, then sends every form value in one
 * POST. The follow-up user can later be replaced by a selected_member event delivered through
 * EventBus, which this screen registers for in initView and drops in onDestroy. Both the hardware
 * back key and the title bar back arrow go through a confirm dialog before the screen closes.
 */
package com.ixmevio.bestassistant.activity;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixmevio.bestassistant.R;
import com.ixmevio.bestassistant.model.EventBusModel;
import com.ixmevio.bestassistant.model.UserModel;
import com.ixmevio.bestassistant.utils.CommentUtil;
import com.ixmevio.bestassistant.utils.SPUtil;
import com.ixmevio.bestassistant.utils.http.Api;
import com.ixmevio.bestassistant.utils.http.Callback;
import com.ixmevio.bestassistant.utils.http.HttpUtils;
import com.ixmevio.commonlib.customview.dialog.AlertDialog;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.orhanobut.logger.Logger;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import org.angmarch.views.NiceSpinner;
import org.angmarch.views.OnSpinnerItemSelectedListener;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class NewCustomerActivity extends BaseActivity {

    @BindView(R.id.et_name)
    EditText et_name;
    @BindView(R.id.et_address)
    EditText et_address;
    @BindView(R.id.nice_spinner_follow_up)
    NiceSpinner nice_spinner_follow_up;
    @BindView(R.id.nice_spinner_orgin)
    NiceSpinner nice_spinner_orgin;
    @BindView(R.id.nice_spinner_rank)
    NiceSpinner nice_spinner_rank;

    @BindView(R.id.et_contact_name)
    EditText et_contact_name;
    @BindView(R.id.et_contact_phone)
    EditText et_contact_phone;
    @BindView(R.id.et_contact_position)
    EditText et_contact_position;
    @BindView(R.id.et_wechat)
    EditText et_wechat;
    @BindView(R.id.tv_sexname)
    TextView tv_sexname;
    @BindView(R.id.tv_birth)
    TextView tv_birth;
    @BindView(R.id.et_hobby)
    EditText et_hobby;
    @BindView(R.id.et_contact_address)
    EditText et_contact_address;
    @BindView(R.id.et_contact_remarks)
    EditText et_contact_remarks;

    @BindView(R.id.head_img)
    CircleImageView head_img;
    @BindView(R.id.tv_name)
    TextView tv_name;

    /**
     * Spinner-backed code strings. "-1" means nothing has been chosen yet, and
     * requestCreateCustomer refuses to submit while any of the three still holds it.
     */
    private String followupstep = "-1";
    private String source = "-1";
    private String customerlevel = "-1";
    /**
     * Index into the two-item sex list: 0 for 男, 1 for 女. -1 means unset, and in that case
     * contactsex is sent as an empty string.
     */
    private int sexDefault = -1;
    /**
     * User id sent as followupuserid. It starts as the logged-in user's id, or stays empty if no
     * user is stored, and a selected_member event replaces it.
     */
    private String followupuserid = "";

    @Override
    protected int getContentLayoutRes() {
        return R.layout.activity_new_customer;
    }

    @Override
    protected void initView() {
        setMyTitle("新建客户");
        // Registering here pairs with the unregister in onDestroy. Without it, handleEventBus
        // would never receive the selected member.
        EventBus.getDefault().register(this);
        UserModel userModel = SPUtil.getUser();
        // With no stored user, the header keeps its layout defaults and followupuserid stays
        // empty.
        if (userModel != null) {
            UserModel.DataBean dataBean = userModel.getData();
            String url = dataBean.getHeadpic();
            RequestOptions options = new RequestOptions()
                    .error(R.drawable.default_user_portrait)
                    .placeholder(R.drawable.default_user_portrait);
            // The stored head picture value is appended to the API base URL. The default portrait
            // shows while the image loads and if loading fails.
            Glide.with(this).load(Api.getBaseUrl() + url).apply(options).into(head_img);
            tv_name.setText(dataBean.getName());
            followupuserid = dataBean.getUserid();
        }

        // The title bar back arrow uses the same confirm dialog as the hardware back key.
        getMyTitleBarView().setBackClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                backEvent();
            }
        });
        // The right-hand 保存 text in the title bar is the only way to submit the form.
        getMyTitleBarView().setRightText("保存", Color.WHITE, 14, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                requestCreateCustomer();
            }
        });

        // Position 0 is a prompt that resets the code to "-1". Positions 1 to 6 map to codes "0"
        // to "5", one less than the position. For example, picking 客户已拜访 at position 4 stores "3".
        LinkedList<String> followUpList = new LinkedList<>(Arrays.asList("请选择跟进阶段", "无", "符合跟进要求", "客户已邀约", "客户已拜访", "价格谈判", "成交"));
        nice_spinner_follow_up.attachDataSource(followUpList);
        nice_spinner_follow_up.setOnSpinnerItemSelectedListener(new OnSpinnerItemSelectedListener() {
            @Override
            public void onItemSelected(NiceSpinner parent, View view, int position, long id) {
                switch (position) {
                    case 0:
                        followupstep = "-1";
                        break;
                    case 1:
                        followupstep = "0";
                        break;
                    case 2:
                        followupstep = "1";
                        break;
                    case 3:
                        followupstep = "2";
                        break;
                    case 4:
                        followupstep = "3";
                        break;
                    case 5:
                        followupstep = "4";
                        break;
                    case 6:
                        followupstep = "5";
                        break;
                    // Positions outside the list leave the previous code unchanged.
                    default:
                        break;
                }
            }
        });
        // Uses the same position-minus-one scheme over 16 entries. Position 0 keeps "-1", and
        // position 10 (电话营销), for example, stores "9".
        LinkedList<String> originList = new LinkedList<>(Arrays.asList("请选择客户来源", "无", "进店信息", "老板资源", "联盟活动", "异业交换", "导购带单介绍", "装饰公司", "小区扫楼", "电话营销", "老客户介绍", "朋友介绍", "亲戚介绍", "水电师傅介绍", "再次购买", "陌生拜访"));
        nice_spinner_orgin.attachDataSource(originList);
        nice_spinner_orgin.setOnSpinnerItemSelectedListener(new OnSpinnerItemSelectedListener() {
            @Override
            public void onItemSelected(NiceSpinner parent, View view, int position, long id) {
                switch (position) {
                    case 0:
                        source = "-1";
                        break;
                    case 1:
                        source = "0";
                        break;
                    case 2:
                        source = "1";
                        break;
                    case 3:
                        source = "2";
                        break;
                    case 4:
                        source = "3";
                        break;
                    case 5:
                        source = "4";
                        break;
                    case 6:
                        source = "5";
                        break;

                    case 7:
                        source = "6";
                        break;
                    case 8:
                        source = "7";
                        break;
                    case 9:
                        source = "8";
                        break;
                    case 10:
                        source = "9";
                        break;

                    case 11:
                        source = "10";
                        break;

                    case 12:
                        source = "11";
                        break;

                    case 13:
                        source = "12";
                        break;

                    case 14:
                        source = "13";
                        break;

                    case 15:
                        source = "14";
                        break;

                    default:
                        break;
                }
            }
        });
        nice_spinner_rank.setBackground(null);
        // Positions 1 to 6 map to levels "0" to "5". Picking the prompt again at position 0 resets
        // the level to "-1", which blocks saving.
        LinkedList<String> rankList = new LinkedList<>(Arrays.asList("请选择客户级别",
                "A类客户(准客户)",
                "B类客户(再次进店,确认价格方案)",
                "C类客户(进店、方案、报价) ",
                "D类客户 (对产品有意向、愿意聊)",
                "小工程客户(10万左右)",
                "大工程客户(30万以上)"));
        nice_spinner_rank.attachDataSource(rankList);
        nice_spinner_rank.setOnSpinnerItemSelectedListener(new OnSpinnerItemSelectedListener() {
            @Override
            public void onItemSelected(NiceSpinner parent, View view, int position, long id) {
                switch (position) {
                    case 0:
                        customerlevel = "-1";
                        break;
                    case 1:
                        customerlevel = "0";
                        break;
                    case 2:
                        customerlevel = "1";
                        break;
                    case 3:
                        customerlevel = "2";
                        break;

                    case 4:
                        customerlevel = "3";
                        break;

                    case 5:
                        customerlevel = "4";
                        break;
                    case 6:
                        customerlevel = "5";
                        break;
                    default:
                        break;
                }
            }
        });

    }

    /**
     * Checks required input in a fixed order: name, follow-up stage, source, level. On the first
     * missing value it shows one toast and returns without sending anything. The address and all
     * contact fields are optional and are sent trimmed, possibly empty.
     */
    private void requestCreateCustomer() {
        String customername = et_name.getText().toString().trim();
        if (TextUtils.isEmpty(customername)) {
            showToast("客户名称不能为空");
            return;
        }
        String address = et_address.getText().toString().trim();
        if ("-1".equals(followupstep)) {
            showToast("请选择跟进阶段");
            return;
        }
        if ("-1".equals(source)) {
            showToast("请选择客户来源");
            return;
        }
        if ("-1".equals(customerlevel)) {
            showToast("请选择客户级别");
            return;
        }
        String contactname = et_contact_name.getText().toString().trim();
        String contactphone = et_contact_phone.getText().toString().trim();
        String contactposition = et_contact_position.getText().toString().trim();
        String contactwechat = et_wechat.getText().toString().trim();
        String contactsex = "";
        // contactsex is sent as "0" or "1" only after a pick in the sex picker.
        if (sexDefault != -1) {
            contactsex = sexDefault + "";
        }
        // The birthday is taken from the displayed text, as the date picker last set it.
        String contactbirthday = tv_birth.getText().toString().trim();
        String contacthoby = et_hobby.getText().toString().trim();
        String contactaddress = et_contact_address.getText().toString().trim();
        String contactremarks = et_contact_remarks.getText().toString().trim();

        // Each key names a POST field. The codes are already strings, so the + "" concatenations
        // below leave them unchanged.
        Map<String, String> params = new HashMap<>();
        params.put("name", customername);
        params.put("address", address);
        params.put("followupstep", followupstep + "");
        params.put("source", source + "");
        params.put("customerlevel", customerlevel + "");
        params.put("contactname", contactname);
        params.put("contactphone", contactphone);
        params.put("contactposition", contactposition);
        params.put("contactwechat", contactwechat);
        params.put("contactsex", contactsex);
        params.put("contactbirthday", contactbirthday);
        params.put("contacthoby", contacthoby);
        params.put("contactaddress", contactaddress);
        params.put("contactremarks", contactremarks);
        params.put("followupuserid", followupuserid);
        // Logs the whole parameter map, including phone and WeChat, before sending.
        Logger.i(params.toString());
        // Only success has an effect. It tells the customer list to refresh and then closes this
        // screen. Other statuses and failures show a toast and leave the form open.
        HttpUtils.POST("createcustomer/", params, new Callback() {
            @Override
            public void onStart() {

            }

            @Override
            public void onSucceed(String json, String code, Object result) {
                // Subscribers match on this exact code string, so its spelling must not change.
                EventBus.getDefault().post(new EventBusModel("refresh_custoemr_list"));
                removeActivity(NewCustomerActivity.this);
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

    /**
     * 监听返回键
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the ACTION_DOWN of the back key is consumed and routed to the confirm dialog. Every
        // other key goes to the default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            backEvent();
            return true;
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }

    /**
     * Clicks on ll_sex, ll_birth and rl_add_follow all arrive here through the listeners installed
     * in NewCustomerActivity_ViewBinding.
     */
    @OnClick({R.id.ll_sex, R.id.ll_birth, R.id.rl_add_follow})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_sex:
                // Re-derives the preselected index from the shown text so the picker receives the
                // current choice. Any non-empty text other than 男 counts as 女 (1).
                String sex = tv_sexname.getText().toString().trim();
                if (!TextUtils.isEmpty(sex)) {
                    if ("男".equals(sex)) {
                        sexDefault = 0;
                    } else {
                        sexDefault = 1;
                    }
                }
                List<String> sexData = new ArrayList<>();
                sexData.add("男");
                sexData.add("女");
                CommentUtil.showSingleOptsPickerView(this, sexData, sexDefault, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The picker reports the chosen index as the clicked view's tag. For
                        // example, tag 1 stores 1 and shows 女.
                        int tag = (int) v.getTag();
                        sexDefault = tag;
                        tv_sexname.setText(sexData.get(tag));
                    }
                });

                break;
            case R.id.ll_birth:
                // The current text is handed to the date picker. The chosen date comes back as the
                // clicked view's String tag and replaces that text.
                String birth = tv_birth.getText().toString().trim();
                CommentUtil.showDatePickerView(this, birth, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        String birth = (String) v.getTag();
                        tv_birth.setText(birth);
                    }
                });
                break;

            case R.id.rl_add_follow:
                // No result is read here. followupuserid changes only if a selected_member event
                // later reaches handleEventBus.
                startActivity(SelectedMemberlistActivity.class);
                break;
            default:
                break;
        }
    }

    /**
     * 退出前弹出确认对话框
     */
    private void backEvent() {
        // Only 是 closes the screen. The 否 listener does nothing, so the unsaved form stays open.
        String msg = "是否确认退出创建客户?";
        new AlertDialog(this).builder()
                .setTitle("提示")
                .setMsg(msg)
                .setNegativeButton("否", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                    }
                }).setPositiveButton("是", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                removeActivity(NewCustomerActivity.this);
            }
        }).show();
    }

    /**
     * 接收eventBus传递过来的消息
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleEventBus(EventBusModel event) {
        String eventCode = event.getCode();
        switch (eventCode) {
            // A selected_member event carries the user id, head picture path and name in its
            // first, second and third objects. These replace the follow-up user shown in the
            // header and sent on save. Each object is cast to String, so any other type would
            // throw ClassCastException.
            case "selected_member":
                followupuserid = (String) event.getObject();
                String headImg = (String) event.getSecondObject();
                String name = (String) event.getThirdObject();
                RequestOptions options = new RequestOptions()
                        .error(R.drawable.default_user_portrait)
                        .placeholder(R.drawable.default_user_portrait);
                Glide.with(this).load(Api.getBaseUrl() + headImg).apply(options).into(head_img);
                tv_name.setText(name);
                break;
            default:
                break;
        }

    }

    @Override
    protected void onDestroy() {
        // Unregistering before super.onDestroy keeps events from reaching a destroyed screen. It
        // pairs with the register call in initView.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

}
