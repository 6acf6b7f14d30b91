/*
 * Lets a user edit an existing customer and save or delete it. On start it reads the customer id
 * from the launching intent, fetches that record and fills the text fields, three dropdowns, sex,
 * birthday and follow-up member. On save it checks the input and posts the fields back. Each
 * dropdown choice is kept as a string code in a field, where "-1" means nothing is chosen: list
 * position p gives code p-1, and loading a record selects index code+1. The activity registers
 * with EventBus in initView and unregisters in onDestroy. Through EventBus it gets the member
 * picked on another screen, and it posts refresh or delete events after a save or delete succeeds.
 */
package com.ixmevio.bestassistant.activity;

import android.content.Intent;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixmevio.bestassistant.R;
import com.ixmevio.bestassistant.model.CustomerInfoModel;
import com.ixmevio.bestassistant.model.EventBusModel;
import com.ixmevio.bestassistant.utils.CommentUtil;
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

public class EditCustomerActivity extends BaseActivity {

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
     * Code for the follow-up stage, sent as "followupstep". It stays "-1" until the user picks a
     * stage or a record loads, and save refuses to run while it is "-1".
     */
    private String followupstep="-1";
    /**
     * Code for the customer source, with the same "-1" rule as followupstep.
     */
    private String source="-1";
    /**
     * Code for the customer level, with the same "-1" rule; the seven-entry list gives codes "-1"
     * to "5".
     */
    private String customerlevel="-1";
    /**
     * Index into the two-item picker list, where 0 is the first entry and 1 the second. While it
     * is -1 the sex is unknown and save sends an empty contactsex.
     */
    private int sexDefault=-1;
    /**
     * Set from the loaded record, replaced when a "selected_member" event arrives, and sent
     * unchanged on save.
     */
    private String followupuserid="";
    /**
     * Read from the intent extra "customerid". It stays "" when there is no intent, and
     * requestDeleteCustomer does nothing while it is empty.
     */
    private String customerid="";
    @Override
    protected int getContentLayoutRes() {
        return R.layout.activity_edit_customer;
    }

    @Override
    protected void initView() {
        setMyTitle("编辑客户");
        // Needed to receive "selected_member" from the member list screen; onDestroy undoes it.
        EventBus.getDefault().register(this);
        Intent intent = getIntent();
        if (intent != null) {
             customerid = intent.getStringExtra("customerid");
        }
        // The title bar back button uses the same confirm dialog as the hardware back key.
        getMyTitleBarView().setBackClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                backEvent();
            }
        });

        getMyTitleBarView().setRightText("保存", Color.WHITE, 14, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                requestEditCustomer();
            }
        });

        // Positions 0 to 6 map to codes "-1" to "5", so position p gives p-1; for example,
        // position 3 gives "2".
        LinkedList<String> list_follow = new LinkedList<>(Arrays.asList("请选择跟进阶段", "无", "符合跟进要求", "客户已邀约", "客户已拜访", "价格谈判", "成交"));
        nice_spinner_follow_up.attachDataSource(list_follow);
        nice_spinner_follow_up.setOnSpinnerItemSelectedListener(new OnSpinnerItemSelectedListener() {
            @Override
            public void onItemSelected(NiceSpinner parent, View view, int position, long id) {
                // The switch has no default case, so a position outside 0 to 6 would leave
                // followupstep unchanged.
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
                }
            }
        });

        // The same list as NewCustomerActivity's: a prompt at position 0, then positions 1 to 15
        // map to codes "0" to "14".
        LinkedList<String> list_origin
                = new LinkedList<>(Arrays.asList("请选择客户来源", "无", "进店信息", "老板资源", "联盟活动", "异业交换", "导购带单介绍", "装饰公司", "小区扫楼", "电话营销", "老客户介绍", "朋友介绍", "亲戚介绍", "水电师傅介绍", "再次购买", "陌生拜访"));
        nice_spinner_orgin.attachDataSource(list_origin);
        nice_spinner_orgin.setOnSpinnerItemSelectedListener(new OnSpinnerItemSelectedListener() {
            @Override
            public void onItemSelected(NiceSpinner parent, View view, int position, long id) {
                // Both the explicit cases and the default give p-1 for every position p, the
                // prompt included. For example, position 0 gives "-1" and position 12 gives "11".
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
                    default://与新建客户的来源列表一致, 位置p对应来源p-1
                        source = (position - 1) + "";
                        break;
                }
            }
        });

        // Only this spinner has its background removed.
        nice_spinner_rank.setBackground(null);
        LinkedList<String> list_rank = new LinkedList<>(Arrays.asList("请选择客户级别", "A类客户(准客户)",
                "B类客户(再次进店,确认价格方案)", "C类客户(进店、方案、报价) ", "D类客户 (对产品有意向、愿意聊)", "小工程客户(10万左右)",
                "大工程客户(30万以上)"));
        nice_spinner_rank.attachDataSource(list_rank);
        nice_spinner_rank.setOnSpinnerItemSelectedListener(new OnSpinnerItemSelectedListener() {
            @Override
            public void onItemSelected(NiceSpinner parent, View view, int position, long id) {
                // Same p-1 mapping as the follow-up spinner; for example, position 5 gives "4".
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
                }
            }
        });

        // Sent last, after customerid is read and every spinner has its list attached, because the
        // response fills both the fields and the spinner selections.
        requestCustomerInfoDesc();
    }

    /**
     * Empty; the load request is started from initView instead.
     */
    @Override
    protected void initHttpData() {
    }

    /**
     * Posts customerid to "customerinfo/" and fills the form from the returned data. The failure
     * and other-status callbacks are empty, so if loading fails the form keeps its layout defaults
     * and all three codes stay "-1".
     */
    private void requestCustomerInfoDesc(){
        Map<String,String> map=new HashMap<>();
        map.put("customerid",customerid);
        HttpUtils.POST("customerinfo/", map, CustomerInfoModel.class, new Callback<CustomerInfoModel>() {
            @Override
            public void onStart() {

            }

            @Override
            public void onSucceed(String json, String code, CustomerInfoModel result) {
                CustomerInfoModel.DataBean data = result.getData();
                String customerName = data.getName();
                // Each text value is written only when non-empty, and setSelection puts the cursor
                // at its end.
                if(!TextUtils.isEmpty(customerName)){
                    et_name.setText(customerName);
                    et_name.setSelection(customerName.length());
                }
                String address = data.getAddress();
                if(!TextUtils.isEmpty(address)){
                    et_address.setText(address);
                    et_address.setSelection(address.length());
                }
                String followupstepname = data.getFollowupstepname();
                // The spinner shows the server's display name, and the code is stored straight
                // into the field so save works without touching the spinner. The index is the
                // inverse of the listener's mapping: a followupstep of 2 selects index 3.
                nice_spinner_follow_up.setText(followupstepname);
                int followupstep1 = data.getFollowupstep();
                followupstep=followupstep1+"";
                nice_spinner_follow_up.setSelectedIndex(followupstep1+1);
                String sourcename = data.getSourcename();
                nice_spinner_orgin.setText(sourcename);
                // Same handling as the follow-up stage; for example, a source of 9 is stored as
                // "9" and selects index 10.
                int source1 =data.getSource();
                source=source1+"";
                nice_spinner_orgin.setSelectedIndex(source1+1);
                String customerlevelname = data.getCustomerlevelname();
                nice_spinner_rank.setText(customerlevelname);
                // Same handling again; for example, a level of 0 is stored as "0" and selects
                // index 1.
                int customerlevel1 = data.getCustomerlevel();
                customerlevel=customerlevel1+"";
                nice_spinner_rank.setSelectedIndex(customerlevel1+1);
                String contactname = data.getContactname();
                if(!TextUtils.isEmpty(contactname)){
                    et_contact_name.setText(contactname);
                    et_contact_name.setSelection(contactname.length());
                }
                String contactphone = data.getContactphone();
                if(!TextUtils.isEmpty(contactphone)){
                    et_contact_phone.setText(contactphone);
                    et_contact_phone.setSelection(contactphone.length());
                }
                String contactposition = data.getContactposition();
                if(!TextUtils.isEmpty(contactposition)){
                    et_contact_position.setText(contactposition);
                    et_contact_position.setSelection(contactposition.length());
                }
                String contactwechat = data.getContactwechat();
                if(!TextUtils.isEmpty(contactwechat)){
                    et_wechat.setText(contactwechat);
                    et_wechat.setSelection(contactwechat.length());
                }
                String contactsexname = data.getContactsexname();
                if(!TextUtils.isEmpty(contactsexname)){
                    tv_sexname.setText(contactsexname);
                }
                int contactsex = data.getContactsex();
                // Taken as the picker index 0 or 1, and stored even when the sex name is empty.
                sexDefault=contactsex;
                String contactbirthdayStr = data.getContactbirthday();
                if(!TextUtils.isEmpty(contactbirthdayStr)){
                    tv_birth.setText(contactbirthdayStr);
                }
                String contacthoby = data.getContacthoby();
                if(!TextUtils.isEmpty(contacthoby)){
                    et_hobby.setText(contacthoby);
                    et_hobby.setSelection(contacthoby.length());
                }
                String contactaddress = data.getContactaddress();
                if(!TextUtils.isEmpty(contactaddress)){
                    et_contact_address.setText(contactaddress);
                    et_contact_address.setSelection(contactaddress.length());
                }
                String contactremarks = data.getContactremarks();
                if(!TextUtils.isEmpty(contactremarks)){
                    et_contact_remarks.setText(contactremarks);
                    et_contact_remarks.setSelection(contactremarks.length());
                }
                 String followupuserheadpicName = data.getFollowupuserheadpic();
                RequestOptions options = new RequestOptions()
                        .error(R.drawable.default_user_portrait)
                        .placeholder(R.drawable.default_user_portrait);
                // The server returns only a file name, so it is appended to the server base.
                // The default portrait shows while loading and when loading fails.
                Glide.with(EditCustomerActivity.this).load(Api.getBaseUrl()+followupuserheadpicName).apply(options).into(head_img);
                // A later "selected_member" event can replace this; save sends whichever value
                // came last.
                followupuserid = data.getFollowupuserid();
                String followupusername = data.getFollowupusername();
                if(!TextUtils.isEmpty(followupusername)){
                    tv_name.setText(followupusername);
                }
            }

            @Override
            public void onOtherStatus(String json, String code) {

            }

            @Override
            public void onFinish() {

            }

            @Override
            public void onFailed(Throwable throwable) {

            }
        });
    }

    /**
     * Checks run in order: the name, then the stage, source and level codes. The first failure
     * shows a toast and returns without sending. The address and every contact field may be empty.
     */
    private void requestEditCustomer(){
        String customerName = et_name.getText().toString().trim();
        if(TextUtils.isEmpty(customerName)){
            showToast("客户名称不能为空");
            return;
        }
        String  address = et_address.getText().toString().trim();
        if("-1".equals(followupstep)){
            showToast("请选择跟进阶段");
            return;
        }
        if("-1".equals(source)){
            showToast("请选择客户来源");
            return;
        }
        if("-1".equals(customerlevel)){
            showToast("请选择客户级别");
            return;
        }
        String contactname = et_contact_name.getText().toString().trim();
        String contactphone = et_contact_phone.getText().toString().trim();
        String contactposition = et_contact_position.getText().toString().trim();
        String contactwechat = et_wechat.getText().toString().trim();
        // Becomes "0" or "1" when a sex is known; otherwise it stays "".
        String contactsex="";
        if(sexDefault!=-1){
            contactsex=""+sexDefault;
        }
        // Sends the date text exactly as the date picker or the loaded record left it.
        String contactbirthday = tv_birth.getText().toString().trim();
        String contacthoby = et_hobby.getText().toString().trim();
        String contactaddress = et_contact_address.getText().toString().trim();
        String contactremarks = et_contact_remarks.getText().toString().trim();
        Map<String,String> map=new HashMap<>();
        map.put("customerid",customerid);
        map.put("name",customerName);
        map.put("address",address);
        map.put("followupstep",followupstep+"");
        map.put("source",source+"");
        map.put("customerlevel",customerlevel+"");
        map.put("contactname",contactname);
        map.put("contactphone",contactphone);
        map.put("contactposition",contactposition);
        map.put("contactwechat",contactwechat);
        map.put("contactsex",contactsex);
        map.put("contactbirthday",contactbirthday);
        map.put("contacthoby",contacthoby);
        map.put("contactaddress",contactaddress);
        map.put("contactremarks",contactremarks);
        map.put("followupuserid",followupuserid);
        // Writes the full parameter map, contact details included, to the log.
        Logger.i(map.toString());
        // On success, posts two refresh events and closes the screen. The failure and other-status
        // callbacks are empty, so on error the screen stays open with the input intact.
        HttpUtils.POST("eidtcustomer/", map, new Callback() {
            @Override
            public void onStart() {

            }

            @Override
            public void onSucceed(String json, String code, Object result) {
                // Receivers match these code strings exactly, so their spelling must not change on
                // either side.
                EventBus.getDefault().post(new EventBusModel("refresh_custoemr_list"));
                EventBus.getDefault().post(new EventBusModel("refresh_custoemr_index"));
                removeActivity(EditCustomerActivity.this);
            }

            @Override
            public void onOtherStatus(String json, String code) {

            }

            @Override
            public void onFinish() {

            }

            @Override
            public void onFailed(Throwable throwable) {

            }
        });
    }

    /**
     * Runs only with a non-empty customerid. On success it posts "delete_customer" and closes the
     * screen; on failure nothing happens.
     */
    private void requestDeleteCustomer(){
        if(!TextUtils.isEmpty(customerid)){
            Map<String,String> map=new HashMap<>();
            map.put("customerid",customerid);
            HttpUtils.POST("deletecustomer/", map, new Callback() {
                @Override
                public void onStart() {

                }

                @Override
                public void onSucceed(String json, String code, Object result) {
                    EventBus.getDefault().post(new EventBusModel("delete_customer"));
                    removeActivity(EditCustomerActivity.this);
                }

                @Override
                public void onOtherStatus(String json, String code) {

                }

                @Override
                public void onFinish() {

                }

                @Override
                public void onFailed(Throwable throwable) {

                }
            });
        }
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // A back key press is consumed here and routed to the confirm dialog; all other keys go to
        // the superclass.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            backEvent();
            return true;
        }
        return super.onKeyDown(keyCode, event);

    }

    /**
     * ButterKnife sends clicks on these four views here, and each id has its own branch below.
     */
    @OnClick({R.id.rl_add_follow,R.id.ll_sex,R.id.ll_birth,R.id.bt_delete})
    public void onViewClicked(View view) {
        switch (view.getId()){
            case R.id.bt_delete:
                // The negative listener is empty, so only "是" acts and starts the delete request.
                new AlertDialog(this).builder().setTitle("提示").setMsg("是否确认删除该客户?").setNegativeButton("否", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                    }
                }).setPositiveButton("是", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        requestDeleteCustomer();
                    }
                }).show();
                break;
            case R.id.rl_add_follow:
                // The chosen member comes back through the "selected_member" EventBus event, not
                // through an activity result.
                startActivity(SelectedMemberlistActivity.class);
                break;

            case R.id.ll_sex:
                // Rebuilds the index from the displayed text. "男" gives 0 and any other non-empty
                // text gives 1; for example, "女" gives 1. Empty text keeps the current value,
                // which may be -1.
                String sexname = tv_sexname.getText().toString().trim();
                if(!TextUtils.isEmpty(sexname)){
                    if("男".equals(sexname)){
                        sexDefault=0;
                    }else{
                        sexDefault=1;
                    }
                }
                List<String> sexData=new ArrayList<>();
                sexData.add("男");
                sexData.add("女");
                // The picker preselects sexDefault. Its callback view carries the chosen index as
                // an Integer tag, which is unboxed and used to set both the field and the label.
                CommentUtil.showSingleOptsPickerView(this, sexData, sexDefault, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        sexDefault = (int) v.getTag();
                        tv_sexname.setText(sexData.get(sexDefault));
                    }
                });
                break;
            case R.id.ll_birth:
                // The current text is passed as the picker's starting date. The callback view's
                // tag holds the chosen date as a String, which becomes the new text.
                String stringBirth =tv_birth.getText().toString().trim();
                CommentUtil.showDatePickerView(this, stringBirth, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        String dataStr = (String) v.getTag();
                        tv_birth.setText(dataStr);
                    }
                });
                break;
        }
    }

    /**
     * Asks for confirmation before closing; choosing "否" does nothing else, so unsaved edits stay
     * on screen.
     */
    private void backEvent() {
        new AlertDialog(EditCustomerActivity.this).builder().setTitle("提示").setMsg("是否确认退出编辑客户?").setNegativeButton("否", new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        }).setPositiveButton("是", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                removeActivity(EditCustomerActivity.this);
            }
        }).show();
    }

    /**
     * Runs on the main thread because it updates views. For "selected_member", the object
     * is the user id, the second object is the head picture file name and the third object is the
     * display name. All three must be Strings.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleEventBus(EventBusModel model){
        // Events with any other code are ignored. A null code would throw NullPointerException
        // from the string switch.
        String code = model.getCode();
        switch (code){
            case "selected_member":
                followupuserid = (String) model.getObject();
                String headPicName = (String) model.getSecondObject();
                String memberName = (String) model.getThirdObject();
                RequestOptions options = new RequestOptions()
                        .error(R.drawable.default_user_portrait)
                        .placeholder(R.drawable.default_user_portrait);
                // Built the same way as the portrait loaded with the record: the server base plus
                // the file name, with the default portrait as placeholder and error image.
                Glide.with(this).load(Api.getBaseUrl() + headPicName).apply(options).into(head_img);
                tv_name.setText(memberName);
                break;
        }
    }

    @Override
    protected void onDestroy() {
        // Unregisters before the superclass teardown so no further events reach this activity.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }
}
