/*
 * Holds an attendance group's rules: a code and desc with a DataBean of work start and end times,
 * the punch address, punchspace, and lat and lng. Every field is a String that stays null until
 * set, so times and coordinates need parsing before any comparison or distance check.
 */
package com.ixmevio.bestassistant.model;

/**
 * 考勤组信息(考勤规则)
 */
public class AttendanceGroupInfoModel extends BaseModel {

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
         * These six fields match the first six in AttendanceIndexModel.DataBean by name and type.
         */
        private String startworktime;
        private String endworktime;
        private String address;
        private String punchspace;
        /**
         * lat and lng stay strings, so converting them to numbers, and handling null or malformed
         * text, is left to the caller.
         */
        private String lat;
        private String lng;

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
    }
}
