/*
 * Carries a customer list as a mutable bean, where a status code and description wrap a DataBean
 * whose only field is a list of CustomerlistBean rows. Each row holds the customer id, name,
 * follow-up owner name and two times as text. Getters return the stored references unchanged.
 */
package com.ixmevio.bestassistant.model;

import java.util.List;

/**
 * 客户列表
 */
public class CustomerModel {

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
         * Stored and returned as the same List reference with no copy, so adding rows to the list
         * from getCustomerlist() changes this object. The field is null until setCustomerlist is
         * called, so callers iterating it must check for null.
         */
        private List<CustomerlistBean> customerlist;

        public List<CustomerlistBean> getCustomerlist() {
            return customerlist;
        }

        public void setCustomerlist(List<CustomerlistBean> customerlist) {
            this.customerlist = customerlist;
        }

        public static class CustomerlistBean {

            /**
             * The identifier is kept as a String and is never parsed here.
             */
            private String customerid;
            private String name;
            private String followupusername;
            /**
             * Both this and lastfollowuptime are raw strings with no format enforced.
             */
            private String createtime;
            private String lastfollowuptime;

            public String getCustomerid() {
                return customerid;
            }

            public void setCustomerid(String customerid) {
                this.customerid = customerid;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public String getFollowupusername() {
                return followupusername;
            }

            public void setFollowupusername(String followupusername) {
                this.followupusername = followupusername;
            }

            public String getCreatetime() {
                return createtime;
            }

            public void setCreatetime(String createtime) {
                this.createtime = createtime;
            }

            public String getLastfollowuptime() {
                return lastfollowuptime;
            }

            public void setLastfollowuptime(String lastfollowuptime) {
                this.lastfollowuptime = lastfollowuptime;
            }
        }
    }
}
