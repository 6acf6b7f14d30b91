// Backend replacement (stand-in for the app's server, which cannot be had): purchase orders and
// sale orders made from picked goods — creating, lists filtered and paged as the app asks, details
// and approval. Statuses: 0 待审核, 1 已审核, 2 已入库 (purchase) / 已出库 (sale), 3 已驳回.
package com.ixmevio.bestassistant.backend;

import static com.ixmevio.bestassistant.backend.Backend.answer;
import static com.ixmevio.bestassistant.backend.Backend.fail;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

final class Orders {
    static final String PURCHASES = "purchaseorders", SALES = "saleorders";
    static final String[] PURCHASE_STATUS = {"待审核", "已审核", "已入库", "已驳回"};
    static final String[] SALE_STATUS = {"待审核", "已审核", "已出库", "已驳回"};

    private final Store store;
    private final Goods goods;

    Orders(Store store, Goods goods) { this.store = store; this.goods = goods; }

    static String money(BigDecimal d) { return d.stripTrailingZeros().toPlainString(); }

    static BigDecimal number(String s, String what) {
        try { return new BigDecimal(s.trim()); } catch (RuntimeException e) { throw fail("402", what); }
    }

    /**
     * The order's lines from the app's commoditylist JSON: each names a commodity of the company,
     * a price and a quantity (keys priceKey / numKey). Stored as commodityid, commodityname, unit,
     * price, num, amount, remarks.
     */
    JSONArray lines(Req r, String priceKey, String numKey) {
        JSONArray in;
        try { in = JSON.parseArray(r.p("commoditylist")); } catch (RuntimeException e) { in = null; }
        if (in == null || in.isEmpty()) throw fail("402", "请选择商品");
        JSONArray out = new JSONArray();
        for (Object o : in) {
            JSONObject l = (JSONObject) o;
            JSONObject c = goods.own("commodities", l.getString("commodityid"), r.user(), "商品不存在");
            BigDecimal price = number(l.getString(priceKey), "请填写价格"), num = number(l.getString(numKey), "请填写数量");
            if (num.signum() <= 0) throw fail("402", "数量须大于0");
            JSONObject line = new JSONObject(true);
            line.put("commodityid", c.getString("id"));
            line.put("commodityname", c.getString("name"));
            line.put("unit", c.getString("unit"));
            line.put("price", money(price));
            line.put("num", money(num));
            line.put("amount", money(price.multiply(num)));
            line.put("remarks", l.getString("remarks"));
            out.add(line);
        }
        return out;
    }

    String code(String prefix, String table) {
        return prefix + new SimpleDateFormat("yyyyMMdd").format(new Date()) + String.format("%04d", store.table(table).size() + 1);
    }

    static void needDate(Req r, String key, String what) {
        if (!r.p(key).matches("\\d{4}-\\d{2}-\\d{2}")) throw fail("402", what);
    }

    /** The row's status must still be 0; then 0 (agree) makes it 1 and 1 (reject) makes it 3. */
    static void check(JSONObject order, JSONObject user, String decision) {
        if (order.getIntValue("status") != 0) throw fail("402", "该订单已审核");
        if (!decision.matches("[01]")) throw fail("402", "审核结果错误");
        order.put("status", "0".equals(decision) ? 1 : 3);
        order.put("checkuserid", user.getString("id"));
        order.put("checktime", Goods.now());
    }

    /** Filters of the order pickers: orderstatues "1" approved, "2" taken into / out of stock, "3" with an after-sale in-stock. */
    static boolean statues(JSONObject o, String statues) {
        if (statues.isEmpty()) return true;
        if ("3".equals(statues)) return o.getBooleanValue("aftersale");
        return statues.equals(o.getString("status"));
    }

    // ---------------------------------------------------------------- purchase orders

    /** purchasecreateorder/: supplierid, commoditylist (commodityid, purchaseprice, purchasenum, remarks), orderamount, orderdate, predeliverdate, remarks, purchaseuserid. */
    JSONObject createPurchase(Req r) {
        JSONObject user = r.user();
        JSONObject supplier = goods.own("suppliers", r.p("supplierid"), user, "请选择供应商");
        JSONArray lines = lines(r, "purchaseprice", "purchasenum");
        BigDecimal amount = number(r.p("orderamount"), "请填写订单金额");
        needDate(r, "orderdate", "请选择下单日期");
        needDate(r, "predeliverdate", "请选择预交日期");
        if (!Goods.sameCompany(store.byId("users", r.p("purchaseuserid")), user)) throw fail("402", "请选择采购人");
        JSONObject o = new JSONObject(true);
        o.put("ordercode", code("CG", PURCHASES));
        o.put("supplierid", supplier.getString("id"));
        o.put("lines", lines);
        o.put("orderamount", money(amount));
        o.put("orderdate", r.p("orderdate"));
        o.put("predeliverdate", r.p("predeliverdate"));
        o.put("remarks", r.p("remarks"));
        o.put("purchaseuserid", r.p("purchaseuserid"));
        o.put("status", 0);
        o.put("checkuserid", "");
        goods.insert(PURCHASES, user, o);
        return answer("200", "创建成功", null);
    }

    String supplierName(Object id) { JSONObject s = store.byId("suppliers", id); return s == null ? "" : s.getString("companyname"); }

    /** purchaseorderlist/: keywords (order code or supplier), orderstatues, pageindex, pagesize. */
    JSONObject purchaseList(Req r) {
        String k = r.p("keywords");
        List<JSONObject> out = new ArrayList<>();
        for (JSONObject o : goods.rows(PURCHASES, r.user(), o -> (o.getString("ordercode").contains(k) || supplierName(o.get("supplierid")).contains(k)) && statues(o, r.p("orderstatues")))) {
            JSONObject j = new JSONObject(true);
            j.put("orderid", o.getString("id"));
            j.put("ordercode", o.getString("ordercode"));
            j.put("amount", o.getString("orderamount"));
            j.put("status", o.getIntValue("status"));
            j.put("statusname", PURCHASE_STATUS[o.getIntValue("status")]);
            j.put("suppliername", supplierName(o.get("supplierid")));
            j.put("saletime", o.getString("orderdate"));
            j.put("purchaseusername", goods.userName(o.get("purchaseuserid")));
            j.put("checkuserid", o.getString("checkuserid"));
            j.put("checkusername", goods.userName(o.get("checkuserid")));
            out.add(j);
        }
        return Goods.list("purchaseOrderlist", Backend.page(out, r));
    }

    /** purchaseorderdesc/: orderid. */
    JSONObject purchaseDesc(Req r) {
        JSONObject o = goods.own(PURCHASES, r.p("orderid"), r.user(), "订单不存在");
        JSONObject j = new JSONObject(true);
        j.put("amount", o.getString("orderamount"));
        j.put("ordercode", o.getString("ordercode"));
        j.put("saletime", o.getString("orderdate"));
        j.put("predeliverdate", o.getString("predeliverdate"));
        j.put("statusname", PURCHASE_STATUS[o.getIntValue("status")]);
        j.put("remarks", o.getString("remarks"));
        j.put("purchaseusername", goods.userName(o.get("purchaseuserid")));
        j.put("checkusername", goods.userName(o.get("checkuserid")));
        j.put("createusername", goods.userName(o.get("createuserid")));
        j.put("supplierid", o.getString("supplierid"));
        j.put("suppliername", supplierName(o.get("supplierid")));
        j.put("purchaseCommoditylist", descLines(o, "commoditypurchaseprice"));
        return answer("200", "", j);
    }

    static List<JSONObject> descLines(JSONObject order, String priceKey) {
        List<JSONObject> out = new ArrayList<>();
        for (Object o : order.getJSONArray("lines")) {
            JSONObject l = (JSONObject) o, j = new JSONObject(true);
            j.put("commodityid", l.getString("commodityid"));
            j.put("commodityname", l.getString("commodityname"));
            j.put("commoditynum", l.getString("num"));
            j.put(priceKey, l.getString("price"));
            j.put("commodityamount", l.getString("amount"));
            out.add(j);
        }
        return out;
    }

    /** checkpurchaseorder/: orderid, purchaseorderstatus "0" agree / "1" reject; needs the purchase right. */
    JSONObject checkPurchase(Req r) {
        Goods.need(r.user(), "purchase");
        check(goods.own(PURCHASES, r.p("orderid"), r.user(), "订单不存在"), r.user(), r.p("purchaseorderstatus"));
        return answer("200", "审核成功", null);
    }

    // ---------------------------------------------------------------- sale orders

    String customerName(Object id) { JSONObject c = store.byId("customers", id); return c == null ? "" : c.getString("name"); }

    /** salecreateorder/: customerid, commoditylist (commodityid, saleprice, salenum, remarks), orderamount, orderdate, belonguserid, remarks. */
    JSONObject createSale(Req r) {
        JSONObject user = r.user();
        goods.own("customers", r.p("customerid"), user, "请选择客户");
        JSONArray lines = lines(r, "saleprice", "salenum");
        BigDecimal amount = number(r.p("orderamount"), "请输入订单金额");
        needDate(r, "orderdate", "请选择下单日期");
        if (!Goods.sameCompany(store.byId("users", r.p("belonguserid")), user)) throw fail("402", "请选择归属人");
        JSONObject o = new JSONObject(true);
        o.put("ordercode", code("XS", SALES));
        o.put("customerid", r.p("customerid"));
        o.put("lines", lines);
        o.put("orderamount", money(amount));
        o.put("orderdate", r.p("orderdate"));
        o.put("belonguserid", r.p("belonguserid"));
        o.put("remarks", r.p("remarks"));
        o.put("status", 0);
        o.put("checkuserid", "");
        goods.insert(SALES, user, o);
        return answer("200", "创建成功", null);
    }

    /** saleorderlist/: keywords (order code or customer), customerid, orderstatues, starttime/endtime (order date), pageindex, pagesize. */
    JSONObject saleList(Req r) {
        String k = r.p("keywords"), from = r.p("starttime"), to = r.p("endtime");
        List<JSONObject> out = new ArrayList<>();
        for (JSONObject o : goods.rows(SALES, r.user(), o -> (o.getString("ordercode").contains(k) || customerName(o.get("customerid")).contains(k))
                && (r.p("customerid").isEmpty() || r.p("customerid").equals(o.getString("customerid"))) && statues(o, r.p("orderstatues"))
                && (from.isEmpty() || o.getString("orderdate").compareTo(from) >= 0) && (to.isEmpty() || o.getString("orderdate").compareTo(to) <= 0))) {
            JSONObject j = new JSONObject(true);
            j.put("orderid", o.getString("id"));
            j.put("ordercode", o.getString("ordercode"));
            j.put("amount", o.getString("orderamount"));
            j.put("customername", customerName(o.get("customerid")));
            j.put("saletime", o.getString("orderdate"));
            j.put("belongusername", goods.userName(o.get("belonguserid")));
            j.put("status", o.getIntValue("status"));
            j.put("statusname", SALE_STATUS[o.getIntValue("status")]);
            j.put("checkuserid", o.getString("checkuserid"));
            out.add(j);
        }
        return Goods.list("saleOrderlist", Backend.page(out, r));
    }

    /** saleorderdesc/: orderid. */
    JSONObject saleDesc(Req r) {
        JSONObject o = goods.own(SALES, r.p("orderid"), r.user(), "订单不存在");
        JSONObject j = new JSONObject(true);
        j.put("amount", o.getString("orderamount"));
        j.put("ordercode", o.getString("ordercode"));
        j.put("saletime", o.getString("orderdate"));
        j.put("statusname", SALE_STATUS[o.getIntValue("status")]);
        j.put("remarks", o.getString("remarks"));
        j.put("belongusername", goods.userName(o.get("belonguserid")));
        j.put("checkusername", goods.userName(o.get("checkuserid")));
        j.put("createusername", goods.userName(o.get("createuserid")));
        j.put("customerid", o.getString("customerid"));
        j.put("customername", customerName(o.get("customerid")));
        j.put("saleCommoditylist", descLines(o, "commoditysaleprice"));
        return answer("200", "", j);
    }

    /** checksaleorder/: orderid, saleorderstatus "0" agree / "1" reject; needs the CRM right. */
    JSONObject checkSale(Req r) {
        Goods.need(r.user(), "crm");
        check(goods.own(SALES, r.p("orderid"), r.user(), "订单不存在"), r.user(), r.p("saleorderstatus"));
        return answer("200", "审核成功", null);
    }
}
