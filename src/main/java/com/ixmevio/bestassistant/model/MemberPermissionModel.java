/*
 * Holds a permission result built from a String code, a String desc and a DataBean with one userid
 * and ten boolean flags. Every value passes through plain setters and getters with no checks. A
 * flag that is never set reads false, and the DataBean itself is null until setData is called.
 */
package com.ixmevio.bestassistant.model;

public class MemberPermissionModel extends BaseModel {

    private String code;
    private String desc;
    /**
     * May be null, so any flag lookup such as getData().isCrm() must check it first.
     */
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
     * Static nested, so it can be built and filled on its own before being passed to setData.
     */
    public static class DataBean {

        private String userid;
        /**
         * Primitive boolean defaults to false, so a missing value cannot be told apart from an
         * explicit false; the same holds for every flag below.
         */
        private boolean membermanage;
        private boolean processmanage;
        private boolean workreport;
        private boolean sendsms;
        private boolean attendance;
        private boolean crm;
        private boolean purchase;
        private boolean instock;
        /**
         * Because the field name already starts with "is", the getter becomes isIsstoremanager;
         * renaming either one breaks callers that use the current method name.
         */
        private boolean isstoremanager;
        private boolean lookshopclear;

        public String getUserid() {
            return userid;
        }

        public void setUserid(String userid) {
            this.userid = userid;
        }

        public boolean isMembermanage() {
            return membermanage;
        }

        public void setMembermanage(boolean membermanage) {
            this.membermanage = membermanage;
        }

        public boolean isProcessmanage() {
            return processmanage;
        }

        public void setProcessmanage(boolean processmanage) {
            this.processmanage = processmanage;
        }

        public boolean isWorkreport() {
            return workreport;
        }

        public void setWorkreport(boolean workreport) {
            this.workreport = workreport;
        }

        public boolean isSendsms() {
            return sendsms;
        }

        public void setSendsms(boolean sendsms) {
            this.sendsms = sendsms;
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

        public boolean isIsstoremanager() {
            return isstoremanager;
        }

        public void setIsstoremanager(boolean isstoremanager) {
            this.isstoremanager = isstoremanager;
        }

        public boolean isLookshopclear() {
            return lookshopclear;
        }

        public void setLookshopclear(boolean lookshopclear) {
            this.lookshopclear = lookshopclear;
        }
    }


}
