/*
 * Holds a list of cleaning items under code and desc strings, and extends BaseModel. Each item
 * carries an id, content text, a result count, a description and a list of image entries with id
 * and address strings. Nothing is parsed or checked, so the count arrives and leaves as text.
 */
package com.ixmevio.bestassistant.model;

import java.util.List;

/**
 * 门店清理首页: 每个清理项及本人今日填写的结果
 */
public class ShopClearModel extends BaseModel {

    private String code;
    private String desc;
    private List<DataBean> data;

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

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * 一个清理项: 内容、清理数量、说明和图片
     */
    public static class DataBean {

        private String shopclearid;
        private String content;
        /**
         * Text rather than a number, so a caller must parse it; an unset value reads back as null,
         * not "0".
         */
        private String resultnum;
        /**
         * This item-level desc is separate from the wrapper's own field of the same name; each is
         * read through its own class's getDesc.
         */
        private String desc;
        private List<ImglistBean> imglist;

        public String getShopclearid() {
            return shopclearid;
        }

        public void setShopclearid(String shopclearid) {
            this.shopclearid = shopclearid;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public String getResultnum() {
            return resultnum;
        }

        public void setResultnum(String resultnum) {
            this.resultnum = resultnum;
        }

        public String getDesc() {
            return desc;
        }

        public void setDesc(String desc) {
            this.desc = desc;
        }

        /**
         * Returns the list reference as stored, so images added or removed through it change this
         * item; null if never set.
         */
        public List<ImglistBean> getImglist() {
            return imglist;
        }

        public void setImglist(List<ImglistBean> imglist) {
            this.imglist = imglist;
        }

        /**
         * 已传图片: id用于保留, address为相对地址
         */
        public static class ImglistBean {

            private String id;
            private String address;

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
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
