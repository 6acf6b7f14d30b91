/*
 * Holds a supplier list response as plain getter/setter beans. The outer object has code, desc and
 * a data wrapper, and that DataBean carries a list of SupplylistBean entries, each with an id, a
 * company name and a contact name. No method checks or converts anything, so callers must handle a
 * null data object, a null list or null fields themselves.
 */
package com.ixmevio.bestassistant.model;

import java.util.List;

/**
 * 供应商列表
 */
public class SupplierModel {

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
         * Stays null if never set, so check for null before iterating. Callers must treat a null
         * list and an empty one as separate cases.
         */
        private List<SupplylistBean> supplylist;

        public List<SupplylistBean> getSupplylist() {
            return supplylist;
        }

        public void setSupplylist(List<SupplylistBean> supplylist) {
            this.supplylist = supplylist;
        }

        public static class SupplylistBean {

            private String supplierid;
            private String companyname;
            private String contactname;

            public String getSupplierid() {
                return supplierid;
            }

            public void setSupplierid(String supplierid) {
                this.supplierid = supplierid;
            }

            public String getCompanyname() {
                return companyname;
            }

            public void setCompanyname(String companyname) {
                this.companyname = companyname;
            }

            public String getContactname() {
                return contactname;
            }

            public void setContactname(String contactname) {
                this.contactname = contactname;
            }
        }
    }
}
