/*
 * Holds the list of commodity types: a code and desc pair and a payload whose list holds one row
 * per type, with an id, a name and a description.
 */
package com.ixmevio.bestassistant.model;

import java.util.List;

/**
 * 商品分类列表
 */
public class CommodityTypeModel {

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
         * getCommodityTypelist returns the stored list itself; it is null until set.
         */
        private List<CommodityTypelistBean> commodityTypelist;

        public List<CommodityTypelistBean> getCommodityTypelist() {
            return commodityTypelist;
        }

        public void setCommodityTypelist(List<CommodityTypelistBean> commodityTypelist) {
            this.commodityTypelist = commodityTypelist;
        }

        public static class CommodityTypelistBean {

            /**
             * Has the same field name as commoditytypeid in the commodity detail payload; matching
             * the two is left to callers.
             */
            private String commoditytypeid;
            private String name;
            private String desc;

            public String getCommoditytypeid() {
                return commoditytypeid;
            }

            public void setCommoditytypeid(String commoditytypeid) {
                this.commoditytypeid = commoditytypeid;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public String getDesc() {
                return desc;
            }

            public void setDesc(String desc) {
                this.desc = desc;
            }
        }
    }
}
