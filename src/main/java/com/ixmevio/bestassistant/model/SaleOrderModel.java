/*
 * Holds a page of sales orders as a list of summary rows inside a data bean, wrapped with code and
 * desc strings. Each row has the order id and code, the checking user's id, the amount, customer
 * name, sale time, owner name, a status name and a numeric status. Values are stored as given,
 * with no conversion between the two status fields.
 */
package com.ixmevio.bestassistant.model;

import java.util.List;

/**
 * 销售订单列表
 */
public class SaleOrderModel {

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

        private List<SaleOrderlistBean> saleOrderlist;

        /**
         * Returns the list reference held by the bean, so adding or removing rows through it
         * alters the model; null if never set.
         */
        public List<SaleOrderlistBean> getSaleOrderlist() {
            return saleOrderlist;
        }

        public void setSaleOrderlist(List<SaleOrderlistBean> saleOrderlist) {
            this.saleOrderlist = saleOrderlist;
        }

        public static class SaleOrderlistBean {

            private String orderid;
            private String ordercode;
            /**
             * Unlike the order detail model, which keeps the checker's name, this row keeps only
             * the checker's id string.
             */
            private String checkuserid;
            private String amount;
            private String customername;
            private String saletime;
            private String belongusername;
            private String statusname;
            /**
             * The only int among the row's fields. It defaults to 0 when never set, while
             * statusname defaults to null, and nothing links the two, so a status of 0 can sit
             * beside any status name.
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

            public String getCustomername() {
                return customername;
            }

            public void setCustomername(String customername) {
                this.customername = customername;
            }

            public String getSaletime() {
                return saletime;
            }

            public void setSaletime(String saletime) {
                this.saletime = saletime;
            }

            public String getBelongusername() {
                return belongusername;
            }

            public void setBelongusername(String belongusername) {
                this.belongusername = belongusername;
            }

            public String getStatusname() {
                return statusname;
            }

            public void setStatusname(String statusname) {
                this.statusname = statusname;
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
