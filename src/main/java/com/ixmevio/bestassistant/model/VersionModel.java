/*
 * Holds a version check reply: code and desc, plus a DataBean with update text, an address for the
 * new build, and a flag for whether the update is forced. Plain getters and setters only.
 */
package com.ixmevio.bestassistant.model;

/**
 * 版本更新(queryversion/)
 */
public class VersionModel {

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

        private String content;
        private String address;
        /**
         * Primitive boolean, so it reads false when never set, and an absent flag means not
         * forced. Its getter is named isIsforce.
         */
        private boolean isforce;

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public String getAddress() {
            return address;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        public boolean isIsforce() {
            return isforce;
        }

        public void setIsforce(boolean isforce) {
            this.isforce = isforce;
        }
    }
}
