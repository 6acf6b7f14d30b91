/*
 * Holds the full detail of a single customer as a mutable bean, where a status code and
 * description wrap one DataBean. The DataBean holds the customer's address, follow-up stage,
 * source and level, a contact person's details, the follow-up owner and creation info. Several
 * attributes are stored twice, once as an int and once as a display name. The class keeps no link
 * between the two, so a caller that changes one must change the other itself. Values are stored
 * and returned as given, with no checks.
 */
package com.ixmevio.bestassistant.model;

/**
 * 客户详情
 */
public class CustomerInfoModel {

    private String code;
    private String desc;
    /**
     * getData() returns this same reference, so edits made through it show up in this model.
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

    /**
     * Static nested, so an instance can be built and filled independently and then passed to
     * setData.
     */
    public static class DataBean {

        private String name;
        private String address;
        /**
         * Display name paired with the int followupstep below. Setting one leaves the other
         * unchanged, so if only one setter is called, a detail with step 2 can still carry the
         * name of another step.
         */
        private String followupstepname;
        /**
         * A primitive int, so it reads 0 until set and an unset value cannot be told apart from a
         * real 0. The same holds for source, customerlevel and contactsex.
         */
        private int followupstep;
        private String sourcename;
        /**
         * Numeric counterpart of sourcename, with the same pairing rule as followupstep.
         */
        private int source;
        private String customerlevelname;
        private int customerlevel;
        private String contactname;
        private String contactphone;
        private String contactposition;
        private String contactwechat;
        private String contactsexname;
        /**
         * Numeric counterpart of contactsexname. No range is checked, so any int is accepted.
         */
        private int contactsex;
        /**
         * The birthday is kept as free text rather than a date type, so no calendar check happens
         * on set.
         */
        private String contactbirthday;
        private String contacthoby;
        private String contactaddress;
        private String contactremarks;
        private String followupuserid;
        private String followupusername;
        /**
         * The head picture reference is a plain String, and nothing here loads or checks it.
         */
        private String followupuserheadpic;
        /**
         * The creation time is text, paired with createusername below; both are only stored and
         * returned.
         */
        private String createtime;
        private String createusername;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getAddress() {
            return address;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        public String getFollowupstepname() {
            return followupstepname;
        }

        public void setFollowupstepname(String followupstepname) {
            this.followupstepname = followupstepname;
        }

        public int getFollowupstep() {
            return followupstep;
        }

        public void setFollowupstep(int followupstep) {
            this.followupstep = followupstep;
        }

        public String getSourcename() {
            return sourcename;
        }

        public void setSourcename(String sourcename) {
            this.sourcename = sourcename;
        }

        public int getSource() {
            return source;
        }

        public void setSource(int source) {
            this.source = source;
        }

        public String getCustomerlevelname() {
            return customerlevelname;
        }

        public void setCustomerlevelname(String customerlevelname) {
            this.customerlevelname = customerlevelname;
        }

        public int getCustomerlevel() {
            return customerlevel;
        }

        public void setCustomerlevel(int customerlevel) {
            this.customerlevel = customerlevel;
        }

        public String getContactname() {
            return contactname;
        }

        public void setContactname(String contactname) {
            this.contactname = contactname;
        }

        public String getContactphone() {
            return contactphone;
        }

        public void setContactphone(String contactphone) {
            this.contactphone = contactphone;
        }

        public String getContactposition() {
            return contactposition;
        }

        public void setContactposition(String contactposition) {
            this.contactposition = contactposition;
        }

        public String getContactwechat() {
            return contactwechat;
        }

        public void setContactwechat(String contactwechat) {
            this.contactwechat = contactwechat;
        }

        public String getContactsexname() {
            return contactsexname;
        }

        public void setContactsexname(String contactsexname) {
            this.contactsexname = contactsexname;
        }

        public int getContactsex() {
            return contactsex;
        }

        public void setContactsex(int contactsex) {
            this.contactsex = contactsex;
        }

        public String getContactbirthday() {
            return contactbirthday;
        }

        public void setContactbirthday(String contactbirthday) {
            this.contactbirthday = contactbirthday;
        }

        public String getContacthoby() {
            return contacthoby;
        }

        public void setContacthoby(String contacthoby) {
            this.contacthoby = contacthoby;
        }

        public String getContactaddress() {
            return contactaddress;
        }

        public void setContactaddress(String contactaddress) {
            this.contactaddress = contactaddress;
        }

        public String getContactremarks() {
            return contactremarks;
        }

        public void setContactremarks(String contactremarks) {
            this.contactremarks = contactremarks;
        }

        public String getFollowupuserid() {
            return followupuserid;
        }

        public void setFollowupuserid(String followupuserid) {
            this.followupuserid = followupuserid;
        }

        public String getFollowupusername() {
            return followupusername;
        }

        public void setFollowupusername(String followupusername) {
            this.followupusername = followupusername;
        }

        public String getFollowupuserheadpic() {
            return followupuserheadpic;
        }

        public void setFollowupuserheadpic(String followupuserheadpic) {
            this.followupuserheadpic = followupuserheadpic;
        }

        public String getCreatetime() {
            return createtime;
        }

        public void setCreatetime(String createtime) {
            this.createtime = createtime;
        }

        public String getCreateusername() {
            return createusername;
        }

        public void setCreateusername(String createusername) {
            this.createusername = createusername;
        }
    }
}
