/*
 * Runs the screen for applying to join a company. It reads company ID, name, phone, SMS code and
 * the password typed twice, checks them in that order, and posts them to "joincompany/", closing
 * the screen when the request succeeds. A separate tap on the SMS text view checks the phone,
 * posts to "sendsms/", and on success starts a countdown on that view through the shared
 * LoginUtil. onDestroy cancels that countdown. Both tappable views go through
 * CommentUtil.preventRepeatedClick, so repeated taps are handled there rather than here.
 */
package com.ixmevio.bestassistant.activity;

import android.text.TextUtils;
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
 * 申请加入公司
 */
public class JoinCompanyActivity extends BaseActivity {

    @BindView(R.id.et_company_id)
    EditText et_company_id;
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
    @BindView(R.id.bt_join_company)
    Button bt_join_company;

    /**
     * Created in initView and used in two places: the SMS success callback starts the countdown on
     * it, and onDestroy cancels it. The null checks cover calls that could arrive before initView
     * has assigned it.
     */
    private LoginUtil loginUtil;

    @Override
    protected int getContentLayoutRes() {
        return R.layout.activity_join_company;
    }

    @Override
    protected void initView() {
        setMyTitle("申请加入公司");
        loginUtil = new LoginUtil();
        // The SMS request goes out only when checkPhone accepts the trimmed phone text; otherwise
        // nothing is sent and no countdown starts.
        CommentUtil.preventRepeatedClick(tv_get_sms_code, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String phone = et_account_phone.getText().toString().trim();
                if (LoginUtil.checkPhone(phone)){
                    requestSms(phone);
                }
            }
        });
        CommentUtil.preventRepeatedClick(bt_join_company, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                JoinCompany();
            }
        });
    }

    @Override
    protected void initHttpData() {

    }

    /**
     * Sends the phone with a fixed smstype field. Only onSucceed acts, so a failed or non-success
     * reply leaves the SMS view untouched and it can be tapped again.
     */
    private void requestSms(String phone)
    {
        Map<String,String> map = new HashMap<>();
        map.put("phone",phone);
        map.put("smstype","2");
        HttpUtils.POST("sendsms/", map, new Callback() {
            @Override
            public void onStart() {

            }

            @Override
            public void onSucceed(String json,String code,Object data) {
                if (loginUtil != null)
                {
                    loginUtil.startDaoJiShi(tv_get_sms_code);
                }
            }

            @Override
            public void onOtherStatus(String json, String code) {

            }

            @Override
            public void onFailed(Throwable e) {

            }

            @Override
            public void onFinish() {

            }
        });
    }

    /**
     * Checks run in field order and the first failure returns, so at most one problem is reported
     * per tap. Only the first two checks show a toast from this method; the LoginUtil checks
     * return without a toast of their own here. Nothing is sent unless all six pass.
     */
    private void JoinCompany()
    {
        String companyId = et_company_id.getText().toString().trim();
        if (TextUtils.isEmpty(companyId))
        {
            showToast("公司ID不能为空");
            return;
        }
        String userName = et_user_name.getText().toString().trim();
        if (TextUtils.isEmpty(userName))
        {
            showToast("您的姓名不能为空");
            return;
        }
        String phone = et_account_phone.getText().toString().trim();
        if (!LoginUtil.checkPhone(phone))
        {
            return;
        }
        String code = et_sms.getText().toString().trim();
        if (!LoginUtil.checkSmsCode(code))
        {
            return;
        }
        String pwd = et_account_pwd.getText().toString().trim();
        if (!LoginUtil.checkPassword(pwd))
        {
            return;
        }
        String pwdAgain = et_account_pwd_again.getText().toString().trim();
        if (!LoginUtil.checkPasswordAgain(pwdAgain))
        {
            return;
        }
        requestJoinCompany(companyId,userName,phone,code,pwd,pwdAgain);
    }

    /**
     * Every value is sent as a plain string form field. A success reply closes the activity; the
     * other callbacks are empty, so on failure the form stays filled for another try.
     */
    private void requestJoinCompany(String companyId,String userName,String phone,String code,String pwd,String pwdAgain)
    {
        Map<String,String> map = new HashMap<>();
        map.put("companycode",companyId);
        map.put("name",userName);
        map.put("phone",phone);
        map.put("name",userName);
        map.put("code",code);
        map.put("password",pwd);
        map.put("passwordagain",pwdAgain);
        HttpUtils.POST("joincompany/", map, new Callback() {
            @Override
            public void onStart() {

            }

            @Override
            public void onSucceed(String json,String code,Object data) {
                removeActivity(JoinCompanyActivity.this);
            }

            @Override
            public void onOtherStatus(String json, String code) {

            }

            @Override
            public void onFailed(Throwable e) {

            }

            @Override
            public void onFinish() {

            }
        });
    }

    @Override
    protected void onDestroy() {
        // The countdown is cancelled before super.onDestroy so the timer started on
        // tv_get_sms_code stops together with the screen.
        if (loginUtil != null)
        {
            loginUtil.cancelDaojishi();
        }
        super.onDestroy();
    }
}
