/*
 * Holds one group-detail reply: a code and desc pair at the top, then a data object that pairs the
 * group's own fields with its member list. Callers reach the parts through
 * getData().getGroupinfo() and getData().getMemberlist(). No field is initialized, so any link in
 * that chain can be null. The classes only store and return values, with no checks or copies.
 */
package com.ixmevio.bestassistant.model;

import java.util.List;

/**
 * 群组详情: 群信息与群成员
 */
public class GroupInfoModel {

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

        private GroupinfoBean groupinfo;
        /**
         * Member entries reuse the nested type from AddGroupMemberModel, so a change to that type
         * changes what this list holds. The getter hands back the stored list itself, so edits a
         * caller makes to it show here too.
         */
        private List<AddGroupMemberModel.DataBean> memberlist;

        public GroupinfoBean getGroupinfo() {
            return groupinfo;
        }

        public void setGroupinfo(GroupinfoBean groupinfo) {
            this.groupinfo = groupinfo;
        }

        public List<AddGroupMemberModel.DataBean> getMemberlist() {
            return memberlist;
        }

        public void setMemberlist(List<AddGroupMemberModel.DataBean> memberlist) {
            this.memberlist = memberlist;
        }

        /**
         * The group's name, desc and head picture, plus the creator's name and head picture, all
         * kept as plain strings with no format check.
         */
        public static class GroupinfoBean {

            private String groupheadpic;
            private String name;
            private String desc;
            private String createuserheadpic;
            private String createusername;

            public String getGroupheadpic() {
                return groupheadpic;
            }

            public void setGroupheadpic(String groupheadpic) {
                this.groupheadpic = groupheadpic;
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

            public String getCreateuserheadpic() {
                return createuserheadpic;
            }

            public void setCreateuserheadpic(String createuserheadpic) {
                this.createuserheadpic = createuserheadpic;
            }

            public String getCreateusername() {
                return createusername;
            }

            public void setCreateusername(String createusername) {
                this.createusername = createusername;
            }

        }
    }
}
