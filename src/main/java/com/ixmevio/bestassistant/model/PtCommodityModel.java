/*
 * Holds one response of the gift mall commodity list: code and desc sit beside a DataBean whose
 * only content is a list of CommoditylistBean items. Each item has one image address, a name, a
 * price and a sale count. Unlike the detail model, none of these types is Parcelable, so they
 * cannot be passed as Parcelable extras.
 */
package com.ixmevio.bestassistant.model;

import java.util.List;

/**
 * 礼品商场商品列表: data里是commoditylist
 */
public class PtCommodityModel extends BaseModel {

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

    /**
     * 一页商品
     */
    public static class DataBean {

        /**
         * May be null or empty. Nothing here substitutes an empty list, so readers must check
         * before iterating.
         */
        private List<CommoditylistBean> commoditylist;

        public List<CommoditylistBean> getCommoditylist() {
            return commoditylist;
        }

        public void setCommoditylist(List<CommoditylistBean> commoditylist) {
            this.commoditylist = commoditylist;
        }

        /**
         * 一个商品: 首图、名称、价格和销量
         */
        public static class CommoditylistBean {

            /**
             * Same name and int type as the commodityid in PtCommodityDescModel.DataBean.
             */
            private int commodityid;
            /**
             * Each item keeps a single image address, whereas the detail model keeps lists of
             * banner and description image addresses.
             */
            private String imgAddress;
            private String name;
            private double price;
            private int fakesalenum;

            public int getCommodityid() {
                return commodityid;
            }

            public void setCommodityid(int commodityid) {
                this.commodityid = commodityid;
            }

            public String getImgAddress() {
                return imgAddress;
            }

            public void setImgAddress(String imgAddress) {
                this.imgAddress = imgAddress;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public double getPrice() {
                return price;
            }

            public void setPrice(double price) {
                this.price = price;
            }

            public int getFakesalenum() {
                return fakesalenum;
            }

            public void setFakesalenum(int fakesalenum) {
                this.fakesalenum = fakesalenum;
            }

        }
    }
}
