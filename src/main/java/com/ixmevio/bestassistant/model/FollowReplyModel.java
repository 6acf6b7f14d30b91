/*
 * Holds the replies to a site follow-up as nested mutable beans, where a status code and
 * description wrap a DataBean with one list of reply entries. Each reply carries its id, the
 * sender's id, its content, creation time, creator name and head picture. It also has a list of
 * image entries, each holding an address string. Every value is text and is stored and returned as
 * given.
 */
package com.ixmevio.bestassistant.model;

import java.util.List;

/**
 * 现场跟进回复列表
 */
public class FollowReplyModel {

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
         * Stored and returned by reference, so appending to the returned list adds replies to this
         * object. It is null until set.
         */
        private List<SiteflowupreplylistBean> siteflowupreplylist;

        public List<SiteflowupreplylistBean> getSiteflowupreplylist() {
            return siteflowupreplylist;
        }

        public void setSiteflowupreplylist(List<SiteflowupreplylistBean> siteflowupreplylist) {
            this.siteflowupreplylist = siteflowupreplylist;
        }

        public static class SiteflowupreplylistBean {

            private String sitefollowupreplyid;
            /**
             * The sender is recorded here as an id, while createusername below is a display name.
             * They are separate fields and nothing ties them together.
             */
            private String senduserid;
            private String content;
            private String createtime;
            private String createusername;
            private String createuserhead;
            /**
             * Null until set, so callers must tell a missing list from an empty one themselves.
             */
            private List<ImglistBean> imglist;

            public String getSitefollowupreplyid() {
                return sitefollowupreplyid;
            }

            public void setSitefollowupreplyid(String sitefollowupreplyid) {
                this.sitefollowupreplyid = sitefollowupreplyid;
            }

            public String getSenduserid() {
                return senduserid;
            }

            public void setSenduserid(String senduserid) {
                this.senduserid = senduserid;
            }

            public String getContent() {
                return content;
            }

            public void setContent(String content) {
                this.content = content;
            }

            public String getCreatetime() {
                return createtime;
            }

            public void setCreatetime(String createtime) {
                this.createtime = createtime;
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

            public List<ImglistBean> getImglist() {
                return imglist;
            }

            public void setImglist(List<ImglistBean> imglist) {
                this.imglist = imglist;
            }

            /**
             * Nested inside the reply type, so it is a different class from the image entry in the
             * follow-order model even though both hold one address.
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
}
