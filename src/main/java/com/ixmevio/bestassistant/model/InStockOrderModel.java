/*
 * Holds an inbound-order list reply: code and desc at the top, then a data object that holds the
 * list of order summaries. The list sits one level down, so callers go through
 * getData().getInstocklist(), and both data and the list are null until set. Each summary row
 * keeps ids, names, a time and a status as strings, with no parsing or checks here.
 */
package com.ixmevio.bestassistant.model;

import java.util.List;

/**
 * 入库单列表
 */
public class InStockOrderModel {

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
         * Returned by reference, so changes a caller makes to the list also change this object's
         * data.
         */
        private List<InstocklistBean> instocklist;

        public List<InstocklistBean> getInstocklist() {
            return instocklist;
        }

        public void setInstocklist(List<InstocklistBean> instocklist) {
            this.instocklist = instocklist;
        }

        public static class InstocklistBean {

            /**
             * Both instockid and ordercode are kept as text, set separately, and not checked for
             * format or uniqueness.
             */
            private String instockid;
            private String ordercode;
            private String statusname;
            /**
             * The time is text; parse it before comparing or sorting.
             */
            private String instocktime;
            private String typename;
            private String mainusername;
            private String checkusername;
            /**
             * The checking user appears as both an id and a name. The two are set on their own, so
             * nothing keeps them matched.
             */
            private String checkuserid;
            /**
             * Status is a string here, beside its display name statusname, so comparing it to a
             * code means comparing strings, not ints.
             */
            private String status;

            public String getInstockid() {
                return instockid;
            }

            public void setInstockid(String instockid) {
                this.instockid = instockid;
            }

            public String getOrdercode() {
                return ordercode;
            }

            public void setOrdercode(String ordercode) {
                this.ordercode = ordercode;
            }

            public String getStatusname() {
                return statusname;
            }

            public void setStatusname(String statusname) {
                this.statusname = statusname;
            }

            public String getInstocktime() {
                return instocktime;
            }

            public void setInstocktime(String instocktime) {
                this.instocktime = instocktime;
            }

            public String getTypename() {
                return typename;
            }

            public void setTypename(String typename) {
                this.typename = typename;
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

            public String getCheckuserid() {
                return checkuserid;
            }

            public void setCheckuserid(String checkuserid) {
                this.checkuserid = checkuserid;
            }

            public String getStatus() {
                return status;
            }

            public void setStatus(String status) {
                this.status = status;
            }
        }
    }
}
