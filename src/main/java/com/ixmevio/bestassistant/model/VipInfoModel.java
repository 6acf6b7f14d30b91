/*
 * Holds a company membership reply and makes its data part Parcelable so it can be passed between
 * components. DataBean carries a type number, its display name, one FormalvipBean with an end time
 * and seat count, and a list of VipModule entries that each add a module name. Each Parcelable
 * class writes its fields in a fixed order in writeToParcel and reads them back in the same order
 * in its Parcel constructor, reached through its static CREATOR. DataBean hands its nested object
 * and list to the CREATORs of FormalvipBean and VipModule.
 */
package com.ixmevio.bestassistant.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * 公司会员信息(vipinfo/): type为0时是正式会员(formalvip), 否则按模块开通(vipmodulelist)
 */
public class VipInfoModel {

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
     * 会员页之间用Intent传递, 所以是Parcelable
     */
    public static class DataBean implements Parcelable {

        /**
         * Primitive int defaulting to 0 when never set, so an unfilled bean has the same type
         * value as one explicitly set to 0.
         */
        private int type;
        private String typename;
        private FormalvipBean formalvip;
        private List<VipModule> vipmodulelist;

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }

        public String getTypename() {
            return typename;
        }

        public void setTypename(String typename) {
            this.typename = typename;
        }

        public FormalvipBean getFormalvip() {
            return formalvip;
        }

        public void setFormalvip(FormalvipBean formalvip) {
            this.formalvip = formalvip;
        }

        public List<VipModule> getVipmodulelist() {
            return vipmodulelist;
        }

        public void setVipmodulelist(List<VipModule> vipmodulelist) {
            this.vipmodulelist = vipmodulelist;
        }

        public DataBean() {
        }

        /**
         * Reads in exactly the order writeToParcel writes: int, string, parcelable, typed list. A
         * change to one side must be matched on the other, or every later field reads the wrong
         * bytes.
         */
        protected DataBean(Parcel in) {
            type = in.readInt();
            typename = in.readString();
            // The class loader lets readParcelable find FormalvipBean's CREATOR from the class
            // name that writeParcelable stored. A null formalvip is written and read back as null.
            formalvip = in.readParcelable(FormalvipBean.class.getClassLoader());
            // createTypedArrayList builds each element with VipModule.CREATOR, matching
            // writeTypedList in writeToParcel. A null list comes back as null, not empty.
            vipmodulelist = in.createTypedArrayList(VipModule.CREATOR);
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeInt(type);
            dest.writeString(typename);
            dest.writeParcelable(formalvip, flags);
            dest.writeTypedList(vipmodulelist);
        }

        @Override
        public int describeContents() {
            // 0 because no field holds a file descriptor.
            return 0;
        }

        /**
         * Android looks up this public static final field named CREATOR to rebuild the bean.
         * newArray only sizes an array of nulls.
         */
        public static final Creator<DataBean> CREATOR = new Creator<DataBean>() {
            @Override
            public DataBean createFromParcel(Parcel in) {
                return new DataBean(in);
            }

            @Override
            public DataBean[] newArray(int size) {
                return new DataBean[size];
            }
        };

        public static class FormalvipBean implements Parcelable {

            private String endtime;
            /**
             * Primitive int, so it is 0 when unset and never null after a parcel round trip.
             */
            private int personnum;

            public String getEndtime() {
                return endtime;
            }

            public void setEndtime(String endtime) {
                this.endtime = endtime;
            }

            public int getPersonnum() {
                return personnum;
            }

            public void setPersonnum(int personnum) {
                this.personnum = personnum;
            }

            public FormalvipBean() {
            }

            /**
             * Mirrors writeToParcel: endtime then personnum. Keep the two methods in the same
             * order.
             */
            protected FormalvipBean(Parcel in) {
                endtime = in.readString();
                personnum = in.readInt();
            }

            @Override
            public void writeToParcel(Parcel dest, int flags) {
                dest.writeString(endtime);
                dest.writeInt(personnum);
            }

            @Override
            public int describeContents() {
                return 0;
            }

            public static final Creator<FormalvipBean> CREATOR = new Creator<FormalvipBean>() {
                @Override
                public FormalvipBean createFromParcel(Parcel in) {
                    return new FormalvipBean(in);
                }

                @Override
                public FormalvipBean[] newArray(int size) {
                    return new FormalvipBean[size];
                }
            };
        }

        /**
         * Same layout as FormalvipBean, with modulename written first. Its CREATOR is the one
         * DataBean passes to createTypedArrayList.
         */
        public static class VipModule implements Parcelable {

            private String modulename;
            private String endtime;
            private int personnum;

            public String getModulename() {
                return modulename;
            }

            public void setModulename(String modulename) {
                this.modulename = modulename;
            }

            public String getEndtime() {
                return endtime;
            }

            public void setEndtime(String endtime) {
                this.endtime = endtime;
            }

            public int getPersonnum() {
                return personnum;
            }

            public void setPersonnum(int personnum) {
                this.personnum = personnum;
            }

            public VipModule() {
            }

            /**
             * Reads modulename, endtime, then personnum, the order writeToParcel uses.
             */
            protected VipModule(Parcel in) {
                modulename = in.readString();
                endtime = in.readString();
                personnum = in.readInt();
            }

            @Override
            public void writeToParcel(Parcel dest, int flags) {
                dest.writeString(modulename);
                dest.writeString(endtime);
                dest.writeInt(personnum);
            }

            @Override
            public int describeContents() {
                return 0;
            }

            public static final Creator<VipModule> CREATOR = new Creator<VipModule>() {
                @Override
                public VipModule createFromParcel(Parcel in) {
                    return new VipModule(in);
                }

                @Override
                public VipModule[] newArray(int size) {
                    return new VipModule[size];
                }
            };
        }
    }
}
