/*
 * Holds a goal summary built from a String code, a String desc and one nested DataBean, all set
 * and read through plain setters and getters with no checks. DataBean keeps target figures beside
 * matching "real" figures, plus three int statuses, each with a name String. All amounts and
 * counts are Strings, so a caller must parse them before doing arithmetic or comparing sizes.
 * Unset Strings and the DataBean read as null, and unset int statuses read as 0.
 */
package com.ixmevio.bestassistant.model;

public class GoalIndexModel extends BaseModel {

    /**
     * Kept as a String, so callers comparing it must use equals rather than ==.
     */
    private String code;
    private String desc;
    /**
     * Null until setData is called; getData gives no default, so callers must null-check before
     * reading goal fields.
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
     * Static nested, so it can be created without an outer GoalIndexModel instance and attached
     * later through setData.
     */
    public static class DataBean {

        /**
         * An int code that reads 0 when never set, so 0 cannot be told apart from "missing"; the
         * readable label is stored separately in goalstatusname, and nothing keeps the two
         * consistent.
         */
        private int goalstatus;
        private String goalstatusname;
        /**
         * Target values are Strings with no format check, for example "12" or "3500.00"; they stay
         * null until set.
         */
        private String singordernum;
        private String contractamount;
        private String paybackamount;
        /**
         * The real values sit beside the targets with the same String typing, so comparing real
         * against target, for example "8" against "12", needs both parsed first.
         */
        private String realsingordernum;
        private String realcontractamount;
        private String realpaybackamount;
        /**
         * Each of the three status ints below has its own name String; setting the code does not
         * update the name.
         */
        private int orderstatus;
        private String orderstatusname;
        private int contractstatus;
        private String contractstatusname;
        private int paybackstatus;
        private String paybackstatusname;

        public int getGoalstatus() {
            return goalstatus;
        }

        public void setGoalstatus(int goalstatus) {
            this.goalstatus = goalstatus;
        }

        public String getGoalstatusname() {
            return goalstatusname;
        }

        public void setGoalstatusname(String goalstatusname) {
            this.goalstatusname = goalstatusname;
        }

        public String getSingordernum() {
            return singordernum;
        }

        public void setSingordernum(String singordernum) {
            this.singordernum = singordernum;
        }

        public String getContractamount() {
            return contractamount;
        }

        public void setContractamount(String contractamount) {
            this.contractamount = contractamount;
        }

        public String getPaybackamount() {
            return paybackamount;
        }

        public void setPaybackamount(String paybackamount) {
            this.paybackamount = paybackamount;
        }

        public String getRealsingordernum() {
            return realsingordernum;
        }

        public void setRealsingordernum(String realsingordernum) {
            this.realsingordernum = realsingordernum;
        }

        public String getRealcontractamount() {
            return realcontractamount;
        }

        public void setRealcontractamount(String realcontractamount) {
            this.realcontractamount = realcontractamount;
        }

        public String getRealpaybackamount() {
            return realpaybackamount;
        }

        public void setRealpaybackamount(String realpaybackamount) {
            this.realpaybackamount = realpaybackamount;
        }

        public int getOrderstatus() {
            return orderstatus;
        }

        public void setOrderstatus(int orderstatus) {
            this.orderstatus = orderstatus;
        }

        public String getOrderstatusname() {
            return orderstatusname;
        }

        public void setOrderstatusname(String orderstatusname) {
            this.orderstatusname = orderstatusname;
        }

        public int getContractstatus() {
            return contractstatus;
        }

        public void setContractstatus(int contractstatus) {
            this.contractstatus = contractstatus;
        }

        public String getContractstatusname() {
            return contractstatusname;
        }

        public void setContractstatusname(String contractstatusname) {
            this.contractstatusname = contractstatusname;
        }

        public int getPaybackstatus() {
            return paybackstatus;
        }

        public void setPaybackstatus(int paybackstatus) {
            this.paybackstatus = paybackstatus;
        }

        public String getPaybackstatusname() {
            return paybackstatusname;
        }

        public void setPaybackstatusname(String paybackstatusname) {
            this.paybackstatusname = paybackstatusname;
        }
    }
}
