/*
 * Holds one activity's detail reply: a top-level code and desc, plus a DataBean payload with the
 * activity's text fields, three lists and a counter kept as a string. Each class is a plain field
 * holder whose getters return the stored object itself, so changing a list taken from a getter
 * also changes the bean. Nothing is checked or converted, and fields that are never set stay null.
 */
package com.ixmevio.bestassistant.model;

import java.util.List;

/**
 * 活动详情: 活动信息、轮播图、描述图和报名名单
 */
public class ActivityDescModel extends BaseModel {

    private String code;
    /**
     * Separate from DataBean's own desc field; the two share a name but sit at different levels of
     * the reply.
     */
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
     * 活动详情
     */
    public static class DataBean {

        private String title;
        private String desc;
        private String address;
        private String organizer;
        private String createusername;
        /**
         * Start, end and creation times are kept as raw strings; any date parsing or comparison is
         * left to callers.
         */
        private String starttime;
        private String endtime;
        private String createtime;
        /**
         * A count held as a String, so it must be parsed before arithmetic, and it is null if
         * never set.
         */
        private String accessnum;
        /**
         * All three lists stay null, not empty, when never set, so check for null before iterating
         * or sizing them.
         */
        private List<IndeximglistBean> indeximglist;
        private List<DescimglistBean> descimglist;
        private List<ActivitysignuplistBean> activitysignuplist;

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getDesc() {
            return desc;
        }

        public void setDesc(String desc) {
            this.desc = desc;
        }

        public String getAddress() {
            return address;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        public String getOrganizer() {
            return organizer;
        }

        public void setOrganizer(String organizer) {
            this.organizer = organizer;
        }

        public String getCreateusername() {
            return createusername;
        }

        public void setCreateusername(String createusername) {
            this.createusername = createusername;
        }

        public String getStarttime() {
            return starttime;
        }

        public void setStarttime(String starttime) {
            this.starttime = starttime;
        }

        public String getEndtime() {
            return endtime;
        }

        public void setEndtime(String endtime) {
            this.endtime = endtime;
        }

        public String getCreatetime() {
            return createtime;
        }

        public void setCreatetime(String createtime) {
            this.createtime = createtime;
        }

        public String getAccessnum() {
            return accessnum;
        }

        public void setAccessnum(String accessnum) {
            this.accessnum = accessnum;
        }

        public List<IndeximglistBean> getIndeximglist() {
            return indeximglist;
        }

        public void setIndeximglist(List<IndeximglistBean> indeximglist) {
            this.indeximglist = indeximglist;
        }

        public List<DescimglistBean> getDescimglist() {
            return descimglist;
        }

        public void setDescimglist(List<DescimglistBean> descimglist) {
            this.descimglist = descimglist;
        }

        public List<ActivitysignuplistBean> getActivitysignuplist() {
            return activitysignuplist;
        }

        public void setActivitysignuplist(List<ActivitysignuplistBean> activitysignuplist) {
            this.activitysignuplist = activitysignuplist;
        }

        /**
         * 轮播图(相对地址)
         */
        public static class IndeximglistBean {

            /**
             * The only field of this entry; it holds the address as given, with no base joined on
             * here.
             */
            private String address;

            public String getAddress() {
                return address;
            }

            public void setAddress(String address) {
                this.address = address;
            }

        }

        /**
         * 描述图(相对地址)
         */
        public static class DescimglistBean {

            /**
             * Same single-field shape as IndeximglistBean, but as a distinct type a
             * DescimglistBean list can't be passed where an IndeximglistBean list is expected.
             */
            private String address;

            public String getAddress() {
                return address;
            }

            public void setAddress(String address) {
                this.address = address;
            }

        }

        /**
         * 一条报名: 姓名、电话、时间和备注
         */
        public static class ActivitysignuplistBean {

            private String name;
            /**
             * The phone is kept as a String, so leading zeros and symbols survive as given.
             */
            private String phone;
            private String createtime;
            /**
             * This desc is the signup's own note, separate from both other desc fields in this
             * file.
             */
            private String desc;

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public String getPhone() {
                return phone;
            }

            public void setPhone(String phone) {
                this.phone = phone;
            }

            public String getCreatetime() {
                return createtime;
            }

            public void setCreatetime(String createtime) {
                this.createtime = createtime;
            }

            public String getDesc() {
                return desc;
            }

            public void setDesc(String desc) {
                this.desc = desc;
            }

        }
    }
}
