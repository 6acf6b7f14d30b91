/*
 * Holds one supplier's details under code and desc strings: company name and business code, bank
 * and bank number, address, creation time, a contact's name, phones, position, sex name, email and
 * remarks, and the creating user's name. Every value is a string kept as set, with no format
 * checks, so an unset field reads back as null rather than an empty string.
 */
package com.ixmevio.bestassistant.model;

import java.util.List;

/**
 * 供应商详情
 */
public class SupplierDescModel {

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
     * Holds a single supplier rather than a list, so getData returns one bean or null.
     */
    public static class DataBean {

        private String companyname;
        private String companybusinesscode;
        private String bank;
        /**
         * A string, so a number with leading zeros such as "0012" keeps them, which a numeric type
         * would drop.
         */
        private String bankno;
        private String address;
        /**
         * Stored as text in whatever format was set; the class neither parses nor formats it.
         */
        private String createtime;
        private String contactname;
        /**
         * Two phone fields are kept. contactphone and contactlandlinephone are set independently,
         * and neither falls back to the other when empty or null.
         */
        private String contactphone;
        private String contactlandlinephone;
        private String contactposition;
        /**
         * The sex is held as a display name string, not a code, so no mapping from a number is
         * done here.
         */
        private String contactsexname;
        private String contactemail;
        /**
         * Free text with no length limit in this class; null when unset.
         */
        private String contactremarks;
        /**
         * Only the creator's name is kept, with no user id, unlike the sales order rows, which
         * keep a checkuserid.
         */
        private String createusername;

        public String getCompanyname() {
            return companyname;
        }

        public void setCompanyname(String companyname) {
            this.companyname = companyname;
        }

        public String getCompanybusinesscode() {
            return companybusinesscode;
        }

        public void setCompanybusinesscode(String companybusinesscode) {
            this.companybusinesscode = companybusinesscode;
        }

        public String getBank() {
            return bank;
        }

        public void setBank(String bank) {
            this.bank = bank;
        }

        public String getBankno() {
            return bankno;
        }

        public void setBankno(String bankno) {
            this.bankno = bankno;
        }

        public String getAddress() {
            return address;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        public String getCreatetime() {
            return createtime;
        }

        public void setCreatetime(String createtime) {
            this.createtime = createtime;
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

        public String getContactlandlinephone() {
            return contactlandlinephone;
        }

        public void setContactlandlinephone(String contactlandlinephone) {
            this.contactlandlinephone = contactlandlinephone;
        }

        public String getContactposition() {
            return contactposition;
        }

        public void setContactposition(String contactposition) {
            this.contactposition = contactposition;
        }

        public String getContactsexname() {
            return contactsexname;
        }

        public void setContactsexname(String contactsexname) {
            this.contactsexname = contactsexname;
        }

        public String getContactemail() {
            return contactemail;
        }

        public void setContactemail(String contactemail) {
            this.contactemail = contactemail;
        }

        public String getContactremarks() {
            return contactremarks;
        }

        public void setContactremarks(String contactremarks) {
            this.contactremarks = contactremarks;
        }

        public String getCreateusername() {
            return createusername;
        }

        public void setCreateusername(String createusername) {
            this.createusername = createusername;
        }
    }
}
