/*
 * Holds profit and loss totals in the code, desc and data envelope, where DataBean carries three
 * amounts and a status pair, all Strings with plain getters and setters; data is null until set.
 */
package com.ixmevio.bestassistant.model;

/**
 * 盈亏分析
 */
public class ProfitlossAnalysisModel {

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

    public static class DataBean {

        /**
         * Sale, payback and reimburse amounts are text, so any sum or difference needs parsing
         * first; the bean never computes a result from them.
         */
        private String saleamount;
        private String paybackamount;
        private String reimburseamount;
        /**
         * status and statusname are stored separately and never checked against each other or
         * against the amounts, so the status is whatever was set and is not derived here.
         */
        private String status;
        private String statusname;

        public String getSaleamount() {
            return saleamount;
        }

        public void setSaleamount(String saleamount) {
            this.saleamount = saleamount;
        }

        public String getPaybackamount() {
            return paybackamount;
        }

        public void setPaybackamount(String paybackamount) {
            this.paybackamount = paybackamount;
        }

        public String getReimburseamount() {
            return reimburseamount;
        }

        public void setReimburseamount(String reimburseamount) {
            this.reimburseamount = reimburseamount;
        }

        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public String getStatusname() {
            return statusname;
        }

        public void setStatusname(String statusname) {
            this.statusname = statusname;
        }

    }
}
