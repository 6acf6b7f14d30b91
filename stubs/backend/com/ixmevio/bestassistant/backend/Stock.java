// Backend replacement (stand-in for the app's server, which cannot be had): stock-in and stock-out
// orders made from purchase or sale orders, their approval, and the stock per commodity, always
// summed from the approved in and out orders (never stored). Statuses: "0" 待审核, "1" done, "2" 已驳回.
package com.ixmevio.bestassistant.backend;

import static com.ixmevio.bestassistant.backend.Backend.answer;
import static com.ixmevio.bestassistant.backend.Backend.fail;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

final class Stock {
    static final String IN = "instockorders", OUT = "outstockorders";
    static final String[] IN_TYPES = {"采购入库", "售后入库"}, OUT_TYPES = {"销售出库", "采购退货出库"};
    static final String[] IN_STATUS = {"待审核", "已入库", "已驳回"}, OUT_STATUS = {"待审核", "已出库", "已驳回"};

    private final Store store;
    private final Goods goods;
    private final Orders orders;

    Stock(Store store, Goods goods, Orders orders) { this.store = store; this.goods = goods; this.orders = orders; }

    /** The stock of each commodity id: approved in-stock quantities minus approved out-stock quantities. */
    Map<String, BigDecimal> stock(JSONObject user) {
        Map<String, BigDecimal> stock = new HashMap<>();
        for (String table : new String[]{IN, OUT}) {
            for (JSONObject o : goods.rows(table, user, o -> "1".equals(o.getString("status")))) {
                for (Object l : o.getJSONArray("lines")) {
                    BigDecimal num = new BigDecimal(((JSONObject) l).getString("num"));
                    stock.merge(((JSONObject) l).getString("commodityid"), table.equals(IN) ? num : num.negate(), BigDecimal::add);
                }
            }
        }
        return stock;
    }

    /**
     * The order that a new stock order is made from, by its code: a purchase order (purchase=true)
     * or a sale order in the given status.
     */
    JSONObject source(Req r, boolean purchase, int status) {
        for (JSONObject o : goods.rows(purchase ? Orders.PURCHASES : Orders.SALES, r.user(), o -> o.getString("ordercode").equals(r.p("ordercode"))))
            if (o.getIntValue("status") == status) return o;
        throw fail("402", "请选择订单编号");
    }

    JSONObject create(Req r, String table, String type, String time, JSONObject source, boolean purchase) {
        Orders.needDate(r, time, "请选择日期");
        if (!Goods.sameCompany(store.byId("users", r.p("mainuserid")), r.user())) throw fail("402", "请选择负责人");
        JSONObject s = new JSONObject(true);
        s.put("type", type);
        s.put("ordercode", source.getString("ordercode"));
        s.put("orderid", source.getString("id"));
        s.put("purchase", purchase);
        s.put("lines", source.getJSONArray("lines"));
        s.put("time", r.p(time));
        s.put("remarks", r.p("remarks"));
        s.put("mainuserid", r.p("mainuserid"));
        s.put("status", "0");
        s.put("checkuserid", "");
        return goods.insert(table, r.user(), s);
    }

    /** createinstockorder/: instocktype ("0" from an approved purchase order, "1" after-sale from a shipped sale order), ordercode, instocktime, remarks, mainuserid. */
    JSONObject createIn(Req r) {
        Goods.need(r.user(), "instock");
        String type = r.p("instocktype");
        if (!type.matches("[01]")) throw fail("402", "请选择入库类型");
        boolean purchase = "0".equals(type);
        create(r, IN, type, "instocktime", source(r, purchase, purchase ? 1 : 2), purchase);
        return answer("200", "创建成功", null);
    }

    /** createoutstockorder/: outstocktype ("0" from an approved sale order, "1" purchase return of a stocked purchase order), ordercode, outstocktime, remarks, mainuserid, received*. */
    JSONObject createOut(Req r) {
        Goods.need(r.user(), "instock");
        String type = r.p("outstocktype");
        if (!type.matches("[01]")) throw fail("402", "请选择出库类型");
        boolean purchase = "1".equals(type);
        JSONObject s = create(r, OUT, type, "outstocktime", source(r, purchase, purchase ? 2 : 1), purchase);
        for (String k : new String[]{"receivedname", "receivedphone", "receivedaddress"}) s.put(k, r.p(k));
        return answer("200", "创建成功", null);
    }

    JSONObject list(Req r, String table, String idKey, String timeKey, String[] types, String[] status, String listKey) {
        String k = r.p("keywords");
        List<JSONObject> out = new ArrayList<>();
        for (JSONObject s : goods.rows(table, r.user(), s -> s.getString("ordercode").contains(k))) {
            JSONObject j = new JSONObject(true);
            j.put(idKey, s.getString("id"));
            j.put("ordercode", s.getString("ordercode"));
            j.put("status", s.getString("status"));
            j.put("statusname", status[s.getIntValue("status")]);
            j.put(timeKey, s.getString("time"));
            j.put("typename", types[s.getIntValue("type")]);
            j.put("mainusername", goods.userName(s.get("mainuserid")));
            j.put("checkuserid", s.getString("checkuserid"));
            j.put("checkusername", goods.userName(s.get("checkuserid")));
            out.add(j);
        }
        return Goods.list(listKey, Backend.page(out, r));
    }

    /** instockorderlist/: keywords (order code), pageindex, pagesize. */
    JSONObject inList(Req r) { return list(r, IN, "instockid", "instocktime", IN_TYPES, IN_STATUS, "instocklist"); }

    /** outstockorderlist/: keywords (order code), pageindex, pagesize. */
    JSONObject outList(Req r) { return list(r, OUT, "outstockid", "outstocktime", OUT_TYPES, OUT_STATUS, "outstocklist"); }

    JSONObject desc(JSONObject s, String timeKey, String[] types, String[] status) {
        JSONObject j = new JSONObject(true);
        j.put("ordercode", s.getString("ordercode"));
        j.put("type", s.getString("type"));
        j.put("typename", types[s.getIntValue("type")]);
        j.put(timeKey, s.getString("time"));
        j.put("statusname", status[s.getIntValue("status")]);
        j.put("remarks", s.getString("remarks"));
        j.put("mainusername", goods.userName(s.get("mainuserid")));
        j.put("checkusername", goods.userName(s.get("checkuserid")));
        j.put("createusername", goods.userName(s.get("createuserid")));
        JSONObject source = store.byId(s.getBooleanValue("purchase") ? Orders.PURCHASES : Orders.SALES, s.get("orderid"));
        String serviceid = source == null ? "" : source.getString(s.getBooleanValue("purchase") ? "supplierid" : "customerid");
        j.put("serviceid", serviceid);
        j.put("servicename", s.getBooleanValue("purchase") ? orders.supplierName(serviceid) : orders.customerName(serviceid));
        List<JSONObject> lines = Orders.descLines(s, "commodityprice");
        j.put("commoditylist", lines);
        return j;
    }

    /** instockorderdesc/: instockid. */
    JSONObject inDesc(Req r) {
        return answer("200", "", desc(goods.own(IN, r.p("instockid"), r.user(), "入库单不存在"), "instocktime", IN_TYPES, IN_STATUS));
    }

    /** outstockorderdesc/: outstockid. */
    JSONObject outDesc(Req r) {
        JSONObject s = goods.own(OUT, r.p("outstockid"), r.user(), "出库单不存在");
        JSONObject j = desc(s, "outstocktime", OUT_TYPES, OUT_STATUS);
        for (String k : new String[]{"receivedname", "receivedphone", "receivedaddress"}) j.put(k, s.getString(k));
        return answer("200", "", j);
    }

    /** Approves ("0") or rejects ("1") a stock order that waits; an out order needs the stock it takes. */
    JSONObject check(Req r, String table, String idKey, String statusKey) {
        JSONObject user = r.user();
        Goods.need(user, "instock");
        JSONObject s = goods.own(table, r.p(idKey), user, "单据不存在");
        if (!"0".equals(s.getString("status"))) throw fail("402", "该单据已审核");
        String decision = r.p(statusKey);
        if (!decision.matches("[01]")) throw fail("402", "审核结果错误");
        if ("0".equals(decision) && table.equals(OUT)) {
            Map<String, BigDecimal> stock = stock(user);
            for (Object o : s.getJSONArray("lines")) {
                JSONObject l = (JSONObject) o;
                if (stock.getOrDefault(l.getString("commodityid"), BigDecimal.ZERO).compareTo(new BigDecimal(l.getString("num"))) < 0)
                    throw fail("402", l.getString("commodityname") + "库存不足");
            }
        }
        s.put("status", "0".equals(decision) ? "1" : "2");
        s.put("checkuserid", user.getString("id"));
        s.put("checktime", Goods.now());
        if ("0".equals(decision)) {
            JSONObject source = store.byId(s.getBooleanValue("purchase") ? Orders.PURCHASES : Orders.SALES, s.get("orderid"));
            boolean afterSale = table.equals(IN) && "1".equals(s.getString("type"));
            boolean purchaseReturn = table.equals(OUT) && "1".equals(s.getString("type"));
            if (source != null && afterSale) source.put("aftersale", true);
            else if (source != null && !purchaseReturn) source.put("status", 2);
        }
        return answer("200", "审核成功", null);
    }

    /** checkinstockorder/: instockid, instockstatus "0" agree / "1" reject. */
    JSONObject checkIn(Req r) { return check(r, IN, "instockid", "instockstatus"); }

    /** checkoutstockorder/: outstockid, outstockstatus "0" agree / "1" reject. */
    JSONObject checkOut(Req r) { return check(r, OUT, "outstockid", "outstockstatus"); }

    /** stockquery/: keywords (name), pageindex, pagesize → each commodity with its computed stock. */
    JSONObject query(Req r) {
        Map<String, BigDecimal> stock = stock(r.user());
        List<JSONObject> out = new ArrayList<>();
        for (JSONObject c : goods.rows("commodities", r.user(), c -> c.getString("name").contains(r.p("keywords")))) {
            JSONObject j = new JSONObject(true);
            j.put("name", c.getString("name"));
            j.put("purchaseprice", c.getString("purchaseprice"));
            j.put("stocknum", Orders.money(stock.getOrDefault(c.getString("id"), BigDecimal.ZERO)));
            j.put("unit", c.getString("unit"));
            j.put("statusname", Goods.statusName(c.getString("status")));
            out.add(j);
        }
        return Goods.list("commoditylist", Backend.page(out, r));
    }
}
