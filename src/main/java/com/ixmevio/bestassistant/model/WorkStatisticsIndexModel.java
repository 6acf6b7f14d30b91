/*
 * Carries the work-statistics home response: a code and desc plus a DataBean of headline totals
 * and a list of name/number pairs. Every total, including the contract amount, is a String, so any
 * arithmetic or formatting needs an explicit parse that can fail on empty or non-numeric text.
 * Each list entry pairs a display name with its number, so a screen can render any count of rows
 * without fixed fields.
 */
package com.ixmevio.bestassistant.model;

import java.util.List;

/**
 * 工作统计首页
 */
public class WorkStatisticsIndexModel extends BaseModel {

    /**
     * Compared as text, like the code fields of the other response models in this package.
     */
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
         * The six headline totals are independent strings; nothing keeps them consistent with each
         * other or with workeffeclist.
         */
        private String newcustomernum;
        private String folloupcustomernum;
        private String customerjznum;
        private String contractordernum;
        /**
         * A money amount held as text like the counts; converting it is the caller's job, and an
         * int parse would reject any decimal point.
         */
        private String contractamount;
        private String contractcustomernum;
        private List<WorkeffeclistBean> workeffeclist;

        public String getNewcustomernum() {
            return newcustomernum;
        }

        public void setNewcustomernum(String newcustomernum) {
            this.newcustomernum = newcustomernum;
        }

        public String getFolloupcustomernum() {
            return folloupcustomernum;
        }

        public void setFolloupcustomernum(String folloupcustomernum) {
            this.folloupcustomernum = folloupcustomernum;
        }

        public String getCustomerjznum() {
            return customerjznum;
        }

        public void setCustomerjznum(String customerjznum) {
            this.customerjznum = customerjznum;
        }

        public String getContractordernum() {
            return contractordernum;
        }

        public void setContractordernum(String contractordernum) {
            this.contractordernum = contractordernum;
        }

        public String getContractamount() {
            return contractamount;
        }

        public void setContractamount(String contractamount) {
            this.contractamount = contractamount;
        }

        public String getContractcustomernum() {
            return contractcustomernum;
        }

        public void setContractcustomernum(String contractcustomernum) {
            this.contractcustomernum = contractcustomernum;
        }

        public List<WorkeffeclistBean> getWorkeffeclist() {
            return workeffeclist;
        }

        public void setWorkeffeclist(List<WorkeffeclistBean> workeffeclist) {
            this.workeffeclist = workeffeclist;
        }

        /**
         * One row of workeffeclist; num is a string even though it holds a count, matching the
         * headline totals.
         */
        public static class WorkeffeclistBean {

            private String name;
            private String num;

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public String getNum() {
                return num;
            }

            public void setNum(String num) {
                this.num = num;
            }
        }
    }
}
