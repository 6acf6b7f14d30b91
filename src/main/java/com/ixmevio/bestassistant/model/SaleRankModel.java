/*
 * Holds a list of ranking rows, each a head picture, name and result string, along with code and
 * desc strings. Unlike the sales models that wrap a single data bean, data here is the list
 * itself.
 */
package com.ixmevio.bestassistant.model;

import java.util.List;

/**
 * 销售排名
 */
public class SaleRankModel {

    private String code;
    private String desc;
    private List<DataBean> data;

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

    /**
     * Returns the list as stored; the class does not sort it, so rows keep the order in which they
     * were added.
     */
    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {

        private String headpic;
        private String name;
        private String result;

        public String getHeadpic() {
            return headpic;
        }

        public void setHeadpic(String headpic) {
            this.headpic = headpic;
        }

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
