/*
 * Holds a list of follow-up reminders as nested mutable beans, where a status code and description
 * wrap a DataBean with a list of reminder entries. Each entry carries its id, name, content,
 * reminder time, customer name, the user to remind, the creator and creation time. It also holds a
 * status, both as a code and as a display name. All values are Strings kept exactly as set.
 */
package com.ixmevio.bestassistant.model;

import java.util.List;

/**
 * 跟进提醒列表
 */
public class FollowupRemindModel {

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
         * Returned without copying and null until set. Callers must check for null before
         * iterating, and their edits to the returned list change this object.
         */
        private List<FollowremindlistBean> followremindlist;

        public List<FollowremindlistBean> getFollowremindlist() {
            return followremindlist;
        }

        public void setFollowremindlist(List<FollowremindlistBean> followremindlist) {
            this.followremindlist = followremindlist;
        }

        public static class FollowremindlistBean {

            private String followremindid;
            private String name;
            private String content;
            /**
             * The reminder time is plain text that nothing here parses, so ordering reminders by
             * time requires the caller to parse it first.
             */
            private String remindtime;
            private String customername;
            /**
             * Names the user to be reminded and is stored apart from createusername. The two can
             * differ or match, and nothing here compares them.
             */
            private String remindusername;
            private String createusername;
            private String createtime;
            /**
             * Status code paired with statusname below. Updating one does not update the other, so
             * a caller that changes a reminder's status must set both to keep them consistent.
             */
            private String status;
            private String statusname;

            public String getFollowremindid() {
                return followremindid;
            }

            public void setFollowremindid(String followremindid) {
                this.followremindid = followremindid;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public String getContent() {
                return content;
            }

            public void setContent(String content) {
                this.content = content;
            }

            public String getRemindtime() {
                return remindtime;
            }

            public void setRemindtime(String remindtime) {
                this.remindtime = remindtime;
            }

            public String getCustomername() {
                return customername;
            }

            public void setCustomername(String customername) {
                this.customername = customername;
            }

            public String getRemindusername() {
                return remindusername;
            }

            public void setRemindusername(String remindusername) {
                this.remindusername = remindusername;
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
        }
    }
}
