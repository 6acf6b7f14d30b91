// Backend replacement (stand-in for the app's server, which cannot be had): the office paths —
// attendance (rule, punch in/out by distance to the punch point, history), leave and
// reimbursement (apply with images, approve/refuse), ten-fraction tasks (templates, sending to
// members, reporting, review, daily totals), monthly sale goals, work reports and the work
// statistics, all computed from the stored rows.
package com.ixmevio.bestassistant.backend;

import static com.ixmevio.bestassistant.backend.Backend.answer;
import static com.ixmevio.bestassistant.backend.Backend.fail;
import static com.ixmevio.bestassistant.backend.Store.sameCompany;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.LocalTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;

final class Office {
    static final String[] LEAVE_TYPES = {"事假", "病假", "调休", "年假", "其他"};
    static final String[] REIMBURSE_TYPES = {"办公用品费用", "采购费用", "聚餐费用", "快递费用", "其他费用"};
    static final String[] CHECK_STATUS = {"待审核", "已同意", "已拒绝"};
    static final String[] REPORT_TYPES = {"日报", "周报", "月报"};
    static final DateTimeFormatter MINUTE = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm");

    private final Store store;
    private final Members members;

    Office(Store store, Members members) { this.store = store; this.members = members; }

    // ---------- shared ----------

    private static String today() { return LocalDate.now().toString(); }

    private static String now() { return LocalDateTime.now().format(MINUTE); }

    /** Rows of the user's company; only the user's own unless the flag lets them see everyone's. */
    private List<JSONObject> visible(String table, Req r, String flag) {
        JSONObject user = r.user();
        List<JSONObject> rows = new ArrayList<>();
        for (JSONObject row : store.table(table)) {
            if (!sameCompany(row, user)) continue;
            if (!user.getBooleanValue(flag) && !user.getString("id").equals(row.getString("userid"))) continue;
            rows.add(row);
        }
        rows.sort(Comparator.comparing((JSONObject row) -> row.getString("createtime")).thenComparing(row -> row.getIntValue("id")).reversed());
        return rows;
    }

    /** keywords in the user's name; starttime (inclusive) and endtime (exclusive) on the day of createtime. */
    private static List<JSONObject> filter(List<JSONObject> rows, Req r, Predicate<JSONObject> extra) {
        List<JSONObject> out = new ArrayList<>();
        for (JSONObject row : rows) {
            String day = row.getString("createtime").substring(0, 10);
            if (!row.getString("username").contains(r.p("keywords"))) continue;
            if (!r.p("starttime").isEmpty() && day.compareTo(r.p("starttime")) < 0) continue;
            if (!r.p("endtime").isEmpty() && day.compareTo(r.p("endtime")) >= 0) continue;
            if (extra.test(row)) out.add(row);
        }
        return out;
    }

    private static JSONObject withUser(JSONObject row, JSONObject user) {
        row.put("companyid", user.get("companyid"));
        row.put("userid", user.getString("id"));
        row.put("username", user.getString("name"));
        return row;
    }

    private JSONArray images(Req r, String field) {
        JSONArray list = new JSONArray();
        list.addAll(Uploads.images(store, r, field));
        return list;
    }

    private static JSONObject listOf(String key, List<?> rows) {
        JSONObject data = new JSONObject();
        data.put(key, rows);
        return answer("200", "", data);
    }

    private static double number(String value, String message) {
        try {
            double d = Double.parseDouble(value);
            if (d < 0) throw fail("402", message);
            return d;
        } catch (NumberFormatException e) {
            throw fail("402", message);
        }
    }

    private static String money(double d) { return String.format("%.2f", d); }

    // ---------- attendance ----------

    private JSONObject group(JSONObject user) { return store.first("attendancegroups", "companyid", user.get("companyid")); }

    JSONObject groupInfo(Req r) {
        JSONObject g = group(r.user());
        JSONObject data = new JSONObject(true);
        for (String k : new String[]{"startworktime", "endworktime", "address", "punchspace", "lat", "lng"}) data.put(k, g == null ? "" : g.getString(k));
        return answer("200", "", data);
    }

    JSONObject editGroup(Req r) {
        JSONObject user = r.user();
        if (!user.getBooleanValue("attendance")) throw fail("402", "没有设置考勤的权限");
        if (!r.p("startworktime").matches("\\d{2}:\\d{2}") || !r.p("endworktime").matches("\\d{2}:\\d{2}")) throw fail("402", "请选择上下班打卡时间");
        if (r.p("startworktime").compareTo(r.p("endworktime")) >= 0) throw fail("402", "下班时间须晚于上班时间");
        number(r.p("lat"), "请选择打卡地点");
        number(r.p("lng"), "请选择打卡地点");
        if (!r.p("punchspace").matches("\\d+") || Integer.parseInt(r.p("punchspace")) == 0) throw fail("402", "打卡范围须为正整数(米)");
        JSONObject g = group(user);
        if (g == null) {
            g = new JSONObject(true);
            g.put("companyid", user.get("companyid"));
            store.insert("attendancegroups", g);
        }
        for (String k : new String[]{"startworktime", "endworktime", "address", "punchspace", "lat", "lng"}) g.put(k, r.p(k));
        return answer("201", "考勤设置成功", null);
    }

    private JSONObject todayRecord(JSONObject user) {
        for (JSONObject row : store.table("attendances"))
            if (user.getString("id").equals(row.getString("userid")) && today().equals(row.getString("createtime"))) return row;
        return null;
    }

    JSONObject index(Req r) {
        JSONObject user = r.user();
        JSONObject data = (JSONObject) groupInfo(r).get("data");
        JSONObject rec = todayRecord(user);
        String[][] map = {{"startpunchtime", "startworktime"}, {"startpunchstatusname", "startpunchstatusname"}, {"startworkresult", "startworkresult"},
                {"address1", "address1"}, {"endpunchtime", "endworktime"}, {"endpunchstatusname", "endpunchstatusname"},
                {"endworkresult", "endworkresult"}, {"address2", "address2"}};
        for (String[] m : map) data.put(m[0], rec == null ? "" : rec.getString(m[1]));
        return answer("200", "", data);
    }

    /** Metres between two points (haversine). */
    static double distance(double lat1, double lng1, double lat2, double lng2) {
        double dLat = Math.toRadians(lat2 - lat1), dLng = Math.toRadians(lng2 - lng1);
        double a = Math.pow(Math.sin(dLat / 2), 2) + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.pow(Math.sin(dLng / 2), 2);
        return 6371000 * 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a));
    }

    JSONObject punch(Req r) {
        JSONObject user = r.user();
        JSONObject g = group(user);
        if (g == null) throw fail("402", "尚未设置考勤规则");
        double d = distance(number(r.p("lat"), "未获取到当前位置"), number(r.p("lng"), "未获取到当前位置"), g.getDoubleValue("lat"), g.getDoubleValue("lng"));
        if (d > g.getDoubleValue("punchspace")) throw fail("402", "不在打卡范围内(距打卡地点" + Math.round(d) + "米)");
        String time = LocalTime.now().withNano(0).toString();
        JSONObject rec = todayRecord(user);
        if (rec == null) {
            rec = withUser(new JSONObject(true), user);
            rec.put("createtime", today());
            rec.put("departmentname", user.getString("departmentname"));
            rec.put("position", user.getString("position"));
            boolean onTime = time.compareTo(g.getString("startworktime")) <= 0;
            rec.put("targetstarttime", g.getString("startworktime"));
            rec.put("startworktime", time);
            rec.put("startworkresult", onTime ? "1" : "0");
            rec.put("startpunchstatusname", onTime ? "正常" : "迟到");
            rec.put("address1", r.p("address"));
            for (String k : new String[]{"targetendtime", "endworktime", "endworkresult", "endpunchstatusname", "address2"}) rec.put(k, "");
            store.insert("attendances", rec);
            return answer("201", "上班打卡成功", null);
        }
        boolean onTime = time.compareTo(g.getString("endworktime")) >= 0;
        rec.put("targetendtime", g.getString("endworktime"));
        rec.put("endworktime", time);
        rec.put("endworkresult", onTime ? "1" : "0");
        rec.put("endpunchstatusname", onTime ? "正常" : "早退");
        rec.put("address2", r.p("address"));
        return answer("201", "下班打卡成功", null);
    }

    JSONObject history(Req r) {
        List<JSONObject> rows = filter(visible("attendances", r, "attendance"), r, row -> true);
        return listOf("attendanceslist", Backend.page(rows, r));
    }

    // ---------- leave and reimbursement ----------

    private static String type(Req r, String[] names, String message) {
        if (!r.p("type").matches("[0-9]") || Integer.parseInt(r.p("type")) >= names.length) throw fail("402", message);
        return names[Integer.parseInt(r.p("type"))];
    }

    private JSONObject newApplication(Req r) {
        JSONObject row = withUser(new JSONObject(true), r.user());
        row.put("type", r.p("type"));
        row.put("status", 0);
        row.put("statusname", CHECK_STATUS[0]);
        row.put("approvalusername", "");
        row.put("checkreason", "");
        row.put("createtime", now());
        row.put("imglist", images(r, "imglist"));
        return row;
    }

    JSONObject createLeave(Req r) {
        JSONObject row = newApplication(r);
        row.put("typename", type(r, LEAVE_TYPES, "请选择请假类型"));
        if (r.p("starttime").isEmpty() || r.p("endtime").isEmpty()) throw fail("402", "请选择请假时间");
        if (r.p("endtime").compareTo(r.p("starttime")) <= 0) throw fail("402", "结束时间须晚于开始时间");
        if (r.p("reason").isEmpty()) throw fail("402", "请输入请假事由");
        row.put("starttime", r.p("starttime"));
        row.put("endtime", r.p("endtime"));
        row.put("reason", r.p("reason"));
        store.insert("leaves", row);
        row.put("leaveid", row.getString("id"));
        return answer("201", "请假申请已提交", null);
    }

    JSONObject createReimburse(Req r) {
        double amount = number(r.p("amount"), "报销金额格式不正确");
        JSONObject row = newApplication(r);
        row.put("typename", type(r, REIMBURSE_TYPES, "请选择报销类型"));
        if (r.p("spendtime").isEmpty()) throw fail("402", "请选择消费时间");
        if (r.p("costdesc").isEmpty()) throw fail("402", "请输入消费明细");
        row.put("amount", money(amount));
        row.put("spendtime", r.p("spendtime"));
        row.put("costdesc", r.p("costdesc"));
        store.insert("reimburses", row);
        row.put("reimburseid", row.getString("id"));
        return answer("201", "报销申请已提交", null);
    }

    private JSONObject check(Req r, String table, String idKey) {
        JSONObject user = r.user();
        if (!user.getBooleanValue("processmanage")) throw fail("402", "没有审批权限");
        JSONObject row = store.byId(table, r.p(idKey));
        if (row == null || !sameCompany(row, user)) throw fail("402", "申请不存在");
        if (row.getIntValue("status") != 0) throw fail("402", "该申请已审批");
        if (!r.p("status").matches("[12]")) throw fail("402", "审批状态不正确");
        int status = Integer.parseInt(r.p("status"));
        row.put("status", status);
        row.put("statusname", CHECK_STATUS[status]);
        row.put("approvalusername", user.getString("name"));
        row.put("checkreason", r.p("checkreason"));
        return answer("201", "审批成功", null);
    }

    JSONObject checkLeave(Req r) { return check(r, "leaves", "leaveid"); }

    JSONObject checkReimburse(Req r) { return check(r, "reimburses", "reimburseid"); }

    JSONObject leaveList(Req r) {
        List<JSONObject> rows = filter(visible("leaves", r, "processmanage"), r, row -> r.p("type").isEmpty() || r.p("type").equals(row.getString("type")));
        return listOf("leavelist", Backend.page(rows, r));
    }

    JSONObject reimburseList(Req r) {
        List<JSONObject> rows = filter(visible("reimburses", r, "processmanage"), r, row -> r.p("type").isEmpty() || r.p("type").equals(row.getString("type")));
        return listOf("reimburselist", Backend.page(rows, r));
    }

    // ---------- ten fraction ----------

    private void storeManager(JSONObject user) {
        if (!user.getBooleanValue("isstoremanager")) throw fail("402", "只有店长可以管理十分制任务");
    }

    JSONObject tempList(Req r) {
        List<JSONObject> rows = new ArrayList<>();
        for (JSONObject t : store.table("tentemps")) if (sameCompany(t, r.user())) rows.add(t);
        return listOf("tentemplist", rows);
    }

    private JSONObject temp(Req r, JSONObject t) {
        if (r.p("content").isEmpty()) throw fail("402", "请输入任务内容");
        double f = number(r.p("fraction"), "任务分值须为0到10的数字");
        if (f > 10) throw fail("402", "任务分值须为0到10的数字");
        t.put("content", r.p("content"));
        t.put("fraction", r.p("fraction"));
        return t;
    }

    JSONObject createTemp(Req r) {
        storeManager(r.user());
        JSONObject t = temp(r, new JSONObject(true));
        t.put("companyid", r.user().get("companyid"));
        store.insert("tentemps", t);
        t.put("tentempid", t.getString("id"));
        return answer("201", "模板已创建", null);
    }

    private JSONObject ownTemp(Req r) {
        storeManager(r.user());
        JSONObject t = store.byId("tentemps", r.p("tentempid"));
        if (t == null || !sameCompany(t, r.user())) throw fail("402", "模板不存在");
        return t;
    }

    JSONObject editTemp(Req r) {
        temp(r, ownTemp(r));
        return answer("201", "模板已修改", null);
    }

    JSONObject deleteTemp(Req r) {
        store.table("tentemps").remove(ownTemp(r));
        return answer("201", "模板已删除", null);
    }

    JSONObject selectableMembers(Req r) {
        List<JSONObject> rows = new ArrayList<>();
        for (JSONObject u : members.active(r.user())) if (u.getString("name").contains(r.p("keywords"))) rows.add(Members.brief(u));
        return answer("200", "", rows);
    }

    JSONObject sendTask(Req r) {
        JSONObject user = r.user();
        storeManager(user);
        if (r.p("tentempids").isEmpty()) throw fail("402", "请选择任务模板");
        if (r.p("taskuserids").isEmpty()) throw fail("402", "请选择成员");
        List<JSONObject> temps = new ArrayList<>(), users = new ArrayList<>();
        for (String id : r.p("tentempids").split(",")) {
            JSONObject t = store.byId("tentemps", id);
            if (t == null || !sameCompany(t, user)) throw fail("402", "模板不存在");
            temps.add(t);
        }
        for (String id : r.p("taskuserids").split(",")) {
            JSONObject u = store.byId("users", id);
            if (u == null || !sameCompany(u, user)) throw fail("402", "成员不存在");
            users.add(u);
        }
        for (JSONObject u : users) {
            for (JSONObject t : temps) {
                JSONObject task = withUser(new JSONObject(true), u);
                task.put("createtime", today());
                task.put("content", t.getString("content"));
                task.put("fraction", t.getString("fraction"));
                task.put("taskuserid", u.getString("id"));
                task.put("taskusername", u.getString("name"));
                for (String k : new String[]{"taskstatus", "taskstatusname", "desc", "tenfractionid", "realfraction", "checkuserid", "checkusername", "checkstatus", "checkstatusname", "cheackreason"}) task.put(k, "");
                task.put("imglist", new JSONArray());
                store.insert("tentasks", task);
                task.put("tenfractiontaskid", task.getString("id"));
            }
        }
        return answer("201", "任务已分配", null);
    }

    JSONObject taskIndex(Req r) {
        JSONObject user = r.user();
        String day = r.p("tendate").isEmpty() ? today() : r.p("tendate");
        String who = r.p("createuserid").isEmpty() ? user.getString("id") : r.p("createuserid");
        if (!who.equals(user.getString("id"))) storeManager(user);
        List<JSONObject> rows = new ArrayList<>();
        for (JSONObject t : store.table("tentasks")) if (sameCompany(t, user) && who.equals(t.getString("userid")) && day.equals(t.getString("createtime"))) rows.add(t);
        return answer("200", "", rows);
    }

    JSONObject reportTask(Req r) {
        JSONObject user = r.user();
        JSONObject t = store.byId("tentasks", r.p("tenfractiontaskid"));
        if (t == null || !user.getString("id").equals(t.getString("userid"))) throw fail("402", "任务不存在");
        if (!r.p("finishstatus").matches("[01]")) throw fail("402", "请选择完成情况");
        JSONArray kept = new JSONArray();
        List<String> ids = List.of(r.p("imgids").split(","));
        for (Object o : t.getJSONArray("imglist")) if (ids.contains(((JSONObject) o).getString("id"))) kept.add(o);
        kept.addAll(images(r, "imglist"));
        t.put("imglist", kept);
        t.put("taskstatus", r.p("finishstatus"));
        t.put("taskstatusname", r.p("finishstatus").equals("1") ? "已完成" : "未完成");
        t.put("desc", r.p("desc"));
        t.put("tenfractionid", t.getString("id"));
        return answer("201", "提交成功", null);
    }

    JSONObject checkTask(Req r) {
        JSONObject user = r.user();
        storeManager(user);
        JSONObject t = store.first("tentasks", "tenfractionid", r.p("tenfractionid"));
        if (t == null || !sameCompany(t, user)) throw fail("402", "员工未填写该任务");
        if (!r.p("checkstatus").matches("[01]")) throw fail("402", "请选择完成情况");
        double f = number(r.p("fraction"), "审核分数须为数字");
        if (f > t.getDoubleValue("fraction")) throw fail("402", "审核分数不能超过任务分值");
        t.put("checkstatus", r.p("checkstatus"));
        t.put("checkstatusname", r.p("checkstatus").equals("1") ? "已完成" : "未完成");
        t.put("realfraction", r.p("fraction"));
        t.put("checkuserid", user.getString("id"));
        t.put("checkusername", user.getString("name"));
        t.put("cheackreason", r.p("reason"));
        return answer("201", "审核成功", null);
    }

    /** tenfractionlist/: one row a member a day, with the sum of the reviewed scores. */
    JSONObject taskHistory(Req r) {
        Map<String, JSONObject> days = new LinkedHashMap<>();
        for (JSONObject t : filter(visible("tentasks", r, "isstoremanager"), r, row -> true)) {
            JSONObject day = days.computeIfAbsent(t.getString("createtime") + "/" + t.getString("userid"), k -> {
                JSONObject j = new JSONObject(true);
                j.put("createtime", t.getString("createtime"));
                j.put("taskuserid", t.getString("userid"));
                j.put("username", t.getString("username"));
                j.put("sum", 0.0);
                return j;
            });
            if (!t.getString("realfraction").isEmpty()) day.put("sum", day.getDoubleValue("sum") + t.getDoubleValue("realfraction"));
        }
        List<JSONObject> rows = new ArrayList<>(days.values());
        for (JSONObject j : rows) j.put("sumfraction", String.valueOf(j.remove("sum")).replaceAll("\\.0$", ""));
        JSONObject data = new JSONObject();
        data.put("tenFractionTasks", Backend.page(rows, r));
        return answer("200", "", data);
    }

    // ---------- goals ----------

    private static String month() { return LocalDate.now().toString().substring(0, 7); }

    /**
     * This user's sales this month from the stored rows of another area's table: the rows the user
     * owns (ownerKey) dated (dateKey) in the month, rejected sale orders left out; count, or sum of a field.
     */
    private double achieved(JSONObject user, String table, String ownerKey, String dateKey, String field, String monthKey) {
        double total = 0;
        for (JSONObject row : store.table(table)) {
            String time = row.getString(dateKey);
            if (!user.getString("id").equals(row.getString(ownerKey)) || time == null || !time.startsWith(monthKey)) continue;
            if (table.equals("saleorders") && row.getIntValue("status") == 3) continue;
            total += field == null ? 1 : row.getDoubleValue(field);
        }
        return total;
    }

    private JSONObject goal(JSONObject user, String monthKey) {
        for (JSONObject g : store.table("salegoals")) if (user.getString("id").equals(g.getString("userid")) && monthKey.equals(g.getString("createtime"))) return g;
        return null;
    }

    /** The goal with its real values filled in from the stored orders, contracts and paybacks. */
    private JSONObject withReal(JSONObject g) {
        JSONObject user = store.byId("users", g.getString("userid"));
        String m = g.getString("createtime");
        g.put("realsingordernum", String.valueOf((long) achieved(user, "saleorders", "belonguserid", "orderdate", null, m)));
        g.put("realcontractamount", money(achieved(user, "contracts", "signinguserid", "ordertime", "contractamount", m)));
        g.put("realpaybackamount", money(achieved(user, "paybacks", "belonguserid", "paybacktime", "paybackamount", m)));
        return g;
    }

    JSONObject goalIndex(Req r) {
        JSONObject user = r.user();
        JSONObject g = goal(user, month());
        JSONObject data = new JSONObject(true);
        data.put("goalstatus", g == null ? 0 : 1);
        data.put("goalstatusname", g == null ? "本月目标未制定,点击制定" : "本月目标已制定");
        String[][] rows = {{"singordernum", "realsingordernum", "orderstatus"}, {"contractamount", "realcontractamount", "contractstatus"}, {"paybackamount", "realpaybackamount", "paybackstatus"}};
        if (g != null) withReal(g);
        for (String[] k : rows) {
            String goal = g == null ? "0" : g.getString(k[0]), real = g == null ? "0" : g.getString(k[1]);
            boolean done = g != null && Double.parseDouble(real) >= Double.parseDouble(goal);
            data.put(k[0], goal);
            data.put(k[1], real);
            data.put(k[2], done ? 1 : 0);
            data.put(k[2] + "name", done ? "已达成" : "未达成");
        }
        return answer("200", "", data);
    }

    JSONObject createGoal(Req r) {
        JSONObject user = r.user();
        if (goal(user, month()) != null) throw fail("402", "本月目标已制定");
        if (!r.p("singordernum").matches("\\d+")) throw fail("402", "月销售订单数须为整数");
        JSONObject g = withUser(new JSONObject(true), user);
        g.put("createtime", month());
        g.put("createusername", user.getString("name"));
        g.put("singordernum", r.p("singordernum"));
        g.put("contractamount", money(number(r.p("contractamount"), "月合同总金额须为数字")));
        g.put("paybackamount", money(number(r.p("paybackamount"), "月回款总金额须为数字")));
        store.insert("salegoals", g);
        return answer("201", "目标制定成功", null);
    }

    JSONObject goalList(Req r) {
        List<JSONObject> rows = new ArrayList<>();
        for (JSONObject g : visible("salegoals", r, "crm")) if (g.getString("username").contains(r.p("keywords"))) rows.add(withReal(g));
        JSONObject data = new JSONObject();
        data.put("dataNum", rows.size());
        data.put("salegoallist", Backend.page(rows, r));
        return answer("200", "", data);
    }

    // ---------- work reports and statistics ----------

    JSONObject createReport(Req r) {
        JSONObject row = withUser(new JSONObject(true), r.user());
        if (!r.p("type").matches("[012]")) throw fail("402", "日志类型不正确");
        if (r.p("content").isEmpty()) throw fail("402", "请填写工作内容");
        if (r.p("plan").isEmpty()) throw fail("402", "请填写工作计划");
        row.put("type", r.p("type"));
        row.put("typename", REPORT_TYPES[Integer.parseInt(r.p("type"))]);
        row.put("createtime", now());
        for (String k : new String[]{"content", "plan", "remark"}) row.put(k, r.p(k));
        store.insert("workreports", row);
        row.put("workreportid", row.getString("id"));
        return answer("201", "提交成功", null);
    }

    JSONObject reportList(Req r) {
        List<JSONObject> rows = filter(visible("workreports", r, "membermanage"), r, row -> r.p("type").equals(row.getString("type")));
        return listOf("workreportlist", Backend.page(rows, r));
    }

    /** The six statistics of the work report: name, table, field summed (null counts rows), distinct field. */
    static final String[][] STATISTICS = {
            {"新增客户", "customers", null, null}, {"跟进客户", "customerfollowups", null, "customerid"}, {"意向客户", "customers", null, "followupstep"},
            {"合同订单", "contracts", null, null}, {"合同金额", "contracts", "contractamount", null}, {"签约客户", "contracts", null, "customerid"}};

    /** A statistic over the company's rows of one day prefix ("" for all time), optionally one member's. */
    private double statistic(int type, JSONObject user, String dayPrefix, String memberId) {
        String[] s = STATISTICS[type];
        double total = 0;
        List<String> seen = new ArrayList<>();
        for (JSONObject row : store.table(s[1])) {
            String time = row.getString("createtime");
            String by = row.containsKey("createuserid") ? row.getString("createuserid") : row.getString("userid");
            if (!sameCompany(row, user) || time == null || !time.startsWith(dayPrefix) || (memberId != null && !memberId.equals(by))) continue;
            if ("followupstep".equals(s[3])) { if (row.getIntValue("followupstep") > 0) total++; continue; } // past 无: an intention customer
            if (s[3] != null) { if (!seen.contains(row.getString(s[3]))) { seen.add(row.getString(s[3])); total++; } continue; }
            total += s[2] == null ? 1 : row.getDoubleValue(s[2]);
        }
        return total;
    }

    private static String show(int type, double v) { return type == 4 ? money(v) : String.valueOf((long) v); }

    JSONObject statisticsIndex(Req r) {
        JSONObject user = r.user();
        JSONObject data = new JSONObject(true);
        String[] keys = {"newcustomernum", "folloupcustomernum", "customerjznum", "contractordernum", "contractamount", "contractcustomernum"};
        for (int i = 0; i < keys.length; i++) data.put(keys[i], show(i, statistic(i, user, "", null)));
        JSONArray eff = new JSONArray();
        String[][] counted = {{"日报", "workreports", "0"}, {"周报", "workreports", "1"}, {"月报", "workreports", "2"}, {"打卡", "attendances", null}, {"请假", "leaves", null}, {"报销", "reimburses", null}};
        for (String[] c : counted) {
            int n = 0;
            for (JSONObject row : store.table(c[1])) if (sameCompany(row, user) && (c[2] == null || c[2].equals(row.getString("type")))) n++;
            JSONObject j = new JSONObject(true);
            j.put("name", c[0]);
            j.put("num", String.valueOf(n));
            eff.add(j);
        }
        data.put("workeffeclist", eff);
        return answer("200", "", data);
    }

    /** workstatistics/: the last 7 days (newest first) and each member's total for the type. */
    JSONObject statistics(Req r) {
        JSONObject user = r.user();
        if (!r.p("type").matches("[0-5]")) throw fail("402", "统计类型不正确");
        int type = Integer.parseInt(r.p("type"));
        JSONObject data = new JSONObject(true);
        data.put("statisticsname", STATISTICS[type][0] + "统计");
        data.put("title", "近7天" + STATISTICS[type][0]);
        JSONArray coords = new JSONArray();
        for (int i = 0; i < 7; i++) {
            LocalDate day = LocalDate.now().minusDays(i);
            JSONObject c = new JSONObject(true);
            c.put("date", day.toString().substring(5));
            c.put("num", statistic(type, user, day.toString(), null));
            coords.add(c);
        }
        data.put("coordinatelist", coords);
        JSONArray people = new JSONArray();
        for (JSONObject u : members.active(user)) {
            JSONObject m = new JSONObject(true);
            m.put("memberheadpic", u.getString("headpic"));
            m.put("membername", u.getString("name"));
            m.put("result", show(type, statistic(type, user, "", u.getString("id"))));
            people.add(m);
        }
        data.put("memberlist", people);
        return answer("200", "", data);
    }
}
