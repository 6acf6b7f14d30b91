/*
 * Holds one page of the contract list: a code and desc pair and a payload whose list holds summary
 * rows with contract id, name, amount, customer name, order time and signer name. Compared with
 * the contract detail model, the amount here is a string rather than a double.
 */
package com.ixmevio.bestassistant.model;

import java.util.List;

/**
 * 合同列表
 */
public class ContractModel {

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

        /**
         * The getter returns this list itself, not a copy; it is null until set.
         */
        private List<ContractlistBean> contractlist;

        public List<ContractlistBean> getContractlist() {
            return contractlist;
        }

        public void setContractlist(List<ContractlistBean> contractlist) {
            this.contractlist = contractlist;
        }

        public static class ContractlistBean {

            /**
             * contractid is the row's identifier string; the contract detail payload has no field
             * of that name.
             */
            private String contractid;
            private String name;
            /**
             * amount is text, so sort or sum rows only after parsing it.
             */
            private String amount;
            private String customername;
            private String ordertime;
            private String signingusername;

            public String getContractid() {
                return contractid;
            }

            public void setContractid(String contractid) {
                this.contractid = contractid;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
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

            public String getOrdertime() {
                return ordertime;
            }

            public void setOrdertime(String ordertime) {
                this.ordertime = ordertime;
            }

            public String getSigningusername() {
                return signingusername;
            }

            public void setSigningusername(String signingusername) {
                this.signingusername = signingusername;
            }
        }
    }
}
