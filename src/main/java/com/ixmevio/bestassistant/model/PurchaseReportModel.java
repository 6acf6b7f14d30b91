/*
 * Holds a purchase report under a String code and desc. DataBean pairs an int dataNum with a List
 * of per-commodity rows, and each row holds purchase and in-stock figures as Strings. Values pass
 * through plain setters and getters. Nothing ties dataNum to the list length, and nothing parses
 * the figures.
 */
package com.ixmevio.bestassistant.model;

import java.util.List;

public class PurchaseReportModel extends BaseModel {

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
         * Set on its own and not derived from purchaseCommoditylist; it reads 0 if never set.
         */
        private int dataNum;
        /**
         * Null until set, and the setter keeps the reference given without copying.
         */
        private List<PurchaseCommoditylistBean> purchaseCommoditylist;

        public int getDataNum() {
            return dataNum;
        }

        public void setDataNum(int dataNum) {
            this.dataNum = dataNum;
        }

        public List<PurchaseCommoditylistBean> getPurchaseCommoditylist() {
            return purchaseCommoditylist;
        }

        public void setPurchaseCommoditylist(List<PurchaseCommoditylistBean> purchaseCommoditylist) {
            this.purchaseCommoditylist = purchaseCommoditylist;
        }

        /**
         * Static nested; each instance is one commodity row within the report list.
         */
        public static class PurchaseCommoditylistBean {

            private String commodityid;
            /**
             * Purchase quantity and amount are paired with instocknum and instockamount below, all
             * as Strings, so any comparison between purchased and in-stock values must parse them
             * first.
             */
            private String purchasenum;
            private String purchaseamount;
            private String commodityname;
            private String instocknum;
            private String instockamount;

            public String getCommodityid() {
                return commodityid;
            }

            public void setCommodityid(String commodityid) {
                this.commodityid = commodityid;
            }

            public String getPurchasenum() {
                return purchasenum;
            }

            public void setPurchasenum(String purchasenum) {
                this.purchasenum = purchasenum;
            }

            public String getPurchaseamount() {
                return purchaseamount;
            }

            public void setPurchaseamount(String purchaseamount) {
                this.purchaseamount = purchaseamount;
            }

            public String getCommodityname() {
                return commodityname;
            }

            public void setCommodityname(String commodityname) {
                this.commodityname = commodityname;
            }

            public String getInstocknum() {
                return instocknum;
            }

            public void setInstocknum(String instocknum) {
                this.instocknum = instocknum;
            }

            public String getInstockamount() {
                return instockamount;
            }

            public void setInstockamount(String instockamount) {
                this.instockamount = instockamount;
            }
        }
    }
}
