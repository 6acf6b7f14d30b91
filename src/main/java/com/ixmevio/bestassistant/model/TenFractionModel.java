/*
 * Holds a list of scored tasks. Unlike the sibling models, data is a List of DataBean directly
 * rather than a wrapper object, so the list itself may be null. Each DataBean ties a task's
 * content and planned score to the user who does it and the user who checks it. It also holds two
 * statuses, each with a display name, a check reason and a list of images given as id and address
 * pairs. All members are plain getters and setters with no validation or derived values.
 */
package com.ixmevio.bestassistant.model;

import java.util.List;

/**
 * 十分制任务(某天)
 */
public class TenFractionModel extends BaseModel {

    private String code;
    private String desc;
    private List<DataBean> data;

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

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {

        private String tenfractiontaskid;
        private String content;
        /**
         * A primitive double, so it reads 0.0 when never set and can never be null, while
         * realfraction is a String. Comparing planned and real score means parsing realfraction
         * first: for example, fraction 2.0 against realfraction "1.5" needs
         * Double.parseDouble("1.5") before any subtraction.
         */
        private double fraction;
        private String taskuserid;
        private String taskusername;
        /**
         * The task status is held in two independent fields, taskstatus and taskstatusname.
         * Setting one does not change the other, so update both together when changing either.
         */
        private String taskstatus;
        private String taskstatusname;
        private String desc;
        private String tenfractionid;
        private String realfraction;
        private String checkuserid;
        private String checkusername;
        /**
         * Same pairing as the task status: checkstatus and checkstatusname are separate fields
         * that must be kept in step by whoever sets them.
         */
        private String checkstatus;
        private String checkstatusname;
        /**
         * Spelled as it stands, and getCheackreason and setCheackreason follow that spelling.
         * Renaming the field means renaming both accessors and every caller.
         */
        private String cheackreason;
        /**
         * Null until set. Each ImglistBean is only an id and an address string, and no loading or
         * checking is done here.
         */
        private List<ImglistBean> imglist;

        public String getTenfractiontaskid() {
            return tenfractiontaskid;
        }

        public void setTenfractiontaskid(String tenfractiontaskid) {
            this.tenfractiontaskid = tenfractiontaskid;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public double getFraction() {
            return fraction;
        }

        public void setFraction(double fraction) {
            this.fraction = fraction;
        }

        public String getTaskuserid() {
            return taskuserid;
        }

        public void setTaskuserid(String taskuserid) {
            this.taskuserid = taskuserid;
        }

        public String getTaskusername() {
            return taskusername;
        }

        public void setTaskusername(String taskusername) {
            this.taskusername = taskusername;
        }

        public String getTaskstatus() {
            return taskstatus;
        }

        public void setTaskstatus(String taskstatus) {
            this.taskstatus = taskstatus;
        }

        public String getTaskstatusname() {
            return taskstatusname;
        }

        public void setTaskstatusname(String taskstatusname) {
            this.taskstatusname = taskstatusname;
        }

        public String getDesc() {
            return desc;
        }

        public void setDesc(String desc) {
            this.desc = desc;
        }

        public String getTenfractionid() {
            return tenfractionid;
        }

        public void setTenfractionid(String tenfractionid) {
            this.tenfractionid = tenfractionid;
        }

        public String getRealfraction() {
            return realfraction;
        }

        public void setRealfraction(String realfraction) {
            this.realfraction = realfraction;
        }

        public String getCheckuserid() {
            return checkuserid;
        }

        public void setCheckuserid(String checkuserid) {
            this.checkuserid = checkuserid;
        }

        public String getCheckusername() {
            return checkusername;
        }

        public void setCheckusername(String checkusername) {
            this.checkusername = checkusername;
        }

        public String getCheckstatus() {
            return checkstatus;
        }

        public void setCheckstatus(String checkstatus) {
            this.checkstatus = checkstatus;
        }

        public String getCheckstatusname() {
            return checkstatusname;
        }

        public void setCheckstatusname(String checkstatusname) {
            this.checkstatusname = checkstatusname;
        }

        public String getCheackreason() {
            return cheackreason;
        }

        public void setCheackreason(String cheackreason) {
            this.cheackreason = cheackreason;
        }

        public List<ImglistBean> getImglist() {
            return imglist;
        }

        public void setImglist(List<ImglistBean> imglist) {
            this.imglist = imglist;
        }

        /**
         * An image entry holding two strings set from outside. Neither is checked, so the address
         * may be null or empty.
         */
        public static class ImglistBean {

            private String id;
            private String address;

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getAddress() {
                return address;
            }

            public void setAddress(String address) {
                this.address = address;
            }
        }
    }
}
