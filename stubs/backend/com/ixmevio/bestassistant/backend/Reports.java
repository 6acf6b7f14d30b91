// Backend replacement (stand-in for the app's server, which cannot be had): the CRM analyses, the
// sales ranking and the purchase and stock reports. Every figure is summed at request time from the
// stored customers, follow-ups, contracts, sale and purchase orders, paybacks, reimbursements and
// stock orders of the user's company, for the period the screen sends (the CRM summary: this month).
// Sale orders count unless rejected; paybacks count once confirmed; reimbursements once approved.
package com.ixmevio.bestassistant.backend;

import static com.ixmevio.bestassistant.backend.Backend.answer;

import com.alibaba.fastjson.JSONObject;
import java.math.BigDecimal;
import java.time.LocalDate;
import java.time.temporal.TemporalAdjusters;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.function.Function;

final class Reports {
    private final Store store;
    private final Goods goods;
    private final Stock stock;

    Reports(Store store, Goods goods, Stock stock) { this.store = store; this.goods = goods; this.stock = stock; }

    /** Whether the date (yyyy-MM-dd, maybe with a time after it) lies in [from, to]; an empty bound is open. */
    static boolean within(String date, String from, String to) {
        if (date == null || date.isEmpty()) return from.isEmpty() && to.isEmpty();
        String d = date.length() > 10 ? date.substring(0, 10) : date;
        return (from.isEmpty() || d.compareTo(from) >= 0) && (to.isEmpty() || d.compareTo(to) <= 0);
    }

    static String[] thisMonth() {
        LocalDate now = LocalDate.now();
        return new String[]{now.withDayOfMonth(1).toString(), now.with(TemporalAdjusters.lastDayOfMonth()).toString()};
    }

    static BigDecimal sum(List<JSONObject> rows, String key) {
        BigDecimal s = BigDecimal.ZERO;
        for (JSONObject row : rows) if (row.getString(key) != null && !row.getString(key).isEmpty()) s = s.add(new BigDecimal(row.getString(key)));
        return s;
    }

    static String money(BigDecimal d) { return Orders.money(d); }

    List<JSONObject> orders(JSONObject user, String from, String to) {
        return goods.rows(Orders.SALES, user, o -> o.getIntValue("status") != 3 && within(o.getString("orderdate"), from, to));
    }

    List<JSONObject> paybacks(JSONObject user, String from, String to) {
        return goods.rows(Paybacks.TABLE, user, p -> Paybacks.confirmed(p) && within(p.getString("paybacktime"), from, to));
    }

    List<JSONObject> reimburses(JSONObject user, String from, String to) {
        return goods.rows("reimburses", user, x -> x.getIntValue("status") == 1 && within(x.getString("spendtime"), from, to));
    }

    List<JSONObject> contracts(JSONObject user, String from, String to) {
        return goods.rows("contracts", user, c -> within(c.getString("ordertime"), from, to));
    }

    List<JSONObject> newCustomers(JSONObject user, String from, String to) {
        return goods.rows("customers", user, c -> within(c.getString("createtime"), from, to));
    }

    Set<String> distinct(List<JSONObject> rows, String key) {
        Set<String> s = new HashSet<>();
        for (JSONObject row : rows) s.add(row.getString(key));
        return s;
    }

    Set<String> followedCustomers(JSONObject user, String from, String to) {
        return distinct(goods.rows("customerfollowups", user, f -> within(f.getString("createtime"), from, to)), "customerid");
    }

    /** The lines of the orders, summed per commodity: [name, quantity, amount]. */
    static Map<String, Object[]> byCommodity(List<JSONObject> orders) {
        Map<String, Object[]> m = new LinkedHashMap<>();
        for (JSONObject o : orders) {
            for (Object x : o.getJSONArray("lines")) {
                JSONObject l = (JSONObject) x;
                Object[] t = m.computeIfAbsent(l.getString("commodityid"), k -> new Object[]{l.getString("commodityname"), BigDecimal.ZERO, BigDecimal.ZERO});
                t[1] = ((BigDecimal) t[1]).add(new BigDecimal(l.getString("num")));
                t[2] = ((BigDecimal) t[2]).add(new BigDecimal(l.getString("amount")));
            }
        }
        return m;
    }

    /** crmanalysisindex/: this month's new and followed customers, sales, confirmed paybacks, goods sold, contracts, reimbursements. */
    JSONObject crmIndex(Req r) {
        JSONObject user = r.user();
        String[] m = thisMonth();
        List<JSONObject> orders = orders(user, m[0], m[1]);
        BigDecimal sold = BigDecimal.ZERO;
        for (Object[] t : byCommodity(orders).values()) sold = sold.add((BigDecimal) t[1]);
        JSONObject j = new JSONObject(true);
        j.put("newcustomernum", String.valueOf(newCustomers(user, m[0], m[1]).size()));
        j.put("newfollowcustomernum", String.valueOf(followedCustomers(user, m[0], m[1]).size()));
        j.put("newsaleamount", money(sum(orders, "orderamount")));
        j.put("newpaybackamount", money(sum(paybacks(user, m[0], m[1]), "paybackamount")));
        j.put("commoditysalenum", money(sold));
        j.put("contractamount", money(sum(contracts(user, m[0], m[1]), "contractamount")));
        j.put("reimburseamount", money(sum(reimburses(user, m[0], m[1]), "amount")));
        return answer("200", "", j);
    }

    /** The period's new customers counted by one of their codes: [{name, result}] for the codes that occur. */
    static List<JSONObject> spread(List<JSONObject> customers, String key, String[] names) {
        List<JSONObject> out = new ArrayList<>();
        for (int i = 0; i < names.length; i++) {
            int n = 0;
            for (JSONObject c : customers) if (c.getIntValue(key) == i) n++;
            if (n == 0) continue;
            JSONObject j = new JSONObject(true);
            j.put("name", names[i]);
            j.put("result", String.valueOf(n));
            out.add(j);
        }
        return out;
    }

    /** customeranalysis/: starttime, endtime. */
    JSONObject customerAnalysis(Req r) {
        JSONObject user = r.user();
        String from = r.p("starttime"), to = r.p("endtime");
        List<JSONObject> customers = newCustomers(user, from, to);
        JSONObject j = new JSONObject(true);
        j.put("newcustomernum", String.valueOf(customers.size()));
        j.put("followcustomernum", String.valueOf(followedCustomers(user, from, to).size()));
        j.put("contractcustomernum", String.valueOf(distinct(contracts(user, from, to), "customerid").size()));
        j.put("customersource", spread(customers, "source", Crm.SOURCES));
        j.put("customerstep", spread(customers, "followupstep", Crm.STEPS));
        j.put("customerlevel", spread(customers, "customerlevel", Crm.LEVELS));
        return answer("200", "", j);
    }

    /** paybackanalysis/: starttime, endtime → confirmed paybacks of the period; the period's orders and what is still unpaid on them. */
    JSONObject paybackAnalysis(Req r) {
        JSONObject user = r.user();
        List<JSONObject> paid = paybacks(user, r.p("starttime"), r.p("endtime")), orders = orders(user, r.p("starttime"), r.p("endtime"));
        BigDecimal unpaid = BigDecimal.ZERO;
        for (JSONObject o : orders) {
            BigDecimal rest = new BigDecimal(o.getString("orderamount")).subtract(sum(goods.rows(Paybacks.TABLE, user,
                    p -> Paybacks.confirmed(p) && o.getString("id").equals(p.getString("orderid"))), "paybackamount"));
            if (rest.signum() > 0) unpaid = unpaid.add(rest);
        }
        JSONObject j = new JSONObject(true);
        j.put("paybacknum", String.valueOf(paid.size()));
        j.put("paybackamount", money(sum(paid, "paybackamount")));
        j.put("ordernum", String.valueOf(orders.size()));
        j.put("orderamount", money(sum(orders, "orderamount")));
        j.put("unpaybackamount", money(unpaid));
        return answer("200", "", j);
    }

    /** Rows grouped by their owner (key): [count, sum of field] per user id, largest sum first. */
    List<JSONObject> perMember(List<JSONObject> rows, String key, String field) {
        Map<String, BigDecimal[]> m = new LinkedHashMap<>();
        for (JSONObject row : rows) {
            BigDecimal[] t = m.computeIfAbsent(row.getString(key), k -> new BigDecimal[]{BigDecimal.ZERO, BigDecimal.ZERO});
            t[0] = t[0].add(BigDecimal.ONE);
            t[1] = t[1].add(new BigDecimal(row.getString(field)));
        }
        List<JSONObject> out = new ArrayList<>();
        for (Map.Entry<String, BigDecimal[]> e : m.entrySet()) {
            JSONObject u = store.byId("users", e.getKey()), j = new JSONObject(true);
            j.put("headpic", u == null ? "" : u.getString("headpic"));
            j.put("name", u == null ? "" : u.getString("name"));
            j.put("time", money(e.getValue()[0]));
            j.put("amount", e.getValue()[1]);
            j.put("result", money(e.getValue()[1]));
            out.add(j);
        }
        out.sort((a, b) -> b.getBigDecimal("amount").compareTo(a.getBigDecimal("amount")));
        for (JSONObject j : out) j.remove("amount");
        return out;
    }

    /** saleanalysis/: starttime, endtime → the period's orders, and per owner (belonguserid) their count and amount. */
    JSONObject saleAnalysis(Req r) {
        List<JSONObject> orders = orders(r.user(), r.p("starttime"), r.p("endtime"));
        JSONObject j = new JSONObject(true);
        j.put("ordernum", String.valueOf(orders.size()));
        j.put("orderamount", money(sum(orders, "orderamount")));
        List<JSONObject> members = perMember(orders, "belonguserid", "orderamount");
        for (JSONObject m : members) m.remove("headpic");
        j.put("contractmemberlist", members);
        return answer("200", "", j);
    }

    /** commodityanalysis/: starttime, endtime → the goods on the period's orders: quantity and amount, per commodity and in all. */
    JSONObject commodityAnalysis(Req r) {
        BigDecimal num = BigDecimal.ZERO, amount = BigDecimal.ZERO;
        List<JSONObject> list = new ArrayList<>();
        for (Object[] t : byCommodity(orders(r.user(), r.p("starttime"), r.p("endtime"))).values()) {
            num = num.add((BigDecimal) t[1]);
            amount = amount.add((BigDecimal) t[2]);
            JSONObject c = new JSONObject(true);
            c.put("name", t[0]);
            c.put("time", money((BigDecimal) t[1]));
            c.put("result", money((BigDecimal) t[2]));
            list.add(c);
        }
        list.sort((a, b) -> new BigDecimal(b.getString("result")).compareTo(new BigDecimal(a.getString("result"))));
        JSONObject j = new JSONObject(true);
        j.put("salenum", money(num));
        j.put("saleamount", money(amount));
        j.put("commoditylist", list);
        return answer("200", "", j);
    }

    /** profitlossanalysis/: starttime, endtime → sales, confirmed paybacks, approved reimbursements; paybacks less reimbursements decide the status. */
    JSONObject profitloss(Req r) {
        JSONObject user = r.user();
        String from = r.p("starttime"), to = r.p("endtime");
        BigDecimal paid = sum(paybacks(user, from, to), "paybackamount"), spent = sum(reimburses(user, from, to), "amount");
        int sign = paid.subtract(spent).signum();
        JSONObject j = new JSONObject(true);
        j.put("saleamount", money(sum(orders(user, from, to), "orderamount")));
        j.put("paybackamount", money(paid));
        j.put("reimburseamount", money(spent));
        j.put("status", String.valueOf(sign));
        j.put("statusname", (sign > 0 ? "盈利" : sign < 0 ? "亏损" : "持平") + (sign == 0 ? "" : " " + money(paid.subtract(spent).abs()) + "元"));
        return answer("200", "", j);
    }

    /**
     * salerank/: ranktype "0" order count / "1" order amount / "2" confirmed payback amount, per owner;
     * datetype "0" today, "1" this month, "2" starttime..endtime. Members with nothing are left out.
     */
    JSONObject saleRank(Req r) {
        JSONObject user = r.user();
        String[] p = "0".equals(r.p("datetype")) ? new String[]{LocalDate.now().toString(), LocalDate.now().toString()}
                : "1".equals(r.p("datetype")) ? thisMonth() : new String[]{r.p("starttime"), r.p("endtime")};
        boolean paybacks = "2".equals(r.p("ranktype"));
        List<JSONObject> rows = perMember(paybacks ? paybacks(user, p[0], p[1]) : orders(user, p[0], p[1]), "belonguserid", paybacks ? "paybackamount" : "orderamount");
        if ("0".equals(r.p("ranktype"))) rows.sort((a, b) -> Integer.compare(b.getIntValue("time"), a.getIntValue("time")));
        for (JSONObject j : rows) {
            j.put("result", "0".equals(r.p("ranktype")) ? j.getString("time") + "单" : j.getString("result") + "元");
            j.remove("time");
        }
        return answer("200", "", rows);
    }

    /** Each commodity of the company whose name holds the keywords, with figures made by the function, paged. */
    JSONObject perCommodity(Req r, String listKey, Function<JSONObject, JSONObject> figures) {
        List<JSONObject> out = new ArrayList<>();
        for (JSONObject c : goods.rows("commodities", r.user(), c -> c.getString("name").contains(r.p("keywords")))) out.add(figures.apply(c));
        JSONObject data = new JSONObject(true);
        data.put("dataNum", out.size());
        data.put(listKey, Backend.page(out, r));
        return answer("200", "", data);
    }

    /** [quantity, amount] of the commodity on the given orders. */
    static BigDecimal[] line(List<JSONObject> orders, String commodityid) {
        Object[] t = byCommodity(orders).get(commodityid);
        return t == null ? new BigDecimal[]{BigDecimal.ZERO, BigDecimal.ZERO} : new BigDecimal[]{(BigDecimal) t[1], (BigDecimal) t[2]};
    }

    /** purchasereport/: keywords, pageindex, pagesize → per commodity: bought on approved purchase orders, and taken into stock from them. */
    JSONObject purchaseReport(Req r) {
        List<JSONObject> bought = goods.rows(Orders.PURCHASES, r.user(), o -> o.getIntValue("status") == 1 || o.getIntValue("status") == 2);
        List<JSONObject> stocked = goods.rows(Stock.IN, r.user(), s -> "1".equals(s.getString("status")) && "0".equals(s.getString("type")));
        return perCommodity(r, "purchaseCommoditylist", c -> {
            BigDecimal[] b = line(bought, c.getString("id")), s = line(stocked, c.getString("id"));
            JSONObject j = new JSONObject(true);
            j.put("commodityid", c.getString("id"));
            j.put("commodityname", c.getString("name"));
            j.put("purchasenum", money(b[0]));
            j.put("purchaseamount", money(b[1]));
            j.put("instocknum", money(s[0]));
            j.put("instockamount", money(s[1]));
            return j;
        });
    }

    /** stockorderreport/: keywords, pageindex, pagesize → per commodity this month: opening stock, in, out, and the stock now. */
    JSONObject stockReport(Req r) {
        String[] m = thisMonth();
        Map<String, BigDecimal> now = stock.stock(r.user());
        List<JSONObject> in = goods.rows(Stock.IN, r.user(), s -> "1".equals(s.getString("status")) && within(s.getString("time"), m[0], m[1]));
        List<JSONObject> out = goods.rows(Stock.OUT, r.user(), s -> "1".equals(s.getString("status")) && within(s.getString("time"), m[0], m[1]));
        return perCommodity(r, "commoditylist", c -> {
            BigDecimal stocked = now.getOrDefault(c.getString("id"), BigDecimal.ZERO);
            BigDecimal i = line(in, c.getString("id"))[0], o = line(out, c.getString("id"))[0];
            JSONObject j = new JSONObject(true);
            j.put("name", c.getString("name"));
            j.put("originnum", money(stocked.subtract(i).add(o)));
            j.put("instocknum", money(i));
            j.put("outstocknum", money(o));
            j.put("stocknum", money(stocked));
            return j;
        });
    }
}
