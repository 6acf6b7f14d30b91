/*
 * Holds a customer analysis: a code and desc pair and a payload with three customer counts and
 * three breakdowns, by source, by step and by level. All three breakdowns share one row type,
 * AnalysisBean, which holds a name and a result string, so the same code can read any of them.
 */
package com.ixmevio.bestassistant.model;

import java.util.List;

/**
 * 客户分析
 */
public class CustomerAnalysisModel {

    private String code;
    private String desc;
    /**
     * Null until setData runs.
     */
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
         * The three counts are strings; an unset one is null.
         */
        private String newcustomernum;
        private String followcustomernum;
        private String contractcustomernum;
        /**
         * Each breakdown list is returned as stored, not copied, and is null until its setter
         * runs.
         */
        private List<AnalysisBean> customersource;
        private List<AnalysisBean> customerstep;
        private List<AnalysisBean> customerlevel;

        public String getNewcustomernum() {
            return newcustomernum;
        }

        public void setNewcustomernum(String newcustomernum) {
            this.newcustomernum = newcustomernum;
        }

        public String getFollowcustomernum() {
            return followcustomernum;
        }

        public void setFollowcustomernum(String followcustomernum) {
            this.followcustomernum = followcustomernum;
        }

        public String getContractcustomernum() {
            return contractcustomernum;
        }

        public void setContractcustomernum(String contractcustomernum) {
            this.contractcustomernum = contractcustomernum;
        }

        public List<AnalysisBean> getCustomersource() {
            return customersource;
        }

        public void setCustomersource(List<AnalysisBean> customersource) {
            this.customersource = customersource;
        }

        public List<AnalysisBean> getCustomerstep() {
            return customerstep;
        }

        public void setCustomerstep(List<AnalysisBean> customerstep) {
            this.customerstep = customerstep;
        }

        public List<AnalysisBean> getCustomerlevel() {
            return customerlevel;
        }

        public void setCustomerlevel(List<AnalysisBean> customerlevel) {
            this.customerlevel = customerlevel;
        }

        /**
         * Shared row for all three breakdowns: name labels a bucket and result holds its value as
         * text, so a result of "12" still needs parsing to the number 12.
         */
        public static class AnalysisBean {

            private String name;
            private String result;

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public String getResult() {
                return result;
            }

            public void setResult(String result) {
                this.result = result;
            }

        }
    }
}
