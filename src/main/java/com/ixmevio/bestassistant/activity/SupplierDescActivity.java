/*
 * Shows one supplier's details. It reads the "supplierid" intent extra, posts it to the
 * "supplierdesc/" endpoint and copies each returned field into its TextView. Most optional fields
 * show "--" when missing. Company name, creation time and creator name are set as returned,
 * without that fallback.
 */
package com.ixmevio.bestassistant.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.widget.TextView;

import butterknife.BindView;

import com.ixmevio.bestassistant.R;
import com.ixmevio.bestassistant.model.SupplierDescModel;
import com.ixmevio.bestassistant.utils.http.Callback;
import com.ixmevio.bestassistant.utils.http.HttpUtils;

import java.util.HashMap;
import java.util.Map;

/**
 * <pre>
 *     desc   : 供应商详情
 * </pre>
 */
public class SupplierDescActivity extends BaseActivity {

    /**
     * Replaced in initView by the intent extra; getStringExtra returns null when the extra is
     * absent, and that null is then sent as the request value.
     */
    private String supplierid = "";
    @BindView(R.id.tv_companyname)
    TextView tv_companyname;
    @BindView(R.id.tv_companybusinesscode)
    TextView tv_companybusinesscode;
    @BindView(R.id.tv_bank)
    TextView tv_bank;
    @BindView(R.id.tv_bank_no)
    TextView tv_bank_no;
    @BindView(R.id.tv_address)
    TextView tv_address;
    @BindView(R.id.tv_create_time)
    TextView tv_create_time;
    @BindView(R.id.tv_contact_name)
    TextView tv_contact_name;
    @BindView(R.id.tv_contact_phone)
    TextView tv_contact_phone;
    @BindView(R.id.tv_contactlandlinephone)
    TextView tv_contactlandlinephone;
    @BindView(R.id.tv_contact_position)
    TextView tv_contact_position;
    @BindView(R.id.tv_sexname)
    TextView tv_sexname;
    @BindView(R.id.tv_email)
    TextView tv_email;
    @BindView(R.id.tv_contact_remarks)
    TextView tv_contact_remarks;
    @BindView(R.id.tv_create_person)
    TextView tv_create_person;

    @Override
    protected int getContentLayoutRes() {
        return R.layout.activity_supplier_desc;
    }

    @Override
    protected void initView() {
        setMyTitle("供应商详情");
        Intent intent = getIntent();
        // The detail request is made only when an intent is present; otherwise every view keeps
        // its layout text.
        if (intent != null) {
            supplierid = intent.getStringExtra("supplierid");
            requestCustomerInfoDesc();
        }
    }

    /**
     * Runs once from initView; the success callback fills all fourteen bound TextViews from one
     * DataBean.
     */
    private void requestCustomerInfoDesc() {
        Map<String, String> map = new HashMap<>();
        map.put("supplierid", supplierid);
        HttpUtils.POST("supplierdesc/", map, SupplierDescModel.class, new Callback<SupplierDescModel>() {
            @Override
            public void onStart() {

            }

            @Override
            public void onSucceed(String json, String code, SupplierDescModel model) {
                SupplierDescModel.DataBean data = model.getData();
                // Set directly; a null value clears the text, with no "--" placeholder.
                tv_companyname.setText(data.getCompanyname());
                String companybusinesscode = data.getCompanybusinesscode();
                // TextUtils.isEmpty is true for both null and "", so either case shows "--".
                if (!TextUtils.isEmpty(companybusinesscode)) {
                    tv_companybusinesscode.setText(companybusinesscode);
                } else {
                    tv_companybusinesscode.setText("--");
                }
                String bank = data.getBank();
                if (!TextUtils.isEmpty(bank)) {
                    tv_bank.setText(bank);
                } else {
                    tv_bank.setText("--");
                }
                String bankno = data.getBankno();
                if (!TextUtils.isEmpty(bankno)) {
                    tv_bank_no.setText(bankno);
                } else {
                    tv_bank_no.setText("--");
                }
                String address = data.getAddress();
                if (!TextUtils.isEmpty(address)) {
                    tv_address.setText(address);
                } else {
                    tv_address.setText("--");
                }
                String createtime = data.getCreatetime();
                // Creation time is shown as returned, with no placeholder and no formatting.
                tv_create_time.setText(createtime);
                String contactname = data.getContactname();
                if (!TextUtils.isEmpty(contactname)) {
                    tv_contact_name.setText(contactname);
                } else {
                    tv_contact_name.setText("--");
                }
                String contactphone = data.getContactphone();
                if (!TextUtils.isEmpty(contactphone)) {
                    tv_contact_phone.setText(contactphone);
                } else {
                    tv_contact_phone.setText("--");
                }
                String contactlandlinephone = data.getContactlandlinephone();
                if (!TextUtils.isEmpty(contactlandlinephone)) {
                    tv_contactlandlinephone.setText(contactlandlinephone);
                } else {
                    tv_contactlandlinephone.setText("--");
                }
                String contactposition = data.getContactposition();
                if (!TextUtils.isEmpty(contactposition)) {
                    tv_contact_position.setText(contactposition);
                } else {
                    tv_contact_position.setText("--");
                }
                String contactsexname = data.getContactsexname();
                if (!TextUtils.isEmpty(contactsexname)) {
                    tv_sexname.setText(contactsexname);
                } else {
                    tv_sexname.setText("--");
                }
                String contactemail = data.getContactemail();
                if (!TextUtils.isEmpty(contactemail)) {
                    tv_email.setText(contactemail);
                } else {
                    tv_email.setText("--");
                }
                String contactremarks = data.getContactremarks();
                if (!TextUtils.isEmpty(contactremarks)) {
                    tv_contact_remarks.setText(contactremarks);
                } else {
                    tv_contact_remarks.setText("--");
                }
                // Creator name is also set without the "--" fallback.
                tv_create_person.setText(data.getCreateusername());
            }

            // Failures and other statuses show a message and leave the views as they were laid out.
            @Override
            public void onFailed(Throwable ex) {

            }


            // Left empty, so another status code leaves the views unchanged.
            @Override
            public void onOtherStatus(String json, String code) {

            }

            @Override
            public void onFinish() {

            }
        });
    }

    /**
     * Left empty; the request is started from initView.
     */
    @Override
    protected void initHttpData() {

    }
}
