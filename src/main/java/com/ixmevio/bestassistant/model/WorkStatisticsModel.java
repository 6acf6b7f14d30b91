/*
 * Carries one statistics detail response: a code and desc plus a DataBean with a name, a title, a
 * series of date/value points and a list of members with their results. The points hold their
 * values as double while member results stay strings, so only the series can be plotted without
 * parsing. The date/value pairs fit ChartUtil.showChart, which labels each x position by its index
 * in a list of strings.
 */
package com.ixmevio.bestassistant.model;

import java.util.List;

/**
 * 工作统计详情: 趋势和成员排行
 */
public class WorkStatisticsModel extends BaseModel {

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

        private String statisticsname;
        private String title;
        /**
         * Order matters for charting: point i would sit at x = i, so the list must already be in
         * date order.
         */
        private List<CoordinatelistBean> coordinatelist;
        private List<MemberlistBean> memberlist;

        public String getStatisticsname() {
            return statisticsname;
        }

        public void setStatisticsname(String statisticsname) {
            this.statisticsname = statisticsname;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public List<CoordinatelistBean> getCoordinatelist() {
            return coordinatelist;
        }

        public void setCoordinatelist(List<CoordinatelistBean> coordinatelist) {
            this.coordinatelist = coordinatelist;
        }

        public List<MemberlistBean> getMemberlist() {
            return memberlist;
        }

        public void setMemberlist(List<MemberlistBean> memberlist) {
            this.memberlist = memberlist;
        }

        public static class CoordinatelistBean {

            /**
             * With no year in the string, points that span a year end cannot be ordered from it
             * alone, e.g. 12-31 sorts after 01-01.
             */
            private String date;//MM-dd
            /**
             * A double, unlike the string totals elsewhere, so it can go straight into a chart
             * Entry as a float y value.
             */
            private double num;

            public String getDate() {
                return date;
            }

            public void setDate(String date) {
                this.date = date;
            }

            public double getNum() {
                return num;
            }

            public void setNum(double num) {
                this.num = num;
            }
        }

        public static class MemberlistBean {

            private String memberheadpic;
            private String membername;
            private String result;

            public String getMemberheadpic() {
                return memberheadpic;
            }

            public void setMemberheadpic(String memberheadpic) {
                this.memberheadpic = memberheadpic;
            }

            public String getMembername() {
                return membername;
            }

            public void setMembername(String membername) {
                this.membername = membername;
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
