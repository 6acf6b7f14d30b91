// Backend replacement (stand-in for the app's server, which cannot be had): uploaded files. Each
// file part is kept with its bytes in the "uploads" table; its address (relative to the server's
// base URL, where Backend serves the bytes) is "upload/<id>/<filename>".
package com.ixmevio.bestassistant.backend;

import com.alibaba.fastjson.JSONObject;
import java.net.URLConnection;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.List;

final class Uploads {
    private Uploads() {}

    /** Stores the file and returns its row (id, name, address, bytes). */
    static JSONObject save(Store store, JSONObject user, Req.Upload f) {
        JSONObject row = new JSONObject(true);
        row.put("name", f.filename);
        row.put("bytes", f.bytes);
        row.put("userid", user.getIntValue("id"));
        store.insert("uploads", row);
        row.put("address", "upload/" + row.getIntValue("id") + "/" + f.filename);
        return row;
    }

    /** The stored file at this address, or null. */
    static JSONObject at(Store store, String address) { return store.first("uploads", "address", address); }

    /** The content type that the file's name tells, application/octet-stream when it tells none. */
    static String contentType(String name) {
        String type = URLConnection.guessContentTypeFromName(name);
        return type == null ? "application/octet-stream" : type;
    }

    /** The files of one multipart key, stored, as {id, address} image entries. */
    static List<JSONObject> images(Store store, Req r, String key) {
        List<JSONObject> out = new ArrayList<>();
        for (Req.Upload f : r.files) {
            if (!key.equals(f.name)) continue;
            JSONObject row = save(store, r.user(), f);
            JSONObject img = new JSONObject(true);
            img.put("id", row.getString("id"));
            img.put("address", row.getString("address"));
            out.add(img);
        }
        return out;
    }

    static String now() { return LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss")); }

    static String today() { return LocalDate.now().toString(); }

    /** The rows of a table that belong to the user's company, newest first. */
    static List<JSONObject> ofCompany(Store store, String table, JSONObject user) {
        List<JSONObject> rows = new ArrayList<>();
        for (JSONObject row : store.table(table)) if (String.valueOf(user.get("companyid")).equals(row.getString("companyid"))) rows.add(0, row);
        return rows;
    }

    /** A row of the user's company by id; 402 when there is none. */
    static JSONObject mine(Store store, String table, JSONObject user, String id, String what) {
        JSONObject row = store.byId(table, id);
        if (row == null || !String.valueOf(user.get("companyid")).equals(row.getString("companyid"))) throw Backend.fail("402", what + "不存在");
        return row;
    }

    /** A copy of the row with just these keys. */
    static JSONObject pick(JSONObject row, String... keys) {
        JSONObject j = new JSONObject(true);
        for (String k : keys) j.put(k, row.get(k));
        return j;
    }
}
