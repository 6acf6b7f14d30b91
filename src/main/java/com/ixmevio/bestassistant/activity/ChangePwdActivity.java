/*
 * Lets the user set a new password that is confirmed by an SMS code. initView wires the
 * code-request text to requestSms and the submit button to confirmChangePwd. requestSms posts to
 * "sendsms/" and starts a countdown on the code view once the server reports success.
 * confirmChangePwd reads and trims the three inputs and stops at the first one LoginUtil rejects.
 * Only when all three pass does it hand them to requestChangePwd, which posts to "changepassword/"
 * and closes the activity on success.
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

public class ChangePwdActivity extends BaseActivity {

    @BindView(R.id.et_account_pwd)
    EditText et_account_pwd;
    @BindView(R.id.et_account_pwd_again)
    EditText et_account_pwd_again;
    @BindView(R.id.et_sms)
    EditText et_sms;
    @BindView(R.id.tv_get_sms_code)
    TextView tv_get_sms_code;
    @BindView(R.id.bt_user_change_pwd)
    Button bt_user_change_pwd;

    /**
     * Created in initView before the click listeners are attached, so no SMS request can start
     * before it exists.
     */
    private LoginUtil loginUtil;

    @Override
    protected int getContentLayoutRes() {
        return R.layout.activity_change_pwd;
    }

    @Override
    protected void initView() {
        setMyTitle("修改密码");
        loginUtil = new LoginUtil();
        CommentUtil.preventRepeatedClick(tv_get_sms_code, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                requestSms();
            }
        });
        CommentUtil.preventRepeatedClick(bt_user_change_pwd, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                confirmChangePwd();
            }
        });
    }

    @Override
    protected void initHttpData() {

    }

    /**
     * 申请短信验证码
     */
    private void requestSms() {
        Map<String, String> map = new HashMap<>();
        // The request carries only the SMS type, and no phone number or account is added here.
        map.put("smstype", "4");
        HttpUtils.POST("sendsms/", map, new Callback() {

            @Override
            public void onStart() {
                //开始回调
            }

            @Override
            public void onSucceed(String json, String code, Object response) {
                //请求成功,返回该方法
                if (loginUtil != null) {
                    // This runs only on a success status. A failed connection or any other status
                    // leaves the code view unchanged, so the user can tap it again.
                    loginUtil.startDaoJiShi(tv_get_sms_code);
                }
            }

            @Override
            public void onFailed(Throwable ex) {
                //请求连接失败,返回该方法
            }

            @Override
            public void onOtherStatus(String json, String code) {
                //请求连接成功,但返回值status为其他status
            }

            @Override
            public void onFinish() {
                //请求完成回调
            }
        });
    }

    /**
     * 确定修改密码
     */
    private void confirmChangePwd() {
        String password = et_account_pwd.getText().toString().trim();
        // Each check receives only its own field, and a false result returns without sending
        // anything. The order is password, then repeat, then SMS code, so the first invalid field
        // stops the remaining checks.
        if (!LoginUtil.checkPassword(password)) {
            return;
        }
        String passwordAgain = et_account_pwd_again.getText().toString().trim();
        if (!LoginUtil.checkPasswordAgain(passwordAgain)) {
            return;
        }
        String smsCode = et_sms.getText().toString().trim();
        if (!LoginUtil.checkSmsCode(smsCode)) {
            return;
        }
        //监测数据合法，发送后台等待验证
        requestChangePwd(password, passwordAgain, smsCode);
    }

    /**
     * 修改密码
     */
    private void requestChangePwd(String password, String passwordAgain, String smsCode) {
        Map<String, String> map = new HashMap<>();
        // The password and its repeat are sent under separate keys next to the SMS code, each as a
        // trimmed string.
        map.put("password", password);
        map.put("passwordagain", passwordAgain);
        map.put("code", smsCode);
        HttpUtils.POST("changepassword/", map, new Callback() {

            @Override
            public void onStart() {
                //开始回调
            }

            // The activity closes only here. On a failed connection or another status the screen
            // stays open with the user's input intact.
            @Override
            public void onSucceed(String json, String code, Object response) {
                //请求成功,返回该方法
                removeActivity(ChangePwdActivity.this);//结束当前activity
            }

            @Override
            public void onFailed(Throwable ex) {
                //请求连接失败,返回该方法
            }

            @Override
            public void onOtherStatus(String json, String code) {
                //请求连接成功,但返回值status为其他status
            }

            @Override
            public void onFinish() {
                //请求完成回调
            }

        });
    }
}
