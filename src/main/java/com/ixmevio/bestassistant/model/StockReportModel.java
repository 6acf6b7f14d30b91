/*
 * Holds a stock report as a list of commodities in a data bean, under code and desc strings. Each
 * row has a name and four counts kept as strings: originnum, instocknum, outstocknum and stocknum.
 */
package com.ixmevio.bestassistant.model;

import java.util.List;

/**
 * 库存报表
 */
public class StockReportModel {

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
         * Returns the stored list reference, so changes through it alter the report; it is null if
         * never set.
         */
        public List<CommoditylistBean> getCommoditylist() {
            return commoditylist;
        }

        public void setCommoditylist(List<CommoditylistBean> commoditylist) {
            this.commoditylist = commoditylist;
        }

        /**
         * Shares its name with StockQueryModel's nested class but has different fields. The two
         * are separate types, so one cannot be passed where the other is expected.
         */
        public static class CommoditylistBean {

            private String name;
            /**
             * The four counts are stored independently and never derived here: with originnum
             * "10", instocknum "5" and outstocknum "3", stocknum stays whatever was set and is not
             * computed as "12".
             */
            private String originnum;
            private String instocknum;
            private String outstocknum;
            private String stocknum;

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public String getOriginnum() {
                return originnum;
            }

            public void setOriginnum(String originnum) {
                this.originnum = originnum;
            }

            public String getInstocknum() {
                return instocknum;
            }

            public void setInstocknum(String instocknum) {
                this.instocknum = instocknum;
            }

            public String getOutstocknum() {
                return outstocknum;
            }

            public void setOutstocknum(String outstocknum) {
                this.outstocknum = outstocknum;
            }

            public String getStocknum() {
                return stocknum;
            }

            public void setStocknum(String stocknum) {
                this.stocknum = stocknum;
            }

        }
    }
}
