/*
 * Holds a list of requests to join the company in the usual code, desc and data envelope, where
 * data wraps one memberlist of MemberlistBean entries. Callers go getData(), then getMemberlist(),
 * then iterate; either step can yield null when nothing was set.
 */
package com.ixmevio.bestassistant.model;

import java.util.List;

/**
 * 加入公司的申请列表
 */
public class NewMemberModel {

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
         * getMemberlist returns this very list, not a copy, so edits made through it change the
         * bean.
         */
        private List<MemberlistBean> memberlist;

        public List<MemberlistBean> getMemberlist() {
            return memberlist;
        }

        public void setMemberlist(List<MemberlistBean> memberlist) {
            this.memberlist = memberlist;
        }

        public static class MemberlistBean {

            private String id;
            /**
             * Stored as an int, so a bean whose status was never set reads 0, the same value the
             * inline comment gives to a pending request; values outside 0 to 2 are stored without
             * complaint.
             */
            private int status;//0待处理 1已同意 2已拒绝
            private String name;
            private String phone;
            /**
             * Name of the handling user; nothing here links it to status, so it can be set or null
             * whatever status says.
             */
            private String handleusername;

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public int getStatus() {
                return status;
            }

            public void setStatus(int status) {
                this.status = status;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public String getPhone() {
                return phone;
            }

            public void setPhone(String phone) {
                this.phone = phone;
            }

            public String getHandleusername() {
                return handleusername;
            }

            public void setHandleusername(String handleusername) {
                this.handleusername = handleusername;
            }

        }
    }
}
