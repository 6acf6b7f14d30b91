/*
 * Holds the response for the current user's profile: a result code, a message and a DataBean of
 * profile fields, each reached only through a plain getter and setter pair. No method checks or
 * converts a value, so every field holds whatever was last set, and an object field that nobody
 * set stays null. Callers read getData() first and then the DataBean getters; because data can be
 * null, that first step needs a null check before any profile field is read.
 */
package com.ixmevio.bestassistant.model;

/**
 * 个人信息(getuserinfo/)
 */
public class MyInfoModel {

    /**
     * Result code kept as a String, so callers compare it as text rather than as a number; it is
     * null until set.
     */
    private String code;
    /**
     * Message text that goes with code; nothing here ties the two together or checks that they
     * agree.
     */
    private String desc;
    /**
     * Payload object; it stays null until setData is called, so getData() can return null even
     * when code and desc are set.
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
     * Flat bag of profile fields, all of type String with no nested objects or lists; a field that
     * was never set reads back as null, so display code must handle null for each field.
     */
    public static class DataBean {

        /**
         * Head picture value passed through as text; no format or path check is done here.
         */
        private String headpic;
        private String name;
        /**
         * sexname, nationalityname, maritalstatusname and childstatusname are Strings with no
         * matching code field in this class, so they are shown exactly as received.
         */
        private String sexname;
        private String departmentname;
        private String position;
        private String workno;
        /**
         * phone, email and the urgent contact phone are stored unvalidated; a caller that dials or
         * mails them must check the format itself.
         */
        private String phone;
        private String email;
        private String address;
        /**
         * Birthday, entrytime and graduationtime are all kept as Strings, so any date parsing or
         * comparison is left to the caller, who must handle null and unparsable text.
         */
        private String birthday;
        private String birthplace;
        private String nationalityname;
        /**
         * Identity number is held as a String, which keeps any leading zeros or letters that a
         * numeric type would lose.
         */
        private String identitynum;
        private String maritalstatusname;
        private String childstatusname;
        private String homeaddress;
        /**
         * The urgent contact is split into a name field and a phone field; either can be set
         * without the other, so each may be null on its own.
         */
        private String urgentcontactname;
        private String urgentcontactphone;
        private String entrytime;
        private String graduationtime;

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

        public String getSexname() {
            return sexname;
        }

        public void setSexname(String sexname) {
            this.sexname = sexname;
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

        public String getWorkno() {
            return workno;
        }

        public void setWorkno(String workno) {
            this.workno = workno;
        }

        public String getPhone() {
            return phone;
        }

        public void setPhone(String phone) {
            this.phone = phone;
        }

        public String getEmail() {
            return email;
        }

        public void setEmail(String email) {
            this.email = email;
        }

        public String getAddress() {
            return address;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        public String getBirthday() {
            return birthday;
        }

        public void setBirthday(String birthday) {
            this.birthday = birthday;
        }

        public String getBirthplace() {
            return birthplace;
        }

        public void setBirthplace(String birthplace) {
            this.birthplace = birthplace;
        }

        public String getNationalityname() {
            return nationalityname;
        }

        public void setNationalityname(String nationalityname) {
            this.nationalityname = nationalityname;
        }

        public String getIdentitynum() {
            return identitynum;
        }

        public void setIdentitynum(String identitynum) {
            this.identitynum = identitynum;
        }

        public String getMaritalstatusname() {
            return maritalstatusname;
        }

        public void setMaritalstatusname(String maritalstatusname) {
            this.maritalstatusname = maritalstatusname;
        }

        public String getChildstatusname() {
            return childstatusname;
        }

        public void setChildstatusname(String childstatusname) {
            this.childstatusname = childstatusname;
        }

        public String getHomeaddress() {
            return homeaddress;
        }

        public void setHomeaddress(String homeaddress) {
            this.homeaddress = homeaddress;
        }

        public String getUrgentcontactname() {
            return urgentcontactname;
        }

        public void setUrgentcontactname(String urgentcontactname) {
            this.urgentcontactname = urgentcontactname;
        }

        public String getUrgentcontactphone() {
            return urgentcontactphone;
        }

        public void setUrgentcontactphone(String urgentcontactphone) {
            this.urgentcontactphone = urgentcontactphone;
        }

        public String getEntrytime() {
            return entrytime;
        }

        public void setEntrytime(String entrytime) {
            this.entrytime = entrytime;
        }

        public String getGraduationtime() {
            return graduationtime;
        }

        public void setGraduationtime(String graduationtime) {
            this.graduationtime = graduationtime;
        }
    }
}
