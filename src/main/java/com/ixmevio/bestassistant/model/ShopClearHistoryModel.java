/*
 * Holds one page of cleaning records as a list inside a data bean, under code and desc strings,
 * and extends BaseModel. Each record is just a creation time and a user name, both strings with no
 * parsing.
 */
package com.ixmevio.bestassistant.model;

import java.util.List;

/**
 * 门店清理记录: 每人每天一条
 */
public class ShopClearHistoryModel extends BaseModel {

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

    /**
     * 一页清理记录
     */
    public static class DataBean {

        private List<TenFractionShoplistBean> tenFractionShoplist;

        /**
         * Returns the stored list itself. The class does not enforce one record per person per
         * day, so any duplicates in the list are kept as given.
         */
        public List<TenFractionShoplistBean> getTenFractionShoplist() {
            return tenFractionShoplist;
        }

        public void setTenFractionShoplist(List<TenFractionShoplistBean> tenFractionShoplist) {
            this.tenFractionShoplist = tenFractionShoplist;
        }

        /**
         * 一条记录: 日期和填写人
         */
        public static class TenFractionShoplistBean {

            /**
             * A string, so any date ordering must parse it; the class does not sort records by it.
             */
            private String createtime;
            private String username;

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

        }
    }
}
