/*
 * Holds a member-profile reply: code and desc at the top and a data object with two parts, basic
 * info and private info. The data object and both parts implement Parcelable, so they can be
 * passed through an Android Parcel such as an Intent extra. The outer class does not, so only what
 * getData() returns can travel that way. Writing data writes baseinfo and then privacyinfo, each
 * through its own writeToParcel, and reading rebuilds them in the same order through their
 * CREATORs.
 */
package com.ixmevio.bestassistant.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 成员资料: 基本信息与隐私信息
 */
public class MemberInfoModel {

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
     * Parcel form of the data: two nested Parcelables, either of which may be null.
     */
    public static class DataBean implements Parcelable {

        /**
         * Declaring the Parcel constructor removes Java's implicit no-arg constructor. This empty
         * one keeps plain new DataBean() working, along with any code that creates instances with
         * no arguments.
         */
        public DataBean() {
        }

        protected DataBean(Parcel in) {
            // Reads must follow the write order in writeToParcel: baseinfo first, then
            // privacyinfo. The class loader lets the Parcel find each nested class, and a null
            // written on the other side comes back as null.
            baseinfo = in.readParcelable(BaseinfoBean.class.getClassLoader());
            privacyinfo = in.readParcelable(PrivacyinfoBean.class.getClassLoader());
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // The order here fixes the layout. If one side changed without the other, privacyinfo
            // would be read from bytes written for baseinfo.
            dest.writeParcelable(baseinfo, flags);
            dest.writeParcelable(privacyinfo, flags);
        }

        @Override
        public int describeContents() {
            // 0 means the contents hold no file descriptors, which is true of these string and int
            // fields.
            return 0;
        }

        /**
         * Android looks up this public static final field named CREATOR to rebuild instances, so
         * its name and modifiers must stay as they are.
         */
        public static final Creator<DataBean> CREATOR = new Creator<DataBean>() {
            @Override
            public DataBean createFromParcel(Parcel in) {
                return new DataBean(in);
            }

            @Override
            public DataBean[] newArray(int size) {
                // Returns an array of the given size with every slot null.
                return new DataBean[size];
            }
        };

        /**
         * These fields are declared after CREATOR. Source order has no effect on the parcel
         * layout, which writeToParcel alone fixes.
         */
        private BaseinfoBean baseinfo;
        private PrivacyinfoBean privacyinfo;

        /**
         * Null until set. writeParcelable accepts null, so a data object with no basic info can
         * still be parceled.
         */
        public BaseinfoBean getBaseinfo() {
            return baseinfo;
        }

        public void setBaseinfo(BaseinfoBean baseinfo) {
            this.baseinfo = baseinfo;
        }

        public PrivacyinfoBean getPrivacyinfo() {
            return privacyinfo;
        }

        public void setPrivacyinfo(PrivacyinfoBean privacyinfo) {
            this.privacyinfo = privacyinfo;
        }

        /**
         * Basic profile fields, eight strings and one int, flattened one field at a time.
         */
        public static class BaseinfoBean implements Parcelable {

            public BaseinfoBean() {
            }

            /**
             * Reads follow writeToParcel exactly, one call per field. If sex were moved in one
             * method but not the other, readInt would take bytes written for a string, and the
             * fields after it would get the wrong data.
             */
            protected BaseinfoBean(Parcel in) {
                headpic = in.readString();
                name = in.readString();
                // sex is a primitive int, so it goes through writeInt and readInt. Unlike the
                // strings it can never be null, and it reads 0 when never set.
                sex = in.readInt();
                departmentname = in.readString();
                position = in.readString();
                workno = in.readString();
                phone = in.readString();
                email = in.readString();
                address = in.readString();
            }

            @Override
            public void writeToParcel(Parcel dest, int flags) {
                // Any of these strings may be null. writeString records the null and readString
                // returns null for it, so null fields survive the round trip.
                dest.writeString(headpic);
                dest.writeString(name);
                dest.writeInt(sex);
                dest.writeString(departmentname);
                dest.writeString(position);
                dest.writeString(workno);
                dest.writeString(phone);
                dest.writeString(email);
                dest.writeString(address);
            }

            @Override
            public int describeContents() {
                return 0;
            }

            public static final Creator<BaseinfoBean> CREATOR = new Creator<BaseinfoBean>() {
                @Override
                public BaseinfoBean createFromParcel(Parcel in) {
                    return new BaseinfoBean(in);
                }

                @Override
                public BaseinfoBean[] newArray(int size) {
                    return new BaseinfoBean[size];
                }
            };

            /**
             * The declaration order here matches the parcel order, which makes the two methods
             * easy to check against each other.
             */
            private String headpic;
            private String name;
            private int sex;//0男 1女
            private String departmentname;
            private String position;
            private String workno;
            private String phone;
            private String email;
            private String address;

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

            public int getSex() {
                return sex;
            }

            public void setSex(int sex) {
                this.sex = sex;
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

        }

        /**
         * Private profile fields, all eleven of them strings, flattened in declaration order.
         */
        public static class PrivacyinfoBean implements Parcelable {

            public PrivacyinfoBean() {
            }

            /**
             * Eleven readString calls in the same order as the eleven writes below. A new field
             * must be added to both methods at the same position.
             */
            protected PrivacyinfoBean(Parcel in) {
                birthday = in.readString();
                birthplace = in.readString();
                nationalityname = in.readString();
                identitynum = in.readString();
                maritalstatusname = in.readString();
                childstatusname = in.readString();
                homeaddress = in.readString();
                urgentcontactname = in.readString();
                urgentcontactphone = in.readString();
                entrytime = in.readString();
                graduationtime = in.readString();
            }

            @Override
            public void writeToParcel(Parcel dest, int flags) {
                // Dates such as birthday, entrytime and graduationtime travel as raw strings, with
                // no parsing on either side.
                dest.writeString(birthday);
                dest.writeString(birthplace);
                dest.writeString(nationalityname);
                dest.writeString(identitynum);
                dest.writeString(maritalstatusname);
                dest.writeString(childstatusname);
                dest.writeString(homeaddress);
                dest.writeString(urgentcontactname);
                dest.writeString(urgentcontactphone);
                dest.writeString(entrytime);
                dest.writeString(graduationtime);
            }

            @Override
            public int describeContents() {
                return 0;
            }

            public static final Creator<PrivacyinfoBean> CREATOR = new Creator<PrivacyinfoBean>() {
                @Override
                public PrivacyinfoBean createFromParcel(Parcel in) {
                    return new PrivacyinfoBean(in);
                }

                @Override
                public PrivacyinfoBean[] newArray(int size) {
                    return new PrivacyinfoBean[size];
                }
            };

            private String birthday;
            private String birthplace;
            private String nationalityname;
            /**
             * identitynum is kept as text with no format or length check.
             */
            private String identitynum;
            private String maritalstatusname;
            private String childstatusname;
            private String homeaddress;
            /**
             * The contact name and phone are separate strings set on their own, so nothing ties
             * one to the other.
             */
            private String urgentcontactname;
            private String urgentcontactphone;
            private String entrytime;
            private String graduationtime;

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
}
