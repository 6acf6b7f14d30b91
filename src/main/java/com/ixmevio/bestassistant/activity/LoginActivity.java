/*
 * If a user is already saved, the screen skips straight to the main screen. Otherwise it posts the
 * trimmed phone and password to accountlogin/, once both pass LoginUtil's checks. On success the
 * raw response JSON is saved as the user record, and toMain reads that record back through
 * SPUtil.getUser, so the save has to come first. toMain connects RongUtils with the stored token,
 * starts MainActivity and passes this activity to removeActivity.
 */
package com.ixmevio.bestassistant.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixmevio.bestassistant.R;
import com.ixmevio.bestassistant.constant.SpConsts;
import com.ixmevio.bestassistant.utils.CommentUtil;
import com.ixmevio.bestassistant.utils.LoginUtil;
import com.ixmevio.bestassistant.rongyun.RongUtils;
import com.ixmevio.bestassistant.utils.SPUtil;
import com.ixmevio.bestassistant.utils.http.Callback;
import com.ixmevio.bestassistant.utils.http.HttpUtils;

import java.util.HashMap;
import java.util.Map;

/**
 * 登录页(启动页): 已保存用户时直接进入主页, 否则用手机号和密码登录; 可进入忘记密码、创建公司、加入公司
 */
public class LoginActivity extends BaseActivity {

    @BindView(R.id.et_account_phone)
    EditText et_account_phone;
    @BindView(R.id.et_account_pwd)
    EditText et_account_pwd;
    @BindView(R.id.bt_login)
    Button bt_login;

    @Override
    protected int getContentLayoutRes() {
        return R.layout.activity_login;
    }

    @Override
    protected void initView() {
        // Returning here skips the title setup and the login button listener.
        if (SPUtil.getUser() != null) {
            toMain();
            return;
        }
        setMyTitle("登录");
        setIsVisiableBack(false);
        CommentUtil.preventRepeatedClick(bt_login, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String phone = et_account_phone.getText().toString().trim();
                String password = et_account_pwd.getText().toString().trim();
                // Both checks must pass; if either fails, no request is sent.
                if (LoginUtil.checkPhone(phone) && LoginUtil.checkPassword(password)) {
                    requestLogin(phone, password);
                }
            }
        });
    }

    private void requestLogin(String phone, String password) {
        Map<String, String> map = new HashMap<>();
        map.put("phone", phone);
        map.put("password", password);
        HttpUtils.POST("accountlogin/", map, new Callback() {
            @Override
            public void onSucceed(String json, String code, Object model) {
                // The save must come before toMain, which reads the user and its Rong token from
                // this stored JSON.
                SPUtil.put(SpConsts.USER_IFNO, json);//保存用户信息
                toMain();
            }

            @Override
            public void onOtherStatus(String json, String code) {

            }

            @Override
            public void onFailed(Throwable ex) {

            }

            @Override
            public void onStart() {
                // The progress dialog shown here is dismissed in onFinish, which runs for every
                // outcome this callback reports.
                showProgressDialog();
            }

            @Override
            public void onFinish() {
                dismissProgressDialog();
            }
        });
    }

    private void toMain() {
        // Assumes a saved user exists, which holds on the initView path and after the save in
        // onSucceed.
        RongUtils.connectRong(SPUtil.getUser().getData().getRongtoken());//连接融云
        startActivity(MainActivity.class);
        removeActivity(this);
    }

    @OnClick({R.id.tv_forget_pwd, R.id.tv_create_company, R.id.tv_join_company})
    public void onViewClicked(View v) {
        // Each id here is one of the three wired to this method through @OnClick.
        switch (v.getId()) {
            case R.id.tv_forget_pwd:
                startActivity(ForgetPwdActivity.class);
                break;
            case R.id.tv_create_company:
                startActivity(CreateCompanyActivity.class);
                break;
            case R.id.tv_join_company:
                startActivity(JoinCompanyActivity.class);
                break;
        }
    }

    /**
     * Left empty because the only request is made from the login button.
     */
    @Override
    protected void initHttpData() {

    }
}
