// Backend replacement (stand-in for the app's server, which cannot be had): votes and events that
// a company spreads as H5 pages. The H5 pages (where people vote and sign up) are not rebuilt: the
// vote counts, page views and sign-ups are the stored columns and rows, which start empty.
package com.ixmevio.bestassistant.backend;

import static com.ixmevio.bestassistant.backend.Backend.answer;
import static com.ixmevio.bestassistant.backend.Backend.fail;

import com.alibaba.fastjson.JSONObject;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Supplier;

final class Spread {
    private final Store store;
    private final Supplier<String> baseUrl;

    Spread(Store store, Supplier<String> baseUrl) { this.store = store; this.baseUrl = baseUrl; }

    /** createvote/: content, endtime, optname1..4 (at least two options). */
    JSONObject createVote(Req r) {
        if (r.p("content").isEmpty()) throw fail("402", "请输入投票话题");
        if (r.p("endtime").isEmpty()) throw fail("402", "请选择截止时间");
        if (r.p("optname1").isEmpty() || r.p("optname2").isEmpty()) throw fail("402", "请至少填写两个选项");
        JSONObject v = base(r);
        v.put("content", r.p("content"));
        v.put("endtime", r.p("endtime"));
        for (int i = 1; i <= 4; i++) {
            v.put("optname" + i, r.p("optname" + i));
            v.put("optnum" + i, 0);
        }
        store.insert("votes", v);
        v.put("voteid", v.getString("id"));
        v.put("voteyurl", baseUrl.get() + "h5/vote/" + v.getString("id"));
        return answer("200", "创建成功", null);
    }

    /** votelist/: keywords (in the topic), pageindex, pagesize. */
    JSONObject votes(Req r) {
        List<JSONObject> rows = new ArrayList<>();
        for (JSONObject v : Uploads.ofCompany(store, "votes", r.user()))
            if (v.getString("content").contains(r.p("keywords")))
                rows.add(Uploads.pick(v, "voteid", "content", "endtime", "createusername", "createtime", "voteyurl"));
        JSONObject data = new JSONObject();
        data.put("votelist", Backend.page(rows, r));
        return answer("200", "", data);
    }

    /** votedesc/: voteid. */
    JSONObject vote(Req r) {
        JSONObject v = Uploads.mine(store, "votes", r.user(), r.p("voteid"), "投票");
        JSONObject d = Uploads.pick(v, "content", "accessnum", "endtime", "createusername",
                "optname1", "optname2", "optname3", "optname4", "optnum1", "optnum2", "optnum3", "optnum4");
        d.put("accessnum", String.valueOf(v.getIntValue("accessnum")));
        return answer("200", "", d);
    }

    /** deletevote/: voteid. */
    JSONObject deleteVote(Req r) {
        store.table("votes").remove(Uploads.mine(store, "votes", r.user(), r.p("voteid"), "投票"));
        return answer("200", "删除成功", null);
    }

    /** createactivity/: title, desc, address, organizer, starttime, endtime + files indeximglist, descimglist. */
    JSONObject createActivity(Req r) {
        if (r.p("title").isEmpty()) throw fail("402", "请输入活动标题");
        if (r.p("starttime").isEmpty() || r.p("endtime").isEmpty()) throw fail("402", "请选择活动时间");
        JSONObject a = base(r);
        for (String k : new String[]{"title", "desc", "address", "organizer", "starttime", "endtime"}) a.put(k, r.p(k));
        a.put("indeximglist", Uploads.images(store, r, "indeximglist"));
        a.put("descimglist", Uploads.images(store, r, "descimglist"));
        store.insert("activities", a);
        a.put("activityid", a.getString("id"));
        a.put("activityurl", baseUrl.get() + "h5/activity/" + a.getString("id"));
        return answer("200", "创建成功", null);
    }

    /** activitylist/: keywords (in the title), pageindex, pagesize. */
    JSONObject activities(Req r) {
        List<JSONObject> rows = new ArrayList<>();
        for (JSONObject a : Uploads.ofCompany(store, "activities", r.user()))
            if (a.getString("title").contains(r.p("keywords")))
                rows.add(Uploads.pick(a, "activityid", "title", "desc", "activityurl", "address", "organizer", "starttime", "endtime", "createtime"));
        JSONObject data = new JSONObject();
        data.put("activitylist", Backend.page(rows, r));
        return answer("200", "", data);
    }

    /** activitydesc/: activityid; the sign-ups are the "activitysignups" rows of the event. */
    JSONObject activity(Req r) {
        JSONObject a = Uploads.mine(store, "activities", r.user(), r.p("activityid"), "活动");
        JSONObject d = Uploads.pick(a, "title", "desc", "address", "organizer", "createusername", "starttime", "endtime", "createtime", "indeximglist", "descimglist");
        d.put("accessnum", String.valueOf(a.getIntValue("accessnum")));
        List<JSONObject> signups = new ArrayList<>();
        for (JSONObject s : store.table("activitysignups"))
            if (a.getString("id").equals(s.getString("activityid"))) signups.add(Uploads.pick(s, "name", "phone", "createtime", "desc"));
        d.put("activitysignuplist", signups);
        return answer("200", "", d);
    }

    /** deleteactivity/: activityid. */
    JSONObject deleteActivity(Req r) {
        store.table("activities").remove(Uploads.mine(store, "activities", r.user(), r.p("activityid"), "活动"));
        return answer("200", "删除成功", null);
    }

    private static JSONObject base(Req r) {
        JSONObject j = new JSONObject(true);
        j.put("companyid", r.user().getString("companyid"));
        j.put("createuserid", r.user().getString("id"));
        j.put("createusername", r.user().getString("name"));
        j.put("createtime", Uploads.now());
        j.put("accessnum", 0);
        return j;
    }
}
