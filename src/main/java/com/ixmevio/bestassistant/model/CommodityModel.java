/*
 * Holds one page of the commodity list: a code and desc pair and a payload whose list holds
 * summary rows with id, name, sale price, unit, type name and status name. Each row also has an
 * isselected flag, which its accessors only store. The detail model uses the same field names, but
 * the sale price here is a string rather than a double.
 */
package com.ixmevio.bestassistant.model;

import java.util.List;

/**
 * 商品列表
 */
public class CommodityModel {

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
         * The getter hands back this same list, so toggling a row's flag through it changes the
         * model itself.
         */
        private List<CommoditylistBean> commoditylist;

        public List<CommoditylistBean> getCommoditylist() {
            return commoditylist;
        }

        public void setCommoditylist(List<CommoditylistBean> commoditylist) {
            this.commoditylist = commoditylist;
        }

        public static class CommoditylistBean {

            private String commodityid;
            private String name;
            /**
             * saleprice is text here, unlike the double in the detail model, so parse it before
             * doing arithmetic.
             */
            private String saleprice;
            private String unit;
            private String commodityTypeName;
            private String statusname;
            /**
             * A primitive boolean, so every row starts unselected (false) until
             * setIsselected(true) is called; its getter is named isIsselected.
             */
            private boolean isselected;

            public String getCommodityid() {
                return commodityid;
            }

            public void setCommodityid(String commodityid) {
                this.commodityid = commodityid;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public String getSaleprice() {
                return saleprice;
            }

            public void setSaleprice(String saleprice) {
                this.saleprice = saleprice;
            }

            public String getUnit() {
                return unit;
            }

            public void setUnit(String unit) {
                this.unit = unit;
            }

            public String getCommodityTypeName() {
                return commodityTypeName;
            }

            public void setCommodityTypeName(String commodityTypeName) {
                this.commodityTypeName = commodityTypeName;
            }

            public String getStatusname() {
                return statusname;
            }

            public void setStatusname(String statusname) {
                this.statusname = statusname;
            }

            public boolean isIsselected() {
                return isselected;
            }

            public void setIsselected(boolean isselected) {
                this.isselected = isselected;
            }
        }
    }
}
