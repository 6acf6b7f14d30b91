// Backend replacement (stand-in for the app's server, which cannot be had): the account paths —
// SMS codes (made up and printed to the log), creating and joining a company, finding the password,
// logging in — and userJson, the user object as the app stores it.
package com.ixmevio.bestassistant.backend;

import static com.ixmevio.bestassistant.backend.Backend.answer;
import static com.ixmevio.bestassistant.backend.Backend.fail;

import com.alibaba.fastjson.JSONObject;
import java.security.SecureRandom;
import java.util.UUID;

final class Accounts {
    /** The rights a company's creator gets, then the paid modules (ending in vip), which only the back office grants. */
    static final String[] FLAGS = {"membermanage", "isstoremanager", "processmanage", "lookshopclear", "attendance",
            "crm", "purchase", "instock", "officevip", "crmvip", "crmanalysisvip", "contractvip", "salevip",
            "stockvip", "workreportvip"};

    private final Store store;
    private final SecureRandom random = new SecureRandom();

    Accounts(Store store) { this.store = store; }

    JSONObject sendSms(Req r) {
        String type = r.p("smstype");
        if (!type.matches("[1-5]")) throw fail("402", "短信类型错误");
        String phone = type.equals("4") ? r.user().getString("phone") : r.p("phone");
        if (type.equals("5")) r.user();
        if (!phone.matches("1\\d{10}")) throw fail("402", "手机号格式不正确");
        boolean registered = userByPhone(phone) != null;
        if (type.equals("3") && !registered) throw fail("402", "该手机号未注册");
        if ("125".contains(type) && registered) throw fail("402", "该手机号已注册");
        String code = String.format("%06d", random.nextInt(1000000));
        store.table("smscodes").removeIf(row -> phone.equals(row.getString("phone")) && type.equals(row.getString("smstype")));
        JSONObject row = new JSONObject();
        row.put("phone", phone);
        row.put("smstype", type);
        row.put("code", code);
        store.insert("smscodes", row);
        System.out.println("[backend] SMS code for " + phone + ": " + code);
        return answer("200", "验证码已发送", null);
    }

    JSONObject createCompany(Req r) {
        JSONObject code = checkCode(r.p("phone"), "1", r.p("code"));
        checkPasswords(r);
        checkUnregistered(r.p("phone"));
        JSONObject company = new JSONObject();
        company.put("companyname", r.p("companyname"));
        company.put("companycode", newCompanyCode());
        company.put("companydesc", r.p("desc"));
        store.insert("companies", company);
        JSONObject owner = newUser(r, company, 1, "创建者", "active", 1, true);
        company.put("ownerid", owner.getIntValue("id"));
        store.table("smscodes").remove(code);
        return answer("201", "公司创建成功,请登录", null);
    }

    JSONObject joinCompany(Req r) {
        JSONObject code = checkCode(r.p("phone"), "2", r.p("code"));
        checkPasswords(r);
        JSONObject company = store.first("companies", "companycode", r.p("companycode"));
        if (company == null) throw fail("402", "公司不存在");
        checkUnregistered(r.p("phone"));
        newUser(r, company, 0, "", "pending", 0, false);
        store.table("smscodes").remove(code);
        return answer("201", "申请已提交,请等待管理员审核", null);
    }

    JSONObject findPassword(Req r) {
        JSONObject code = checkCode(r.p("phone"), "3", r.p("code"));
        checkPasswords(r);
        JSONObject user = userByPhone(r.p("phone"));
        if (user == null) throw fail("402", "该手机号未注册");
        user.put("password", r.p("password"));
        store.table("smscodes").remove(code);
        return answer("201", "密码修改成功", null);
    }

    JSONObject login(Req r) {
        JSONObject user = userByPhone(r.p("phone"));
        if (user == null || !user.getString("password").equals(r.p("password"))) throw fail("402", "账号或密码错误");
        if ("pending".equals(user.getString("status"))) throw fail("402", "您的加入申请正在审核中");
        if ("refused".equals(user.getString("status"))) throw fail("402", "您的加入申请已被拒绝");
        if ("left".equals(user.getString("status"))) throw fail("402", "您已离开该公司");
        user.put("utoken", UUID.randomUUID().toString().replace("-", ""));
        return answer("200", "登录成功", userJson(user));
    }

    /** The user object as the app stores it (login answer; syncuserinfo reuses it). */
    JSONObject userJson(JSONObject user) {
        JSONObject company = store.byId("companies", user.get("companyid"));
        JSONObject j = new JSONObject(true);
        j.put("utoken", user.getString("utoken"));
        j.put("userid", user.getString("id"));
        j.put("name", user.getString("name"));
        j.put("phone", user.getString("phone"));
        j.put("headpic", user.getString("headpic"));
        j.put("sex", user.getIntValue("sex"));
        j.put("companyid", user.getString("companyid"));
        j.put("companyname", company.getString("companyname"));
        j.put("companycode", company.getString("companycode"));
        j.put("authtype", user.getIntValue("authtype"));
        j.put("authcontent", user.getString("authcontent"));
        j.put("departmentname", user.getString("departmentname"));
        j.put("position", user.getString("position"));
        JSONObject version = Me.newestVersion(store, "0");
        j.put("androidDownloadUrl", version == null ? "" : version.getString("address"));
        j.put("rongtoken", user.getString("rongtoken"));
        for (String f : FLAGS) j.put(f, user.getBooleanValue(f));
        return j;
    }

    JSONObject userByPhone(String phone) { return store.first("users", "phone", phone); }

    private JSONObject newUser(Req r, JSONObject company, int authtype, String authcontent, String status, int joinstatus, boolean flags) {
        JSONObject u = new JSONObject(true);
        u.put("name", r.p("name"));
        u.put("phone", r.p("phone"));
        u.put("password", r.p("password"));
        u.put("headpic", "");
        u.put("sex", 0);
        u.put("companyid", company.getIntValue("id"));
        u.put("authtype", authtype);
        u.put("authcontent", authcontent);
        u.put("departmentname", "");
        u.put("position", "");
        u.put("status", status);
        u.put("joinstatus", joinstatus);
        for (String f : FLAGS) u.put(f, flags && !f.endsWith("vip"));
        store.insert("users", u);
        u.put("rongtoken", "rong-" + u.getIntValue("id"));
        return u;
    }

    private JSONObject checkCode(String phone, String type, String code) {
        for (JSONObject row : store.table("smscodes"))
            if (phone.equals(row.getString("phone")) && type.equals(row.getString("smstype")) && code.equals(row.getString("code"))) return row;
        throw fail("402", "验证码错误");
    }

    private static void checkPasswords(Req r) {
        if (!r.p("password").equals(r.p("passwordagain"))) throw fail("402", "两次输入的密码不一致");
    }

    private void checkUnregistered(String phone) {
        if (userByPhone(phone) != null) throw fail("402", "该手机号已注册");
    }

    private String newCompanyCode() {
        String code;
        do code = String.valueOf(100000 + random.nextInt(900000)); while (store.first("companies", "companycode", code) != null);
        return code;
    }
}
