/*
 * Holds an attendance history reply: code and desc at the top and a DataBean wrapping
 * attendanceslist, with one AttendanceslistBean per record. Each record carries the person's
 * username, departmentname and position, a status name, result, time and address for both the
 * start and the end of work, and targetstarttime and targetendtime. All values are Strings held as
 * given, and unset fields stay null.
 */
package com.ixmevio.bestassistant.model;

import java.util.List;

/**
 * 考勤历史
 */
public class AttendanceHistoryModel extends BaseModel {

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
         * Null rather than empty when never set, so a caller must treat a missing list and an
         * empty one as different states.
         */
        private List<AttendanceslistBean> attendanceslist;

        public List<AttendanceslistBean> getAttendanceslist() {
            return attendanceslist;
        }

        public void setAttendanceslist(List<AttendanceslistBean> attendanceslist) {
            this.attendanceslist = attendanceslist;
        }

        /**
         * One history record; a plain holder with only getters and setters.
         */
        public static class AttendanceslistBean {

            /**
             * createtime is a raw string, so sorting or grouping records by it needs parsing
             * first.
             */
            private String createtime;
            /**
             * The person fields come with each record, so one list can hold records for several
             * people.
             */
            private String username;
            private String departmentname;
            private String position;
            /**
             * The two punch status names, kept apart from the startworkresult and endworkresult
             * fields below.
             */
            private String startpunchstatusname;
            private String endpunchstatusname;
            private String startworkresult;
            private String endworkresult;
            /**
             * Unlike AttendanceIndexModel.DataBean, which uses startpunchtime and endpunchtime,
             * the record holds startworktime and endworktime next to targetstarttime and
             * targetendtime; comparing any of these needs them parsed first.
             */
            private String startworktime;
            private String targetstarttime;
            private String targetendtime;
            private String endworktime;
            /**
             * address1 and address2 use the same names as in AttendanceIndexModel.DataBean, where
             * address1 is declared among the start fields and address2 among the end fields.
             */
            private String address1;
            private String address2;

            public String getCreatetime() {
                return createtime;
            }

            public void setCreatetime(String createtime) {
                this.createtime = createtime;
            }

            public String getUsername() {
                return username;
            }

            public void setUsername(String username) {
                this.username = username;
            }

            public String getDepartmentname() {
                return departmentname;
            }

            public void setDepartmentname(String departmentname) {
                this.departmentname = departmentname;
            }

            public String getPosition() {
                return position;
            }

            public void setPosition(String position) {
                this.position = position;
            }

            public String getStartpunchstatusname() {
                return startpunchstatusname;
            }

            public void setStartpunchstatusname(String startpunchstatusname) {
                this.startpunchstatusname = startpunchstatusname;
            }

            public String getEndpunchstatusname() {
                return endpunchstatusname;
            }

            public void setEndpunchstatusname(String endpunchstatusname) {
                this.endpunchstatusname = endpunchstatusname;
            }

            public String getStartworkresult() {
                return startworkresult;
            }

            public void setStartworkresult(String startworkresult) {
                this.startworkresult = startworkresult;
            }

            public String getEndworkresult() {
                return endworkresult;
            }

            public void setEndworkresult(String endworkresult) {
                this.endworkresult = endworkresult;
            }

            public String getStartworktime() {
                return startworktime;
            }

            public void setStartworktime(String startworktime) {
                this.startworktime = startworktime;
            }

            public String getTargetstarttime() {
                return targetstarttime;
            }

            public void setTargetstarttime(String targetstarttime) {
                this.targetstarttime = targetstarttime;
            }

            public String getTargetendtime() {
                return targetendtime;
            }

            public void setTargetendtime(String targetendtime) {
                this.targetendtime = targetendtime;
            }

            public String getEndworktime() {
                return endworktime;
            }

            public void setEndworktime(String endworktime) {
                this.endworktime = endworktime;
            }

            public String getAddress1() {
                return address1;
            }

            public void setAddress1(String address1) {
                this.address1 = address1;
            }

            public String getAddress2() {
                return address2;
            }

            public void setAddress2(String address2) {
                this.address2 = address2;
            }
        }
    }
}
