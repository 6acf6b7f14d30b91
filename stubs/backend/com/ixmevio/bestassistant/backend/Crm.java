// Backend replacement (stand-in for the app's server, which cannot be had): the CRM paths —
// customers and their follow-up records, follow-up reminders, follow orders with their task steps
// and templates, site follow-ups with their replies, contracts. Uploaded pictures are kept through
// Uploads and answered as their relative addresses.
package com.ixmevio.bestassistant.backend;

import static com.ixmevio.bestassistant.backend.Backend.answer;
import static com.ixmevio.bestassistant.backend.Backend.fail;
import static com.ixmevio.bestassistant.backend.Store.sameCompany;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

final class Crm {
    static final String[] STEPS = {"无", "符合跟进要求", "客户已邀约", "客户已拜访", "价格谈判", "成交"};
    static final String[] SOURCES = {"无", "进店信息", "老板资源", "联盟活动", "异业交换", "导购带单介绍", "装饰公司", "小区扫楼",
            "电话营销", "老客户介绍", "朋友介绍", "亲戚介绍", "水电师傅介绍", "再次购买", "陌生拜访"};
    static final String[] LEVELS = {"A类客户(准客户)", "B类客户(再次进店,确认价格方案)", "C类客户(进店、方案、报价)",
            "D类客户(对产品有意向、愿意聊)", "小工程客户(10万左右)", "大工程客户(30万以上)"};
    static final String[] ORDER_TYPES = {"销售跟单", "设计跟单"};
    /** The sale orders of Orders.java (rows with customerid, ordercode, orderamount, orderdate, status 0-3, lines of commodityid, aftersale once an after-sale in-stock is approved). */
    static final String SALE_ORDERS = "saleorders";

    private final Store store;

    Crm(Store store) { this.store = store; }

    static String now() { return new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date()); }

    private static String name(String[] names, int code) { return code >= 0 && code < names.length ? names[code] : ""; }

    private static int code(Req r, String key, int count, String error) {
        try {
            int c = Integer.parseInt(r.p(key));
            if (c >= 0 && c < count) return c;
        } catch (NumberFormatException ignored) {
            // falls through to the error
        }
        throw fail("402", error);
    }

    /** A row of the user's company, or 402. */
    private JSONObject own(String table, String id, JSONObject user, String error) {
        JSONObject row = store.byId(table, id);
        if (!sameCompany(row, user)) throw fail("402", error);
        return row;
    }

    private static JSONObject list(String key, List<JSONObject> rows, Req r) {
        JSONObject data = new JSONObject();
        data.put(key, Backend.page(rows, r));
        return answer("200", "", data);
    }

    private String userHead(Object id) { JSONObject u = store.byId("users", id); return u == null ? "" : u.getString("headpic"); }

    private String customerName(Object id) { JSONObject c = store.byId("customers", id); return c == null ? "" : c.getString("name"); }

    /** Stores the uploaded pictures (part imglist) and returns their addresses as [{address}]. */
    private JSONArray images(Req r) {
        JSONArray list = new JSONArray();
        for (Req.Upload f : r.files) {
            if (!"imglist".equals(f.name)) continue;
            JSONObject a = new JSONObject();
            a.put("address", Uploads.save(store, r.user(), f).getString("address"));
            list.add(a);
        }
        return list;
    }

    private JSONObject insert(String table, JSONObject user, JSONObject row) {
        row.put("companyid", user.get("companyid"));
        row.put("createuserid", user.getString("id"));
        row.put("createtime", now());
        return store.insert(table, row);
    }

    // ---------------------------------------------------------------- customers

    /** customerlist/: keywords (name, contact or phone), pageindex, pagesize. */
    JSONObject customerList(Req r) {
        String k = r.p("keywords");
        List<JSONObject> out = new ArrayList<>();
        for (JSONObject c : store.rows("customers", r.user(), c -> c.getString("name").contains(k)
                || c.getString("contactname").contains(k) || c.getString("contactphone").contains(k))) {
            JSONObject j = new JSONObject(true);
            j.put("customerid", c.getString("id"));
            j.put("name", c.getString("name"));
            j.put("followupusername", store.userName(c.get("followupuserid")));
            j.put("createtime", c.getString("createtime"));
            j.put("lastfollowuptime", c.getString("lastfollowuptime"));
            out.add(j);
        }
        return list("customerlist", out, r);
    }

    private JSONObject customerFields(Req r, JSONObject c) {
        if (r.p("name").isEmpty()) throw fail("402", "客户名称不能为空");
        c.put("followupstep", code(r, "followupstep", STEPS.length, "请选择跟进阶段"));
        c.put("source", code(r, "source", SOURCES.length, "请选择客户来源"));
        c.put("customerlevel", code(r, "customerlevel", LEVELS.length, "请选择客户级别"));
        JSONObject follower = store.byId("users", r.p("followupuserid"));
        if (!sameCompany(follower, r.user())) throw fail("402", "请选择跟进人");
        c.put("followupuserid", follower.getString("id"));
        for (String k : new String[]{"name", "address", "contactname", "contactphone", "contactposition", "contactwechat",
                "contactbirthday", "contacthoby", "contactaddress", "contactremarks"}) c.put(k, r.p(k));
        c.put("contactsex", r.p("contactsex").matches("[01]") ? Integer.parseInt(r.p("contactsex")) : -1);
        return c;
    }

    /** createcustomer/: the customer's fields (codes from the app's lists) and its follow-up person. */
    JSONObject createCustomer(Req r) {
        JSONObject c = customerFields(r, new JSONObject(true));
        c.put("lastfollowuptime", "");
        insert("customers", r.user(), c);
        return answer("201", "创建成功", null);
    }

    /** eidtcustomer/: customerid and the fields of createcustomer/. */
    JSONObject editCustomer(Req r) {
        customerFields(r, own("customers", r.p("customerid"), r.user(), "客户不存在"));
        return answer("201", "修改成功", null);
    }

    /** deletecustomer/: customerid; its follow-up records, reminders and site follow-ups go with it. */
    JSONObject deleteCustomer(Req r) {
        JSONObject c = own("customers", r.p("customerid"), r.user(), "客户不存在");
        String id = c.getString("id");
        store.table("customers").remove(c);
        for (String t : new String[]{"customerfollowups", "followreminds", "sitefollowups"})
            store.table(t).removeIf(row -> id.equals(row.getString("customerid")));
        return answer("201", "删除成功", null);
    }

    /** customerinfo/: customerid → the stored fields with the names of their codes. */
    JSONObject customerInfo(Req r) {
        JSONObject c = own("customers", r.p("customerid"), r.user(), "客户不存在");
        JSONObject j = new JSONObject(true);
        j.putAll(c);
        j.remove("id");
        j.put("followupstepname", name(STEPS, c.getIntValue("followupstep")));
        j.put("sourcename", name(SOURCES, c.getIntValue("source")));
        j.put("customerlevelname", name(LEVELS, c.getIntValue("customerlevel")));
        j.put("contactsexname", name(new String[]{"男", "女"}, c.getIntValue("contactsex")));
        j.put("followupusername", store.userName(c.get("followupuserid")));
        j.put("followupuserheadpic", userHead(c.get("followupuserid")));
        j.put("createusername", store.userName(c.get("createuserid")));
        return answer("200", "", j);
    }

    private static int count(List<JSONObject> rows, String key, String value) {
        int n = 0;
        for (JSONObject row : rows) if (value.equals(row.getString(key))) n++;
        return n;
    }

    /** customerindex/: customerid → the summary and the counts of what belongs to the customer. */
    JSONObject customerIndex(Req r) {
        JSONObject c = own("customers", r.p("customerid"), r.user(), "客户不存在");
        String id = c.getString("id");
        JSONObject j = new JSONObject(true);
        for (String k : new String[]{"name", "contactname", "contactphone", "lastfollowuptime", "followupuserid"}) j.put(k, c.getString(k));
        j.put("transactionstatusname", c.getIntValue("followupstep") == STEPS.length - 1 ? "已成交" : "未成交");
        j.put("followupusername", store.userName(c.get("followupuserid")));
        j.put("followupstepname", name(STEPS, c.getIntValue("followupstep")));
        j.put("sourcename", name(SOURCES, c.getIntValue("source")));
        j.put("customerlevelname", name(LEVELS, c.getIntValue("customerlevel")));
        List<JSONObject> orders = store.table(SALE_ORDERS);
        j.put("saleordernum", String.valueOf(count(orders, "customerid", id)));
        int afterSale = 0;
        for (JSONObject o : orders) if (id.equals(o.getString("customerid")) && o.getBooleanValue("aftersale")) afterSale++;
        j.put("aftersalenum", String.valueOf(afterSale));
        j.put("paybacknum", String.valueOf(count(store.table("paybacks"), "customerid", id)));
        j.put("commoditynum", String.valueOf(commodities(id).size()));
        j.put("contractnum", String.valueOf(count(store.table("contracts"), "customerid", id)));
        j.put("followupremind", String.valueOf(count(store.table("followreminds"), "customerid", id)));
        j.put("sitefollowupnum", String.valueOf(count(store.table("sitefollowups"), "customerid", id)));
        j.put("followupordernum", String.valueOf(count(store.table("followorders"), "customerid", id)));
        return answer("200", "", j);
    }

    /** The goods on the customer's sale orders that were not rejected (each order's lines hold commodityid), once each. */
    private List<JSONObject> commodities(String customerid) {
        List<JSONObject> out = new ArrayList<>();
        for (JSONObject o : store.table(SALE_ORDERS)) {
            if (!customerid.equals(o.getString("customerid")) || o.getIntValue("status") == 3) continue;
            for (Object item : o.getJSONArray("lines")) {
                JSONObject commodity = store.byId("commodities", ((JSONObject) item).get("commodityid"));
                if (commodity != null && !out.contains(commodity)) out.add(commodity);
            }
        }
        return out;
    }

    /** customercommoditylist/: customerid → the goods the customer ordered, as the goods list shows them. */
    JSONObject customerCommodityList(Req r) {
        JSONObject c = own("customers", r.p("customerid"), r.user(), "客户不存在");
        List<JSONObject> out = new ArrayList<>();
        for (JSONObject m : commodities(c.getString("id"))) {
            JSONObject j = new JSONObject(true);
            j.putAll(m);
            j.remove("id");
            j.put("commodityid", m.getString("id"));
            out.add(j);
        }
        return list("commoditylist", out, r);
    }

    /** customerfollowuplist/: customerid, pageindex, pagesize. */
    JSONObject customerFollowUpList(Req r) {
        own("customers", r.p("customerid"), r.user(), "客户不存在");
        List<JSONObject> out = new ArrayList<>();
        for (JSONObject f : store.rows("customerfollowups", r.user(), f -> r.p("customerid").equals(f.getString("customerid")))) {
            JSONObject j = new JSONObject(true);
            j.put("customerfollowupid", f.getString("id"));
            j.put("content", f.getString("content"));
            j.put("createtime", f.getString("createtime"));
            j.put("createuserid", f.getString("createuserid"));
            j.put("createusername", store.userName(f.get("createuserid")));
            j.put("createuserhead", userHead(f.get("createuserid")));
            j.put("imglist", f.get("imglist"));
            out.add(j);
        }
        return list("customerFollowUplist", out, r);
    }

    /** sendcustomerfollowup/: customerid, content, pictures in imglist; only the customer's follow-up person. */
    JSONObject sendCustomerFollowUp(Req r) {
        JSONObject c = own("customers", r.p("customerid"), r.user(), "客户不存在");
        if (!r.user().getString("id").equals(c.getString("followupuserid"))) throw fail("402", "您不是该客户的跟进人");
        if (r.p("content").trim().isEmpty()) throw fail("402", "跟进内容不能为空");
        JSONObject f = new JSONObject(true);
        f.put("customerid", c.getString("id"));
        f.put("content", r.p("content"));
        f.put("imglist", images(r));
        insert("customerfollowups", r.user(), f);
        c.put("lastfollowuptime", f.getString("createtime"));
        return answer("200", "跟进成功", null);
    }

    /** deletecustomerfollowup/: customerfollowupid; only its writer. */
    JSONObject deleteCustomerFollowUp(Req r) {
        JSONObject f = own("customerfollowups", r.p("customerfollowupid"), r.user(), "跟进记录不存在");
        if (!r.user().getString("id").equals(f.getString("createuserid"))) throw fail("402", "只能删除自己的跟进");
        store.table("customerfollowups").remove(f);
        return answer("200", "删除成功", null);
    }

    // ---------------------------------------------------------------- reminders

    /** followremindlist/: keywords, customerid (absent for all), pageindex, pagesize; the reminders the user made or gets. */
    JSONObject followRemindList(Req r) {
        String me = r.user().getString("id"), k = r.p("keywords"), now = now();
        List<JSONObject> out = new ArrayList<>();
        for (JSONObject f : store.rows("followreminds", r.user(), f -> (me.equals(f.getString("createuserid")) || me.equals(f.getString("reminduserid")))
                && (r.p("customerid").isEmpty() || r.p("customerid").equals(f.getString("customerid")))
                && (f.getString("name").contains(k) || f.getString("content").contains(k) || customerName(f.get("customerid")).contains(k)))) {
            JSONObject j = new JSONObject(true);
            j.put("followremindid", f.getString("id"));
            for (String key : new String[]{"name", "content", "remindtime", "createtime"}) j.put(key, f.getString(key));
            j.put("customername", customerName(f.get("customerid")));
            j.put("remindusername", store.userName(f.get("reminduserid")));
            j.put("createusername", store.userName(f.get("createuserid")));
            boolean due = f.getString("remindtime").compareTo(now) <= 0;
            j.put("status", due ? "1" : "0");
            j.put("statusname", due ? "已提醒" : "待提醒");
            out.add(j);
        }
        return list("followremindlist", out, r);
    }

    /** createfollowremind/: name, content, remindtime, customerid, reminduserid (followremindid empty for a new one). */
    JSONObject createFollowRemind(Req r) {
        if (r.p("name").isEmpty()) throw fail("402", "请填写标题");
        if (r.p("content").isEmpty()) throw fail("402", "请填写提醒内容");
        if (r.p("remindtime").isEmpty()) throw fail("402", "请选择提醒时间");
        JSONObject c = own("customers", r.p("customerid"), r.user(), "请选择相关客户");
        JSONObject u = store.byId("users", r.p("reminduserid"));
        if (!sameCompany(u, r.user())) throw fail("402", "请选择提醒人");
        JSONObject f = new JSONObject(true);
        for (String k : new String[]{"name", "content", "remindtime"}) f.put(k, r.p(k));
        f.put("customerid", c.getString("id"));
        f.put("reminduserid", u.getString("id"));
        insert("followreminds", r.user(), f);
        return answer("201", "创建成功", null);
    }

    /** deletefollowremind/: followremindid. */
    JSONObject deleteFollowRemind(Req r) {
        store.table("followreminds").remove(own("followreminds", r.p("followremindid"), r.user(), "提醒不存在"));
        return answer("201", "删除成功", null);
    }

    // ---------------------------------------------------------------- follow orders

    /** The company's follow-order templates (none until their steps are made on the edit screen). */
    private List<JSONObject> temps(JSONObject user) {
        List<JSONObject> temps = new ArrayList<>();
        for (JSONObject t : store.table("followordertemps")) if (sameCompany(t, user)) temps.add(t);
        return temps;
    }

    /** followordertemplist/: the templates of both types. */
    JSONObject followOrderTempList(Req r) {
        JSONArray list = new JSONArray();
        for (JSONObject t : temps(r.user())) {
            JSONObject j = new JSONObject(true);
            for (String k : new String[]{"type", "title", "desc"}) j.put(k, t.getString(k));
            list.add(j);
        }
        JSONObject data = new JSONObject();
        data.put("followOrderTemplist", list);
        return answer("200", "", data);
    }

    /** editfollowordertemp/: type and templist (JSON [{title, desc}]) replace that type's steps; crm users only. */
    JSONObject editFollowOrderTemp(Req r) {
        if (!r.user().getBooleanValue("crm")) throw fail("402", "您没有编辑模板的权限");
        if (!r.p("type").matches("[01]")) throw fail("402", "模板类型错误");
        JSONArray list = JSON.parseArray(r.p("templist"));
        if (list == null || list.isEmpty()) throw fail("402", "模板至少需要一个步骤");
        for (Object o : list) if (((JSONObject) o).getString("title") == null || ((JSONObject) o).getString("title").trim().isEmpty()) throw fail("402", "步骤标题不能为空");
        store.table("followordertemps").removeIf(t -> sameCompany(t, r.user()) && r.p("type").equals(t.getString("type")));
        for (Object o : list) {
            JSONObject t = new JSONObject(true);
            t.put("companyid", r.user().get("companyid"));
            t.put("type", r.p("type"));
            t.put("title", ((JSONObject) o).getString("title").trim());
            t.put("desc", ((JSONObject) o).getString("desc") == null ? "" : ((JSONObject) o).getString("desc"));
            store.insert("followordertemps", t);
        }
        return answer("201", "保存成功", null);
    }

    /** createfolloworder/: orderid (a sale order) and type; its tasks are the steps of that type's template. */
    JSONObject createFollowOrder(Req r) {
        JSONObject order = own(SALE_ORDERS, r.p("orderid"), r.user(), "请选择订单");
        if (!r.p("type").matches("[01]")) throw fail("402", "请选择跟单类型");
        JSONObject f = new JSONObject(true);
        f.put("orderid", order.getString("id"));
        f.put("customerid", order.getString("customerid"));
        f.put("type", r.p("type"));
        JSONArray tasks = new JSONArray();
        for (JSONObject t : temps(r.user())) {
            if (!r.p("type").equals(t.getString("type"))) continue;
            JSONObject task = new JSONObject(true);
            task.put("title", t.getString("title"));
            task.put("content", "");
            task.put("imglist", new JSONArray());
            store.insert("followordertasks", task);
            tasks.add(task.getString("id"));
        }
        f.put("taskids", tasks);
        insert("followorders", r.user(), f);
        return answer("201", "创建成功", null);
    }

    /** followorderlist/: keywords (order code or customer), customerid (absent for all), pageindex, pagesize. */
    JSONObject followOrderList(Req r) {
        String k = r.p("keywords");
        List<JSONObject> out = new ArrayList<>();
        for (JSONObject f : store.rows("followorders", r.user(), f -> r.p("customerid").isEmpty() || r.p("customerid").equals(f.getString("customerid")))) {
            JSONObject order = store.byId(SALE_ORDERS, f.get("orderid"));
            String code = order == null ? "" : order.getString("ordercode");
            if (!code.contains(k) && !customerName(f.get("customerid")).contains(k)) continue;
            JSONObject j = new JSONObject(true);
            j.put("followorderid", f.getString("id"));
            j.put("ordercode", code);
            j.put("typename", name(ORDER_TYPES, f.getIntValue("type")));
            j.put("customername", customerName(f.get("customerid")));
            j.put("createusername", store.userName(f.get("createuserid")));
            j.put("createtime", f.getString("createtime"));
            JSONArray tasks = new JSONArray();
            for (Object id : f.getJSONArray("taskids")) {
                JSONObject t = store.byId("followordertasks", id);
                JSONObject tj = new JSONObject(true);
                tj.put("followordertaskid", t.getString("id"));
                tj.put("title", t.getString("title"));
                tj.put("content", t.getString("content"));
                tj.put("imglist", t.get("imglist"));
                tasks.add(tj);
            }
            j.put("followOrderTasklist", tasks);
            out.add(j);
        }
        return list("followOrderlist", out, r);
    }

    /** createfolloworderprocess/: followordertaskid, content, pictures in imglist; records the step as done. */
    JSONObject createFollowOrderProcess(Req r) {
        JSONObject task = store.byId("followordertasks", r.p("followordertaskid"));
        JSONObject order = null;
        for (JSONObject f : store.table("followorders")) if (task != null && f.getJSONArray("taskids").contains(task.getString("id"))) order = f;
        if (order == null || !sameCompany(order, r.user())) throw fail("402", "请选择跟单进度");
        if (r.p("content").trim().isEmpty()) throw fail("402", "跟进内容不能为空");
        JSONArray imgs = images(r);
        if (imgs.isEmpty()) throw fail("402", "请选择图片");
        task.put("content", r.p("content"));
        task.put("imglist", imgs);
        return answer("200", "提交成功", null);
    }

    // ---------------------------------------------------------------- site follow-ups

    /** Whether the user sees the site follow-up: its creator, one of its members, or a crm user. */
    private static boolean sees(JSONObject s, JSONObject user) {
        String me = user.getString("id");
        return me.equals(s.getString("createuserid")) || s.getJSONArray("memberids").contains(me) || user.getBooleanValue("crm");
    }

    private JSONObject site(Req r) {
        JSONObject s = own("sitefollowups", r.p("sitefollowupid"), r.user(), "跟进不存在");
        if (!sees(s, r.user())) throw fail("402", "您不是该跟进的成员");
        return s;
    }

    /** sitefollowuplist/: customerid (absent for all), pageindex, pagesize. */
    JSONObject siteFollowUpList(Req r) {
        List<JSONObject> out = new ArrayList<>();
        for (JSONObject s : store.rows("sitefollowups", r.user(), s -> sees(s, r.user())
                && (r.p("customerid").isEmpty() || r.p("customerid").equals(s.getString("customerid"))))) {
            JSONObject j = new JSONObject(true);
            j.put("sitefollowupid", s.getString("id"));
            j.put("title", s.getString("title"));
            j.put("content", s.getString("content"));
            j.put("customername", customerName(s.get("customerid")));
            j.put("createusername", store.userName(s.get("createuserid")));
            j.put("createtime", s.getString("createtime"));
            out.add(j);
        }
        return list("sitefollowuplist", out, r);
    }

    /** createsitefollowup/: title, content, customerid, memberids (comma separated), pictures in imglist. */
    JSONObject createSiteFollowUp(Req r) {
        if (r.p("title").trim().isEmpty()) throw fail("402", "请填写标题");
        JSONObject c = own("customers", r.p("customerid"), r.user(), "请选择客户");
        JSONArray members = new JSONArray();
        for (String id : r.p("memberids").split(",")) {
            JSONObject u = store.byId("users", id.trim());
            if (sameCompany(u, r.user()) && !members.contains(u.getString("id"))) members.add(u.getString("id"));
        }
        JSONObject s = new JSONObject(true);
        s.put("title", r.p("title"));
        s.put("content", r.p("content"));
        s.put("customerid", c.getString("id"));
        s.put("memberids", members);
        s.put("imglist", images(r));
        insert("sitefollowups", r.user(), s);
        return answer("200", "创建成功", null);
    }

    /** deletesitefollowup/: sitefollowupid; its creator only; the replies go with it. */
    JSONObject deleteSiteFollowUp(Req r) {
        JSONObject s = site(r);
        if (!r.user().getString("id").equals(s.getString("createuserid"))) throw fail("402", "只能删除自己创建的跟进");
        store.table("sitefollowups").remove(s);
        store.table("sitefollowupreplies").removeIf(x -> s.getString("id").equals(x.getString("sitefollowupid")));
        return answer("201", "删除成功", null);
    }

    /** sitefollowupindex/: sitefollowupid → the follow-up itself. */
    JSONObject siteFollowUpIndex(Req r) {
        JSONObject s = site(r);
        JSONObject j = new JSONObject(true);
        j.put("content", s.getString("content"));
        j.put("customerid", s.getString("customerid"));
        j.put("customername", customerName(s.get("customerid")));
        j.put("createusername", store.userName(s.get("createuserid")));
        j.put("createuserhead", userHead(s.get("createuserid")));
        j.put("createtime", s.getString("createtime"));
        j.put("imglist", s.get("imglist"));
        return answer("200", "", j);
    }

    /** sitefollowupreplylist/: sitefollowupid, pageindex, pagesize. */
    JSONObject siteFollowUpReplyList(Req r) {
        JSONObject s = site(r);
        List<JSONObject> out = new ArrayList<>();
        for (JSONObject x : store.rows("sitefollowupreplies", r.user(), x -> s.getString("id").equals(x.getString("sitefollowupid")))) {
            JSONObject j = new JSONObject(true);
            j.put("sitefollowupreplyid", x.getString("id"));
            j.put("senduserid", x.getString("createuserid"));
            j.put("content", x.getString("content"));
            j.put("createtime", x.getString("createtime"));
            j.put("createusername", store.userName(x.get("createuserid")));
            j.put("createuserhead", userHead(x.get("createuserid")));
            j.put("imglist", x.get("imglist"));
            out.add(j);
        }
        return list("siteflowupreplylist", out, r);
    }

    /** sendsitefollowup/: sitefollowupid, content, pictures in imglist — a progress reply. */
    JSONObject sendSiteFollowUp(Req r) {
        JSONObject s = site(r);
        if (r.p("content").trim().isEmpty()) throw fail("402", "进度内容不能为空");
        JSONObject x = new JSONObject(true);
        x.put("sitefollowupid", s.getString("id"));
        x.put("content", r.p("content"));
        x.put("imglist", images(r));
        insert("sitefollowupreplies", r.user(), x);
        return answer("200", "发布成功", null);
    }

    /** deletesitefollowupreply/: sitefollowupreplyid; its writer only. */
    JSONObject deleteSiteFollowUpReply(Req r) {
        JSONObject x = own("sitefollowupreplies", r.p("sitefollowupreplyid"), r.user(), "记录不存在");
        if (!r.user().getString("id").equals(x.getString("createuserid"))) throw fail("402", "只能删除自己的记录");
        store.table("sitefollowupreplies").remove(x);
        return answer("200", "删除成功", null);
    }

    // ---------------------------------------------------------------- contracts

    /** contractlist/: keywords (title, code or customer), customerid, starttime/endtime (order time, yyyy-MM-dd), pageindex, pagesize. */
    JSONObject contractList(Req r) {
        String k = r.p("keywords"), from = r.p("starttime"), to = r.p("endtime");
        List<JSONObject> out = new ArrayList<>();
        for (JSONObject c : store.rows("contracts", r.user(), c -> (r.p("customerid").isEmpty() || r.p("customerid").equals(c.getString("customerid")))
                && (c.getString("contractname").contains(k) || c.getString("contractcode").contains(k) || customerName(c.get("customerid")).contains(k))
                && (from.isEmpty() || c.getString("ordertime").compareTo(from) >= 0)
                && (to.isEmpty() || c.getString("ordertime").compareTo(to) <= 0))) {
            JSONObject j = new JSONObject(true);
            j.put("contractid", c.getString("id"));
            j.put("name", c.getString("contractname"));
            j.put("amount", c.getString("contractamount"));
            j.put("customername", customerName(c.get("customerid")));
            j.put("ordertime", c.getString("ordertime"));
            j.put("signingusername", store.userName(c.get("signinguserid")));
            out.add(j);
        }
        return list("contractlist", out, r);
    }

    /** createcontract/: the contract's fields, its sale order and signer, pictures in imglist. */
    JSONObject createContract(Req r) {
        JSONObject c = own("customers", r.p("customerid"), r.user(), "请选择客户");
        JSONObject order = own(SALE_ORDERS, r.p("orderid"), r.user(), "请选择对应订单");
        if (!c.getString("id").equals(order.getString("customerid"))) throw fail("402", "订单不属于该客户");
        if (r.p("contractname").trim().isEmpty()) throw fail("402", "合同标题不能为空");
        if (r.p("ordertime").isEmpty()) throw fail("402", "下单时间不能为空");
        try {
            Double.parseDouble(r.p("contractamount"));
        } catch (NumberFormatException e) {
            throw fail("402", "预定金额不能为空");
        }
        JSONObject signer = store.byId("users", r.p("signinguserid"));
        if (!sameCompany(signer, r.user())) throw fail("402", "签单人不能为空");
        JSONObject k = new JSONObject(true);
        for (String key : Arrays.asList("contractname", "contractcode", "ordertime", "starttime", "endtime", "remarks", "replacementramarks"))
            k.put(key, r.p(key));
        k.put("contractamount", r.p("contractamount"));
        k.put("customerid", c.getString("id"));
        k.put("orderid", order.getString("id"));
        k.put("signinguserid", signer.getString("id"));
        k.put("imglist", images(r));
        insert("contracts", r.user(), k);
        return answer("200", "创建成功", null);
    }

    /** contractdesc/: contractid → the contract with its sale order. */
    JSONObject contractDesc(Req r) {
        JSONObject c = own("contracts", r.p("contractid"), r.user(), "合同不存在");
        JSONObject j = new JSONObject(true);
        j.put("name", c.getString("contractname"));
        for (String key : new String[]{"contractcode", "ordertime", "starttime", "endtime", "remarks", "replacementramarks", "customerid", "orderid"})
            j.put(key, c.getString(key));
        j.put("amount", c.getDoubleValue("contractamount"));
        j.put("customername", customerName(c.get("customerid")));
        j.put("signingusername", store.userName(c.get("signinguserid")));
        j.put("createusername", store.userName(c.get("createuserid")));
        j.put("imglist", c.get("imglist"));
        JSONObject order = store.byId(SALE_ORDERS, c.get("orderid"));
        JSONObject info = new JSONObject(true);
        info.put("ordercode", order == null ? "" : order.getString("ordercode"));
        info.put("amount", order == null ? "" : order.getString("orderamount"));
        info.put("saletime", order == null ? "" : order.getString("orderdate"));
        j.put("saleorderinfo", info);
        return answer("200", "", j);
    }

    /** deletecontract/: contractid; crm users only. */
    JSONObject deleteContract(Req r) {
        JSONObject c = own("contracts", r.p("contractid"), r.user(), "合同不存在");
        if (!r.user().getBooleanValue("crm")) throw fail("402", "您没有删除合同的权限");
        store.table("contracts").remove(c);
        return answer("201", "删除成功", null);
    }
}
