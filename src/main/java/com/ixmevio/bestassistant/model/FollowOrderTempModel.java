/*
 * Holds follow-order templates as nested mutable beans, where a status code and description wrap a
 * DataBean with a list of template steps. Each step is a type, title and description, all stored
 * as text.
 */
package com.ixmevio.bestassistant.model;

import java.io.Serializable;
import java.util.List;

/**
 * 跟单模板: 销售跟单(type 0)和设计跟单(type 1)的步骤
 */
public class FollowOrderTempModel {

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

    /**
     * DataBean and its entries implement Serializable while the outer model does not, so only the
     * DataBean level can be written out through Java serialization. Any List assigned to it must
     * itself be serializable for that to succeed.
     */
    public static class DataBean implements Serializable {

        private List<FollowOrderTemplistBean> followOrderTemplist;

        public List<FollowOrderTemplistBean> getFollowOrderTemplist() {
            return followOrderTemplist;
        }

        public void setFollowOrderTemplist(List<FollowOrderTemplistBean> followOrderTemplist) {
            this.followOrderTemplist = followOrderTemplist;
        }

        public static class FollowOrderTemplistBean implements Serializable {

            /**
             * The type is a String, so a check against a template type compares text such as "0",
             * not the int 0.
             */
            private String type;
            private String title;
            private String desc;

            public String getType() {
                return type;
            }

            public void setType(String type) {
                this.type = type;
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
        }
    }
}
