/*
 * Bundles a sales summary, an order count and an order amount both kept as strings, with a list of
 * per-member rows of name, time and result, all wrapped with code and desc strings. Nothing is
 * computed here; callers read the getters and parse numbers themselves.
 */
package com.ixmevio.bestassistant.model;

import java.util.List;

/**
 * 销售分析
 */
public class SaleAnalysisModel {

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
         * Stored as text, so a count such as "12" must be parsed before arithmetic, and comparing
         * as strings misorders values: "9" sorts after "12".
         */
        private String ordernum;
        private String orderamount;
        private List<ContractmemberlistBean> contractmemberlist;

        public String getOrdernum() {
            return ordernum;
        }

        public void setOrdernum(String ordernum) {
            this.ordernum = ordernum;
        }

        public String getOrderamount() {
            return orderamount;
        }

        public void setOrderamount(String orderamount) {
            this.orderamount = orderamount;
        }

        /**
         * Returns the list reference itself, so changes a caller makes to it show up in this bean;
         * it is null if never set.
         */
        public List<ContractmemberlistBean> getContractmemberlist() {
            return contractmemberlist;
        }

        public void setContractmemberlist(List<ContractmemberlistBean> contractmemberlist) {
            this.contractmemberlist = contractmemberlist;
        }

        public static class ContractmemberlistBean {

            private String name;
            private String time;
            private String result;

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public String getTime() {
                return time;
            }

            public void setTime(String time) {
                this.time = time;
            }

            public String getResult() {
                return result;
            }

            public void setResult(String result) {
                this.result = result;
            }

        }
    }
}
