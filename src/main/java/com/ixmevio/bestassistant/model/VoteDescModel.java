/*
 * Holds one vote's details as plain fields. The outer code and desc wrap a DataBean with the topic
 * text, view count, end time, creator name, and four fixed option slots, each a name string and a
 * count int. Options are numbered fields rather than a list, so code walking them must call the
 * four getters in turn.
 */
package com.ixmevio.bestassistant.model;

/**
 * 投票详情: 话题、浏览量和最多四个选项的票数
 */
public class VoteDescModel extends BaseModel {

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
     * 投票详情
     */
    public static class DataBean {

        private String content;
        /**
         * A String, unlike the int option counts, so it is shown as given and must be parsed
         * before any arithmetic.
         */
        private String accessnum;
        private String endtime;
        private String createusername;
        /**
         * Slots 1 to 4 pair by number: optnameN labels the votes counted in optnumN. A vote with
         * fewer options leaves the later names null unless they are set.
         */
        private String optname1;
        private String optname2;
        private String optname3;
        private String optname4;
        /**
         * Counts are primitive ints defaulting to 0, so an unused slot reads 0 votes. A share for
         * option 1 is optnum1 divided by the sum of all four: counts 3, 1, 0, 0 give 3/4 = 75%. Do
         * that division in floating point, and handle a total of 0 before dividing.
         */
        private int optnum1;
        private int optnum2;
        private int optnum3;
        private int optnum4;

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public String getAccessnum() {
            return accessnum;
        }

        public void setAccessnum(String accessnum) {
            this.accessnum = accessnum;
        }

        public String getEndtime() {
            return endtime;
        }

        public void setEndtime(String endtime) {
            this.endtime = endtime;
        }

        public String getCreateusername() {
            return createusername;
        }

        public void setCreateusername(String createusername) {
            this.createusername = createusername;
        }

        public String getOptname1() {
            return optname1;
        }

        public void setOptname1(String optname1) {
            this.optname1 = optname1;
        }

        public String getOptname2() {
            return optname2;
        }

        public void setOptname2(String optname2) {
            this.optname2 = optname2;
        }

        public String getOptname3() {
            return optname3;
        }

        public void setOptname3(String optname3) {
            this.optname3 = optname3;
        }

        public String getOptname4() {
            return optname4;
        }

        public void setOptname4(String optname4) {
            this.optname4 = optname4;
        }

        public int getOptnum1() {
            return optnum1;
        }

        public void setOptnum1(int optnum1) {
            this.optnum1 = optnum1;
        }

        public int getOptnum2() {
            return optnum2;
        }

        public void setOptnum2(int optnum2) {
            this.optnum2 = optnum2;
        }

        public int getOptnum3() {
            return optnum3;
        }

        public void setOptnum3(int optnum3) {
            this.optnum3 = optnum3;
        }

        public int getOptnum4() {
            return optnum4;
        }

        public void setOptnum4(int optnum4) {
            this.optnum4 = optnum4;
        }

    }
}
