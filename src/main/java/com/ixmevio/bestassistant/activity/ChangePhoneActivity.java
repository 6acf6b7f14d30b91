/*
 * Changes the account's phone number. The code button checks the new number, asks the server to
 * text a verification code and then starts a countdown on that button. The confirm button checks
 * the password, phone and code in turn and posts them, closing the page on success. Both buttons
 * are wrapped to stop repeated clicks, and nothing is loaded when the page opens.
 */
package com.ixmevio.bestassistant.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;

import com.ixmevio.bestassistant.R;
import com.ixmevio.bestassistant.utils.CommentUtil;
import com.ixmevio.bestassistant.utils.LoginUtil;
import com.ixmevio.bestassistant.utils.http.Callback;
import com.ixmevio.bestassistant.utils.http.HttpUtils;

import java.util.HashMap;
import java.util.Map;

/**
 * 更改手机号页
 */
public class ChangePhoneActivity extends BaseActivity {


    @BindView(R.id.et_account_pwd)
    EditText et_account_pwd;
    @BindView(R.id.et_account_phone)
    EditText et_account_phone;
    @BindView(R.id.et_sms)
    EditText et_sms;
    @BindView(R.id.bt_change_phone)
    Button bt_change_phone;
    @BindView(R.id.tv_get_sms_code)
    TextView tv_get_sms_code;
    /**
     * Created in initView. Only startDaoJiShi is called on it; the check methods are called
     * statically.
     */
    private LoginUtil loginUtil;//登录相关工具类

    @Override
    protected int getContentLayoutRes() {
        return R.layout.activity_change_phone;//绑定布局文件
    }

    @Override
    protected void initView() {
        setMyTitle("更改手机号");//设置标题
        loginUtil = new LoginUtil();//实例化登录相关工具类
        //获取验证码
        CommentUtil.preventRepeatedClick(tv_get_sms_code, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The number is validated before any request, so an invalid one ends the click
                // without contacting the server.
                String phone = et_account_phone.getText().toString().trim();
                boolean is_ok = LoginUtil.checkPhone(phone);
                if (!is_ok) return;//手机号错误,直接return
                requestSms(phone);
            }
        });
        //确定更改手机号
        CommentUtil.preventRepeatedClick(bt_change_phone, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                confirmChangePhone();
            }
        });
    }

    /**
     * 获取短信验证码
     */
    private void requestSms(String phone) {
        Map<String, String> map = new HashMap<String, String>();
        map.put("phone", phone);
        // A fixed smstype value is sent with every request from this screen.
        map.put("smstype", "5");
        HttpUtils.POST("sendsms/", map, new Callback() {
            @Override
            public void onStart() {
            }

            @Override
            public void onSucceed(String json, String code, Object result) {
                // The countdown starts only after the server accepts, so a failed send leaves the
                // button usable.
                if (loginUtil != null)
                    loginUtil.startDaoJiShi(tv_get_sms_code);//验证码按键进入倒计时
            }

            @Override
            public void onFailed(Throwable ex) {
            }

            @Override
            public void onFinish() {
            }

            @Override
            public void onOtherStatus(String json, String code) {

            }
        });
    }

    /**
     * 确定更改手机号
     */
    private void confirmChangePhone() {
        // Checks run in the order password, phone, code and stop at the first one that returns
        // false.
        String pwd = et_account_pwd.getText().toString().trim();
        boolean is_pwd_ok = LoginUtil.checkPassword(pwd);
        if (!is_pwd_ok) return;//格式错误,直接return

        String phone = et_account_phone.getText().toString().trim();
        boolean is_ok_phone = LoginUtil.checkPhone(phone);
        if (!is_ok_phone) return;//格式错误,直接return
        //验证码
        String sms_code = et_sms.getText().toString().trim();
        boolean is_ok_sms_code = LoginUtil.checkSmsCode(sms_code);
        if (!is_ok_sms_code) return;
        requestChangePhone(pwd, phone, sms_code);
    }

    /**
     * 更改手机号
     */
    private void requestChangePhone(String pwd, String phone, String sms_code) {
        Map<String, String> map = new HashMap<String, String>();
        // The password is sent as its hash from CommentUtil.MD5, not as the typed text.
        map.put("password", CommentUtil.MD5(pwd));
        map.put("phone", phone);
        map.put("code", sms_code);
        HttpUtils.POST("changephone/", map, new Callback() {
            @Override
            public void onStart() {
            }

            @Override
            public void onSucceed(String json, String code, Object result) {
                // Closing the page is the only reaction to success; the other callbacks do
                // nothing.
                removeActivity(ChangePhoneActivity.this);//关闭更改手机号页
            }

            @Override
            public void onFailed(Throwable ex) {
            }

            @Override
            public void onFinish() {
            }

            @Override
            public void onOtherStatus(String json, String code) {

            }
        });
    }


    @Override
    protected void initHttpData() {
    }
}
