/*
 * Carries one work-report list response: a code and desc next to a DataBean whose only content is
 * a list of WorkreportlistBean entries. Each entry is a flat bean of string fields, so times,
 * types and names reach callers exactly as text, and any parsing or sorting happens elsewhere.
 * Every value stays null until its setter runs; nothing here supplies defaults or validates.
 */
package com.ixmevio.bestassistant.model;

import java.util.List;

/**
 * 工作日志(日报/周报/月报)列表
 */
public class WorkReportModel extends BaseModel {

    /**
     * The status code is kept as a String, so comparisons against it must be textual (equals), not
     * numeric.
     */
    private String code;
    private String desc;
    /**
     * Null until setData is called; callers walking getData().getWorkreportlist() need a null
     * check at each level.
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
         * May be null rather than empty when no list was set, so check it before iterating.
         */
        private List<WorkreportlistBean> workreportlist;

        public List<WorkreportlistBean> getWorkreportlist() {
            return workreportlist;
        }

        public void setWorkreportlist(List<WorkreportlistBean> workreportlist) {
            this.workreportlist = workreportlist;
        }

        public static class WorkreportlistBean {

            private String workreportid;
            private String type;
            private String typename;
            /**
             * createtime is a plain string and no format is fixed here, so display or sorting code
             * must not assume one.
             */
            private String createtime;
            private String username;
            private String departmentname;
            private String position;
            /**
             * content and plan are separate strings, so the body and the plan of a report are read
             * and shown independently.
             */
            private String content;
            private String plan;
            private String remark;

            public void setWorkreportid(String workreportid) {
                this.workreportid = workreportid;
            }

            public String getType() {
                return type;
            }

            public void setType(String type) {
                this.type = type;
            }

            public String getTypename() {
                return typename;
            }

            public void setTypename(String typename) {
                this.typename = typename;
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

            public String getDepartmentname() {
                return departmentname;
            }

            public void setDepartmentname(String departmentname) {
                this.departmentname = departmentname;
            }

            public String getPosition() {
                return position;
            }

            public void setPosition(String position) {
                this.position = position;
            }

            public String getContent() {
                return content;
            }

            public void setContent(String content) {
                this.content = content;
            }

            public String getPlan() {
                return plan;
            }

            public void setPlan(String plan) {
                this.plan = plan;
            }

            public String getRemark() {
                return remark;
            }

            public void setRemark(String remark) {
                this.remark = remark;
            }
        }
    }
}
