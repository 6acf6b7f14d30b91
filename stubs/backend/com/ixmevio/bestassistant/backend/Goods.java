// Backend replacement (stand-in for the app's server, which cannot be had): goods and their types,
// and suppliers — lists filtered and paged as the app asks, details, creating, editing, deleting.
// Rows belong to the user's company; uploaded pictures are kept through Uploads.
package com.ixmevio.bestassistant.backend;

import static com.ixmevio.bestassistant.backend.Backend.answer;
import static com.ixmevio.bestassistant.backend.Backend.fail;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.function.Predicate;

final class Goods {
    private final Store store;

    Goods(Store store) { this.store = store; }

    static String now() { return new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date()); }

    List<JSONObject> rows(String table, JSONObject user, Predicate<JSONObject> keep) { return store.rows(table, user, keep); }

    static boolean sameCompany(JSONObject row, JSONObject user) { return Store.sameCompany(row, user); }

    /** A row of the user's company by id, or a 402 with the given reason. */
    JSONObject own(String table, String id, JSONObject user, String missing) {
        JSONObject row = store.byId(table, id);
        if (!sameCompany(row, user)) throw fail("402", missing);
        return row;
    }

    JSONObject insert(String table, JSONObject user, JSONObject row) {
        row.put("companyid", user.get("companyid"));
        row.put("createuserid", user.getString("id"));
        row.put("createtime", now());
        return store.insert(table, row);
    }

    String userName(Object id) { return store.userName(id); }

    static void need(JSONObject user, String flag) {
        if (!user.getBooleanValue(flag)) throw fail("402", "您没有该操作的权限");
    }

    static JSONObject list(String key, List<?> rows) {
        JSONObject data = new JSONObject();
        data.put(key, rows);
        return answer("200", "", data);
    }

    // ---------------------------------------------------------------- commodity types

    /** commoditytypelist/: all types of the company. */
    JSONObject typeList(Req r) {
        List<JSONObject> out = new ArrayList<>();
        for (JSONObject t : rows("commoditytypes", r.user(), t -> true)) {
            JSONObject j = new JSONObject(true);
            j.put("commoditytypeid", t.getString("id"));
            j.put("name", t.getString("name"));
            j.put("desc", t.getString("desc"));
            out.add(j);
        }
        return list("commodityTypelist", out);
    }

    /** createcommoditytype/: name, desc. */
    JSONObject createType(Req r) {
        if (r.p("name").trim().isEmpty()) throw fail("402", "请输入分类名称");
        JSONObject t = new JSONObject(true);
        t.put("name", r.p("name").trim());
        t.put("desc", r.p("desc"));
        insert("commoditytypes", r.user(), t);
        return answer("200", "创建成功", null);
    }

    /** editcommoditytype/: commoditytypeid, name, desc. */
    JSONObject editType(Req r) {
        JSONObject t = own("commoditytypes", r.p("commoditytypeid"), r.user(), "分类不存在");
        if (r.p("name").trim().isEmpty()) throw fail("402", "请输入分类名称");
        t.put("name", r.p("name").trim());
        t.put("desc", r.p("desc"));
        return answer("200", "修改成功", null);
    }

    /** deletecommoditytype/: commoditytypeid; refused while goods still have this type. */
    JSONObject deleteType(Req r) {
        JSONObject t = own("commoditytypes", r.p("commoditytypeid"), r.user(), "分类不存在");
        if (!rows("commodities", r.user(), c -> t.getString("id").equals(c.getString("commoditytypeid"))).isEmpty())
            throw fail("402", "该分类下还有商品,不能删除");
        store.table("commoditytypes").remove(t);
        return answer("200", "删除成功", null);
    }

    // ---------------------------------------------------------------- goods

    static String statusName(String status) { return "1".equals(status) ? "上架" : "下架"; }

    String typeName(Object typeid) { JSONObject t = store.byId("commoditytypes", typeid); return t == null ? "" : t.getString("name"); }

    /** commoditylist/: keywords (name), commoditystatus ("1": on sale only; empty: all), pageindex, pagesize. */
    JSONObject commodityList(Req r) {
        String k = r.p("keywords"), status = r.p("commoditystatus");
        List<JSONObject> out = new ArrayList<>();
        for (JSONObject c : rows("commodities", r.user(), c -> c.getString("name").contains(k) && (status.isEmpty() || status.equals(c.getString("status"))))) {
            JSONObject j = new JSONObject(true);
            j.put("commodityid", c.getString("id"));
            j.put("name", c.getString("name"));
            j.put("saleprice", c.getString("saleprice"));
            j.put("unit", c.getString("unit"));
            j.put("commodityTypeName", typeName(c.get("commoditytypeid")));
            j.put("statusname", statusName(c.getString("status")));
            out.add(j);
        }
        return list("commoditylist", Backend.page(out, r));
    }

    /** commodityinfo/: commodityid → the stored fields, with the names of type, status and creator. */
    JSONObject commodityInfo(Req r) {
        JSONObject c = own("commodities", r.p("commodityid"), r.user(), "商品不存在");
        JSONObject j = new JSONObject(true);
        j.put("name", c.getString("name"));
        j.put("saleprice", c.getString("saleprice"));
        j.put("purchaseprice", c.getString("purchaseprice"));
        j.put("unit", c.getString("unit"));
        j.put("status", c.getString("status"));
        j.put("statusname", statusName(c.getString("status")));
        j.put("commoditytypeid", c.getString("commoditytypeid"));
        j.put("commodityTypeName", typeName(c.get("commoditytypeid")));
        j.put("desc", c.getString("desc"));
        j.put("createusername", userName(c.get("createuserid")));
        j.put("imglist", c.getJSONArray("imglist"));
        return answer("200", "", j);
    }

    /**
     * createcommodity/: name, desc, saleprice, purchaseprice, unit, commoditystatus ("0"/"1"),
     * commoditytypeid, pictures as the files "imglist". With a commodityid it edits that commodity;
     * imgids (comma separated) then names the stored pictures that stay.
     */
    JSONObject createCommodity(Req r) {
        JSONObject user = r.user();
        need(user, "crm");
        if (r.p("name").isEmpty()) throw fail("402", "请填写商品名称");
        for (String k : new String[]{"saleprice", "purchaseprice"}) {
            try { Double.parseDouble(r.p(k)); } catch (NumberFormatException e) { throw fail("402", "请填写正确的价格"); }
        }
        if (!r.p("commoditystatus").matches("[01]")) throw fail("402", "请选择商品状态");
        own("commoditytypes", r.p("commoditytypeid"), user, "请选择商品分类");
        boolean edit = !r.p("commodityid").isEmpty();
        JSONObject c = edit ? own("commodities", r.p("commodityid"), user, "商品不存在") : new JSONObject(true);
        c.put("name", r.p("name"));
        c.put("desc", r.p("desc"));
        c.put("saleprice", r.p("saleprice"));
        c.put("purchaseprice", r.p("purchaseprice"));
        c.put("unit", r.p("unit"));
        c.put("status", r.p("commoditystatus"));
        c.put("commoditytypeid", r.p("commoditytypeid"));
        JSONArray imgs = new JSONArray();
        if (edit) {
            List<String> keep = Arrays.asList(r.p("imgids").split(","));
            for (Object o : c.getJSONArray("imglist")) if (keep.contains(((JSONObject) o).getString("imgid"))) imgs.add(o);
        }
        for (Req.Upload f : r.files) {
            JSONObject file = Uploads.save(store, user, f);
            JSONObject img = new JSONObject(true);
            img.put("imgid", file.getString("id"));
            img.put("address", file.getString("address"));
            imgs.add(img);
        }
        c.put("imglist", imgs);
        if (!edit) insert("commodities", user, c);
        return answer("200", edit ? "修改成功" : "创建成功", null);
    }

    /** deletecommodity/: commodityid. The orders keep the names and prices of their lines. */
    JSONObject deleteCommodity(Req r) {
        need(r.user(), "crm");
        JSONObject c = own("commodities", r.p("commodityid"), r.user(), "商品不存在");
        store.table("commodities").remove(c);
        return answer("200", "删除成功", null);
    }

    // ---------------------------------------------------------------- suppliers

    static final String[] SUPPLIER_FIELDS = {"companyname", "companybusinesscode", "bank", "bankno", "address", "contactname",
            "contactphone", "contactlandlinephone", "contactposition", "contactsex", "contactemail", "contactremarks"};

    /** supplierlist/: keywords (company or contact name), pageindex, pagesize. */
    JSONObject supplierList(Req r) {
        String k = r.p("keywords");
        List<JSONObject> out = new ArrayList<>();
        for (JSONObject s : rows("suppliers", r.user(), s -> s.getString("companyname").contains(k) || s.getString("contactname").contains(k))) {
            JSONObject j = new JSONObject(true);
            j.put("supplierid", s.getString("id"));
            j.put("companyname", s.getString("companyname"));
            j.put("contactname", s.getString("contactname"));
            out.add(j);
        }
        return list("supplylist", Backend.page(out, r));
    }

    /** createsupplier/: the supplier's fields; company name and contact phone are required. */
    JSONObject createSupplier(Req r) {
        if (r.p("companyname").isEmpty()) throw fail("402", "公司名称不能为空");
        if (r.p("contactphone").isEmpty()) throw fail("402", "联系人手机号不能为空");
        JSONObject s = new JSONObject(true);
        for (String f : SUPPLIER_FIELDS) s.put(f, r.p(f));
        insert("suppliers", r.user(), s);
        return answer("200", "创建成功", null);
    }

    /** supplierdesc/: supplierid → the stored fields, with the sex and creator names. */
    JSONObject supplierDesc(Req r) {
        JSONObject s = own("suppliers", r.p("supplierid"), r.user(), "供应商不存在");
        JSONObject j = new JSONObject(true);
        for (String f : SUPPLIER_FIELDS) j.put(f, s.getString(f));
        j.put("contactsexname", "1".equals(s.getString("contactsex")) ? "女" : "男");
        j.put("createtime", s.getString("createtime"));
        j.put("createusername", userName(s.get("createuserid")));
        return answer("200", "", j);
    }

    /** deletesupplier/: supplierid; needs the purchase right. */
    JSONObject deleteSupplier(Req r) {
        need(r.user(), "purchase");
        JSONObject s = own("suppliers", r.p("supplierid"), r.user(), "供应商不存在");
        store.table("suppliers").remove(s);
        return answer("200", "删除成功", null);
    }
}
