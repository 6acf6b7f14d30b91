/*
 * Holds a list of sale goal entries under a String code and desc. DataBean carries an int dataNum
 * next to a List of SalegoallistBean, and each entry stores target figures, matching "real"
 * figures and creator details, all as Strings. Nothing here derives or checks any value. dataNum
 * is not computed from the list, and the list is kept exactly as it is passed in.
 */
package com.ixmevio.bestassistant.model;

import java.util.List;

public class MonthGoalModel extends BaseModel {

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
         * Stored on its own and not taken from salegoallist.size(); if one list of 5 entries is
         * set while dataNum stays 0, both values are kept as given.
         */
        private int dataNum;
        /**
         * Null until setSalegoallist is called, so callers must check it before iterating.
         */
        private List<SalegoallistBean> salegoallist;

        public int getDataNum() {
            return dataNum;
        }

        public void setDataNum(int dataNum) {
            this.dataNum = dataNum;
        }

        public List<SalegoallistBean> getSalegoallist() {
            return salegoallist;
        }

        /**
         * Stores the reference given and does not copy it, so later changes to the caller's list
         * show up here.
         */
        public void setSalegoallist(List<SalegoallistBean> salegoallist) {
            this.salegoallist = salegoallist;
        }

        /**
         * Static nested; one instance per goal entry in the list.
         */
        public static class SalegoallistBean {

            private String salegoalid;
            private String singordernum;
            private String contractamount;
            private String paybackamount;
            private String createuserid;
            /**
             * Kept as a raw String with no date parsing, so sorting or comparing by time needs the
             * caller to parse it.
             */
            private String createtime;
            private String createusername;
            /**
             * The three real values mirror singordernum, contractamount and paybackamount; all are
             * Strings, so a shortfall such as "12" minus "8" must be parsed first.
             */
            private String realsingordernum;
            private String realcontractamount;
            private String realpaybackamount;

            public String getCreatetime() {
                return createtime;
            }

            public void setCreatetime(String createtime) {
                this.createtime = createtime;
            }

            public String getSalegoalid() {
                return salegoalid;
            }

            public void setSalegoalid(String salegoalid) {
                this.salegoalid = salegoalid;
            }

            public String getCreateuserid() {
                return createuserid;
            }

            public void setCreateuserid(String createuserid) {
                this.createuserid = createuserid;
            }


            public String getSingordernum() {
                return singordernum;
            }

            public void setSingordernum(String singordernum) {
                this.singordernum = singordernum;
            }

            public String getContractamount() {
                return contractamount;
            }

            public void setContractamount(String contractamount) {
                this.contractamount = contractamount;
            }

            public String getPaybackamount() {
                return paybackamount;
            }

            public void setPaybackamount(String paybackamount) {
                this.paybackamount = paybackamount;
            }


            public String getCreateusername() {
                return createusername;
            }

            public void setCreateusername(String createusername) {
                this.createusername = createusername;
            }

            public String getRealsingordernum() {
                return realsingordernum;
            }

            public void setRealsingordernum(String realsingordernum) {
                this.realsingordernum = realsingordernum;
            }

            public String getRealcontractamount() {
                return realcontractamount;
            }

            public void setRealcontractamount(String realcontractamount) {
                this.realcontractamount = realcontractamount;
            }

            public String getRealpaybackamount() {
                return realpaybackamount;
            }

            public void setRealpaybackamount(String realpaybackamount) {
                this.realpaybackamount = realpaybackamount;
            }
        }
    }
}
