/*
 * Describes one sales order: header fields such as amount, order code, sale time, status name and
 * remarks, the names of the owning, checking and creating users, the customer's name and id, and a
 * list of line items. Each line item carries a commodity id, name, quantity, sale price and line
 * amount. The wrapper adds code and desc strings. All values, including money and quantities, are
 * strings with no conversion or checks, so fields not set stay null.
 */
package com.ixmevio.bestassistant.model;

import java.util.List;

/**
 * 销售订单详情
 */
public class SaleOrderDescModel {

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
         * Held as text and never recomputed from the line items, so nothing here keeps it equal to
         * the sum of their commodityamount values: lines of "30" and "20" do not set this to "50".
         */
        private String amount;
        private String ordercode;
        private String saletime;
        private String statusname;
        private String remarks;
        private String belongusername;
        private String checkusername;
        private String createusername;
        /**
         * The customer's name and id are set independently, so nothing in this class ties one to
         * the other.
         */
        private String customername;
        private String customerid;
        private List<SaleCommoditylistBean> saleCommoditylist;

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

        /**
         * Returns the stored list itself, not a copy, so edits through it change this order's
         * items; null until setSaleCommoditylist is called.
         */
        public List<SaleCommoditylistBean> getSaleCommoditylist() {
            return saleCommoditylist;
        }

        public void setSaleCommoditylist(List<SaleCommoditylistBean> saleCommoditylist) {
            this.saleCommoditylist = saleCommoditylist;
        }

        /**
         * One line of the order. Quantity, unit price and line amount are separate strings and
         * none is derived from the others: a num of "3" and a price of "2.50" leave
         * commodityamount as whatever was set, not "7.50".
         */
        public static class SaleCommoditylistBean {

            private String commodityid;
            private String commodityname;
            private String commoditynum;
            private String commoditysaleprice;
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

            public String getCommoditysaleprice() {
                return commoditysaleprice;
            }

            public void setCommoditysaleprice(String commoditysaleprice) {
                this.commoditysaleprice = commoditysaleprice;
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
