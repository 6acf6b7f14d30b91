/*
 * Holds one cloud-disk listing: a code and desc pair plus a data payload whose list carries the
 * entries, each with a type, id, name, address and creation time. Unlike the other models here it
 * extends BaseModel, so the outer object is Serializable. Callers read data, then
 * getClouddisklist, then each entry's getters.
 */
package com.ixmevio.bestassistant.model;

import java.util.List;

/**
 * 云盘列表: data里是clouddisklist
 */
public class CloudDiskModel extends BaseModel {

    /**
     * code and desc are kept as raw strings; nothing here checks or interprets them.
     */
    private String code;
    private String desc;
    /**
     * Stays null until setData is called, so getData can return null.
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
     * 一页云盘条目
     */
    public static class DataBean {

        /**
         * getClouddisklist returns this same list object, not a copy, so changes made through it
         * alter the model; it is null until set.
         */
        private List<ClouddisklistBean> clouddisklist;

        public List<ClouddisklistBean> getClouddisklist() {
            return clouddisklist;
        }

        public void setClouddisklist(List<ClouddisklistBean> clouddisklist) {
            this.clouddisklist = clouddisklist;
        }

        /**
         * 一个条目: type 0为文件夹, 其它为文件(address为文件的相对地址)
         */
        public static class ClouddisklistBean {

            /**
             * Being an int, type is 0 when never set, which by the rule above reads as a folder.
             */
            private int type;
            private String clouddiskid;
            private String name;
            private String address;
            /**
             * createtime is a plain string; no date parsing happens here.
             */
            private String createtime;

            public int getType() {
                return type;
            }

            public void setType(int type) {
                this.type = type;
            }

            public String getClouddiskid() {
                return clouddiskid;
            }

            public void setClouddiskid(String clouddiskid) {
                this.clouddiskid = clouddiskid;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public String getAddress() {
                return address;
            }

            public void setAddress(String address) {
                this.address = address;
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
