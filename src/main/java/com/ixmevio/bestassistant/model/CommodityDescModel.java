/*
 * Holds one commodity's full detail: a code and desc pair around a payload with name, prices,
 * unit, status, type, description, creator and an image list. Unlike the list model, prices here
 * are doubles, so they read as 0.0 when never set rather than null. Each image item carries an id
 * and an address.
 */
package com.ixmevio.bestassistant.model;

import java.util.List;

/**
 * 商品详情
 */
public class CommodityDescModel {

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
        private String name;
        /**
         * saleprice and purchaseprice are primitive doubles, so an unset price reads 0.0 and
         * cannot be told apart from a real zero.
         */
        private double saleprice;
        private double purchaseprice;
        private String unit;
        /**
         * status and statusname are separate strings; nothing here keeps them in step, so setting
         * one leaves the other as it was.
         */
        private String status;
        private String statusname;
        /**
         * commoditytypeid and commodityTypeName (note the different casing) are stored separately,
         * and nothing links the id to the label.
         */
        private String commoditytypeid;
        private String commodityTypeName;
        /**
         * This desc belongs to the commodity payload and is distinct from the outer response desc.
         */
        private String desc;
        private String createusername;
        /**
         * getImglist returns the stored list itself, not a copy; it is null until setImglist runs.
         */
        private List<ImglistBean> imglist;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public double getSaleprice() {
            return saleprice;
        }

        public void setSaleprice(double saleprice) {
            this.saleprice = saleprice;
        }

        public double getPurchaseprice() {
            return purchaseprice;
        }

        public void setPurchaseprice(double purchaseprice) {
            this.purchaseprice = purchaseprice;
        }

        public String getUnit() {
            return unit;
        }

        public void setUnit(String unit) {
            this.unit = unit;
        }

        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public String getStatusname() {
            return statusname;
        }

        public void setStatusname(String statusname) {
            this.statusname = statusname;
        }

        public String getCommoditytypeid() {
            return commoditytypeid;
        }

        public void setCommoditytypeid(String commoditytypeid) {
            this.commoditytypeid = commoditytypeid;
        }

        public String getCommodityTypeName() {
            return commodityTypeName;
        }

        public void setCommodityTypeName(String commodityTypeName) {
            this.commodityTypeName = commodityTypeName;
        }

        public String getDesc() {
            return desc;
        }

        public void setDesc(String desc) {
            this.desc = desc;
        }

        public String getCreateusername() {
            return createusername;
        }

        public void setCreateusername(String createusername) {
            this.createusername = createusername;
        }

        public List<ImglistBean> getImglist() {
            return imglist;
        }

        public void setImglist(List<ImglistBean> imglist) {
            this.imglist = imglist;
        }

        /**
         * One image: imgid identifies it and address holds its location, both as strings.
         */
        public static class ImglistBean {

            private String imgid;
            private String address;

            public String getImgid() {
                return imgid;
            }

            public void setImgid(String imgid) {
                this.imgid = imgid;
            }

            public String getAddress() {
                return address;
            }

            public void setAddress(String address) {
                this.address = address;
            }
        }
    }
}
