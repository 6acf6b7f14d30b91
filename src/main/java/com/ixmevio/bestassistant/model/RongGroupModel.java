/*
 * Holds a group's id, name and head picture string inside a wrapper that also carries code and
 * desc strings. Every field is a plain mutable property with no validation, so any field never set
 * reads back as null.
 */
package com.ixmevio.bestassistant.model;


/**
 * 聊天中显示的群组信息
 */
public class RongGroupModel {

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
     * Static nested, so it can be built without a RongGroupModel instance; the wrapper's getData
     * returns null until setData is called.
     */
    public static class DataBean {

        private String id;
        private String name;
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

        public String getGroupheadpic() {
            return groupheadpic;
        }

        public void setGroupheadpic(String groupheadpic) {
            this.groupheadpic = groupheadpic;
        }

    }
}
