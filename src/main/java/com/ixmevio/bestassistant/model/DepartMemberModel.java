/*
 * Describes departments and their members as nested mutable beans. The outer status code and
 * description wrap a DataBean holding a pending-count integer and a list of departments. Each
 * department holds its id, name, a locally kept expand flag and its list of members. Each member
 * has an id, name, picture, department name and position. The expand flag sits in the same object
 * as the data it describes, so toggling it on one department object changes only that department.
 */
package com.ixmevio.bestassistant.model;

import java.util.List;

/**
 * 通讯录-部门及部门成员
 */
public class DepartMemberModel {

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
         * A primitive int, so it is 0 until set, and a missing count reads the same as zero
         * pending applications.
         */
        private int newmembernum;//待审核的加入申请数
        private List<MemberdepartlistBean> memberdepartlist;

        public int getNewmembernum() {
            return newmembernum;
        }

        public void setNewmembernum(int newmembernum) {
            this.newmembernum = newmembernum;
        }

        public List<MemberdepartlistBean> getMemberdepartlist() {
            return memberdepartlist;
        }

        public void setMemberdepartlist(List<MemberdepartlistBean> memberdepartlist) {
            this.memberdepartlist = memberdepartlist;
        }

        public static class MemberdepartlistBean {

            private String id;
            private String name;
            /**
             * As a primitive boolean it starts false, so every department begins collapsed until
             * setExpand(true) is called. Setting a fresh department list replaces these objects
             * and therefore resets the flags.
             */
            private boolean expand;//本地的展开状态
            /**
             * Held by reference with no copy and null until set, so code listing a department's
             * members has to handle the null case.
             */
            private List<MemberlistBean> memberlist;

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

            public boolean isExpand() {
                return expand;
            }

            public void setExpand(boolean expand) {
                this.expand = expand;
            }

            public List<MemberlistBean> getMemberlist() {
                return memberlist;
            }

            public void setMemberlist(List<MemberlistBean> memberlist) {
                this.memberlist = memberlist;
            }

            public static class MemberlistBean {

                private String id;
                private String name;
                private String headpic;
                /**
                 * Each member repeats its department name as text even though it already sits
                 * under a department; the two are not kept in step here.
                 */
                private String departmentname;
                private String position;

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

            }
        }
    }
}
