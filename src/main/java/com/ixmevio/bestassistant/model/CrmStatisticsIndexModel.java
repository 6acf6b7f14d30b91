/*
 * Holds the CRM statistics front-page figures: a code and desc pair and a flat payload of seven
 * counts and amounts covering new customers, newly followed customers, new sales, new paybacks,
 * commodity sales, contract amount and reimbursements. Every figure is a string, so any arithmetic
 * needs a parse first, and there is no list or nested type beneath the payload.
 */
package com.ixmevio.bestassistant.model;

/**
 * CRM分析首页
 */
public class CrmStatisticsIndexModel {

    private String code;
    private String desc;
    /**
     * Null until setData runs.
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

    public static class DataBean {

        /**
         * The num fields hold counts and the amount fields hold sums, all as strings; an unset one
         * is null, not "0".
         */
        private String newcustomernum;
        private String newfollowcustomernum;
        private String newsaleamount;
        private String newpaybackamount;
        private String commoditysalenum;
        private String contractamount;
        /**
         * Each figure is independent; none is derived from another inside this class.
         */
        private String reimburseamount;

        public String getNewcustomernum() {
            return newcustomernum;
        }

        public void setNewcustomernum(String newcustomernum) {
            this.newcustomernum = newcustomernum;
        }

        public String getNewfollowcustomernum() {
            return newfollowcustomernum;
        }

        public void setNewfollowcustomernum(String newfollowcustomernum) {
            this.newfollowcustomernum = newfollowcustomernum;
        }

        public String getNewsaleamount() {
            return newsaleamount;
        }

        public void setNewsaleamount(String newsaleamount) {
            this.newsaleamount = newsaleamount;
        }

        public String getNewpaybackamount() {
            return newpaybackamount;
        }

        public void setNewpaybackamount(String newpaybackamount) {
            this.newpaybackamount = newpaybackamount;
        }

        public String getCommoditysalenum() {
            return commoditysalenum;
        }

        public void setCommoditysalenum(String commoditysalenum) {
            this.commoditysalenum = commoditysalenum;
        }

        public String getContractamount() {
            return contractamount;
        }

        public void setContractamount(String contractamount) {
            this.contractamount = contractamount;
        }

        public String getReimburseamount() {
            return reimburseamount;
        }

        public void setReimburseamount(String reimburseamount) {
            this.reimburseamount = reimburseamount;
        }

    }
}
