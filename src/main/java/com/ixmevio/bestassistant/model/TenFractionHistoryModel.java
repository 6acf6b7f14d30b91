/*
 * Carries a history of score records. The outer object holds code, desc and a DataBean, and the
 * DataBean holds a list of TenFractionTasksBean rows. Each row gives a creation time, a task user
 * id, a user name and a summed score. Every value is stored as a String with a plain getter and
 * setter, so nothing here parses dates or numbers.
 */
package com.ixmevio.bestassistant.model;

import java.util.List;

/**
 * 十分制记录
 */
public class TenFractionHistoryModel extends BaseModel {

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

        private List<TenFractionTasksBean> tenFractionTasks;

        public List<TenFractionTasksBean> getTenFractionTasks() {
            return tenFractionTasks;
        }

        public void setTenFractionTasks(List<TenFractionTasksBean> tenFractionTasks) {
            this.tenFractionTasks = tenFractionTasks;
        }

        public static class TenFractionTasksBean {

            /**
             * Kept as the raw text it was set with and no format is enforced. Sorting or comparing
             * by time needs the caller to parse it.
             */
            private String createtime;
            private String taskuserid;
            private String username;
            /**
             * A String, not a number. To add or compare totals, parse it first, and expect a null
             * or non-numeric value to fail parsing.
             */
            private String sumfraction;

            public String getCreatetime() {
                return createtime;
            }

            public void setCreatetime(String createtime) {
                this.createtime = createtime;
            }

            public String getTaskuserid() {
                return taskuserid;
            }

            public void setTaskuserid(String taskuserid) {
                this.taskuserid = taskuserid;
            }

            public String getUsername() {
                return username;
            }

            public void setUsername(String username) {
                this.username = username;
            }

            public String getSumfraction() {
                return sumfraction;
            }

            public void setSumfraction(String sumfraction) {
                this.sumfraction = sumfraction;
            }
        }
    }
}
