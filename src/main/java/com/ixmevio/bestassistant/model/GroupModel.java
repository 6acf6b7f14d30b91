/*
 * Holds a group-list reply: code and desc at the top and data as a list of group entries, each
 * with id, name, desc and head picture as strings. Nothing here checks or copies values, and data
 * is null until set.
 */
package com.ixmevio.bestassistant.model;

import java.util.List;

/**
 * 群组列表
 */
public class GroupModel {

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

    /**
     * The list is kept by reference, so a caller that edits it afterwards also edits what getData
     * returns.
     */
    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {

        /**
         * The id is a string, so entries must be matched with equals, not ==.
         */
        private String id;
        private String name;
        private String desc;
        private String groupheadpic;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getDesc() {
            return desc;
        }

        public void setDesc(String desc) {
            this.desc = desc;
        }

        public String getGroupheadpic() {
            return groupheadpic;
        }

        public void setGroupheadpic(String groupheadpic) {
            this.groupheadpic = groupheadpic;
        }

    }
}
