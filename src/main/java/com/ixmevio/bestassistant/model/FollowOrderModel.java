/*
 * Models a list of follow orders as nested mutable beans, where a status code and description wrap
 * a DataBean with a list of orders. Each order carries its code, type name, customer, creator and
 * time, plus a list of tasks. Each task has an id, title, content and a list of image entries that
 * hold only an address string. Data is reached downward only, through getters, and no level keeps
 * a link to its parent. The task bean overrides toString to return its title, so any code that
 * turns a task into text gets that title.
 */
package com.ixmevio.bestassistant.model;

import java.util.List;

/**
 * 跟单列表
 */
public class FollowOrderModel {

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
         * Held and returned by reference and null until set, so rows added through the returned
         * list appear here.
         */
        private List<FollowOrderlistBean> followOrderlist;

        public List<FollowOrderlistBean> getFollowOrderlist() {
            return followOrderlist;
        }

        public void setFollowOrderlist(List<FollowOrderlistBean> followOrderlist) {
            this.followOrderlist = followOrderlist;
        }

        public static class FollowOrderlistBean {

            private String ordercode;
            private String typename;
            private String customername;
            private String createusername;
            private String createtime;
            /**
             * Each order owns its own task list, but nothing here stops the same list from being
             * shared between two orders if it is passed to both setters.
             */
            private List<FollowOrderTasklistBean> followOrderTasklist;

            public String getOrdercode() {
                return ordercode;
            }

            public void setOrdercode(String ordercode) {
                this.ordercode = ordercode;
            }

            public String getTypename() {
                return typename;
            }

            public void setTypename(String typename) {
                this.typename = typename;
            }

            public String getCustomername() {
                return customername;
            }

            public void setCustomername(String customername) {
                this.customername = customername;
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

            public List<FollowOrderTasklistBean> getFollowOrderTasklist() {
                return followOrderTasklist;
            }

            public void setFollowOrderTasklist(List<FollowOrderTasklistBean> followOrderTasklist) {
                this.followOrderTasklist = followOrderTasklist;
            }

            public static class FollowOrderTasklistBean {

                private String followordertaskid;
                private String title;
                private String content;
                /**
                 * Null until set, and an empty list and a missing list are distinct values here,
                 * so callers showing images need to handle both.
                 */
                private List<ImglistBean> imglist;

                public String getFollowordertaskid() {
                    return followordertaskid;
                }

                public void setFollowordertaskid(String followordertaskid) {
                    this.followordertaskid = followordertaskid;
                }

                public String getTitle() {
                    return title;
                }

                public void setTitle(String title) {
                    this.title = title;
                }

                public String getContent() {
                    return content;
                }

                public void setContent(String content) {
                    this.content = content;
                }

                public List<ImglistBean> getImglist() {
                    return imglist;
                }

                public void setImglist(List<ImglistBean> imglist) {
                    this.imglist = imglist;
                }

                /**
                 * Wraps a single address String per image, so a list of images is a list of these
                 * objects rather than a list of strings.
                 */
                public static class ImglistBean {

                    private String address;

                    public String getAddress() {
                        return address;
                    }

                    public void setAddress(String address) {
                        this.address = address;
                    }
                }

                /**
                 * 跟单进度下拉框显示的是标题
                 */
                @Override
                public String toString() {
                    // Returns null when no title was set, unlike Object.toString, which returns a
                    // class name and hash; code that prints a task should expect that.
                    return title;
                }
            }
        }
    }
}
