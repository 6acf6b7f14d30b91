/*
 * Holds a leave-list reply: code and desc, a data object, and in it the list of leave requests.
 * Each request has times, people, reasons, a status and a list of images. Callers walk
 * getData().getLeavelist() and then call getImglist() on each request, and every list and object
 * stays null until set. The class extends BaseModel and still declares its own private code, desc
 * and data fields with their own accessors.
 */
package com.ixmevio.bestassistant.model;

import java.util.List;

/**
 * 请假列表
 */
public class LeaveModel extends BaseModel {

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

        private List<LeavelistBean> leavelist;

        public List<LeavelistBean> getLeavelist() {
            return leavelist;
        }

        public void setLeavelist(List<LeavelistBean> leavelist) {
            this.leavelist = leavelist;
        }

        public static class LeavelistBean {

            private String leaveid;
            /**
             * As an int, status reads 0 when never set, which the codes beside it treat as the
             * first state. An unset request therefore looks the same as one whose code is 0.
             */
            private int status;//0待审核 1同意 2拒绝
            private String createtime;
            private String username;
            /**
             * statusname is set apart from status, so nothing here keeps the text in step with the
             * numeric code.
             */
            private String statusname;
            private String typename;
            /**
             * Start and end times are strings. Nothing parses either value or checks that the end
             * falls after the start.
             */
            private String starttime;
            private String endtime;
            private String reason;
            private String approvalusername;
            /**
             * A second free-text field beside reason. Both are set on their own and may be null.
             */
            private String checkreason;
            /**
             * The image list is null, not empty, until set, so a loop over it needs a null check.
             * The getter returns the stored list itself.
             */
            private List<ImglistBean> imglist;

            public String getLeaveid() {
                return leaveid;
            }

            public void setLeaveid(String leaveid) {
                this.leaveid = leaveid;
            }

            public int getStatus() {
                return status;
            }

            public void setStatus(int status) {
                this.status = status;
            }

            public String getCreatetime() {
                return createtime;
            }

            public void setCreatetime(String createtime) {
                this.createtime = createtime;
            }

            public String getUsername() {
                return username;
            }

            public void setUsername(String username) {
                this.username = username;
            }

            public String getStatusname() {
                return statusname;
            }

            public void setStatusname(String statusname) {
                this.statusname = statusname;
            }

            public String getTypename() {
                return typename;
            }

            public void setTypename(String typename) {
                this.typename = typename;
            }

            public String getStarttime() {
                return starttime;
            }

            public void setStarttime(String starttime) {
                this.starttime = starttime;
            }

            public String getEndtime() {
                return endtime;
            }

            public void setEndtime(String endtime) {
                this.endtime = endtime;
            }

            public String getReason() {
                return reason;
            }

            public void setReason(String reason) {
                this.reason = reason;
            }

            public String getApprovalusername() {
                return approvalusername;
            }

            public void setApprovalusername(String approvalusername) {
                this.approvalusername = approvalusername;
            }

            public String getCheckreason() {
                return checkreason;
            }

            public void setCheckreason(String checkreason) {
                this.checkreason = checkreason;
            }

            public List<ImglistBean> getImglist() {
                return imglist;
            }

            public void setImglist(List<ImglistBean> imglist) {
                this.imglist = imglist;
            }

            /**
             * One image entry, holding a single address string with no format check.
             */
            public static class ImglistBean {

                private String address;

                public String getAddress() {
                    return address;
                }

                public void setAddress(String address) {
                    this.address = address;
                }
            }
        }
    }
}
