/*
 * Holds a list of payback records in the code, desc and data envelope, where data wraps a
 * paybacklist of PaybacklistBean rows. Callers go getData(), then getPaybacklist(), then read each
 * row; data or the list is null when never set. Row fields are all Strings with plain getters and
 * setters.
 */
package com.ixmevio.bestassistant.model;

import java.util.List;

/**
 * 回款列表
 */
public class PaybackModel {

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
         * The getter returns this list itself, not a copy, so sorting or filtering through it
         * changes the bean.
         */
        private List<PaybacklistBean> paybacklist;

        public List<PaybacklistBean> getPaybacklist() {
            return paybacklist;
        }

        public void setPaybacklist(List<PaybacklistBean> paybacklist) {
            this.paybacklist = paybacklist;
        }

        public static class PaybacklistBean {

            /**
             * Row id kept as text, so compare ids with equals, not ==.
             */
            private String paybackid;
            private String amount;
            /**
             * Customer name only; unlike PaybackDescModel, the row carries no customer id.
             */
            private String customername;
            /**
             * Payback time as a String; sorting by it is a text sort, which matches time order
             * only when every value uses one fixed-width format.
             */
            private String paybacktime;
            private String paybacktypename;
            private String belongusername;
            private String checkusername;
            /**
             * checkstatusname and checkstatus are separate fields; nothing keeps the label in step
             * with the raw value, so code should branch on one of them consistently.
             */
            private String checkstatusname;
            /**
             * The raw check status is a String, so test it as text, e.g.
             * "0".equals(getCheckstatus()); a null value makes that test false rather than
             * throwing.
             */
            private String checkstatus;
            /**
             * checkuserid sits beside checkusername with no link between them, so either can be
             * null on its own.
             */
            private String checkuserid;

            public String getPaybackid() {
                return paybackid;
            }

            public void setPaybackid(String paybackid) {
                this.paybackid = paybackid;
            }

            public String getAmount() {
                return amount;
            }

            public void setAmount(String amount) {
                this.amount = amount;
            }

            public String getCustomername() {
                return customername;
            }

            public void setCustomername(String customername) {
                this.customername = customername;
            }

            public String getPaybacktime() {
                return paybacktime;
            }

            public void setPaybacktime(String paybacktime) {
                this.paybacktime = paybacktime;
            }

            public String getPaybacktypename() {
                return paybacktypename;
            }

            public void setPaybacktypename(String paybacktypename) {
                this.paybacktypename = paybacktypename;
            }

            public String getBelongusername() {
                return belongusername;
            }

            public void setBelongusername(String belongusername) {
                this.belongusername = belongusername;
            }

            public String getCheckusername() {
                return checkusername;
            }

            public void setCheckusername(String checkusername) {
                this.checkusername = checkusername;
            }

            public String getCheckstatusname() {
                return checkstatusname;
            }

            public void setCheckstatusname(String checkstatusname) {
                this.checkstatusname = checkstatusname;
            }

            public String getCheckstatus() {
                return checkstatus;
            }

            public void setCheckstatus(String checkstatus) {
                this.checkstatus = checkstatus;
            }

            public String getCheckuserid() {
                return checkuserid;
            }

            public void setCheckuserid(String checkuserid) {
                this.checkuserid = checkuserid;
            }

        }
    }
}
