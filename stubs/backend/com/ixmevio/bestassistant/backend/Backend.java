// Backend replacement (stand-in for the app's server, which cannot be had): the HTTP server on
// 127.0.0.1. It checks the atoken signature and the utoken, dispatches each path to its handler and
// answers in the app's envelope {"code","desc","data"}; a GET of an uploaded file's address answers
// the file's bytes.
package com.ixmevio.bestassistant.backend;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.serializer.SerializerFeature;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import java.io.IOException;
import java.math.BigInteger;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

public final class Backend {
    public static final String SALT = "YOUR_SIGN_SALT";

    /** A path's handler: gets the parsed request, returns the envelope or throws {@link Fail}. */
    public interface Handler { JSONObject handle(Req r); }

    /** An error answer (HTTP 200, envelope code 401/402). */
    public static final class Fail extends RuntimeException {
        final String code;
        Fail(String code, String desc) { super(desc); this.code = code; }
    }

    public final Store store = new Store();
    private final Map<String, Handler> routes = new HashMap<>();
    private final Map<String, Boolean> openRoutes = new HashMap<>();
    private HttpServer server;
    private Me me;

    private Backend() {
        Accounts accounts = new Accounts(store);
        open("sendsms/", accounts::sendSms); // types 4 and 5 call r.user() themselves
        open("createcompany/", accounts::createCompany);
        open("joincompany/", accounts::joinCompany);
        open("findpassword/", accounts::findPassword);
        open("accountlogin/", accounts::login);
        on("syncuserinfo/", r -> answer("200", "同步成功", accounts.userJson(r.user())));
        Members members = new Members(store);
        on("memberlist/", members::list);
        Spread spread = new Spread(store, this::baseUrl);
        on("createvote/", spread::createVote);
        on("votelist/", spread::votes);
        on("votedesc/", spread::vote);
        on("deletevote/", spread::deleteVote);
        on("createactivity/", spread::createActivity);
        on("activitylist/", spread::activities);
        on("activitydesc/", spread::activity);
        on("deleteactivity/", spread::deleteActivity);
        Disk disk = new Disk(store);
        on("clouddisklist/", disk::list);
        on("createclouddiskdir/", disk::createDir);
        on("createclouddiskfile/", disk::createFiles);
        on("editclouddisk/", disk::rename);
        on("deleteclouddisk/", disk::delete);
        Market market = new Market(store);
        on("ptcommoditylist/", market::list);
        on("ptcommoditydesc/", market::desc);
        on("ptcreateorder/", market::createOrder);
        on("ptorderlist/", market::orders);
        on("ptorderpayment/", market::pay);
        ShopClear shopClear = new ShopClear(store);
        on("shopclearindex/", shopClear::index);
        on("createshopclear/", shopClear::fill);
        on("shopclearlist/", shopClear::list);
        Contacts contacts = new Contacts(store, members);
        on("memberdepartlist/", contacts::departMembers);
        on("departlist/", contacts::departList);
        on("creatdepart/", contacts::createDepart);
        on("updatedepart/", contacts::updateDepart);
        on("deletedepart/", contacts::deleteDepart);
        on("adddepartmember/", contacts::addDepartMember);
        on("deletedepartmember/", contacts::deleteDepartMember);
        on("savememberposition/", contacts::savePosition);
        on("joincompanylist/", contacts::joinList);
        on("agreejoincompany/", r -> contacts.handleJoin(r, true));
        on("refusejoincompany/", r -> contacts.handleJoin(r, false));
        on("memberinfo/", contacts::memberInfo);
        on("permissioninfo/", contacts::permissionInfo);
        on("requestpermission/", contacts::savePermission);
        on("leavedatatransfer/", contacts::leave);
        on("senduserlocation/", contacts::sendLocation);
        on("getuserlocation/", contacts::userLocation);
        on("grouplist/", contacts::groupList);
        on("creategroup/", contacts::createGroup);
        on("eidtgroup/", contacts::editGroup);
        on("deletegroup/", contacts::deleteGroup);
        on("groupdesc/", contacts::groupDesc);
        on("selectedgroupmemberlist/", contacts::groupCandidates);
        on("getronguserinfobyid/", contacts::rongUser);
        on("getronggroupbyid/", contacts::rongGroup);
        me = new Me(store);
        on("getuserinfo/", me::info);
        on("changeheadpic/", me::headpic);
        on("changename/", me.change("name"));
        on("changesex/", me.change("sex"));
        on("changeemail/", me.change("email"));
        on("changeaddress/", me.change("address"));
        on("changebirth/", me.change("birthday"));
        on("changebirthplace/", me.change("birthplace"));
        on("changenationality/", me.change("nationality"));
        on("changeidentitynum/", me.change("identitynum"));
        on("changemarital/", me.change("maritalstatus"));
        on("changechild/", me.change("childstatus"));
        on("changehomeaddress/", me.change("homeaddress"));
        on("changeurgentcontact/", me.change("urgentcontactname", "urgentcontactphone"));
        on("changeentrytime/", me.change("entrytime"));
        on("changegraduationtime/", me.change("graduationtime"));
        on("changepassword/", me::changePassword);
        on("changephone/", me::changePhone);
        on("queryversion/", me::version);
        on("savefeedback/", me::feedback);
        on("vipinfo/", me::vipInfo);
        on("companyindex/", me::companyIndex);
        on("savecompanyindex/", me::saveCompanyIndex);
        on("disbandcompany/", me::disband);
        on("appwebcodelogin/", me::webCodeLogin);
        Crm crm = new Crm(store);
        on("customerlist/", crm::customerList);
        on("createcustomer/", crm::createCustomer);
        on("eidtcustomer/", crm::editCustomer);
        on("deletecustomer/", crm::deleteCustomer);
        on("customerinfo/", crm::customerInfo);
        on("customerindex/", crm::customerIndex);
        on("customercommoditylist/", crm::customerCommodityList);
        on("customerfollowuplist/", crm::customerFollowUpList);
        on("sendcustomerfollowup/", crm::sendCustomerFollowUp);
        on("deletecustomerfollowup/", crm::deleteCustomerFollowUp);
        on("followremindlist/", crm::followRemindList);
        on("createfollowremind/", crm::createFollowRemind);
        on("deletefollowremind/", crm::deleteFollowRemind);
        on("followordertemplist/", crm::followOrderTempList);
        on("editfollowordertemp/", crm::editFollowOrderTemp);
        on("createfolloworder/", crm::createFollowOrder);
        on("followorderlist/", crm::followOrderList);
        on("createfolloworderprocess/", crm::createFollowOrderProcess);
        on("sitefollowuplist/", crm::siteFollowUpList);
        on("createsitefollowup/", crm::createSiteFollowUp);
        on("deletesitefollowup/", crm::deleteSiteFollowUp);
        on("sitefollowupindex/", crm::siteFollowUpIndex);
        on("sitefollowupreplylist/", crm::siteFollowUpReplyList);
        on("sendsitefollowup/", crm::sendSiteFollowUp);
        on("deletesitefollowupreply/", crm::deleteSiteFollowUpReply);
        on("contractlist/", crm::contractList);
        on("createcontract/", crm::createContract);
        on("contractdesc/", crm::contractDesc);
        on("deletecontract/", crm::deleteContract);
        Office office = new Office(store, members);
        on("attendancegroupinfo/", office::groupInfo);
        on("editattendancegroup/", office::editGroup);
        on("attendanceindex/", office::index);
        on("attendancepunch/", office::punch);
        on("attendancehistory/", office::history);
        on("createleave/", office::createLeave);
        on("leavelist/", office::leaveList);
        on("checkleave/", office::checkLeave);
        on("createreimburse/", office::createReimburse);
        on("reimburselist/", office::reimburseList);
        on("checkreimburse/", office::checkReimburse);
        on("tentemplist/", office::tempList);
        on("createtentemp/", office::createTemp);
        on("edittentemp/", office::editTemp);
        on("deletetentemp/", office::deleteTemp);
        on("selectedmemberslist/", office::selectableMembers);
        on("sendtentask/", office::sendTask);
        on("tenfractionindex/", office::taskIndex);
        on("createtenfraction/", office::reportTask);
        on("checktenfraction/", office::checkTask);
        on("tenfractionlist/", office::taskHistory);
        on("salegoalindex/", office::goalIndex);
        on("createsalegoal/", office::createGoal);
        on("salegoallist/", office::goalList);
        on("createworkreport/", office::createReport);
        on("workreportlist/", office::reportList);
        on("workstatisticsindex/", office::statisticsIndex);
        on("workstatistics/", office::statistics);
        Goods goods = new Goods(store);
        on("commoditytypelist/", goods::typeList);
        on("createcommoditytype/", goods::createType);
        on("editcommoditytype/", goods::editType);
        on("deletecommoditytype/", goods::deleteType);
        on("commoditylist/", goods::commodityList);
        on("commodityinfo/", goods::commodityInfo);
        on("createcommodity/", goods::createCommodity);
        on("deletecommodity/", goods::deleteCommodity);
        on("supplierlist/", goods::supplierList);
        on("createsupplier/", goods::createSupplier);
        on("supplierdesc/", goods::supplierDesc);
        on("deletesupplier/", goods::deleteSupplier);
        Orders orders = new Orders(store, goods);
        on("purchasecreateorder/", orders::createPurchase);
        on("purchaseorderlist/", orders::purchaseList);
        on("purchaseorderdesc/", orders::purchaseDesc);
        on("checkpurchaseorder/", orders::checkPurchase);
        on("salecreateorder/", orders::createSale);
        on("saleorderlist/", orders::saleList);
        on("saleorderdesc/", orders::saleDesc);
        on("checksaleorder/", orders::checkSale);
        Stock stock = new Stock(store, goods, orders);
        on("createinstockorder/", stock::createIn);
        on("instockorderlist/", stock::inList);
        on("instockorderdesc/", stock::inDesc);
        on("checkinstockorder/", stock::checkIn);
        on("createoutstockorder/", stock::createOut);
        on("outstockorderlist/", stock::outList);
        on("outstockorderdesc/", stock::outDesc);
        on("checkoutstockorder/", stock::checkOut);
        on("stockquery/", stock::query);
        on("appmessageindex/", new Badges(store)::index);
        Paybacks paybacks = new Paybacks(store, goods, orders);
        on("createpayback/", paybacks::create);
        on("paybacklist/", paybacks::list);
        on("paybackdesc/", paybacks::desc);
        on("checkpayback/", paybacks::check);
        Reports reports = new Reports(store, goods, stock);
        on("crmanalysisindex/", reports::crmIndex);
        on("customeranalysis/", reports::customerAnalysis);
        on("paybackanalysis/", reports::paybackAnalysis);
        on("saleanalysis/", reports::saleAnalysis);
        on("commodityanalysis/", reports::commodityAnalysis);
        on("profitlossanalysis/", reports::profitloss);
        on("salerank/", reports::saleRank);
        on("purchasereport/", reports::purchaseReport);
        on("stockorderreport/", reports::stockReport);
    }

    /** A path that needs a logged-in user (r.user is set). */
    private void on(String path, Handler h) { routes.put(path, h); openRoutes.put(path, false); }

    /** A path that works before login (r.user is set only if a known utoken came along). */
    private void open(String path, Handler h) { routes.put(path, h); openRoutes.put(path, true); }

    public static Backend start(int port) throws IOException {
        Backend b = new Backend();
        b.server = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), port), 0);
        b.server.createContext("/", b::exchange);
        b.server.start();
        return b;
    }

    public int port() { return server.getAddress().getPort(); }

    public String baseUrl() { return "http://127.0.0.1:" + port() + "/"; }

    public void stop() { server.stop(0); }

    /** The latest SMS code made up for this phone (any type), or null. */
    public synchronized String lastSmsCode(String phone) {
        String code = null;
        for (JSONObject row : store.table("smscodes")) if (phone.equals(row.getString("phone"))) code = row.getString("code");
        return code;
    }

    /** The web site's side of web login: a new code for the app to scan and confirm. */
    public synchronized String issueWebCode() { return me.issueWebCode(); }

    public static void main(String[] a) throws IOException {
        Backend b = start(a.length > 0 ? Integer.parseInt(a[0]) : 8080);
        System.out.println("[backend] listening on " + b.baseUrl());
    }

    public static JSONObject answer(String code, String desc, Object data) {
        JSONObject j = new JSONObject(true);
        j.put("code", code);
        j.put("desc", desc);
        j.put("data", data);
        return j;
    }

    public static Fail fail(String code, String desc) { return new Fail(code, desc); }

    /** The page that the request asks for: pageindex counts from 0, pagesize rows a page (all when absent). */
    public static <T> List<T> page(List<T> rows, Req r) {
        int size = r.p("pagesize").isEmpty() ? Math.max(rows.size(), 1) : Integer.parseInt(r.p("pagesize"));
        int from = (r.p("pageindex").isEmpty() ? 0 : Integer.parseInt(r.p("pageindex"))) * size;
        return new ArrayList<>(rows.subList(Math.min(from, rows.size()), Math.min(from + size, rows.size())));
    }

    /** atoken: MD5 of the key-sorted params (without atoken) as JSON plus the salt, whitespace and &nbsp; removed. */
    public static String sign(Map<String, String> params) {
        TreeMap<String, String> sorted = new TreeMap<>(params);
        sorted.remove("atoken");
        String s = (JSONObject.toJSONString(sorted) + SALT).replaceAll("\\s", "").replace("&nbsp;", "");
        try {
            byte[] d = MessageDigest.getInstance("MD5").digest(s.getBytes(StandardCharsets.UTF_8));
            return String.format("%032x", new BigInteger(1, d));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    private void exchange(HttpExchange ex) throws IOException {
        JSONObject file = "GET".equals(ex.getRequestMethod()) ? upload(ex.getRequestURI().getPath().substring(1)) : null;
        if (file != null) {
            byte[] bytes = file.getBytes("bytes");
            ex.getResponseHeaders().set("Content-Type", Uploads.contentType(file.getString("name")));
            ex.sendResponseHeaders(200, bytes.length);
            ex.getResponseBody().write(bytes);
            ex.close();
            return;
        }
        int status = 200;
        JSONObject env;
        try {
            Req r = Req.read(ex);
            env = dispatch(r);
            if (env == null) { status = 404; env = answer("404", "接口不存在", null); }
        } catch (Fail f) {
            env = answer(f.code, f.getMessage(), null);
        } catch (Exception e) {
            e.printStackTrace();
            status = 500;
            env = answer("500", "服务器错误", null);
        }
        byte[] out = JSON.toJSONString(env, SerializerFeature.WriteMapNullValue).getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json;charset=utf-8");
        ex.sendResponseHeaders(status, out.length);
        ex.getResponseBody().write(out);
        ex.close();
    }

    /** The stored file at this address (a GET of the base URL plus the address answers its bytes), or null. */
    private synchronized JSONObject upload(String address) { return Uploads.at(store, address); }

    private synchronized JSONObject dispatch(Req r) {
        Handler h = routes.get(r.path);
        if (h == null) return null;
        if (!sign(r.params).equals(r.params.get("atoken"))) throw fail("402", "签名错误");
        String utoken = r.params.get("utoken");
        if (utoken != null && !utoken.isEmpty()) r.user = store.first("users", "utoken", utoken);
        if (!openRoutes.get(r.path)) r.user();
        return h.handle(r);
    }
}
