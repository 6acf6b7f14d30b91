/*
 * Describes a list of score task templates. The outer object wraps a DataBean whose tentemplist
 * holds TentemplistBean entries, each with an id, content and a score as text. Each entry also
 * carries a boolean selected flag that changes only through setSelected.
 */
package com.ixmevio.bestassistant.model;

import java.util.List;

/**
 * 十分制任务模板
 */
public class TenTempModel extends BaseModel {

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

        private List<TentemplistBean> tentemplist;

        public List<TentemplistBean> getTentemplist() {
            return tentemplist;
        }

        public void setTentemplist(List<TentemplistBean> tentemplist) {
            this.tentemplist = tentemplist;
        }

        public static class TentemplistBean {

            private String tentempid;
            private String content;
            /**
             * Text rather than a number, unlike the double used for fraction in TenFractionModel,
             * so parse it before doing arithmetic.
             */
            private String fraction;
            /**
             * Starts false for every new entry because it is a primitive boolean. Nothing here
             * resets it, so a reused entry keeps its last value.
             */
            private boolean selected;//本地的选中状态

            public String getTentempid() {
                return tentempid;
            }

            public void setTentempid(String tentempid) {
                this.tentempid = tentempid;
            }

            public String getContent() {
                return content;
            }

            public void setContent(String content) {
                this.content = content;
            }

            public String getFraction() {
                return fraction;
            }

            public void setFraction(String fraction) {
                this.fraction = fraction;
            }

            public boolean isSelected() {
                return selected;
            }

            public void setSelected(boolean selected) {
                this.selected = selected;
            }
        }
    }
}
