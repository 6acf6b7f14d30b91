/*
 * Holds one site follow-up entry: content text, the customer's id and name, the creator's name and
 * head picture, a creation time, and a list of images given only by address strings, all wrapped
 * with code and desc strings. Every field is a string or a list kept as received, so fields not
 * set are null.
 */
package com.ixmevio.bestassistant.model;

import java.util.List;

/**
 * 现场跟进主页
 */
public class SiteFollowIndexModel {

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

        private String content;
        private String customerid;
        private String customername;
        private String createusername;
        private String createuserhead;
        private String createtime;
        /**
         * Returns the list as stored. A null list and an empty one are distinct cases a caller
         * must handle, since the class sets no default.
         */
        private List<ImglistBean> imglist;

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public String getCustomerid() {
            return customerid;
        }

        public void setCustomerid(String customerid) {
            this.customerid = customerid;
        }

        public String getCustomername() {
            return customername;
        }

        public void setCustomername(String customername) {
            this.customername = customername;
        }

        public String getCreateusername() {
            return createusername;
        }

        public void setCreateusername(String createusername) {
            this.createusername = createusername;
        }

        public String getCreateuserhead() {
            return createuserhead;
        }

        public void setCreateuserhead(String createuserhead) {
            this.createuserhead = createuserhead;
        }

        public String getCreatetime() {
            return createtime;
        }

        public void setCreatetime(String createtime) {
            this.createtime = createtime;
        }

        public List<ImglistBean> getImglist() {
            return imglist;
        }

        public void setImglist(List<ImglistBean> imglist) {
            this.imglist = imglist;
        }

        /**
         * Unlike ShopClearModel's image entry, this one has no id field, only an address string,
         * so an image here can be told apart only by its address.
         */
        public static class ImglistBean {

            private String address;

            public String getAddress() {
                return address;
            }

            public void setAddress(String address) {
                this.address = address;
            }
        }
    }
}
