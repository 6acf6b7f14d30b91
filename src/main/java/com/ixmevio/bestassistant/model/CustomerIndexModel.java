/*
 * Holds the data for one customer's home view as a plain mutable bean. The outer object carries a
 * status code string, a description string and one DataBean. DataBean carries the customer's name,
 * contact, follow-up owner, status and a set of per-category figures. Nothing here validates,
 * parses or converts, so every getter returns exactly what the matching setter last stored, and
 * every field stays null until it is set. Callers read code and desc first, then reach the
 * customer fields through getData(), which is null if no payload was stored.
 */
package com.ixmevio.bestassistant.model;

/**
 * 客户主页
 */
public class CustomerIndexModel {

    /**
     * The status code is kept as text, so any check against a value has to be a string comparison,
     * not a numeric one.
     */
    private String code;
    private String desc;
    /**
     * This is a single payload object, not a list. getData() hands back this same reference, so
     * changes made through it are visible to every holder of this model.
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
     * Static nested, so it can be created on its own without an outer CustomerIndexModel instance
     * and then attached with setData.
     */
    public static class DataBean {

        private String name;
        private String contactname;
        private String contactphone;
        /**
         * The time is kept as raw text with no format enforced, so sorting or comparing these
         * values needs parsing by the caller.
         */
        private String lastfollowuptime;
        private String transactionstatusname;
        /**
         * The follow-up owner is stored both as an id and, in the next field, as a display name.
         * The two are independent and nothing keeps them in step.
         */
        private String followupuserid;
        private String followupusername;
        /**
         * This and the other count-like fields below, sitefollowupnum through followupordernum,
         * are Strings. A caller wanting arithmetic must parse them and handle null or non-numeric
         * text itself; for example, a stored "3" has to become 3 before it can be added to another
         * count.
         */
        private String saleordernum;
        private String followupremind;
        private String sitefollowupnum;
        private String paybacknum;
        private String commoditynum;
        private String contractnum;
        private String aftersalenum;
        private String followupordernum;
        private String followupstepname;
        private String sourcename;
        private String customerlevelname;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getContactname() {
            return contactname;
        }

        public void setContactname(String contactname) {
            this.contactname = contactname;
        }

        public String getContactphone() {
            return contactphone;
        }

        public void setContactphone(String contactphone) {
            this.contactphone = contactphone;
        }

        public String getLastfollowuptime() {
            return lastfollowuptime;
        }

        public void setLastfollowuptime(String lastfollowuptime) {
            this.lastfollowuptime = lastfollowuptime;
        }

        public String getTransactionstatusname() {
            return transactionstatusname;
        }

        public void setTransactionstatusname(String transactionstatusname) {
            this.transactionstatusname = transactionstatusname;
        }

        public String getFollowupuserid() {
            return followupuserid;
        }

        public void setFollowupuserid(String followupuserid) {
            this.followupuserid = followupuserid;
        }

        public String getFollowupusername() {
            return followupusername;
        }

        public void setFollowupusername(String followupusername) {
            this.followupusername = followupusername;
        }

        public String getSaleordernum() {
            return saleordernum;
        }

        public void setSaleordernum(String saleordernum) {
            this.saleordernum = saleordernum;
        }

        public String getFollowupremind() {
            return followupremind;
        }

        public void setFollowupremind(String followupremind) {
            this.followupremind = followupremind;
        }

        public String getSitefollowupnum() {
            return sitefollowupnum;
        }

        public void setSitefollowupnum(String sitefollowupnum) {
            this.sitefollowupnum = sitefollowupnum;
        }

        public String getPaybacknum() {
            return paybacknum;
        }

        public void setPaybacknum(String paybacknum) {
            this.paybacknum = paybacknum;
        }

        public String getCommoditynum() {
            return commoditynum;
        }

        public void setCommoditynum(String commoditynum) {
            this.commoditynum = commoditynum;
        }

        public String getContractnum() {
            return contractnum;
        }

        public void setContractnum(String contractnum) {
            this.contractnum = contractnum;
        }

        public String getAftersalenum() {
            return aftersalenum;
        }

        public void setAftersalenum(String aftersalenum) {
            this.aftersalenum = aftersalenum;
        }

        public String getFollowupordernum() {
            return followupordernum;
        }

        public void setFollowupordernum(String followupordernum) {
            this.followupordernum = followupordernum;
        }

        public String getFollowupstepname() {
            return followupstepname;
        }

        public void setFollowupstepname(String followupstepname) {
            this.followupstepname = followupstepname;
        }

        public String getSourcename() {
            return sourcename;
        }

        public void setSourcename(String sourcename) {
            this.sourcename = sourcename;
        }

        public String getCustomerlevelname() {
            return customerlevelname;
        }

        public void setCustomerlevelname(String customerlevelname) {
            this.customerlevelname = customerlevelname;
        }
    }
}
