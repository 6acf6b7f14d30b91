// Backend replacement (stand-in for the app's server, which cannot be had): the in-memory tables —
// named lists of fastjson rows, each row with an auto-increment int "id". Access goes through the
// synchronized dispatch of Backend.
package com.ixmevio.bestassistant.backend;

import com.alibaba.fastjson.JSONObject;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;

public final class Store {
    private final Map<String, List<JSONObject>> tables = new HashMap<>();
    private final Map<String, Integer> lastIds = new HashMap<>();

    /** The rows of a table (created empty on first use), in insertion order. */
    public List<JSONObject> table(String name) { return tables.computeIfAbsent(name, k -> new ArrayList<>()); }

    /** Adds the row with the table's next id and returns it. */
    public JSONObject insert(String table, JSONObject row) {
        row.put("id", lastIds.merge(table, 1, Integer::sum));
        table(table).add(row);
        return row;
    }

    /** The first row whose field equals value (compared as strings, so "3" finds id 3), or null. */
    public JSONObject first(String table, String key, Object value) {
        if (value == null) return null;
        for (JSONObject row : table(table)) if (String.valueOf(value).equals(String.valueOf(row.get(key)))) return row;
        return null;
    }

    public JSONObject byId(String table, Object id) { return first(table, "id", id); }

    /** Whether the row belongs to the user's company. */
    public static boolean sameCompany(JSONObject row, JSONObject user) {
        return row != null && String.valueOf(row.get("companyid")).equals(String.valueOf(user.get("companyid")));
    }

    /** The rows of a table that belong to the user's company and pass the filter, newest first. */
    public List<JSONObject> rows(String table, JSONObject user, Predicate<JSONObject> keep) {
        List<JSONObject> rows = new ArrayList<>();
        for (JSONObject row : table(table)) if (sameCompany(row, user) && keep.test(row)) rows.add(0, row);
        return rows;
    }

    /** A user's name, "" when there is none. */
    public String userName(Object id) { JSONObject u = byId("users", id); return u == null ? "" : u.getString("name"); }
}
