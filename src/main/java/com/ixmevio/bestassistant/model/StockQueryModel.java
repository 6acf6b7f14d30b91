/*
 * Holds stock query results as a list of commodities inside a data bean, under code and desc
 * strings. Each commodity has a name, purchase price, stock count, unit and status name, all
 * stored as strings without conversion.
 */
package com.ixmevio.bestassistant.model;

import java.util.List;

/**
 * 库存查询
 */
public class StockQueryModel {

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

        private List<CommoditylistBean> commoditylist;

        /**
         * Returns the list itself, not a copy; null until set.
         */
        public List<CommoditylistBean> getCommoditylist() {
            return commoditylist;
        }

        public void setCommoditylist(List<CommoditylistBean> commoditylist) {
            this.commoditylist = commoditylist;
        }

        public static class CommoditylistBean {
            private String name;
            /**
             * Text, so a price like "12.50" must be parsed before arithmetic, and string
             * comparison misorders values: "9.00" sorts after "12.50".
             */
            private String purchaseprice;
            private String stocknum;
            /**
             * Kept apart from stocknum, so a display such as "5 boxes" is built by joining the two
             * strings; neither is checked against the other.
             */
            private String unit;
            private String statusname;

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public String getPurchaseprice() {
                return purchaseprice;
            }

            public void setPurchaseprice(String purchaseprice) {
                this.purchaseprice = purchaseprice;
            }

            public String getStocknum() {
                return stocknum;
            }

            public void setStocknum(String stocknum) {
                this.stocknum = stocknum;
            }

            public String getUnit() {
                return unit;
            }

            public void setUnit(String unit) {
                this.unit = unit;
            }

            public String getStatusname() {
                return statusname;
            }

            public void setStatusname(String statusname) {
                this.statusname = statusname;
            }
        }
    }
}
