// Backend replacement (stand-in for the app's server, which cannot be had): the Me tab's paths —
// my profile and its edits, head picture upload, password and phone changes, version check,
// feedback, the company's VIP status, the company home page and its edit, disbanding the company,
// and web login by QR code (the web site's side issues the code, the app confirms it).
package com.ixmevio.bestassistant.backend;

import static com.ixmevio.bestassistant.backend.Backend.answer;
import static com.ixmevio.bestassistant.backend.Backend.fail;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.UUID;

final class Me {
    private final Store store;

    Me(Store store) { this.store = store; }

    // ---- my profile ----

    private static String label(JSONObject u, String key, String... names) {
        String v = u.getString(key);
        if (v == null || !v.matches("\\d")) return "";
        int i = Integer.parseInt(v);
        return i < names.length ? names[i] : "";
    }

    /** getuserinfo/: the logged-in user's profile. */
    JSONObject info(Req r) {
        JSONObject u = r.user();
        JSONObject j = new JSONObject(true);
        for (String k : new String[]{"headpic", "name", "departmentname", "position", "workno", "phone", "email", "address",
                "birthday", "birthplace", "identitynum", "homeaddress", "urgentcontactname", "urgentcontactphone",
                "entrytime", "graduationtime"}) j.put(k, u.getString(k) == null ? "" : u.getString(k));
        j.put("sexname", label(u, "sex", "男", "女"));
        j.put("nationalityname", u.getString("nationality") == null ? "" : u.getString("nationality"));
        j.put("maritalstatusname", label(u, "maritalstatus", "未婚", "已婚"));
        j.put("childstatusname", label(u, "childstatus", "无", "有"));
        return answer("200", "", j);
    }

    /** A handler that stores the request's keys on the user row after checking them. */
    Backend.Handler change(String... keys) {
        return r -> {
            JSONObject u = r.user();
            for (String k : keys) {
                String v = r.p(k);
                switch (k) {
                    case "name":
                        if (v.isEmpty()) throw fail("402", "姓名不能为空");
                        break;
                    case "sex": case "maritalstatus": case "childstatus":
                        if (!v.matches("[01]")) throw fail("402", "参数错误");
                        break;
                    case "email":
                        if (!v.isEmpty() && !v.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) throw fail("402", "邮箱格式不正确");
                        break;
                    case "birthday": case "entrytime": case "graduationtime":
                        try {
                            LocalDate.parse(v);
                        } catch (Exception e) {
                            throw fail("402", "日期格式不正确");
                        }
                        break;
                    default:
                        break;
                }
            }
            for (String k : keys) u.put(k, r.p(k));
            return answer("200", "修改成功", null);
        };
    }

    /** changeheadpic/: the uploaded file part "headpic" becomes the user's picture. */
    JSONObject headpic(Req r) {
        JSONObject u = r.user();
        JSONObject file = saveFile(r, "headpic");
        if (file == null) throw fail("402", "请选择头像");
        u.put("headpic", file.getString("address"));
        return answer("200", "头像已更新", null);
    }

    private JSONObject saveFile(Req r, String part) {
        for (Req.Upload up : r.files) {
            if (part.equals(up.name)) return Uploads.save(store, r.user(), up);
        }
        return null;
    }

    // ---- password and phone ----

    private JSONObject code(String phone, String type, String code) {
        for (JSONObject row : store.table("smscodes"))
            if (phone.equals(row.getString("phone")) && type.equals(row.getString("smstype")) && code.equals(row.getString("code"))) return row;
        throw fail("402", "验证码错误");
    }

    /** changepassword/: code of SMS type 4 sent to the user's own phone. */
    JSONObject changePassword(Req r) {
        JSONObject u = r.user();
        JSONObject code = code(u.getString("phone"), "4", r.p("code"));
        if (r.p("password").isEmpty()) throw fail("402", "密码不能为空");
        if (!r.p("password").equals(r.p("passwordagain"))) throw fail("402", "两次输入的密码不一致");
        u.put("password", r.p("password"));
        store.table("smscodes").remove(code);
        return answer("201", "密码修改成功", null);
    }

    /** changephone/: the password comes as its MD5; code of SMS type 5 sent to the new phone. */
    JSONObject changePhone(Req r) {
        JSONObject u = r.user();
        if (!md5(u.getString("password")).equals(r.p("password"))) throw fail("402", "密码错误");
        JSONObject code = code(r.p("phone"), "5", r.p("code"));
        if (store.first("users", "phone", r.p("phone")) != null) throw fail("402", "该手机号已注册");
        u.put("phone", r.p("phone"));
        store.table("smscodes").remove(code);
        return answer("201", "手机号修改成功", null);
    }

    static String md5(String s) {
        try {
            byte[] d = MessageDigest.getInstance("MD5").digest(s.getBytes(StandardCharsets.UTF_8));
            return String.format("%032x", new BigInteger(1, d));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    // ---- settings, feedback ----

    /** The newest stored version of the platform ("0" is Android), or null. */
    static JSONObject newestVersion(Store store, String platform) {
        JSONObject newest = null;
        for (JSONObject v : store.table("versions")) {
            if (!platform.equals(v.getString("platform"))) continue;
            if (newest == null || v.getIntValue("versioncode") > newest.getIntValue("versioncode")) newest = v;
        }
        return newest;
    }

    /** queryversion/: the newest stored version of the platform, if newer than the app's versioncode. */
    JSONObject version(Req r) {
        JSONObject newest = newestVersion(store, r.p("platform"));
        int mine = r.p("versioncode").matches("\\d+") ? Integer.parseInt(r.p("versioncode")) : 0;
        if (newest == null || newest.getIntValue("versioncode") <= mine) throw fail("402", "已是最新版本");
        JSONObject j = new JSONObject(true);
        j.put("content", newest.getString("content"));
        j.put("address", newest.getString("address"));
        j.put("isforce", newest.getBooleanValue("isforce"));
        return answer("200", "", j);
    }

    /** savefeedback/: title and content, kept with the user. */
    JSONObject feedback(Req r) {
        if (r.p("title").isEmpty() || r.p("content").isEmpty()) throw fail("402", "请填写标题和内容");
        JSONObject f = new JSONObject(true);
        f.put("userid", r.user().getIntValue("id"));
        f.put("title", r.p("title"));
        f.put("content", r.p("content"));
        store.insert("feedbacks", f);
        return answer("201", "感谢您的反馈", null);
    }

    // ---- VIP ----

    /**
     * vipinfo/: the company's membership, from the back office's rows. Bought modules (table
     * vipmodules) make it a module membership (type 1); otherwise the company's formal membership
     * (table vips); with neither, type 0 named 非会员 with no end date and no people.
     */
    JSONObject vipInfo(Req r) {
        String companyid = r.user().getString("companyid");
        if (!companyid.equals(r.p("companyid"))) throw fail("402", "公司不存在");
        JSONObject data = new JSONObject(true);
        JSONArray modules = new JSONArray();
        for (JSONObject m : store.table("vipmodules")) {
            if (!companyid.equals(m.getString("companyid"))) continue;
            JSONObject j = new JSONObject(true);
            for (String k : new String[]{"modulename", "endtime", "personnum"}) j.put(k, m.get(k));
            modules.add(j);
        }
        JSONObject vip = store.first("vips", "companyid", companyid);
        JSONObject formal = new JSONObject(true);
        formal.put("endtime", vip == null ? "" : vip.getString("endtime"));
        formal.put("personnum", vip == null ? 0 : vip.getIntValue("personnum"));
        data.put("type", modules.isEmpty() ? 0 : 1);
        data.put("typename", !modules.isEmpty() ? "模块会员" : vip == null ? "非会员" : vip.getString("typename"));
        data.put("formalvip", formal);
        data.put("vipmodulelist", modules);
        return answer("200", "", data);
    }

    // ---- company ----

    private JSONObject owner(Req r) {
        JSONObject u = r.user();
        if (u.getIntValue("authtype") != 1) throw fail("402", "只有公司创建者可以操作");
        return u;
    }

    private JSONArray images(Object companyid, String kind) {
        JSONArray list = new JSONArray();
        for (JSONObject img : store.table("companyimgs")) {
            if (!String.valueOf(companyid).equals(img.getString("companyid")) || !kind.equals(img.getString("kind"))) continue;
            JSONObject j = new JSONObject(true);
            j.put("id", img.getString("id"));
            j.put("address", img.getString("address"));
            list.add(j);
        }
        return list;
    }

    /** companyindex/: the company's name, descriptions and pictures. */
    JSONObject companyIndex(Req r) {
        JSONObject c = store.byId("companies", r.user().get("companyid"));
        JSONObject j = new JSONObject(true);
        j.put("companyname", c.getString("companyname"));
        j.put("companydesc", c.getString("companydesc") == null ? "" : c.getString("companydesc"));
        j.put("productdesc", c.getString("productdesc") == null ? "" : c.getString("productdesc"));
        j.put("companyimgs", images(c.get("id"), "company"));
        j.put("productimgs", images(c.get("id"), "product"));
        return answer("200", "", j);
    }

    /**
     * savecompanyindex/ (multipart): names and descriptions; of the stored pictures only the ids
     * listed in companyimgids / productimgids stay; the files companyimglist / productimglist are added.
     */
    JSONObject saveCompanyIndex(Req r) {
        JSONObject c = store.byId("companies", owner(r).get("companyid"));
        if (r.p("companyname").isEmpty()) throw fail("402", "公司名称不能为空");
        c.put("companyname", r.p("companyname"));
        c.put("companydesc", r.p("companydesc"));
        c.put("productdesc", r.p("productdesc"));
        keep(c, "company", r.p("companyimgids"));
        keep(c, "product", r.p("productimgids"));
        for (Req.Upload up : new ArrayList<>(r.files)) {
            String kind = up.name.equals("companyimglist") ? "company" : up.name.equals("productimglist") ? "product" : null;
            if (kind == null) continue;
            JSONObject img = new JSONObject(true);
            img.put("companyid", c.getString("id"));
            img.put("kind", kind);
            img.put("address", Uploads.save(store, r.user(), up).getString("address"));
            store.insert("companyimgs", img);
        }
        return answer("201", "保存成功", null);
    }

    private void keep(JSONObject c, String kind, String ids) {
        List<String> kept = Arrays.asList(ids.split(","));
        store.table("companyimgs").removeIf(img -> c.getString("id").equals(img.getString("companyid"))
                && kind.equals(img.getString("kind")) && !kept.contains(img.getString("id")));
    }

    /** disbandcompany/: the owner removes the company with all its members; their logins end. */
    JSONObject disband(Req r) {
        Object companyid = owner(r).get("companyid");
        store.table("users").removeIf(u -> String.valueOf(companyid).equals(u.getString("companyid")));
        store.table("companies").removeIf(c -> String.valueOf(companyid).equals(c.getString("id")));
        store.table("companyimgs").removeIf(c -> String.valueOf(companyid).equals(c.getString("companyid")));
        return answer("200", "公司已解散", null);
    }

    // ---- web login ----

    /** The web site's side: a new 32-character login code, waiting for the app to confirm it. */
    String issueWebCode() {
        JSONObject row = new JSONObject(true);
        row.put("code", UUID.randomUUID().toString().replace("-", ""));
        row.put("status", "waiting");
        store.insert("webcodes", row);
        return row.getString("code");
    }

    /** appwebcodelogin/: the app confirms a waiting code for the logged-in user. */
    JSONObject webCodeLogin(Req r) {
        JSONObject row = store.first("webcodes", "code", r.p("codecontent"));
        if (row == null || !"waiting".equals(row.getString("status"))) throw fail("401", "二维码已失效,请刷新网页后重新扫描");
        row.put("status", "confirmed");
        row.put("userid", r.user().getIntValue("id"));
        return answer("200", "登录成功", null);
    }
}
