// Backend replacement (stand-in for the app's server, which cannot be had): paybacks — money a
// customer paid against one of its sale orders, with pictures of the receipt; creating, lists
// filtered and paged as the app asks, details and confirmation. Table "paybacks": customerid,
// orderid, paybackamount, paybacktime, paybacktype, belonguserid, remarks, imglist, checkstatus ("0"
// 待审核, "1" 已确认, "2" 已驳回), checkuserid, and companyid, createuserid, createtime.
package com.ixmevio.bestassistant.backend;

import static com.ixmevio.bestassistant.backend.Backend.answer;
import static com.ixmevio.bestassistant.backend.Backend.fail;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

final class Paybacks {
    static final String TABLE = "paybacks";
    static final String[] TYPES = {"现金付款", "pos机刷卡", "微信转账", "支付宝转账", "对私人转账", "对公转账", "其他"};
    static final String[] STATUS = {"待审核", "已确认", "已驳回"};

    private final Store store;
    private final Goods goods;
    private final Orders orders;

    Paybacks(Store store, Goods goods, Orders orders) { this.store = store; this.goods = goods; this.orders = orders; }

    /** A payback that counts as money received: confirmed. */
    static boolean confirmed(JSONObject p) { return "1".equals(p.getString("checkstatus")); }

    /**
     * createpayback/ (multipart): customerid, orderid (a sale order of that customer that was not
     * rejected), paybackamount, paybacktime, paybacktype "0".."6", belonguserid, remarks, pictures
     * as the files "imglist".
     */
    JSONObject create(Req r) {
        JSONObject user = r.user();
        JSONObject customer = goods.own("customers", r.p("customerid"), user, "请选择客户");
        JSONObject order = goods.own(Orders.SALES, r.p("orderid"), user, "请选择对应订单");
        if (!customer.getString("id").equals(order.getString("customerid"))) throw fail("402", "该订单不属于此客户");
        if (order.getIntValue("status") == 3) throw fail("402", "该订单已驳回");
        BigDecimal amount = Orders.number(r.p("paybackamount"), "回款金额须为数字");
        if (amount.signum() <= 0) throw fail("402", "回款金额须大于0");
        Orders.needDate(r, "paybacktime", "请选择回款日期");
        if (!r.p("paybacktype").matches("[0-6]")) throw fail("402", "请选择回款方式");
        if (!Goods.sameCompany(store.byId("users", r.p("belonguserid")), user)) throw fail("402", "请选择归属人");
        JSONObject p = new JSONObject(true);
        p.put("customerid", customer.getString("id"));
        p.put("orderid", order.getString("id"));
        p.put("paybackamount", Orders.money(amount));
        p.put("paybacktime", r.p("paybacktime"));
        p.put("paybacktype", r.p("paybacktype"));
        p.put("belonguserid", r.p("belonguserid"));
        p.put("remarks", r.p("remarks"));
        JSONArray imgs = new JSONArray();
        for (Req.Upload f : r.files) {
            JSONObject file = Uploads.save(store, user, f);
            JSONObject img = new JSONObject(true);
            img.put("imgid", file.getString("id"));
            img.put("address", file.getString("address"));
            imgs.add(img);
        }
        p.put("imglist", imgs);
        p.put("checkstatus", "0");
        p.put("checkuserid", "");
        goods.insert(TABLE, user, p);
        return answer("200", "创建成功", null);
    }

    /** paybacklist/: keywords (customer name or order code), customerid, starttime/endtime (payback date), pageindex, pagesize. */
    JSONObject list(Req r) {
        String k = r.p("keywords");
        List<JSONObject> out = new ArrayList<>();
        for (JSONObject p : goods.rows(TABLE, r.user(), p -> (orders.customerName(p.get("customerid")).contains(k) || orderCode(p).contains(k))
                && (r.p("customerid").isEmpty() || r.p("customerid").equals(p.getString("customerid")))
                && Reports.within(p.getString("paybacktime"), r.p("starttime"), r.p("endtime")))) {
            JSONObject j = new JSONObject(true);
            j.put("paybackid", p.getString("id"));
            j.put("amount", p.getString("paybackamount"));
            j.put("customername", orders.customerName(p.get("customerid")));
            j.put("paybacktime", p.getString("paybacktime"));
            j.put("paybacktypename", TYPES[p.getIntValue("paybacktype")]);
            j.put("belongusername", goods.userName(p.get("belonguserid")));
            j.put("checkuserid", p.getString("checkuserid"));
            j.put("checkusername", goods.userName(p.get("checkuserid")));
            j.put("checkstatus", p.getString("checkstatus"));
            j.put("checkstatusname", STATUS[p.getIntValue("checkstatus")]);
            out.add(j);
        }
        return Goods.list("paybacklist", Backend.page(out, r));
    }

    private String orderCode(JSONObject p) { JSONObject o = store.byId(Orders.SALES, p.get("orderid")); return o == null ? "" : o.getString("ordercode"); }

    /** paybackdesc/: paybackid → the payback with its pictures and its sale order. */
    JSONObject desc(Req r) {
        JSONObject p = goods.own(TABLE, r.p("paybackid"), r.user(), "回款不存在");
        JSONObject j = new JSONObject(true);
        j.put("amount", p.getString("paybackamount"));
        j.put("checkstatusname", STATUS[p.getIntValue("checkstatus")]);
        j.put("paybacktime", p.getString("paybacktime"));
        j.put("paybacktypename", TYPES[p.getIntValue("paybacktype")]);
        j.put("remarks", p.getString("remarks"));
        j.put("belongusername", goods.userName(p.get("belonguserid")));
        j.put("checkusername", goods.userName(p.get("checkuserid")));
        j.put("createusername", goods.userName(p.get("createuserid")));
        j.put("customerid", p.getString("customerid"));
        j.put("customername", orders.customerName(p.get("customerid")));
        j.put("orderid", p.getString("orderid"));
        j.put("imglist", p.getJSONArray("imglist"));
        JSONObject o = store.byId(Orders.SALES, p.get("orderid")), info = new JSONObject(true);
        info.put("ordercode", o == null ? "" : o.getString("ordercode"));
        info.put("amount", o == null ? "" : o.getString("orderamount"));
        info.put("saletime", o == null ? "" : o.getString("orderdate"));
        j.put("saleorderinfo", info);
        return answer("200", "", j);
    }

    /** checkpayback/: paybackid, checkstatus "1" confirm / "2" reject; needs the CRM right; only a waiting payback. */
    JSONObject check(Req r) {
        JSONObject user = r.user();
        Goods.need(user, "crm");
        JSONObject p = goods.own(TABLE, r.p("paybackid"), user, "回款不存在");
        if (!"0".equals(p.getString("checkstatus"))) throw fail("402", "该回款已审核");
        if (!r.p("checkstatus").matches("[12]")) throw fail("402", "审核结果错误");
        p.put("checkstatus", r.p("checkstatus"));
        p.put("checkuserid", user.getString("id"));
        p.put("checktime", Goods.now());
        return answer("200", "审核成功", null);
    }
}
