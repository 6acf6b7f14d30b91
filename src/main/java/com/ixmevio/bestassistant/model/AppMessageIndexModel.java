/*
 * Holds the pending counts for the app page's modules: a code and desc with a DataBean of ten int
 * counters, one per module. It does not extend BaseModel. Each counter is a primitive int, so a
 * count that was never set reads as 0 and can't be told apart from a real zero.
 */
package com.ixmevio.bestassistant.model;

/**
 * 应用页各模块待处理的数量
 */
public class AppMessageIndexModel {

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
     * Ten independent counters with no total kept, so any sum across modules must be added up by
     * the caller.
     */
    public static class DataBean {
        /**
         * int rather than String, unlike the counter in the activity detail model, so the values
         * are ready for arithmetic without parsing.
         */
        private int attendancenum;
        private int leavenum;
        private int reimbursenum;
        private int tenfractionnum;
        private int followremind;
        private int saleordernum;
        private int paybacknum;
        /**
         * The purchase, in-stock and out-of-stock order counts follow; each is a separate
         * getter/setter pair with no link between them.
         */
        private int purchaseordernum;
        private int instockordernum;
        /**
         * A negative value is stored as given; nothing here clamps counts to zero or above.
         */
        private int outstockordernum;

        public int getAttendancenum() {
            return attendancenum;
        }

        public void setAttendancenum(int attendancenum) {
            this.attendancenum = attendancenum;
        }

        public int getLeavenum() {
            return leavenum;
        }

        public void setLeavenum(int leavenum) {
            this.leavenum = leavenum;
        }

        public int getReimbursenum() {
            return reimbursenum;
        }

        public void setReimbursenum(int reimbursenum) {
            this.reimbursenum = reimbursenum;
        }

        public int getTenfractionnum() {
            return tenfractionnum;
        }

        public void setTenfractionnum(int tenfractionnum) {
            this.tenfractionnum = tenfractionnum;
        }

        public int getFollowremind() {
            return followremind;
        }

        public void setFollowremind(int followremind) {
            this.followremind = followremind;
        }

        public int getSaleordernum() {
            return saleordernum;
        }

        public void setSaleordernum(int saleordernum) {
            this.saleordernum = saleordernum;
        }

        public int getPaybacknum() {
            return paybacknum;
        }

        public void setPaybacknum(int paybacknum) {
            this.paybacknum = paybacknum;
        }

        public int getPurchaseordernum() {
            return purchaseordernum;
        }

        public void setPurchaseordernum(int purchaseordernum) {
            this.purchaseordernum = purchaseordernum;
        }

        public int getInstockordernum() {
            return instockordernum;
        }

        public void setInstockordernum(int instockordernum) {
            this.instockordernum = instockordernum;
        }

        public int getOutstockordernum() {
            return outstockordernum;
        }

        public void setOutstockordernum(int outstockordernum) {
            this.outstockordernum = outstockordernum;
        }
    }
}
