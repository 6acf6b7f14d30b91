/*
 * Carries a commodity analysis result: a code and desc pair, then a payload with a sales count, a
 * sales amount and a list of per-commodity rows, each with a name, a time and a result. All values
 * are strings, so any arithmetic or formatting is left to the caller.
 */
package com.ixmevio.bestassistant.model;

import java.util.List;

/**
 * 商品分析
 */
public class CommodityAnalysisModel {

    private String code;
    private String desc;
    /**
     * Null until setData runs, so check it before reading the payload.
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
         * salenum and saleamount are strings, so code that sums or compares them must parse them
         * first; an unset one is null rather than "0".
         */
        private String salenum;
        private String saleamount;
        private List<CommoditylistBean> commoditylist;

        public String getSalenum() {
            return salenum;
        }

        public void setSalenum(String salenum) {
            this.salenum = salenum;
        }

        public String getSaleamount() {
            return saleamount;
        }

        public void setSaleamount(String saleamount) {
            this.saleamount = saleamount;
        }

        public List<CommoditylistBean> getCommoditylist() {
            return commoditylist;
        }

        public void setCommoditylist(List<CommoditylistBean> commoditylist) {
            this.commoditylist = commoditylist;
        }

        /**
         * Each row keeps name, time and result as text, with no typed meaning attached here, and
         * its fields are independent of the totals above.
         */
        public static class CommoditylistBean {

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
