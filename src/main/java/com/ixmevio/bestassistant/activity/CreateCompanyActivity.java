/*
 * Collects a new company's details plus a person's name, phone, SMS code and password, and posts
 * them all to the server in one createcompany/ request. initView wires two click listeners through
 * CommentUtil.preventRepeatedClick. The SMS button checks the phone, posts sendsms/, and on
 * success starts a countdown on that button through the shared LoginUtil. The create button runs
 * the createCompany checks and then requestCreateCompany. A successful create closes the screen,
 * and onDestroy cancels any running countdown.
 */
package com.ixmevio.bestassistant.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixmevio.bestassistant.R;
import com.ixmevio.bestassistant.customview.checkbox.SmoothCheckBox;
import com.ixmevio.bestassistant.utils.CommentUtil;
import com.ixmevio.bestassistant.utils.LoginUtil;
import com.ixmevio.bestassistant.utils.http.Callback;
import com.ixmevio.bestassistant.utils.http.HttpUtils;

import java.util.HashMap;
import java.util.Map;

public class CreateCompanyActivity extends BaseActivity {

    @BindView(R.id.et_company_name)
    EditText et_company_name;
    @BindView(R.id.et_company_desc)
    EditText et_company_desc;
    @BindView(R.id.et_user_name)
    EditText et_user_name;
    @BindView(R.id.et_account_phone)
    EditText et_account_phone;
    @BindView(R.id.et_sms)
    EditText et_sms;
    @BindView(R.id.et_account_pwd)
    EditText et_account_pwd;
    @BindView(R.id.et_account_pwd_again)
    EditText et_account_pwd_again;
    @BindView(R.id.tv_get_sms_code)
    TextView tv_get_sms_code;
    @BindView(R.id.bt_create_company)
    Button bt_create_company;
    @BindView(R.id.smoothcheckbox)
    SmoothCheckBox smoothcheckbox;

    /**
     * Holds the SMS-button countdown. It is created in initView and cancelled in onDestroy, so the
     * countdown is tied to this screen's lifetime.
     */
    private LoginUtil loginUtil;

    @Override
    protected void initView() {
        setMyTitle("创建公司");
        loginUtil = new LoginUtil();
        // The phone is read on each tap, not at setup, so the number currently typed is used. A
        // number that fails LoginUtil.checkPhone sends no request.
        CommentUtil.preventRepeatedClick(tv_get_sms_code, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String phone = et_account_phone.getText().toString().trim();
                if (LoginUtil.checkPhone(phone)) {
                    requestSms(phone);
                }
            }
        });
        CommentUtil.preventRepeatedClick(bt_create_company, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                createCompany();
            }
        });
        // The terms box starts ticked, so createCompany's agreement check passes unless the user
        // unticks it.
        smoothcheckbox.setChecked(true);
    }

    /**
     * Checks the fields in screen order and stops at the first failure. Only the terms, company
     * name and user name get a toast from this method; the other checks just return. The
     * description is not checked and may be sent empty.
     */
    private void createCompany() {
        if (!smoothcheckbox.isChecked()) {
            showToast("请同意我们的条款");
            return;
        }
        String company_name = et_company_name.getText().toString().trim();
        if (TextUtils.isEmpty(company_name)) {
            showToast("公司名称不能为空");
            return;
        }
        String company_desc = et_company_desc.getText().toString().trim();
        String user_name = et_user_name.getText().toString().trim();
        if (TextUtils.isEmpty(user_name)) {
            showToast("姓名不能为空");
            return;
        }
        String phone = et_account_phone.getText().toString().trim();
        if (!LoginUtil.checkPhone(phone)) {
            return;
        }
        String code = et_sms.getText().toString().trim();
        if (!LoginUtil.checkSmsCode(code)) {
            return;
        }
        String password = et_account_pwd.getText().toString().trim();
        if (!LoginUtil.checkPassword(password)) {
            return;
        }
        String password_agin = et_account_pwd_again.getText().toString().trim();
        if (!LoginUtil.checkPasswordAgain(password_agin)) {
            return;
        }
        // Both password entries are sent. The argument order matches requestCreateCompany's
        // parameters, with phone before name.
        requestCreateCompany(company_name, company_desc, phone, user_name, code, password, password_agin);
    }

    private void requestSms(String phone) {
        Map<String, String> map = new HashMap<>();
        map.put("phone", phone);
        map.put("smstype", "1");
        HttpUtils.POST("sendsms/", map, new Callback() {
            @Override
            public void onSucceed(String json, String code, Object map) {
                // The countdown starts only after the server accepts the request. A rejected or
                // failed request leaves the button as it was, so the user can tap again.
                if (loginUtil != null) loginUtil.startDaoJiShi(tv_get_sms_code);
            }

            @Override
            public void onOtherStatus(String json, String code) {

            }

            @Override
            public void onFailed(Throwable ex) {

            }

            @Override
            public void onStart() {

            }

            @Override
            public void onFinish() {

            }
        });
    }

    private void requestCreateCompany(String company_name, String company_desc, String phone, String name,
                                      String code, String password, String confirmpassword) {
        Map<String, String> map = new HashMap<>();
        map.put("companyname", company_name);
        map.put("desc", company_desc);
        map.put("phone", phone);
        map.put("name", name);
        map.put("code", code);
        map.put("password", password);
        map.put("passwordagain", confirmpassword);
        HttpUtils.POST("createcompany/", map, new Callback() {
            @Override
            public void onSucceed(String json, String code, Object map) {
                // Only success closes the screen. Every other outcome leaves the form filled in so
                // it can be corrected and resubmitted.
                removeActivity(CreateCompanyActivity.this);
            }

            @Override
            public void onOtherStatus(String json, String code) {

            }

            @Override
            public void onFailed(Throwable ex) {

            }

            @Override
            public void onStart() {

            }

            @Override
            public void onFinish() {

            }
        });
    }

    /**
     * Both legal links open WebViewActivity with a title and a page bundled in the app's assets.
     * The break after each block stops the first case falling into the second.
     */
    @OnClick({R.id.tv_fwtk, R.id.tv_bmxy})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_fwtk: {
                Intent intent = new Intent(this, WebViewActivity.class);
                intent.putExtra("title", "服务条款");
                intent.putExtra("url", "file:///android_asset/sagreement.html");
                startActivity(intent);
            }
            break;
            case R.id.tv_bmxy: {
                Intent intent = new Intent(this, WebViewActivity.class);
                intent.putExtra("title", "隐私保护声明");
                intent.putExtra("url", "file:///android_asset/cagreement.html");
                startActivity(intent);
            }
            break;
        }
    }

    @Override
    protected void initHttpData() {

    }

    @Override
    protected int getContentLayoutRes() {
        return R.layout.activity_create_company;
    }

    @Override
    protected void onDestroy() {
        // The countdown is cancelled before super.onDestroy so it stops updating tv_get_sms_code
        // once the screen is finished.
        if (loginUtil != null) loginUtil.cancelDaojishi();
        super.onDestroy();
    }
}
