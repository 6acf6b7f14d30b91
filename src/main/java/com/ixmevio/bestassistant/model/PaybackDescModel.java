/*
 * Holds the detail of one payback record in the code, desc and data envelope, where DataBean
 * carries the payback's own fields, a list of image entries and one nested sale order. Callers go
 * getData(), then read the flat fields, iterate getImglist() and read getSaleorderinfo(). Each of
 * data, imglist and saleorderinfo is null when never set, so each needs its own check. All values
 * are Strings passed through unchanged.
 */
package com.ixmevio.bestassistant.model;

import java.util.List;

/**
 * 回款详情
 */
public class PaybackDescModel {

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
         * Payback amount as text; it is separate from the amount in saleorderinfo, so the two can
         * differ and neither is derived from the other.
         */
        private String amount;
        /**
         * Only the label of the check status; unlike the row in PaybackModel, there is no raw
         * checkstatus field here.
         */
        private String checkstatusname;
        private String paybacktime;
        private String paybacktypename;
        private String remarks;
        private String belongusername;
        private String checkusername;
        private String createusername;
        /**
         * customername and customerid, like orderid, are kept exactly as set; nothing here looks
         * them up or confirms that they match.
         */
        private String customername;
        private String customerid;
        private String orderid;
        /**
         * getImglist returns this same list, so edits made through it change the bean; an empty
         * list and null are different states, and a caller must handle both.
         */
        private List<ImglistBean> imglist;
        /**
         * A single nested object, not a list, so each payback here refers to at most one sale
         * order.
         */
        private SaleorderinfoBean saleorderinfo;

        public String getAmount() {
            return amount;
        }

        public void setAmount(String amount) {
            this.amount = amount;
        }

        public String getCheckstatusname() {
            return checkstatusname;
        }

        public void setCheckstatusname(String checkstatusname) {
            this.checkstatusname = checkstatusname;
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

        public String getRemarks() {
            return remarks;
        }

        public void setRemarks(String remarks) {
            this.remarks = remarks;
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

        public String getCreateusername() {
            return createusername;
        }

        public void setCreateusername(String createusername) {
            this.createusername = createusername;
        }

        public String getCustomername() {
            return customername;
        }

        public void setCustomername(String customername) {
            this.customername = customername;
        }

        public String getCustomerid() {
            return customerid;
        }

        public void setCustomerid(String customerid) {
            this.customerid = customerid;
        }

        public String getOrderid() {
            return orderid;
        }

        public void setOrderid(String orderid) {
            this.orderid = orderid;
        }

        public List<ImglistBean> getImglist() {
            return imglist;
        }

        public void setImglist(List<ImglistBean> imglist) {
            this.imglist = imglist;
        }

        public SaleorderinfoBean getSaleorderinfo() {
            return saleorderinfo;
        }

        public void setSaleorderinfo(SaleorderinfoBean saleorderinfo) {
            this.saleorderinfo = saleorderinfo;
        }

        /**
         * Wraps one image entry that holds only an address string; no URL or path check is done.
         */
        public static class ImglistBean {

            private String address;

            public String getAddress() {
                return address;
            }

            public void setAddress(String address) {
                this.address = address;
            }

        }

        /**
         * Summary of the linked sale order: order code, amount and sale time, all as text.
         */
        public static class SaleorderinfoBean {

            private String ordercode;
            private String amount;
            /**
             * Sale time is text, so ordering or formatting it is up to the caller.
             */
            private String saletime;

            public String getOrdercode() {
                return ordercode;
            }

            public void setOrdercode(String ordercode) {
                this.ordercode = ordercode;
            }

            public String getAmount() {
                return amount;
            }

            public void setAmount(String amount) {
                this.amount = amount;
            }

            public String getSaletime() {
                return saletime;
            }

            public void setSaletime(String saletime) {
                this.saletime = saletime;
            }

        }
    }
}
