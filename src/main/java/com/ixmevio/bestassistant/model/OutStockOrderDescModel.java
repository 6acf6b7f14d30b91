/*
 * Holds the detail of one outbound stock order in the code, desc and data envelope, where DataBean
 * carries the order's header fields and a commoditylist of CommoditylistBean lines. Callers go
 * getData(), then read the header getters and iterate getCommoditylist(); data and the list can
 * each be null when never set. Every value, including counts and money, is a String, so the bean
 * neither parses nor sums anything, and any total must be worked out by the caller.
 */
package com.ixmevio.bestassistant.model;

import java.util.List;

/**
 * 出库单详情
 */
public class OutStockOrderDescModel {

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
         * Order number of this outbound order, kept as text.
         */
        private String ordercode;
        private String typename;
        private String outstocktime;
        /**
         * The three received fields form the delivery contact; each is set on its own, so any of
         * them may be null while the others have values.
         */
        private String receivedname;
        private String receivedphone;
        private String receivedaddress;
        private String statusname;
        /**
         * Free-text remarks; they may be null or empty, and nothing here trims or limits them.
         */
        private String remarks;
        /**
         * mainusername, checkusername and createusername are three separate people fields; none is
         * derived from another.
         */
        private String mainusername;
        private String checkusername;
        private String createusername;
        /**
         * servicename and serviceid come as a pair, but setting one does not set the other.
         */
        private String servicename;
        /**
         * type sits beside typename with nothing here keeping them in step; compare type as text,
         * e.g. "1".equals(getType()), since it is a String.
         */
        private String type;
        private String serviceid;
        /**
         * Order lines; the getter returns this same list, so changes made through it affect the
         * bean.
         */
        private List<CommoditylistBean> commoditylist;

        public String getOrdercode() {
            return ordercode;
        }

        public void setOrdercode(String ordercode) {
            this.ordercode = ordercode;
        }

        public String getTypename() {
            return typename;
        }

        public void setTypename(String typename) {
            this.typename = typename;
        }

        public String getOutstocktime() {
            return outstocktime;
        }

        public void setOutstocktime(String outstocktime) {
            this.outstocktime = outstocktime;
        }

        public String getReceivedname() {
            return receivedname;
        }

        public void setReceivedname(String receivedname) {
            this.receivedname = receivedname;
        }

        public String getReceivedphone() {
            return receivedphone;
        }

        public void setReceivedphone(String receivedphone) {
            this.receivedphone = receivedphone;
        }

        public String getReceivedaddress() {
            return receivedaddress;
        }

        public void setReceivedaddress(String receivedaddress) {
            this.receivedaddress = receivedaddress;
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

        public String getMainusername() {
            return mainusername;
        }

        public void setMainusername(String mainusername) {
            this.mainusername = mainusername;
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

        public String getServicename() {
            return servicename;
        }

        public void setServicename(String servicename) {
            this.servicename = servicename;
        }

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        public String getServiceid() {
            return serviceid;
        }

        public void setServiceid(String serviceid) {
            this.serviceid = serviceid;
        }

        public List<CommoditylistBean> getCommoditylist() {
            return commoditylist;
        }

        public void setCommoditylist(List<CommoditylistBean> commoditylist) {
            this.commoditylist = commoditylist;
        }

        /**
         * One order line holding id, name, quantity, unit price and line amount, all as Strings.
         */
        public static class CommoditylistBean {

            private String commodityid;
            private String commodityname;
            /**
             * Quantity, price and amount are all text, so relating them takes parsing: for num "3"
             * and price "2.50" a caller would expect amount "7.50", but this class never checks or
             * computes that.
             */
            private String commoditynum;
            private String commodityprice;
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

            public String getCommodityprice() {
                return commodityprice;
            }

            public void setCommodityprice(String commodityprice) {
                this.commodityprice = commodityprice;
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
