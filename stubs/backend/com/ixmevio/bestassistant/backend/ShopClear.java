// Backend replacement (stand-in for the app's server, which cannot be had): shop clearing. The
// company's clearing items ("shopclearitems": companyid, content) are set up in the back office,
// which is not part of the app; each member fills in an item once a day ("shopclears": the count,
// a note and images), and the record lists one line per member and day.
package com.ixmevio.bestassistant.backend;

import static com.ixmevio.bestassistant.backend.Backend.answer;
import static com.ixmevio.bestassistant.backend.Backend.fail;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class ShopClear {
    private final Store store;

    ShopClear(Store store) { this.store = store; }

    /** shopclearindex/: the company's items with what the user filled in today. */
    JSONObject index(Req r) {
        List<JSONObject> items = Uploads.ofCompany(store, "shopclearitems", r.user());
        List<JSONObject> rows = new ArrayList<>();
        for (int i = items.size() - 1; i >= 0; i--) {
            JSONObject item = items.get(i);
            JSONObject done = today(r.user(), item.getString("id"));
            JSONObject j = new JSONObject(true);
            j.put("shopclearid", item.getString("id"));
            j.put("content", item.getString("content"));
            j.put("resultnum", done == null ? "" : done.getString("resultnum"));
            j.put("desc", done == null ? "" : done.getString("desc"));
            j.put("imglist", done == null ? new JSONArray() : done.get("imglist"));
            rows.add(j);
        }
        return answer("200", "", rows);
    }

    /** createshopclear/: shopclearid, resultnum, desc, imgids (images kept, comma ids) + files "imglist". */
    JSONObject fill(Req r) {
        JSONObject item = Uploads.mine(store, "shopclearitems", r.user(), r.p("shopclearid"), "清理项");
        if (r.p("resultnum").isEmpty()) throw fail("402", "请输入清理数量");
        JSONObject done = today(r.user(), item.getString("id"));
        if (done == null) {
            done = new JSONObject(true);
            done.put("companyid", r.user().getString("companyid"));
            done.put("userid", r.user().getString("id"));
            done.put("username", r.user().getString("name"));
            done.put("shopclearid", item.getString("id"));
            done.put("date", Uploads.today());
            done.put("imglist", new JSONArray());
            store.insert("shopclears", done);
        }
        List<String> keep = Arrays.asList(r.p("imgids").split(","));
        JSONArray imgs = new JSONArray();
        for (Object o : done.getJSONArray("imglist")) if (keep.contains(((JSONObject) o).getString("id"))) imgs.add(o);
        imgs.addAll(Uploads.images(store, r, "imglist"));
        done.put("imglist", imgs);
        done.put("resultnum", r.p("resultnum"));
        done.put("desc", r.p("desc"));
        done.put("createtime", Uploads.now());
        return answer("200", "提交成功", null);
    }

    /** shopclearlist/: one line per member and day, newest first; everyone's (keywords in the name) with lookshopclear, else the user's own. */
    JSONObject list(Req r) {
        boolean all = r.user().getBooleanValue("lookshopclear");
        Map<String, JSONObject> lines = new LinkedHashMap<>();
        for (JSONObject done : Uploads.ofCompany(store, "shopclears", r.user())) {
            boolean who = all ? done.getString("username").contains(r.p("keywords")) : r.user().getString("id").equals(done.getString("userid"));
            if (!who) continue;
            JSONObject line = new JSONObject(true);
            line.put("createtime", done.getString("date"));
            line.put("username", done.getString("username"));
            lines.putIfAbsent(done.getString("date") + "/" + done.getString("userid"), line);
        }
        List<JSONObject> rows = new ArrayList<>(lines.values());
        rows.sort((a, b) -> b.getString("createtime").compareTo(a.getString("createtime")));
        JSONObject data = new JSONObject();
        data.put("tenFractionShoplist", Backend.page(rows, r));
        return answer("200", "", data);
    }

    private JSONObject today(JSONObject user, String itemId) {
        for (JSONObject done : store.table("shopclears"))
            if (user.getString("id").equals(done.getString("userid")) && itemId.equals(done.getString("shopclearid")) && Uploads.today().equals(done.getString("date"))) return done;
        return null;
    }
}
