/*
 * Wraps the login result: an outer code and desc plus a DataBean. The DataBean holds the user's
 * token, identity, company and department details, a second token (rongtoken), an auth type, and a
 * set of boolean switches for modules and for fields ending in vip. The bean has no logic: every
 * getter returns what was last set, and checking a permission is just reading the matching
 * boolean. Because the switches are primitive booleans and authtype is a primitive int, an absent
 * value reads as false or 0, never null.
 */
package com.ixmevio.bestassistant.model;

/**
 * 登录返回的用户信息, 整段json保存在SpConsts.USER_IFNO下
 */
public class UserModel {

    private String code;
    private String desc;
    private DataBean data;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Every field is set only through its setter and no defaults are filled in, so a partly filled
     * bean is valid for this class.
     */
    public static class DataBean {
        /**
         * Held exactly as given, with no expiry or refresh handling here. A model never filled by
         * login returns null.
         */
        private String utoken;
        private String userid;
        private String name;
        private String phone;
        private String headpic;
        private String companyid;
        private String companyname;
        private String companycode;
        /**
         * Free text held as received. Nothing here derives the boolean switches below from it, so
         * the two are set separately.
         */
        private String authcontent;
        private String departmentname;
        private String position;
        /**
         * Kept as a plain string. Nothing here checks that it is a well-formed address.
         */
        private String androidDownloadUrl;
        /**
         * A separate token from utoken. The two are set independently, and one being present says
         * nothing about the other.
         */
        private String rongtoken;
        /**
         * Primitive int, so it reads 0 both when never set and when set to 0. The meaning of each
         * value is not defined in this class.
         */
        private int authtype;
        /**
         * From here on each flag is a primitive boolean defaulting to false. A switch that was
         * never set therefore reads as off rather than failing on unboxing.
         */
        private boolean membermanage;
        /**
         * The field name already starts with is, so its getter is isIsstoremanager. Keep that
         * exact name when searching for callers.
         */
        private boolean isstoremanager;
        private boolean processmanage;
        private boolean lookshopclear;
        private boolean attendance;
        private boolean crm;
        private boolean purchase;
        private boolean instock;
        private boolean officevip;
        /**
         * The fields ending in vip form a group separate from the module flags above. For example,
         * crm and crmvip are independent fields, and setting one leaves the other as it was.
         */
        private boolean crmvip;
        private boolean crmanalysisvip;
        private boolean contractvip;
        private boolean salevip;
        private boolean stockvip;
        private boolean workreportvip;

        public String getUtoken() {
            return utoken;
        }

        public void setUtoken(String utoken) {
            this.utoken = utoken;
        }

        public String getUserid() {
            return userid;
        }

        public void setUserid(String userid) {
            this.userid = userid;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getPhone() {
            return phone;
        }

        public void setPhone(String phone) {
            this.phone = phone;
        }

        public String getHeadpic() {
            return headpic;
        }

        public void setHeadpic(String headpic) {
            this.headpic = headpic;
        }

        public String getCompanyid() {
            return companyid;
        }

        public void setCompanyid(String companyid) {
            this.companyid = companyid;
        }

        public String getCompanyname() {
            return companyname;
        }

        public void setCompanyname(String companyname) {
            this.companyname = companyname;
        }

        public String getCompanycode() {
            return companycode;
        }

        public void setCompanycode(String companycode) {
            this.companycode = companycode;
        }

        public String getAuthcontent() {
            return authcontent;
        }

        public void setAuthcontent(String authcontent) {
            this.authcontent = authcontent;
        }

        public String getDepartmentname() {
            return departmentname;
        }

        public void setDepartmentname(String departmentname) {
            this.departmentname = departmentname;
        }

        public String getPosition() {
            return position;
        }

        public void setPosition(String position) {
            this.position = position;
        }

        public String getAndroidDownloadUrl() {
            return androidDownloadUrl;
        }

        public void setAndroidDownloadUrl(String androidDownloadUrl) {
            this.androidDownloadUrl = androidDownloadUrl;
        }

        public String getRongtoken() {
            return rongtoken;
        }

        public void setRongtoken(String rongtoken) {
            this.rongtoken = rongtoken;
        }

        public int getAuthtype() {
            return authtype;
        }

        /**
         * Accepts any int, negatives included, with no range check.
         */
        public void setAuthtype(int authtype) {
            this.authtype = authtype;
        }

        public boolean isMembermanage() {
            return membermanage;
        }

        public void setMembermanage(boolean membermanage) {
            this.membermanage = membermanage;
        }

        public boolean isIsstoremanager() {
            return isstoremanager;
        }

        public void setIsstoremanager(boolean isstoremanager) {
            this.isstoremanager = isstoremanager;
        }

        public boolean isProcessmanage() {
            return processmanage;
        }

        public void setProcessmanage(boolean processmanage) {
            this.processmanage = processmanage;
        }

        public boolean isLookshopclear() {
            return lookshopclear;
        }

        public void setLookshopclear(boolean lookshopclear) {
            this.lookshopclear = lookshopclear;
        }

        public boolean isAttendance() {
            return attendance;
        }

        public void setAttendance(boolean attendance) {
            this.attendance = attendance;
        }

        public boolean isCrm() {
            return crm;
        }

        public void setCrm(boolean crm) {
            this.crm = crm;
        }

        public boolean isPurchase() {
            return purchase;
        }

        public void setPurchase(boolean purchase) {
            this.purchase = purchase;
        }

        public boolean isInstock() {
            return instock;
        }

        public void setInstock(boolean instock) {
            this.instock = instock;
        }

        public boolean isOfficevip() {
            return officevip;
        }

        public void setOfficevip(boolean officevip) {
            this.officevip = officevip;
        }

        public boolean isCrmvip() {
            return crmvip;
        }

        public void setCrmvip(boolean crmvip) {
            this.crmvip = crmvip;
        }

        public boolean isCrmanalysisvip() {
            return crmanalysisvip;
        }

        public void setCrmanalysisvip(boolean crmanalysisvip) {
            this.crmanalysisvip = crmanalysisvip;
        }

        public boolean isContractvip() {
            return contractvip;
        }

        public void setContractvip(boolean contractvip) {
            this.contractvip = contractvip;
        }

        public boolean isSalevip() {
            return salevip;
        }

        public void setSalevip(boolean salevip) {
            this.salevip = salevip;
        }

        public boolean isStockvip() {
            return stockvip;
        }

        public void setStockvip(boolean stockvip) {
            this.stockvip = stockvip;
        }

        public boolean isWorkreportvip() {
            return workreportvip;
        }

        public void setWorkreportvip(boolean workreportvip) {
            this.workreportvip = workreportvip;
        }
    }
}
