/*
 * Holds the members that can be added to a group, each with an id, name, headpic, department and
 * position plus a local selection flag. Unlike most of the other models shown, it does not extend
 * BaseModel, and its data is a list directly rather than a bean wrapping a list.
 */
package com.ixmevio.bestassistant.model;

import java.util.List;

/**
 * 可选的群组成员
 */
public class AddGroupMemberModel {

    private String code;
    private String desc;
    /**
     * A bare list with no wrapping bean; null until set.
     */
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

        private String id;
        private String name;
        private String headpic;
        private String departmentname;
        private String position;
        /**
         * Starts false for each new entry by the Java boolean default; toggling it changes only
         * this object.
         */
        private boolean isselected;//本地的选中状态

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

        public String getHeadpic() {
            return headpic;
        }

        public void setHeadpic(String headpic) {
            this.headpic = headpic;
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

        /**
         * Bean-style accessor pair isIsselected/setIsselected for the boolean flag.
         */
        public boolean isIsselected() {
            return isselected;
        }

        public void setIsselected(boolean isselected) {
            this.isselected = isselected;
        }

    }
}
