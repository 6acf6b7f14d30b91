/*
 * Covers the account screens against a backend started fresh for each test. createCompany fills
 * the create-company form and reads the SMS code back from the backend; logIn fills the login form
 * without waiting. Each test then checks the outcome both on screen (toasts, finishing screens,
 * the next activity) and in backend rows or the user stored by SPUtil. Asynchronous answers are
 * awaited with waitFor, because the requests run on io threads.
 */
package com.ixmevio.bestassistant;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import com.alibaba.fastjson.JSONObject;
import com.ixmevio.bestassistant.activity.CreateCompanyActivity;
import com.ixmevio.bestassistant.activity.CustomerActivity;
import com.ixmevio.bestassistant.activity.ForgetPwdActivity;
import com.ixmevio.bestassistant.activity.JoinCompanyActivity;
import com.ixmevio.bestassistant.activity.LoginActivity;
import com.ixmevio.bestassistant.activity.MainActivity;
import com.ixmevio.bestassistant.activity.WebViewActivity;
import com.ixmevio.bestassistant.utils.SPUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

/**
 * Register, log in, join a company, recover a password: through the real screens against the
 * backend replacement.
 */
@RunWith(RobolectricTestRunner.class)
public class AccountTest extends AppTestBase {

    /**
     * One phone is reused across tests; each test starts its own backend in the base class setup.
     */
    static final String PHONE = "13800000001";

    /** Creates a company from the login screen; returns the login screen it goes back to. */
    LoginActivity createCompany(String phone, String password) {
        LoginActivity login = start(LoginActivity.class);
        click(login, R.id.tv_create_company);
        // The create screen is built from the intent the login screen started.
        CreateCompanyActivity create = next(login, CreateCompanyActivity.class);
        type(create, R.id.et_company_name, "测试公司");
        type(create, R.id.et_user_name, "张三");
        type(create, R.id.et_account_phone, phone);
        click(create, R.id.tv_get_sms_code);
        // The code exists only after the get-code request reaches the backend, so the test polls
        // for it before typing.
        waitFor(() -> backend.lastSmsCode(phone) != null);
        type(create, R.id.et_sms, backend.lastSmsCode(phone));
        type(create, R.id.et_account_pwd, password);
        type(create, R.id.et_account_pwd_again, password);
        click(create, R.id.bt_create_company);
        // The screen finishes once the company is accepted; the login screen it was started from
        // is returned for the next step.
        waitFor(create::isFinishing);
        return login;
    }

    void logIn(LoginActivity login, String phone, String password) {
        pause(1000);//the button ignores a second tap within a second
        type(login, R.id.et_account_phone, phone);
        type(login, R.id.et_account_pwd, password);
        // logIn does not wait for the answer; each caller waits for the result it expects.
        click(login, R.id.bt_login);
    }

    @Test
    public void createCompanyThenLogInReachesMainScreen() {
        LoginActivity login = createCompany(PHONE, "secret1");
        logIn(login, PHONE, "secret1");
        // The login screen finishing is the sign that login succeeded.
        waitFor(login::isFinishing);
        MainActivity main = next(login, MainActivity.class);
        // The user stored after login carries the company name from the login answer.
        assertEquals("测试公司", SPUtil.getUser().getData().getCompanyname());
        assertTrue(main.findViewById(R.id.ll_new_message).isShown());
        // the creator has the rights but no paid module: a paid screen asks for a membership
        assertTrue(SPUtil.getUser().getData().isMembermanage() && !SPUtil.getUser().getData().isCrmvip());
        start(CustomerActivity.class);
        // The paid screen runs its check on start, so the membership prompt is already the latest
        // dialog.
        assertEquals("该功能需要开通会员后使用", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
        // the stored user goes straight on at the next start
        LoginActivity again = start(LoginActivity.class);
        // With a stored user, the login screen finishes on start without any input.
        assertTrue(again.isFinishing());
        next(again, MainActivity.class);
    }

    @Test
    public void joinCompanyStoresARequest() {
        createCompany(PHONE, "secret1");
        // The company code is not typed by the test, so it is read from the first companies row.
        String companyCode = backend.store.table("companies").get(0).getString("companycode");
        LoginActivity login = start(LoginActivity.class);
        click(login, R.id.tv_join_company);
        JoinCompanyActivity join = next(login, JoinCompanyActivity.class);
        type(join, R.id.et_company_id, companyCode);
        type(join, R.id.et_user_name, "李四");
        type(join, R.id.et_account_phone, "13800000002");
        click(join, R.id.tv_get_sms_code);
        waitFor(() -> backend.lastSmsCode("13800000002") != null);
        type(join, R.id.et_sms, backend.lastSmsCode("13800000002"));
        type(join, R.id.et_account_pwd, "secret2");
        type(join, R.id.et_account_pwd_again, "secret2");
        click(join, R.id.bt_join_company);
        waitFor(join::isFinishing);
        // The join request creates a users row for the new phone.
        JSONObject user = backend.store.first("users", "phone", "13800000002");
        assertEquals("李四", user.getString("name"));
        // A join leaves the row pending until a manager agrees.
        assertEquals("pending", user.getString("status"));
        // a pending request cannot log in yet
        logIn(login, "13800000002", "secret2");
        waitFor(() -> "您的加入申请正在审核中".equals(latestToast()));
        // No user is stored, because the pending login is refused.
        assertNull(SPUtil.getUser());
    }

    @Test
    public void recoverPasswordThenLogInWithTheNewOne() {
        LoginActivity login = createCompany(PHONE, "secret1");
        click(login, R.id.tv_forget_pwd);
        ForgetPwdActivity forget = next(login, ForgetPwdActivity.class);
        type(forget, R.id.et_account_phone, PHONE);
        click(forget, R.id.tv_get_sms_code);
        // This phone already has a code from creating the company, so lastSmsCode alone would be
        // non-null at once; the test waits on the smscodes table filtered by smstype instead.
        waitFor(() -> backend.store.first("smscodes", "smstype", "3") != null);
        type(forget, R.id.et_sms, backend.lastSmsCode(PHONE));
        type(forget, R.id.et_account_pwd, "newpass");
        type(forget, R.id.et_account_pwd_again, "newpass");
        click(forget, R.id.bt_user_forget_pwd);
        waitFor(forget::isFinishing);
        logIn(login, PHONE, "secret1");
        // The old password is rejected and the login screen stays open.
        waitFor(() -> "账号或密码错误".equals(latestToast()));
        assertFalse(login.isFinishing());
        logIn(login, PHONE, "newpass");
        waitFor(login::isFinishing);
        next(login, MainActivity.class);
    }

    @Test
    public void eachScreenChecksItsInput() {
        LoginActivity login = start(LoginActivity.class);
        // With nothing typed, the empty-phone check fires first and its toast is read at once,
        // with no waiting.
        click(login, R.id.bt_login);
        assertEquals("手机号不能为空", latestToast());

        click(login, R.id.tv_create_company);
        CreateCompanyActivity create = next(login, CreateCompanyActivity.class);
        type(create, R.id.et_company_name, "测试公司");
        type(create, R.id.et_user_name, "张三");
        type(create, R.id.et_account_phone, PHONE);
        // A code that was never sent.
        type(create, R.id.et_sms, "000000");
        type(create, R.id.et_account_pwd, "secret1");
        type(create, R.id.et_account_pwd_again, "secret1");
        click(create, R.id.bt_create_company);
        // waitFor is used because the toast may come only after the request returns.
        waitFor(() -> "验证码错误".equals(latestToast()));
        assertFalse(create.isFinishing());
        // Nothing is stored when the code is wrong.
        assertTrue(backend.store.table("companies").isEmpty());

        // The service-terms and privacy links each open the web view screen with its own title,
        // while the create screen stays open.
        click(create, R.id.tv_fwtk);
        WebViewActivity terms = next(create, WebViewActivity.class);
        assertEquals("服务条款", ((android.widget.TextView) terms.findViewById(R.id.tv_titlebar_title)).getText().toString());
        click(create, R.id.tv_bmxy);
        WebViewActivity privacy = next(create, WebViewActivity.class);
        assertEquals("隐私保护声明", ((android.widget.TextView) privacy.findViewById(R.id.tv_titlebar_title)).getText().toString());

        // The login screen is still alive under the screens opened above, so its links keep
        // working.
        click(login, R.id.tv_join_company);
        click(next(login, JoinCompanyActivity.class), R.id.bt_join_company);
        // With every field empty, the company ID message is the one shown.
        assertEquals("公司ID不能为空", latestToast());
        click(login, R.id.tv_forget_pwd);
        ForgetPwdActivity forget = next(login, ForgetPwdActivity.class);
        // Seven digits fail the format check before any code is requested, so the toast is read
        // without waiting.
        type(forget, R.id.et_account_phone, "1380000");
        click(forget, R.id.tv_get_sms_code);
        assertEquals("手机号格式不正确", latestToast());
    }
}
