/*
 * Holds one response of the reimbursement list: code and desc sit beside a DataBean with
 * reimburselist. Each entry carries an id, the requester, type, amount, spend time, cost
 * description, approver, check reason and a list of image addresses. The types are plain holders
 * with getters and setters, and none is Parcelable.
 */
package com.ixmevio.bestassistant.model;

import java.util.List;

/**
 * 报销列表
 */
public class ReimburseModel extends BaseModel {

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
         * May be null or empty. No default list is created here.
         */
        private List<ReimburselistBean> reimburselist;

        public List<ReimburselistBean> getReimburselist() {
            return reimburselist;
        }

        public void setReimburselist(List<ReimburselistBean> reimburselist) {
            this.reimburselist = reimburselist;
        }

        public static class ReimburselistBean {

            private String reimburseid;
            private int status;//0待审核 1同意 2拒绝
            private String createtime;
            private String username;
            /**
             * statusname is held separately and is not derived from status here.
             */
            private String statusname;
            private String typename;
            /**
             * amount is a String, so a value like "12.50" keeps its text form and must be parsed
             * before arithmetic.
             */
            private String amount;
            /**
             * createtime and spendtime are separate text fields, with no parsing or ordering check
             * between them.
             */
            private String spendtime;
            private String costdesc;
            private String approvalusername;
            /**
             * approvalusername and checkreason are plain strings that may be null. Nothing here
             * fills in a default.
             */
            private String checkreason;
            /**
             * May be null or empty. Each ImglistBean holds one address string.
             */
            private List<ImglistBean> imglist;

            public String getReimburseid() {
                return reimburseid;
            }

            public void setReimburseid(String reimburseid) {
                this.reimburseid = reimburseid;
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

            public String getAmount() {
                return amount;
            }

            public void setAmount(String amount) {
                this.amount = amount;
            }

            public String getSpendtime() {
                return spendtime;
            }

            public void setSpendtime(String spendtime) {
                this.spendtime = spendtime;
            }

            public String getCostdesc() {
                return costdesc;
            }

            public void setCostdesc(String costdesc) {
                this.costdesc = costdesc;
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
             * address is the only field. Unlike the image types of the gift detail model, this
             * type has no Parcel support.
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
