/*
 * Holds a customer's follow-up records: a code and desc pair and a payload whose list holds one
 * entry per follow-up, with its id, content text, creation time, creator id, name and head, plus
 * the entry's own image list. Data is read from the outside in: data, then the follow-up list,
 * then each entry's images. Each level may be null until set.
 */
package com.ixmevio.bestassistant.model;

import java.util.List;

/**
 * 客户跟进记录
 */
public class CustomerFollowUpModel {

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
         * getCustomerFollowUplist returns the stored list itself; the mixed casing in the field
         * name is repeated in its accessors.
         */
        private List<CustomerFollowUplistBean> customerFollowUplist;

        public List<CustomerFollowUplistBean> getCustomerFollowUplist() {
            return customerFollowUplist;
        }

        public void setCustomerFollowUplist(List<CustomerFollowUplistBean> customerFollowUplist) {
            this.customerFollowUplist = customerFollowUplist;
        }

        public static class CustomerFollowUplistBean {

            private String customerfollowupid;
            private String content;
            private String createtime;
            /**
             * createuserid, createusername and createuserhead describe the entry's creator and are
             * stored independently, so a change to one does not update the others.
             */
            private String createuserid;
            private String createusername;
            private String createuserhead;
            /**
             * Per-entry image list; like the other lists, it is returned as stored and is null
             * until setImglist runs.
             */
            private List<ImglistBean> imglist;

            public String getCustomerfollowupid() {
                return customerfollowupid;
            }

            public void setCustomerfollowupid(String customerfollowupid) {
                this.customerfollowupid = customerfollowupid;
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

            public String getCreateuserid() {
                return createuserid;
            }

            public void setCreateuserid(String createuserid) {
                this.createuserid = createuserid;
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
             * Each image holds only an address string; this nested type is separate from the
             * contract detail image type of the same name.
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
