/*
 * Holds a list of votes: code and desc around a DataBean whose votelist holds VotelistBean
 * entries. Each entry has an id, topic, end time, creator name, creation time and a link string.
 * All members are getters and setters with no checks.
 */
package com.ixmevio.bestassistant.model;

import java.util.List;

/**
 * 投票列表: data里是votelist
 */
public class VoteModel extends BaseModel {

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
     * 一页投票
     */
    public static class DataBean {

        /**
         * Null until set, so callers appending pages of votes must handle both a null list and an
         * empty one.
         */
        private List<VotelistBean> votelist;

        public List<VotelistBean> getVotelist() {
            return votelist;
        }

        public void setVotelist(List<VotelistBean> votelist) {
            this.votelist = votelist;
        }

        /**
         * 一个投票: 话题、截止时间、创建人和分享链接
         */
        public static class VotelistBean {

            /**
             * Kept as a String, and nothing here ensures ids are unique within the list.
             */
            private String voteid;
            private String content;
            /**
             * Both times are stored as unparsed strings, so ordering by them is textual unless the
             * caller parses them.
             */
            private String endtime;
            private String createusername;
            private String createtime;
            /**
             * Spelled as it stands, and getVoteyurl and setVoteyurl follow that spelling. The
             * string is not checked to be a valid address.
             */
            private String voteyurl;

            public String getVoteid() {
                return voteid;
            }

            public void setVoteid(String voteid) {
                this.voteid = voteid;
            }

            public String getContent() {
                return content;
            }

            public void setContent(String content) {
                this.content = content;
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

            public String getCreatetime() {
                return createtime;
            }

            public void setCreatetime(String createtime) {
                this.createtime = createtime;
            }

            public String getVoteyurl() {
                return voteyurl;
            }

            public void setVoteyurl(String voteyurl) {
                this.voteyurl = voteyurl;
            }

        }
    }
}
