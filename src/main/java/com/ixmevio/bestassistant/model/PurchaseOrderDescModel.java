/*
 * Holds the purchase order detail payload: code and desc sit beside a DataBean with header fields
 * and the list of purchased lines. The header fields cover amount, dates, status text, people and
 * supplier. Every value, amounts and counts included, is held as a String, so the caller must
 * parse anything numeric. The class has no superclass here, and none of its types is Parcelable.
 */
package com.ixmevio.bestassistant.model;

import java.util.List;

/**
 * 采购单详情
 */
public class PurchaseOrderDescModel {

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
         * amount is text. This class never checks that it equals the sum of the lines'
         * commodityamount values.
         */
        private String amount;
        private String ordercode;
        /**
         * saletime and predeliverdate are kept as text, with no parsing or format check.
         */
        private String saletime;
        private String predeliverdate;
        private String statusname;
        private String remarks;
        /**
         * The three user names and suppliername are display strings. supplierid is the only
         * identifier in the header, and it is also a String.
         */
        private String purchaseusername;
        private String checkusername;
        private String createusername;
        private String suppliername;
        private String supplierid;
        /**
         * May be null or empty. No default list is created.
         */
        private List<PurchaseCommoditylistBean> purchaseCommoditylist;

        public String getAmount() {
            return amount;
        }

        public void setAmount(String amount) {
            this.amount = amount;
        }

        public String getOrdercode() {
            return ordercode;
        }

        public void setOrdercode(String ordercode) {
            this.ordercode = ordercode;
        }

        public String getSaletime() {
            return saletime;
        }

        public void setSaletime(String saletime) {
            this.saletime = saletime;
        }

        public String getPredeliverdate() {
            return predeliverdate;
        }

        public void setPredeliverdate(String predeliverdate) {
            this.predeliverdate = predeliverdate;
        }

        public String getStatusname() {
            return statusname;
        }

        public void setStatusname(String statusname) {
            this.statusname = statusname;
        }

        public String getRemarks() {
            return remarks;
        }

        public void setRemarks(String remarks) {
            this.remarks = remarks;
        }

        public String getPurchaseusername() {
            return purchaseusername;
        }

        public void setPurchaseusername(String purchaseusername) {
            this.purchaseusername = purchaseusername;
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

        public String getSuppliername() {
            return suppliername;
        }

        public void setSuppliername(String suppliername) {
            this.suppliername = suppliername;
        }

        public String getSupplierid() {
            return supplierid;
        }

        public void setSupplierid(String supplierid) {
            this.supplierid = supplierid;
        }

        public List<PurchaseCommoditylistBean> getPurchaseCommoditylist() {
            return purchaseCommoditylist;
        }

        public void setPurchaseCommoditylist(List<PurchaseCommoditylistBean> purchaseCommoditylist) {
            this.purchaseCommoditylist = purchaseCommoditylist;
        }

        public static class PurchaseCommoditylistBean {

            /**
             * commodityid is a String here, while the gift models use an int for the field of the
             * same name.
             */
            private String commodityid;
            private String commodityname;
            /**
             * commoditynum, commoditypurchaseprice and commodityamount are all strings. For a line
             * with num "2" and price "3.5", the model neither computes "7" nor checks
             * commodityamount. The caller must parse and compute any total and handle text that
             * does not parse.
             */
            private String commoditynum;
            private String commoditypurchaseprice;
            private String commodityamount;

            public String getCommodityid() {
                return commodityid;
            }

            public void setCommodityid(String commodityid) {
                this.commodityid = commodityid;
            }

            public String getCommodityname() {
                return commodityname;
            }

            public void setCommodityname(String commodityname) {
                this.commodityname = commodityname;
            }

            public String getCommoditynum() {
                return commoditynum;
            }

            public void setCommoditynum(String commoditynum) {
                this.commoditynum = commoditynum;
            }

            public String getCommoditypurchaseprice() {
                return commoditypurchaseprice;
            }

            public void setCommoditypurchaseprice(String commoditypurchaseprice) {
                this.commoditypurchaseprice = commoditypurchaseprice;
            }

            public String getCommodityamount() {
                return commodityamount;
            }

            public void setCommodityamount(String commodityamount) {
                this.commodityamount = commodityamount;
            }
        }
    }
}
