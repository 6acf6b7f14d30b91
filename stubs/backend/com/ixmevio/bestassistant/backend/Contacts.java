// Backend replacement (stand-in for the app's server, which cannot be had): the contacts —
// departments and their members, join requests (users rows made by joincompany/ with status
// "pending"), groups, a member's details, permissions and privacy info, member locations, and the
// user/group info that the chat screens ask for.
package com.ixmevio.bestassistant.backend;

import static com.ixmevio.bestassistant.backend.Backend.answer;
import static com.ixmevio.bestassistant.backend.Backend.fail;
import static com.ixmevio.bestassistant.backend.Store.sameCompany;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import java.util.ArrayList;
import java.util.List;

final class Contacts {
    /** The permission switches of MemberPermissionActivity. */
    static final String[] PERMISSIONS = {"membermanage", "attendance", "processmanage", "workreport", "isstoremanager",
            "lookshopclear", "crm", "purchase", "instock", "sendsms"};
    static final String[] BASEINFO = {"headpic", "name", "departmentname", "position", "workno", "phone", "email", "address"};
    static final String[] PRIVACYINFO = {"birthday", "birthplace", "nationalityname", "identitynum", "maritalstatusname",
            "childstatusname", "homeaddress", "urgentcontactname", "urgentcontactphone", "entrytime", "graduationtime"};

    private final Store store;
    private final Members members;

    Contacts(Store store, Members members) {
        this.store = store;
        this.members = members;
    }

    private static void manager(Req r) {
        if (!r.user().getBooleanValue("membermanage")) throw fail("402", "您没有成员管理权限");
    }

    /** A user row of the caller's company, or 402. */
    private JSONObject member(Req r, String id) {
        JSONObject u = store.byId("users", id);
        if (!sameCompany(u, r.user())) throw fail("402", "成员不存在");
        return u;
    }

    private List<JSONObject> departs(JSONObject user) {
        List<JSONObject> rows = new ArrayList<>();
        for (JSONObject d : store.table("departs")) if (sameCompany(d, user)) rows.add(d);
        return rows;
    }

    private JSONObject depart(Req r, String id) {
        JSONObject d = store.byId("departs", id);
        if (!sameCompany(d, r.user())) throw fail("402", "部门不存在");
        return d;
    }

    // ---- departments ----

    /** memberdepartlist/: each department with its active members, then "未分配"; the pending join count. */
    JSONObject departMembers(Req r) {
        List<JSONObject> all = members.active(r.user());
        JSONArray list = new JSONArray();
        List<JSONObject> groups = new ArrayList<>(departs(r.user()));
        JSONObject unassigned = new JSONObject();
        unassigned.put("id", "");
        unassigned.put("name", "未分配");
        groups.add(unassigned);
        for (JSONObject d : groups) {
            JSONArray ms = new JSONArray();
            for (JSONObject u : all) {
                if (d.getString("id").equals(u.getString("departid") == null ? "" : u.getString("departid"))) ms.add(Members.brief(u));
            }
            if (d == unassigned && ms.isEmpty()) continue;
            JSONObject j = new JSONObject(true);
            j.put("id", d.getString("id"));
            j.put("name", d.getString("name"));
            j.put("memberlist", ms);
            list.add(j);
        }
        int pending = 0;
        for (JSONObject u : store.table("users")) if (sameCompany(u, r.user()) && "pending".equals(u.getString("status"))) pending++;
        JSONObject data = new JSONObject(true);
        data.put("newmembernum", pending);
        data.put("memberdepartlist", list);
        return answer("200", "", data);
    }

    /** departlist/: the company's departments. */
    JSONObject departList(Req r) {
        JSONArray list = new JSONArray();
        for (JSONObject d : departs(r.user())) {
            JSONObject j = new JSONObject(true);
            for (String k : new String[]{"id", "name", "desc"}) j.put(k, d.getString(k));
            list.add(j);
        }
        return answer("200", "", list);
    }

    /** creatdepart/: name, desc. */
    JSONObject createDepart(Req r) {
        manager(r);
        if (r.p("name").isEmpty()) throw fail("402", "部门名称不能为空");
        JSONObject d = new JSONObject(true);
        d.put("companyid", r.user().get("companyid"));
        d.put("name", r.p("name"));
        d.put("desc", r.p("desc"));
        store.insert("departs", d);
        return answer("201", "部门已创建", null);
    }

    /** updatedepart/: id, name, desc; the members' department name follows. */
    JSONObject updateDepart(Req r) {
        manager(r);
        JSONObject d = depart(r, r.p("id"));
        if (r.p("name").isEmpty()) throw fail("402", "部门名称不能为空");
        d.put("name", r.p("name"));
        d.put("desc", r.p("desc"));
        for (JSONObject u : store.table("users")) if (d.getString("id").equals(u.getString("departid"))) u.put("departmentname", d.getString("name"));
        return answer("201", "部门已修改", null);
    }

    /** deletedepart/: id; its members become unassigned. */
    JSONObject deleteDepart(Req r) {
        manager(r);
        JSONObject d = depart(r, r.p("id"));
        for (JSONObject u : store.table("users")) if (d.getString("id").equals(u.getString("departid"))) setDepart(u, null);
        store.table("departs").remove(d);
        return answer("201", "部门已删除", null);
    }

    private static void setDepart(JSONObject u, JSONObject d) {
        u.put("departid", d == null ? "" : d.getString("id"));
        u.put("departmentname", d == null ? "" : d.getString("name"));
    }

    /** adddepartmember/: departid, memberids "3,8". */
    JSONObject addDepartMember(Req r) {
        manager(r);
        JSONObject d = depart(r, r.p("departid"));
        for (String id : ids(r.p("memberids"))) setDepart(member(r, id), d);
        return answer("201", "添加成功", null);
    }

    /** deletedepartmember/: departid, memberids; they move to "未分配". */
    JSONObject deleteDepartMember(Req r) {
        manager(r);
        JSONObject d = depart(r, r.p("departid"));
        for (String id : ids(r.p("memberids"))) {
            JSONObject u = member(r, id);
            if (d.getString("id").equals(u.getString("departid"))) setDepart(u, null);
        }
        return answer("201", "已移出部门", null);
    }

    /** savememberposition/: userid, position. */
    JSONObject savePosition(Req r) {
        manager(r);
        member(r, r.p("userid")).put("position", r.p("position"));
        return answer("201", "职位已修改", null);
    }

    private static List<String> ids(String s) {
        List<String> ids = new ArrayList<>();
        for (String id : s.split(",")) if (!id.trim().isEmpty()) ids.add(id.trim());
        return ids;
    }

    // ---- join requests ----

    private static boolean isRequest(JSONObject u) {
        return "pending".equals(u.getString("status")) || "refused".equals(u.getString("status")) || u.containsKey("handleuserid");
    }

    /** joincompanylist/: keywords (name or phone), pageindex, pagesize; the latest first. */
    JSONObject joinList(Req r) {
        manager(r);
        List<JSONObject> rows = new ArrayList<>();
        for (JSONObject u : store.table("users")) {
            if (!sameCompany(u, r.user()) || !isRequest(u)) continue;
            if (!u.getString("name").contains(r.p("keywords")) && !u.getString("phone").contains(r.p("keywords"))) continue;
            JSONObject j = new JSONObject(true);
            j.put("id", u.getString("id"));
            j.put("status", u.getIntValue("joinstatus"));
            j.put("name", u.getString("name"));
            j.put("phone", u.getString("phone"));
            j.put("handleusername", u.getString("handleusername"));
            rows.add(0, j);
        }
        JSONObject data = new JSONObject();
        data.put("memberlist", Backend.page(rows, r));
        return answer("200", "", data);
    }

    /** agreejoincompany/ and refusejoincompany/: id of a pending request. */
    JSONObject handleJoin(Req r, boolean agree) {
        manager(r);
        JSONObject u = member(r, r.p("id"));
        if (!"pending".equals(u.getString("status"))) throw fail("402", "该申请已处理");
        u.put("status", agree ? "active" : "refused");
        u.put("joinstatus", agree ? 1 : 2);
        u.put("handleuserid", r.user().getString("id"));
        u.put("handleusername", r.user().getString("name"));
        return answer("201", agree ? "已同意加入" : "已拒绝加入", null);
    }

    // ---- a member ----

    /** memberinfo/: userid → baseinfo and privacyinfo. */
    JSONObject memberInfo(Req r) {
        JSONObject u = member(r, r.p("userid"));
        JSONObject base = new JSONObject(true);
        for (String k : BASEINFO) base.put(k, u.getString(k) == null ? "" : u.getString(k));
        base.put("sex", u.getIntValue("sex"));
        JSONObject privacy = new JSONObject(true);
        for (String k : PRIVACYINFO) privacy.put(k, u.getString(k) == null ? "" : u.getString(k));
        JSONObject data = new JSONObject(true);
        data.put("baseinfo", base);
        data.put("privacyinfo", privacy);
        return answer("200", "", data);
    }

    /** permissioninfo/: userid → the switches. */
    JSONObject permissionInfo(Req r) {
        manager(r);
        JSONObject u = member(r, r.p("userid"));
        JSONObject data = new JSONObject(true);
        for (String f : PERMISSIONS) data.put(f, u.getBooleanValue(f));
        return answer("200", "", data);
    }

    /** requestpermission/: userid, permissionjson (the switches as JSON). */
    JSONObject savePermission(Req r) {
        manager(r);
        JSONObject u = member(r, r.p("userid"));
        JSONObject p = JSONObject.parseObject(r.p("permissionjson"));
        if (p == null) throw fail("402", "权限数据错误");
        for (String f : PERMISSIONS) if (p.containsKey(f)) u.put(f, p.getBooleanValue(f));
        return answer("201", "权限已保存", null);
    }

    /** leavedatatransfer/: leaveuserid leaves; the groups they made pass to transferuserid. */
    JSONObject leave(Req r) {
        if (r.user().getIntValue("authtype") != 1) throw fail("402", "只有管理员可以办理离职");
        JSONObject leaving = member(r, r.p("leaveuserid"));
        JSONObject to = member(r, r.p("transferuserid"));
        if (leaving == to) throw fail("402", "数据不能转移给离职人员");
        if (leaving.getIntValue("authtype") == 1) throw fail("402", "不能为公司创建者办理离职");
        for (JSONObject g : store.table("groups")) {
            if (leaving.getString("id").equals(g.getString("createuserid"))) g.put("createuserid", to.getString("id"));
            g.getJSONArray("memberids").remove(leaving.getString("id"));
        }
        leaving.put("status", "left");
        leaving.put("utoken", null);
        return answer("201", "离职办理完成", null);
    }

    // ---- locations ----

    /** senduserlocation/: latitude, longitude of the logged-in user. */
    JSONObject sendLocation(Req r) {
        Double.parseDouble(r.p("latitude"));
        Double.parseDouble(r.p("longitude"));
        r.user().put("latitude", r.p("latitude"));
        r.user().put("longitude", r.p("longitude"));
        r.user().put("locationtime", System.currentTimeMillis());
        return answer("200", "", null);
    }

    /** getuserlocation/: userid → the location that member reported last. */
    JSONObject userLocation(Req r) {
        JSONObject u = member(r, r.p("userid"));
        if (u.getString("latitude") == null) throw fail("402", "该成员暂未上报位置");
        JSONObject data = new JSONObject(true);
        data.put("latitude", u.getString("latitude"));
        data.put("longitude", u.getString("longitude"));
        return answer("200", "", data);
    }

    // ---- groups ----

    private boolean inGroup(JSONObject g, JSONObject user) {
        return user.getString("id").equals(g.getString("createuserid")) || g.getJSONArray("memberids").contains(user.getString("id"));
    }

    private JSONObject group(Req r, String id) {
        JSONObject g = store.byId("groups", id);
        if (!sameCompany(g, r.user())) throw fail("402", "群组不存在");
        return g;
    }

    private static JSONObject groupBrief(JSONObject g) {
        JSONObject j = new JSONObject(true);
        for (String k : new String[]{"id", "name", "desc", "groupheadpic"}) j.put(k, g.getString(k));
        return j;
    }

    /** grouplist/: the groups the user is in (a manager sees all of the company's), by keywords. */
    JSONObject groupList(Req r) {
        JSONArray list = new JSONArray();
        for (JSONObject g : store.table("groups")) {
            if (!sameCompany(g, r.user()) || !g.getString("name").contains(r.p("keywords"))) continue;
            if (inGroup(g, r.user()) || r.user().getBooleanValue("membermanage")) list.add(groupBrief(g));
        }
        return answer("200", "", list);
    }

    /** creategroup/ (multipart): name, desc, memberids, file grouppic; the creator is in it. */
    JSONObject createGroup(Req r) {
        if (r.p("name").isEmpty()) throw fail("402", "请填写群组名称");
        JSONObject g = new JSONObject(true);
        g.put("companyid", r.user().get("companyid"));
        g.put("name", r.p("name"));
        g.put("desc", r.p("desc"));
        g.put("groupheadpic", "");
        g.put("createuserid", r.user().getString("id"));
        JSONArray ids = new JSONArray();
        for (String id : ids(r.p("memberids"))) if (!ids.contains(id) && !id.equals(r.user().getString("id"))) ids.add(member(r, id).getString("id"));
        g.put("memberids", ids);
        store.insert("groups", g);
        for (Req.Upload f : r.files) if ("grouppic".equals(f.name)) g.put("groupheadpic", Uploads.save(store, r.user(), f).getString("address"));
        return answer("201", "群组创建成功", null);
    }

    /** eidtgroup/: id, name, desc (the creator or a manager). */
    JSONObject editGroup(Req r) {
        JSONObject g = ownGroup(r);
        if (r.p("name").isEmpty()) throw fail("402", "请填写群组名称");
        g.put("name", r.p("name"));
        g.put("desc", r.p("desc"));
        return answer("201", "群组已修改", null);
    }

    /** deletegroup/: id (the creator or a manager). */
    JSONObject deleteGroup(Req r) {
        store.table("groups").remove(ownGroup(r));
        return answer("201", "群组已删除", null);
    }

    private JSONObject ownGroup(Req r) {
        JSONObject g = group(r, r.p("id"));
        if (!r.user().getString("id").equals(g.getString("createuserid")) && !r.user().getBooleanValue("membermanage"))
            throw fail("402", "只有群主可以管理该群组");
        return g;
    }

    /** groupdesc/: id → the group, its creator and members (the creator first). */
    JSONObject groupDesc(Req r) {
        JSONObject g = group(r, r.p("id"));
        JSONObject creator = store.byId("users", g.getString("createuserid"));
        JSONObject info = new JSONObject(true);
        for (String k : new String[]{"groupheadpic", "name", "desc"}) info.put(k, g.getString(k));
        info.put("createuserheadpic", creator.getString("headpic"));
        info.put("createusername", creator.getString("name"));
        JSONArray list = new JSONArray();
        list.add(Members.brief(creator));
        for (Object id : g.getJSONArray("memberids")) list.add(Members.brief(store.byId("users", id)));
        JSONObject data = new JSONObject(true);
        data.put("groupinfo", info);
        data.put("memberlist", list);
        return answer("200", "", data);
    }

    /** selectedgroupmemberlist/: keywords, groupid → the other active members, those in the group ticked. */
    JSONObject groupCandidates(Req r) {
        JSONObject g = r.p("groupid").isEmpty() ? null : group(r, r.p("groupid"));
        JSONArray list = new JSONArray();
        for (JSONObject u : members.active(r.user())) {
            if (u.getString("id").equals(r.user().getString("id"))) continue;
            if (!u.getString("name").contains(r.p("keywords")) && !u.getString("phone").contains(r.p("keywords"))) continue;
            JSONObject j = Members.brief(u);
            j.put("isselected", g != null && g.getJSONArray("memberids").contains(u.getString("id")));
            list.add(j);
        }
        return answer("200", "", list);
    }

    // ---- chat info ----

    /** getronguserinfobyid/: id → name and portrait of a chat user. */
    JSONObject rongUser(Req r) {
        JSONObject u = member(r, r.p("id"));
        JSONObject j = new JSONObject(true);
        for (String k : new String[]{"id", "name", "headpic"}) j.put(k, u.getString(k));
        return answer("200", "", j);
    }

    /** getronggroupbyid/: id → name and portrait of a chat group. */
    JSONObject rongGroup(Req r) {
        JSONObject g = group(r, r.p("id"));
        JSONObject j = new JSONObject(true);
        for (String k : new String[]{"id", "name", "groupheadpic"}) j.put(k, g.getString(k));
        return answer("200", "", j);
    }
}
