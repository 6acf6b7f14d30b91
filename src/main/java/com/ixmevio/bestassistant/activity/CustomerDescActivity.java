/*
 * Loads one customer's details by id and fills seventeen labels from the response. initView reads
 * customerid from the launching intent and posts it to the customerinfo endpoint. The success
 * callback copies each value of the response's data bean into its TextView. Twelve of the values
 * show "--" when null or empty, while name, follow-up step, source, level and create time are set
 * directly. The request runs once per creation and is not repeated.
 */
package com.ixmevio.bestassistant.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.widget.TextView;

import butterknife.BindView;

import com.ixmevio.bestassistant.R;
import com.ixmevio.bestassistant.model.CustomerInfoModel;
import com.ixmevio.bestassistant.utils.http.Callback;
import com.ixmevio.bestassistant.utils.http.HttpUtils;

import java.util.HashMap;
import java.util.Map;

/**
 * 客户详情
 */
public class CustomerDescActivity extends BaseActivity {

    @BindView(R.id.tv_customer_name)
    TextView tv_customer_name;

    @BindView(R.id.tv_address)
    TextView tv_address;

    @BindView(R.id.tv_flollow_step)
    TextView tv_flollow_step;

    @BindView(R.id.tv_customer_orgin)
    TextView tv_customer_orgin;

    @BindView(R.id.tv_customer_level)
    TextView tv_customer_level;

    @BindView(R.id.tv_create_time)
    TextView tv_create_time;

    @BindView(R.id.tv_contact_name)
    TextView tv_contact_name;

    @BindView(R.id.tv_contact_phone)
    TextView tv_contact_phone;

    @BindView(R.id.tv_contact_position)
    TextView tv_contact_position;

    @BindView(R.id.tv_wechat)
    TextView tv_wechat;

    @BindView(R.id.tv_sexname)
    TextView tv_sexname;

    @BindView(R.id.tv_birth)
    TextView tv_birth;

    @BindView(R.id.tv_hobby)
    TextView tv_hobby;

    @BindView(R.id.tv_contact_address)
    TextView tv_contact_address;

    @BindView(R.id.tv_contact_remarks)
    TextView tv_contact_remarks;

    @BindView(R.id.tv_follow_up_person)
    TextView tv_follow_up_person;

    @BindView(R.id.tv_create_person)
    TextView tv_create_person;

    /**
     * Replaced in initView by the intent's extra, which is null when absent, and sent in the
     * request unchanged.
     */
    private String customerid = "";

    @Override
    protected int getContentLayoutRes() {
        return R.layout.activity_customer_desc;
    }

    @Override
    protected void initView() {
        setMyTitle("客户详情");

        Intent intent = getIntent();
        if (intent != null){
            customerid = intent.getStringExtra("customerid");
        }

        // The only load; with no refresh path, the labels keep whatever this first response
        // provides.
        requestCustomerInfoDesc();

    }

    private void requestCustomerInfoDesc(){
        Map<String,String> map = new HashMap<>();
        map.put("customerid",customerid);
        HttpUtils.POST("customerinfo/", map, CustomerInfoModel.class, new Callback<CustomerInfoModel>() {
            @Override
            public void onStart() {

            }

            @Override
            public void onSucceed(String json, String code, CustomerInfoModel customerInfoModel) {
                CustomerInfoModel.DataBean dataBean = customerInfoModel.getData();

                String name = dataBean.getName();
                // Set without a fallback; setText(null) displays as empty text, so a missing name
                // leaves the label blank.
                tv_customer_name.setText(name);

                String address = dataBean.getAddress();
                // TextUtils.isEmpty is true for null and for "", so both show "--"; a single space
                // is not empty and is shown as is.
                if (!TextUtils.isEmpty(address)) {
                    tv_address.setText(address);
                }else {
                    tv_address.setText("--");
                }

                String followupstepname = dataBean.getFollowupstepname();
                // This value and the next three have no "--" fallback, so a missing one shows
                // blank.
                tv_flollow_step.setText(followupstepname);

                String sourcename = dataBean.getSourcename();
                tv_customer_orgin.setText(sourcename);

                String customerlevelname = dataBean.getCustomerlevelname();
                tv_customer_level.setText(customerlevelname);

                String createtime = dataBean.getCreatetime();
                tv_create_time.setText(createtime);

                String contactname = dataBean.getContactname();
                // From here on every contact and person field follows the address rule: the value
                // if non-empty, otherwise "--".
                if (!TextUtils.isEmpty(contactname)){
                    tv_contact_name.setText(contactname);
                }else {

                    tv_contact_name.setText("--");
                }

                String contactphone = dataBean.getContactphone();
                if (!TextUtils.isEmpty(contactphone)){
                    tv_contact_phone.setText(contactphone);
                }else {

                    tv_contact_phone.setText("--");
                }

                String contactposition = dataBean.getContactposition();
                if (!TextUtils.isEmpty(contactposition)) {
                    tv_contact_position.setText(contactposition);
                }else {

                    tv_contact_position.setText("--");
                }

                String contactwechat = dataBean.getContactwechat();
                if (!TextUtils.isEmpty(contactwechat)){
                    tv_wechat.setText(contactwechat);
                }else {

                    tv_wechat.setText("--");
                }

                String contactsexname = dataBean.getContactsexname();
                if (!TextUtils.isEmpty(contactsexname)){
                    tv_sexname.setText(contactsexname);
                }else {

                    tv_sexname.setText("--");
                }

                String contactbirthday = dataBean.getContactbirthday();
                if (!TextUtils.isEmpty(contactbirthday)) {
                    tv_birth.setText(contactbirthday);
                }else {

                    tv_birth.setText("--");
                }

                String contacthoby = dataBean.getContacthoby();
                if (!TextUtils.isEmpty(contacthoby)) {
                    tv_hobby.setText(contacthoby);
                }else {

                    tv_hobby.setText("--");
                }

                String contactaddress = dataBean.getContactaddress();
                if (!TextUtils.isEmpty(contactaddress)){
                    tv_contact_address.setText(contactaddress);
                }else {

                    tv_contact_address.setText("--");
                }

                String contactremarks = dataBean.getContactremarks();
                if (!TextUtils.isEmpty(contactremarks)){
                    tv_contact_remarks.setText(contactremarks);
                }else {

                    tv_contact_remarks.setText("--");
                }

                String followupusername = dataBean.getFollowupusername();
                if (!TextUtils.isEmpty(followupusername)){
                    tv_follow_up_person.setText(followupusername);
                }else {

                    tv_follow_up_person.setText("--");
                }

                String createusername = dataBean.getCreateusername();
                if (!TextUtils.isEmpty(createusername)){
                    tv_create_person.setText(createusername);
                }else {

                    tv_create_person.setText("--");
                }
            }

            // Non-success statuses and failures show a short message; the labels keep their layout
            // defaults.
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
     * Empty; the only request is started from initView.
     */
    @Override
    protected void initHttpData() {

    }
}
