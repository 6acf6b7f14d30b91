/*
 * Holds one response of the purchase order list: code and desc sit beside a DataBean whose list
 * holds summary rows. Each row has ids, code, amount, supplier, sale time and people, plus a
 * status in both numeric and text form. The types are not Parcelable and have no superclass, so
 * rows cannot be placed in a Parcel as they are.
 */
package com.ixmevio.bestassistant.model;

import java.util.List;

/**
 * 采购单列表
 */
public class PurchaseOrderModel {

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
         * May be null or empty. Nothing here substitutes an empty list.
         */
        private List<PurchaseOrderlistBean> purchaseOrderlist;

        public List<PurchaseOrderlistBean> getPurchaseOrderlist() {
            return purchaseOrderlist;
        }

        public void setPurchaseOrderlist(List<PurchaseOrderlistBean> purchaseOrderlist) {
            this.purchaseOrderlist = purchaseOrderlist;
        }

        public static class PurchaseOrderlistBean {

            /**
             * orderid and checkuserid are identifiers kept as Strings. status is the only int in
             * the row.
             */
            private String orderid;
            private String ordercode;
            private String checkuserid;
            /**
             * amount is text, so sorting or summing rows needs parsing first. Compared as strings,
             * "10" sorts before "9".
             */
            private String amount;
            private String statusname;
            private String suppliername;
            private String saletime;
            private String purchaseusername;
            private String checkusername;
            /**
             * This numeric status and the statusname text are set independently. The class does
             * not keep them in step.
             */
            private int status;

            public String getOrderid() {
                return orderid;
            }

            public void setOrderid(String orderid) {
                this.orderid = orderid;
            }

            public String getOrdercode() {
                return ordercode;
            }

            public void setOrdercode(String ordercode) {
                this.ordercode = ordercode;
            }

            public String getCheckuserid() {
                return checkuserid;
            }

            public void setCheckuserid(String checkuserid) {
                this.checkuserid = checkuserid;
            }

            public String getAmount() {
                return amount;
            }

            public void setAmount(String amount) {
                this.amount = amount;
            }

            public String getStatusname() {
                return statusname;
            }

            public void setStatusname(String statusname) {
                this.statusname = statusname;
            }

            public String getSuppliername() {
                return suppliername;
            }

            public void setSuppliername(String suppliername) {
                this.suppliername = suppliername;
            }

            public String getSaletime() {
                return saletime;
            }

            public void setSaletime(String saletime) {
                this.saletime = saletime;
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

            public int getStatus() {
                return status;
            }

            public void setStatus(int status) {
                this.status = status;
            }
        }
    }
}
