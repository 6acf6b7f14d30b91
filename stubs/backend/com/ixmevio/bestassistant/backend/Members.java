// Backend replacement (stand-in for the app's server, which cannot be had): the company's members —
// the member list that the pickers and the contacts screens page through.
package com.ixmevio.bestassistant.backend;

import static com.ixmevio.bestassistant.backend.Backend.answer;

import com.alibaba.fastjson.JSONObject;
import java.util.ArrayList;
import java.util.List;

final class Members {
    private final Store store;

    Members(Store store) { this.store = store; }

    /** The active members of the user's company. */
    List<JSONObject> active(JSONObject user) {
        List<JSONObject> rows = new ArrayList<>();
        for (JSONObject u : store.table("users")) {
            if (u.get("companyid").equals(user.get("companyid")) && "active".equals(u.getString("status"))) rows.add(u);
        }
        return rows;
    }

    /** A member as the lists show it. */
    static JSONObject brief(JSONObject u) {
        JSONObject j = new JSONObject(true);
        j.put("id", u.getString("id"));
        for (String k : new String[]{"name", "headpic", "departmentname", "position"}) j.put(k, u.getString(k));
        return j;
    }

    /** memberlist/: keywords (name or phone), departid (empty for all), pageindex from 0, pagesize. */
    JSONObject list(Req r) {
        List<JSONObject> rows = new ArrayList<>();
        for (JSONObject u : active(r.user())) {
            boolean word = u.getString("name").contains(r.p("keywords")) || u.getString("phone").contains(r.p("keywords"));
            boolean depart = r.p("departid").isEmpty() || r.p("departid").equals(u.getString("departid"));
            if (word && depart) rows.add(brief(u));
        }
        JSONObject data = new JSONObject();
        data.put("memberlist", Backend.page(rows, r));
        return answer("200", "", data);
    }
}
