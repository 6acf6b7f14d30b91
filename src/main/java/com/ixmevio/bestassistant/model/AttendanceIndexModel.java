/*
 * Holds today's attendance view. It carries the rule fields (startworktime, endworktime, address,
 * punchspace, lat, lng) and, for each of the start and end punches, a time, a status name, a
 * result and an address. Every value is a String stored as given and null until set, and callers
 * parse times and coordinates themselves.
 */
package com.ixmevio.bestassistant.model;

/**
 * 考勤首页: 今天的考勤规则和打卡情况
 */
public class AttendanceIndexModel extends BaseModel {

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
         * These six repeat AttendanceGroupInfoModel.DataBean by name and type, but the two beans
         * are unrelated classes, so one can't be passed where the other is expected.
         */
        private String startworktime;
        private String endworktime;
        private String address;
        private String punchspace;
        /**
         * lat and lng are strings, so numeric use needs parsing, with a null or malformed value
         * handled.
         */
        private String lat;
        private String lng;
        /**
         * Start-punch group of four fields; the end group below mirrors it field for field, with
         * end in place of start and address2 in place of address1.
         */
        private String startpunchtime;
        private String startpunchstatusname;
        private String startworkresult;
        /**
         * address1 belongs to the start group and is separate from the rule address above.
         */
        private String address1;
        /**
         * End-punch group; each field is independent of its start counterpart, so one can be set
         * while the other stays null.
         */
        private String endpunchtime;
        private String endpunchstatusname;
        private String endworkresult;
        /**
         * address2 is the end-side counterpart of address1.
         */
        private String address2;

        public String getStartworktime() {
            return startworktime;
        }

        public void setStartworktime(String startworktime) {
            this.startworktime = startworktime;
        }

        public String getEndworktime() {
            return endworktime;
        }

        public void setEndworktime(String endworktime) {
            this.endworktime = endworktime;
        }

        public String getAddress() {
            return address;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        public String getPunchspace() {
            return punchspace;
        }

        public void setPunchspace(String punchspace) {
            this.punchspace = punchspace;
        }

        public String getLat() {
            return lat;
        }

        public void setLat(String lat) {
            this.lat = lat;
        }

        public String getLng() {
            return lng;
        }

        public void setLng(String lng) {
            this.lng = lng;
        }

        public String getStartpunchtime() {
            return startpunchtime;
        }

        public void setStartpunchtime(String startpunchtime) {
            this.startpunchtime = startpunchtime;
        }

        public String getStartpunchstatusname() {
            return startpunchstatusname;
        }

        public void setStartpunchstatusname(String startpunchstatusname) {
            this.startpunchstatusname = startpunchstatusname;
        }

        public String getStartworkresult() {
            return startworkresult;
        }

        public void setStartworkresult(String startworkresult) {
            this.startworkresult = startworkresult;
        }

        public String getAddress1() {
            return address1;
        }

        public void setAddress1(String address1) {
            this.address1 = address1;
        }

        public String getEndpunchtime() {
            return endpunchtime;
        }

        public void setEndpunchtime(String endpunchtime) {
            this.endpunchtime = endpunchtime;
        }

        public String getEndpunchstatusname() {
            return endpunchstatusname;
        }

        public void setEndpunchstatusname(String endpunchstatusname) {
            this.endpunchstatusname = endpunchstatusname;
        }

        public String getEndworkresult() {
            return endworkresult;
        }

        public void setEndworkresult(String endworkresult) {
            this.endworkresult = endworkresult;
        }

        public String getAddress2() {
            return address2;
        }

        public void setAddress2(String address2) {
            this.address2 = address2;
        }
    }
}
