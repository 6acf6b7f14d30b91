// Backend replacement (stand-in for the app's server, which cannot be had): the platform's gift
// market. Gifts ("ptcommodities": name, price, freight, fakesalenum, instocknum, desc, paramname,
// bannerimgs, descimgs, paramopts) are set up in the platform's back office, which is not part of
// the app; orders are the user's own. Payment is a billing service that is not rebuilt: paying only
// records the chosen way, and the order stays unpaid.
package com.ixmevio.bestassistant.backend;

import static com.ixmevio.bestassistant.backend.Backend.answer;
import static com.ixmevio.bestassistant.backend.Backend.fail;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import java.util.ArrayList;
import java.util.List;

final class Market {
    private final Store store;

    Market(Store store) { this.store = store; }

    /** ptcommoditylist/: keywords (in the name), pageindex, pagesize. */
    JSONObject list(Req r) {
        List<JSONObject> rows = new ArrayList<>();
        for (JSONObject c : store.table("ptcommodities")) {
            if (!c.getString("name").contains(r.p("keywords"))) continue;
            JSONObject j = Uploads.pick(c, "name", "price", "fakesalenum");
            j.put("commodityid", c.getIntValue("id"));
            JSONArray banners = c.getJSONArray("bannerimgs");
            j.put("imgAddress", banners == null || banners.isEmpty() ? "" : banners.getJSONObject(0).getString("address"));
            rows.add(j);
        }
        JSONObject data = new JSONObject();
        data.put("commoditylist", Backend.page(rows, r));
        return answer("200", "", data);
    }

    /** ptcommoditydesc/: commodityid. */
    JSONObject desc(Req r) {
        JSONObject c = commodity(r.p("commodityid"));
        JSONObject d = Uploads.pick(c, "name", "price", "freight", "fakesalenum", "instocknum", "desc", "paramname");
        d.put("commodityid", c.getIntValue("id"));
        for (String k : new String[]{"bannerimgs", "descimgs", "paramopts"}) d.put(k, c.get(k) == null ? new JSONArray() : c.get(k));
        return answer("200", "", d);
    }

    /** ptcreateorder/: recipientname, recipientphone, recipientaddress, commodityid, commoditynum, paramoptid ("" without specs). */
    JSONObject createOrder(Req r) {
        for (String k : new String[]{"recipientname", "recipientphone", "recipientaddress"})
            if (r.p(k).isEmpty()) throw fail("402", "请填写收件信息");
        JSONObject c = commodity(r.p("commodityid"));
        int num = r.p("commoditynum").matches("\\d+") ? Integer.parseInt(r.p("commoditynum")) : 0;
        if (num < 1) throw fail("402", "商品数量不能为0");
        JSONObject opt = null;
        JSONArray opts = c.getJSONArray("paramopts");
        if (opts != null && !opts.isEmpty()) {
            for (int i = 0; i < opts.size(); i++) if (opts.getJSONObject(i).getString("paramoptid").equals(r.p("paramoptid"))) opt = opts.getJSONObject(i);
            if (opt == null) throw fail("402", "请选择商品规格");
        }
        JSONObject from = opt == null ? c : opt;
        if (num > from.getIntValue("instocknum")) throw fail("402", "库存不足");
        double price = from.getDoubleValue("price"), freight = c.getDoubleValue("freight");
        JSONObject o = new JSONObject(true);
        o.put("userid", r.user().getString("id"));
        o.put("status", 0);
        o.put("statusname", "待付款");
        o.put("commodityid", c.getIntValue("id"));
        o.put("commodityname", c.getString("name"));
        JSONArray banners = c.getJSONArray("bannerimgs");
        o.put("commoditypic", banners == null || banners.isEmpty() ? "" : banners.getJSONObject(0).getString("address"));
        o.put("commodityamount", price);
        o.put("commoditynum", num);
        o.put("freight", freight);
        o.put("amount", Math.round((price * num + freight) * 100) / 100.0);
        o.put("commodityparamname", opt == null ? "" : c.getString("paramname"));
        o.put("commodityparamopt", opt == null ? "" : opt.getString("name"));
        for (String k : new String[]{"recipientname", "recipientphone", "recipientaddress"}) o.put(k, r.p(k));
        o.put("trackingname", "");
        o.put("trackingnum", "");
        o.put("createtime", Uploads.now());
        store.insert("ptorders", o);
        o.put("ordercode", "PT" + Uploads.today().replace("-", "") + String.format("%05d", o.getIntValue("id")));
        JSONObject d = new JSONObject(true);
        d.put("orderamount", String.format("%.2f", o.getDoubleValue("amount")));
        d.put("ordercode", o.getString("ordercode"));
        d.put("commodityname", o.getString("commodityname"));
        return answer("200", "下单成功", d);
    }

    /** ptorderlist/: the user's orders, newest first; keywords (order code or gift name), pageindex, pagesize. */
    JSONObject orders(Req r) {
        List<JSONObject> rows = new ArrayList<>();
        for (JSONObject o : store.table("ptorders")) {
            boolean word = o.getString("ordercode").contains(r.p("keywords")) || o.getString("commodityname").contains(r.p("keywords"));
            if (r.user().getString("id").equals(o.getString("userid")) && word) {
                JSONObject j = new JSONObject(true);
                j.putAll(o);
                j.remove("userid");
                rows.add(0, j);
            }
        }
        JSONObject data = new JSONObject();
        data.put("orderlist", Backend.page(rows, r));
        return answer("200", "", data);
    }

    /** ptorderpayment/: ordercode, paymenttype ("0" Alipay, "1" WeChat). */
    JSONObject pay(Req r) {
        JSONObject o = store.first("ptorders", "ordercode", r.p("ordercode"));
        if (o == null || !r.user().getString("id").equals(o.getString("userid"))) throw fail("402", "订单不存在");
        if (o.getIntValue("status") != 0) throw fail("402", "订单已支付");
        if (!r.p("paymenttype").equals("0") && !r.p("paymenttype").equals("1")) throw fail("402", "请选择支付方式");
        o.put("paymenttype", Integer.parseInt(r.p("paymenttype")));
        JSONObject d = new JSONObject(true);
        d.put("paymenttype", o.getIntValue("paymenttype"));
        d.put("ordercode", o.getString("ordercode"));
        d.put("amount", String.format("%.2f", o.getDoubleValue("amount")));
        return answer("200", "", d);
    }

    private JSONObject commodity(String id) {
        JSONObject c = store.byId("ptcommodities", id);
        if (c == null) throw fail("402", "商品不存在");
        return c;
    }
}
