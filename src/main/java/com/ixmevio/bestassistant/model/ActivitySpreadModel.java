/*
 * Holds a reply that lists activities: code and desc at the top and a DataBean whose only field is
 * activitylist. Each ActivitylistBean is a plain string holder for one activity, with no
 * conversion or checks, and the getters return the stored references as they are.
 */
package com.ixmevio.bestassistant.model;

import java.util.List;

/**
 * 活动列表: data里是activitylist
 */
public class ActivitySpreadModel extends BaseModel {

    private String code;
    private String desc;
    /**
     * Null until set, so the result of getData() needs a null check before use.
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

    /**
     * 一页活动
     */
    public static class DataBean {

        /**
         * Stays null, not an empty list, when never set; guard before looping.
         */
        private List<ActivitylistBean> activitylist;

        public List<ActivitylistBean> getActivitylist() {
            return activitylist;
        }

        public void setActivitylist(List<ActivitylistBean> activitylist) {
            this.activitylist = activitylist;
        }

        /**
         * 一个活动: 标题、简介、地址、主办方、起止时间和分享链接
         */
        public static class ActivitylistBean {

            /**
             * Kept as a String. ActivityDescModel.DataBean has no id field, so among the models
             * shown the activity's id is held only here.
             */
            private String activityid;
            private String title;
            /**
             * This desc belongs to the single activity and is distinct from the top-level desc.
             */
            private String desc;
            /**
             * The activity's link as a raw string; nothing here checks or builds it.
             */
            private String activityurl;
            private String address;
            private String organizer;
            /**
             * Times are plain strings, as in ActivityDescModel, so ordering or date checks need
             * parsing first.
             */
            private String starttime;
            private String endtime;
            private String createtime;

            public String getActivityid() {
                return activityid;
            }

            public void setActivityid(String activityid) {
                this.activityid = activityid;
            }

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

            public String getActivityurl() {
                return activityurl;
            }

            public void setActivityurl(String activityurl) {
                this.activityurl = activityurl;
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

        }
    }
}
