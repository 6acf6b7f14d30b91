/*
 * Holds one contract's full detail: a code and desc pair around a payload with the contract's
 * name, code, amount, dates, remarks, customer, order id, signer, creator, an image list and a
 * nested sale-order summary. The contract amount is a double while the sale order's amount is a
 * string, so comparing the two needs a parse.
 */
package com.ixmevio.bestassistant.model;

import java.util.List;

/**
 * 合同详情
 */
public class ConractDescModel {

    private String code;
    private String desc;
    /**
     * Null until setData runs.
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

    public static class DataBean {

        private String name;
        /**
         * contractcode is a separate string from name; neither is checked for format or uniqueness
         * here.
         */
        private String contractcode;
        /**
         * A primitive double, so an unset amount reads 0.0.
         */
        private double amount;
        /**
         * ordertime, starttime and endtime are plain strings; nothing here parses them or checks
         * that start comes before end.
         */
        private String ordertime;
        private String starttime;
        private String endtime;
        private String remarks;
        /**
         * replacementramarks is a second remarks field kept apart from remarks, and its getter and
         * setter use the same spelling.
         */
        private String replacementramarks;
        /**
         * customerid and customername are stored separately; setting one does not update the
         * other.
         */
        private String customerid;
        private String customername;
        /**
         * orderid sits beside saleorderinfo; nothing here checks that they refer to the same
         * order.
         */
        private String orderid;
        private String signingusername;
        private String createusername;
        /**
         * getImglist returns the stored list; unlike the commodity image type, each item here
         * holds only an address, with no id.
         */
        private List<ImglistBean> imglist;
        /**
         * Null until setSaleorderinfo runs, so read it with a null check.
         */
        private SaleorderinfoBean saleorderinfo;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getContractcode() {
            return contractcode;
        }

        public void setContractcode(String contractcode) {
            this.contractcode = contractcode;
        }

        public double getAmount() {
            return amount;
        }

        public void setAmount(double amount) {
            this.amount = amount;
        }

        public String getOrdertime() {
            return ordertime;
        }

        public void setOrdertime(String ordertime) {
            this.ordertime = ordertime;
        }

        public String getStarttime() {
            return starttime;
        }

        public void setStarttime(String starttime) {
            this.starttime = starttime;
        }

        public String getEndtime() {
            return endtime;
        }

        public void setEndtime(String endtime) {
            this.endtime = endtime;
        }

        public String getRemarks() {
            return remarks;
        }

        public void setRemarks(String remarks) {
            this.remarks = remarks;
        }

        public String getReplacementramarks() {
            return replacementramarks;
        }

        public void setReplacementramarks(String replacementramarks) {
            this.replacementramarks = replacementramarks;
        }

        public String getCustomerid() {
            return customerid;
        }

        public void setCustomerid(String customerid) {
            this.customerid = customerid;
        }

        public String getCustomername() {
            return customername;
        }

        public void setCustomername(String customername) {
            this.customername = customername;
        }

        public String getOrderid() {
            return orderid;
        }

        public void setOrderid(String orderid) {
            this.orderid = orderid;
        }

        public String getSigningusername() {
            return signingusername;
        }

        public void setSigningusername(String signingusername) {
            this.signingusername = signingusername;
        }

        public String getCreateusername() {
            return createusername;
        }

        public void setCreateusername(String createusername) {
            this.createusername = createusername;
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

        public static class ImglistBean {

            private String address;

            public String getAddress() {
                return address;
            }

            public void setAddress(String address) {
                this.address = address;
            }
        }

        public static class SaleorderinfoBean {

            private String ordercode;
            /**
             * Held as a string, unlike the double contract amount above; a value of "100.5" must
             * be parsed before it can be compared with an amount of 100.5.
             */
            private String amount;
            /**
             * saletime is a raw string with no parsing.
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
