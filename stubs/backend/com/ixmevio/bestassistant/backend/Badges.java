// Backend replacement (stand-in for the app's server, which cannot be had): the App tab's badges —
// for each module, how many items wait for the logged-in user, counted from the stored rows.
package com.ixmevio.bestassistant.backend;

import static com.ixmevio.bestassistant.backend.Backend.answer;

import com.alibaba.fastjson.JSONObject;
import java.time.LocalDate;
import java.util.function.Predicate;

final class Badges {
    private final Store store;

    Badges(Store store) { this.store = store; }

    private int count(String table, JSONObject user, Predicate<JSONObject> waiting) {
        int n = 0;
        for (JSONObject row : store.table(table)) {
            if (String.valueOf(user.get("companyid")).equals(String.valueOf(row.get("companyid"))) && waiting.test(row)) n++;
        }
        return n;
    }

    /** Rows still to be approved (status 0): all of the company's for who may approve them, else the user's own. */
    private int toApprove(String table, JSONObject user, String right, String owner) {
        return toApprove(table, user, right, owner, "status");
    }

    private int toApprove(String table, JSONObject user, String right, String owner, String status) {
        return count(table, user, row -> row.getIntValue(status) == 0
                && (user.getBooleanValue(right) || user.getString("id").equals(row.getString(owner))));
    }

    /** appmessageindex/: no parameters. */
    JSONObject index(Req r) {
        JSONObject user = r.user();
        String me = user.getString("id"), today = LocalDate.now().toString(), now = Crm.now();
        JSONObject data = new JSONObject(true);
        // today's punches still to make, once the company has an attendance rule
        int punches = 0;
        if (store.first("attendancegroups", "companyid", user.get("companyid")) != null) {
            JSONObject rec = null;
            for (JSONObject a : store.table("attendances")) if (me.equals(a.getString("userid")) && today.equals(a.getString("createtime"))) rec = a;
            punches = rec == null ? 2 : (rec.getString("endworktime") == null || rec.getString("endworktime").isEmpty() ? 1 : 0);
        }
        data.put("attendancenum", punches);
        data.put("leavenum", toApprove("leaves", user, "processmanage", "userid"));
        data.put("reimbursenum", toApprove("reimburses", user, "processmanage", "userid"));
        // the store manager reviews reported tasks; a member reports the tasks given to him
        data.put("tenfractionnum", user.getBooleanValue("isstoremanager")
                ? count("tentasks", user, t -> !"".equals(t.getString("taskstatus")) && "".equals(t.getString("checkstatus")))
                : count("tentasks", user, t -> me.equals(t.getString("userid")) && "".equals(t.getString("taskstatus"))));
        data.put("followremind", count("followreminds", user, f -> me.equals(f.getString("reminduserid")) && f.getString("remindtime").compareTo(now) <= 0));
        data.put("saleordernum", toApprove(Orders.SALES, user, "crm", "createuserid"));
        data.put("paybacknum", toApprove("paybacks", user, "crm", "createuserid", "checkstatus"));
        data.put("purchaseordernum", toApprove(Orders.PURCHASES, user, "purchase", "createuserid"));
        data.put("instockordernum", toApprove(Stock.IN, user, "instock", "createuserid"));
        data.put("outstockordernum", toApprove(Stock.OUT, user, "instock", "createuserid"));
        return answer("200", "", data);
    }
}
