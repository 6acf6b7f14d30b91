/*
 * Holds payback analysis totals in the code, desc and data envelope, where DataBean carries five
 * summary values as Strings with plain getters and setters. Nothing here computes or checks them,
 * and data is null until set.
 */
package com.ixmevio.bestassistant.model;

/**
 * 回款分析
 */
public class PaybackAnalysisModel {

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
         * Counts and amounts are text, so a caller must parse them before any arithmetic; nothing
         * ties unpaybackamount to orderamount minus paybackamount, so for order "100" and payback
         * "60" the bean returns whatever unpaid value it was given, not a computed "40".
         */
        private String paybacknum;
        private String paybackamount;
        private String ordernum;
        private String orderamount;
        private String unpaybackamount;

        public String getPaybacknum() {
            return paybacknum;
        }

        public void setPaybacknum(String paybacknum) {
            this.paybacknum = paybacknum;
        }

        public String getPaybackamount() {
            return paybackamount;
        }

        public void setPaybackamount(String paybackamount) {
            this.paybackamount = paybackamount;
        }

        public String getOrdernum() {
            return ordernum;
        }

        public void setOrdernum(String ordernum) {
            this.ordernum = ordernum;
        }

        public String getOrderamount() {
            return orderamount;
        }

        public void setOrderamount(String orderamount) {
            this.orderamount = orderamount;
        }

        public String getUnpaybackamount() {
            return unpaybackamount;
        }

        public void setUnpaybackamount(String unpaybackamount) {
            this.unpaybackamount = unpaybackamount;
        }

    }
}
