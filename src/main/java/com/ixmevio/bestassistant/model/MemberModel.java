/*
 * Holds a member-list reply: code and desc, a data object, and in it the list of members, each
 * with id, name, head picture, department and position. Each entry also carries a selected flag
 * beside the received fields. Selection marks therefore live on the entries themselves and are
 * lost when the list is replaced. Values are stored and returned as given, and data and the list
 * are null until set.
 */
package com.ixmevio.bestassistant.model;

import java.util.List;

/**
 * 成员列表
 */
public class MemberModel {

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
         * Returned by reference, so toggling selected on an entry taken from this list changes the
         * entry held here.
         */
        private List<MemberlistBean> memberlist;

        public List<MemberlistBean> getMemberlist() {
            return memberlist;
        }

        public void setMemberlist(List<MemberlistBean> memberlist) {
            this.memberlist = memberlist;
        }

        public static class MemberlistBean {

            /**
             * The id is a string, so entries must be matched with equals.
             */
            private String id;
            private String name;
            private String headpic;
            private String departmentname;
            private String position;
            /**
             * A boolean defaults to false, so every new entry starts unselected until
             * setSelected(true) is called.
             */
            private boolean selected;//本地的选中状态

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

            public boolean isSelected() {
                return selected;
            }

            public void setSelected(boolean selected) {
                this.selected = selected;
            }
        }
    }
}
