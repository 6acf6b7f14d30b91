/*
 * Holds a list of members under code and desc strings, and extends BaseModel. Each member has id,
 * head picture, name, department name and position strings, plus a boolean selection flag. The
 * flag is state kept alongside the member fields and is changed only through setSelected.
 */
package com.ixmevio.bestassistant.model;

import java.util.List;

/**
 * 可分配十分制任务的成员
 */
public class SelectedTenMemberModel extends BaseModel {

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

        private String id;
        private String headpic;
        private String name;
        private String departmentname;
        private String position;
        /**
         * Defaults to false, so every member starts unselected until setSelected(true) is called;
         * because the flag lives on the bean, it stays with that member object for as long as the
         * object is kept.
         */
        private boolean selected;//本地的选中状态

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getHeadpic() {
            return headpic;
        }

        public void setHeadpic(String headpic) {
            this.headpic = headpic;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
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

        public boolean isSelected() {
            return selected;
        }

        public void setSelected(boolean selected) {
            this.selected = selected;
        }
    }
}
