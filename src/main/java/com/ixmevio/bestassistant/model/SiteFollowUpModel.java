/*
 * Holds a list of site follow-up summaries in a data bean under code and desc strings. Each
 * summary has an id, title, content, customer name, creator name and creation time, all strings.
 * Compared with SiteFollowIndexModel, a row adds a title and an id but has no customer id, head
 * picture or images.
 */
package com.ixmevio.bestassistant.model;

import java.util.List;

/**
 * 现场跟进列表
 */
public class SiteFollowUpModel {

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

        private List<SitefollowuplistBean> sitefollowuplist;

        /**
         * Returns the stored list reference, so changes through it affect this model; it stays
         * null until setSitefollowuplist is called.
         */
        public List<SitefollowuplistBean> getSitefollowuplist() {
            return sitefollowuplist;
        }

        public void setSitefollowuplist(List<SitefollowuplistBean> sitefollowuplist) {
            this.sitefollowuplist = sitefollowuplist;
        }

        public static class SitefollowuplistBean {

            /**
             * The only identifier in a row; the row keeps the customer's name but not the
             * customer's id.
             */
            private String sitefollowupid;
            private String title;
            private String content;
            private String customername;
            private String createusername;
            /**
             * A plain string, so sorting rows by time needs parsing; the class keeps list order as
             * given.
             */
            private String createtime;

            public String getSitefollowupid() {
                return sitefollowupid;
            }

            public void setSitefollowupid(String sitefollowupid) {
                this.sitefollowupid = sitefollowupid;
            }

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public String getContent() {
                return content;
            }

            public void setContent(String content) {
                this.content = content;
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

            public String getCreatetime() {
                return createtime;
            }

            public void setCreatetime(String createtime) {
                this.createtime = createtime;
            }
        }
    }
}
