// Backend replacement (stand-in for the app's server, which cannot be had): the company's cloud
// disk. Rows of "clouddisk" are folders (type 0) and files (type 1) under a parent folder id ("" is
// the root); uploaded files are kept in "uploads".
package com.ixmevio.bestassistant.backend;

import static com.ixmevio.bestassistant.backend.Backend.answer;
import static com.ixmevio.bestassistant.backend.Backend.fail;

import com.alibaba.fastjson.JSONObject;
import java.util.ArrayList;
import java.util.List;

final class Disk {
    private final Store store;

    Disk(Store store) { this.store = store; }

    /** clouddisklist/: parentid ("" for the root), keywords (in the name), pageindex, pagesize; folders first. */
    JSONObject list(Req r) {
        String parent = folder(r, r.p("parentid"));
        List<JSONObject> rows = new ArrayList<>();
        for (int type = 0; type <= 1; type++) {
            List<JSONObject> all = Uploads.ofCompany(store, "clouddisk", r.user());
            for (int i = all.size() - 1; i >= 0; i--) {
                JSONObject row = all.get(i);
                if (row.getIntValue("type") == type && parent.equals(row.getString("parentid")) && row.getString("name").contains(r.p("keywords")))
                    rows.add(Uploads.pick(row, "type", "clouddiskid", "name", "address", "createtime"));
            }
        }
        JSONObject data = new JSONObject();
        data.put("clouddisklist", Backend.page(rows, r));
        return answer("200", "", data);
    }

    /** createclouddiskdir/: parentid, name. */
    JSONObject createDir(Req r) {
        if (r.p("name").isEmpty()) throw fail("402", "请输入目录名称");
        add(r, folder(r, r.p("parentid")), 0, r.p("name"), "");
        return answer("200", "创建成功", null);
    }

    /** createclouddiskfile/: dirid + files under "files". */
    JSONObject createFiles(Req r) {
        String parent = folder(r, r.p("dirid"));
        List<JSONObject> images = Uploads.images(store, r, "files");
        if (images.isEmpty()) throw fail("402", "请选择文件");
        for (JSONObject img : images) {
            JSONObject upload = store.byId("uploads", img.getString("id"));
            add(r, parent, 1, upload.getString("name"), img.getString("address"));
        }
        return answer("200", "上传成功", null);
    }

    /** editclouddisk/: clouddiskid, name. */
    JSONObject rename(Req r) {
        JSONObject row = Uploads.mine(store, "clouddisk", r.user(), r.p("clouddiskid"), "文件");
        if (r.p("name").isEmpty()) throw fail("402", "请输入名称");
        row.put("name", r.p("name"));
        return answer("200", "修改成功", null);
    }

    /** deleteclouddisk/: clouddiskid; a folder goes with all it holds. */
    JSONObject delete(Req r) {
        remove(Uploads.mine(store, "clouddisk", r.user(), r.p("clouddiskid"), "文件"));
        return answer("200", "删除成功", null);
    }

    private void remove(JSONObject row) {
        store.table("clouddisk").remove(row);
        for (JSONObject child : new ArrayList<>(store.table("clouddisk")))
            if (row.getString("id").equals(child.getString("parentid"))) remove(child);
    }

    /** The folder id as stored: "" for the root, else a folder of the user's company. */
    private String folder(Req r, String id) {
        if (id.isEmpty()) return "";
        JSONObject row = Uploads.mine(store, "clouddisk", r.user(), id, "文件夹");
        if (row.getIntValue("type") != 0) throw fail("402", "文件夹不存在");
        return row.getString("id");
    }

    private void add(Req r, String parent, int type, String name, String address) {
        JSONObject row = new JSONObject(true);
        row.put("companyid", r.user().getString("companyid"));
        row.put("parentid", parent);
        row.put("type", type);
        row.put("name", name);
        row.put("address", address);
        row.put("createtime", Uploads.now());
        store.insert("clouddisk", row);
        row.put("clouddiskid", row.getString("id"));
    }
}
