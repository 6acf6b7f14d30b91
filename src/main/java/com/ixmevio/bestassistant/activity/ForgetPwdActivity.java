/*
 * Runs the forgotten-password flow: the user requests an SMS code for a phone number, then submits
 * the phone, the code and the new password twice. Both buttons are wrapped by
 * CommentUtil.preventRepeatedClick, and each field passes a LoginUtil check before any request is
 * sent. A successful code request starts a countdown on the code button through the LoginUtil
 * instance, which onDestroy cancels and clears. A successful reset hands the activity to
 * removeActivity.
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

public class ForgetPwdActivity extends BaseActivity {

    /**
     * Package-private so that ForgetPwdActivity_ViewBinding can assign these fields.
     */
    @BindView(R.id.et_account_phone)
    EditText et_account_phone;
    @BindView(R.id.et_sms)
    EditText et_sms;
    @BindView(R.id.et_account_pwd)
    EditText et_account_pwd;
    @BindView(R.id.et_account_pwd_again)
    EditText et_account_pwd_again;
    @BindView(R.id.bt_user_forget_pwd)
    Button bt_user_forget_pwd;
    @BindView(R.id.tv_get_sms_code)
    TextView tv_get_sms_code;

    /**
     * Drives the countdown on tv_get_sms_code; it is created in initView and set to null in
     * onDestroy.
     */
    private LoginUtil loginUtil;

    @Override
    protected int getContentLayoutRes() {
        return R.layout.activity_forget_pwd;
    }

    @Override
    protected void initHttpData() {

    }

    @Override
    protected void initView() {
        setMyTitle("忘记密码");

        loginUtil = new LoginUtil();

        CommentUtil.preventRepeatedClick(tv_get_sms_code, new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                String phone = et_account_phone.getText().toString().trim();
                // An invalid phone stops here, and no SMS request is sent.
                if (!LoginUtil.checkPhone(phone)) {
                    return;
                }
                requestSms(phone);
            }
        });

        CommentUtil.preventRepeatedClick(bt_user_forget_pwd, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                confirmForgetPwd();
            }
        });
    }

    private void requestSms(String phone) {
        Map<String, String> map = new HashMap<>();
        map.put("phone", phone);
        // The same fixed smstype value is sent with every code request from this screen.
        map.put("smstype", "3");
        HttpUtils.POST("sendsms/", map, new Callback() {
            @Override
            public void onSucceed(String json, String code, Object data) {
                // Null-checked because the response can arrive late; onDestroy clears loginUtil.
                if (loginUtil != null)
                    loginUtil.startDaoJiShi(tv_get_sms_code);
            }

            // Other statuses and failures do not start the countdown.
            @Override
            public void onOtherStatus(String json, String code) {

            }

            @Override
            public void onStart() {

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
     * Checks run in the order phone, code, password, repeated password, and the first failure
     * returns without a request; for example, if the phone passes but checkSmsCode rejects the
     * code, the password fields are never checked.
     */
    private void confirmForgetPwd() {
        String phone = et_account_phone.getText().toString().trim();
        if (!LoginUtil.checkPhone(phone)) {
            return;
        }

        String smsCode = et_sms.getText().toString().trim();
        if (!LoginUtil.checkSmsCode(smsCode)) {
            return;
        }

        String password = et_account_pwd.getText().toString().trim();
        if (!LoginUtil.checkPassword(password)) {
            return;
        }

        String pwdAgain = et_account_pwd_again.getText().toString().trim();
        if (!LoginUtil.checkPasswordAgain(pwdAgain)) {
            return;
        }

        requestForgetPwd(phone, smsCode, password, pwdAgain);
    }


    private void requestForgetPwd(String phone, String smsCode, String password, String pwdAgain) {
        Map<String, String> map = new HashMap<>();
        map.put("phone", phone);
        map.put("code", smsCode);
        map.put("password", password);
        map.put("passwordagain", pwdAgain);
        HttpUtils.POST("findpassword/", map, new Callback() {
            @Override
            public void onSucceed(String json, String code, Object data) {
                // Only success leaves the screen; other statuses and failures keep the form as
                // filled in.
                removeActivity(ForgetPwdActivity.this);
            }

            @Override
            public void onOtherStatus(String json, String code) {

            }

            @Override
            public void onStart() {

            }

            @Override
            public void onFinish() {

            }

            @Override
            public void onFailed(Throwable throwable) {

            }
        });
    }

    @Override
    protected void onDestroy() {
        // The countdown is cancelled before the activity is torn down, and the null lets a late
        // SMS reply skip starting it.
        if (loginUtil != null) {
            loginUtil.cancelDaojishi();
            loginUtil = null;
        }
        super.onDestroy();
    }

}
