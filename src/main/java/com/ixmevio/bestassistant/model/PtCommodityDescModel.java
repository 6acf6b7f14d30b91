/*
 * Holds the gift commodity detail payload: code and desc sit beside one DataBean that carries
 * name, prices, stock, image lists and spec options. DataBean and its three nested types implement
 * Parcelable. Each writes its fields in a fixed order, and its protected Parcel constructor reads
 * them back in that same order. DataBean passes its three lists to the nested types' CREATOR
 * objects, so one writeToParcel call flattens the whole tree and one createFromParcel call
 * rebuilds it.
 */
package com.ixmevio.bestassistant.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * 礼品商品详情; DataBean经Intent传给确认订单页, 所以可Parcel
 */
public class PtCommodityDescModel extends BaseModel {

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
     * 商品详情: 轮播图、价格、运费、库存、描述图和规格选项
     */
    public static class DataBean implements Parcelable {

        private int commodityid;
        private String name;
        private double price;
        private double freight;
        private int fakesalenum;
        private int instocknum;
        private String desc;
        private String paramname;
        /**
         * Any of the three lists may be null. writeTypedList writes a -1 length for null and
         * createTypedArrayList turns that back into null, so an absent list comes back null after
         * a round trip, not empty.
         */
        private List<BannerimgsBean> bannerimgs;
        private List<DescimgsBean> descimgs;
        /**
         * Each ParamoptsBean carries its own price and instocknum, separate from the price and
         * instocknum above. Nothing in this class links or checks the two sets.
         */
        private List<ParamoptsBean> paramopts;

        /**
         * The no-arg constructor lets an instance be built empty and filled through the setters.
         * The protected Parcel constructor is reached only through CREATOR.
         */
        public DataBean() {
        }

        public int getCommodityid() {
            return commodityid;
        }

        public void setCommodityid(int commodityid) {
            this.commodityid = commodityid;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public double getPrice() {
            return price;
        }

        public void setPrice(double price) {
            this.price = price;
        }

        public double getFreight() {
            return freight;
        }

        public void setFreight(double freight) {
            this.freight = freight;
        }

        public int getFakesalenum() {
            return fakesalenum;
        }

        public void setFakesalenum(int fakesalenum) {
            this.fakesalenum = fakesalenum;
        }

        public int getInstocknum() {
            return instocknum;
        }

        public void setInstocknum(int instocknum) {
            this.instocknum = instocknum;
        }

        public String getDesc() {
            return desc;
        }

        public void setDesc(String desc) {
            this.desc = desc;
        }

        public String getParamname() {
            return paramname;
        }

        public void setParamname(String paramname) {
            this.paramname = paramname;
        }

        public List<BannerimgsBean> getBannerimgs() {
            return bannerimgs;
        }

        public void setBannerimgs(List<BannerimgsBean> bannerimgs) {
            this.bannerimgs = bannerimgs;
        }

        public List<DescimgsBean> getDescimgs() {
            return descimgs;
        }

        public void setDescimgs(List<DescimgsBean> descimgs) {
            this.descimgs = descimgs;
        }

        public List<ParamoptsBean> getParamopts() {
            return paramopts;
        }

        public void setParamopts(List<ParamoptsBean> paramopts) {
            this.paramopts = paramopts;
        }

        /**
         * Reads must follow writeToParcel field by field: int, String, double, double, int, int,
         * String, String, then three lists. Swapping price and freight on one side only would go
         * unnoticed because both are doubles. Putting an int where a double is expected shifts
         * every later read and corrupts the rest of the object.
         */
        protected DataBean(Parcel in) {
            commodityid = in.readInt();
            name = in.readString();
            price = in.readDouble();
            freight = in.readDouble();
            fakesalenum = in.readInt();
            instocknum = in.readInt();
            desc = in.readString();
            paramname = in.readString();
            // Each list is rebuilt with its element type's CREATOR, which must match the type
            // written by writeTypedList at the same position.
            bannerimgs = in.createTypedArrayList(BannerimgsBean.CREATOR);
            descimgs = in.createTypedArrayList(DescimgsBean.CREATOR);
            paramopts = in.createTypedArrayList(ParamoptsBean.CREATOR);
        }

        @Override
        public int describeContents() {
            // Zero means no file descriptors among the contents, which holds because only
            // primitives, strings and typed lists are written.
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // A new field must be added here and in the Parcel constructor at the same position,
            // or every value after it is read from the wrong offset.
            dest.writeInt(commodityid);
            dest.writeString(name);
            dest.writeDouble(price);
            dest.writeDouble(freight);
            dest.writeInt(fakesalenum);
            dest.writeInt(instocknum);
            dest.writeString(desc);
            dest.writeString(paramname);
            // writeTypedList writes the list size and then each element through its own
            // writeToParcel. A null element is marked as such and read back as null.
            dest.writeTypedList(bannerimgs);
            dest.writeTypedList(descimgs);
            dest.writeTypedList(paramopts);
        }

        /**
         * Android looks up this public static final field by the name CREATOR when unmarshalling a
         * DataBean, so its name and modifiers must stay as they are.
         */
        public static final Creator<DataBean> CREATOR = new Creator<DataBean>() {
            @Override
            public DataBean createFromParcel(Parcel in) {
                return new DataBean(in);
            }

            @Override
            public DataBean[] newArray(int size) {
                // Returns an array of nulls of the requested size, used when a Parcel holds an
                // array of DataBean.
                return new DataBean[size];
            }
        };

        /**
         * 轮播图(相对地址)
         */
        public static class BannerimgsBean implements Parcelable {

            /**
             * address is the only field, so writing and reading are one string each. A null
             * address is written and read back as null.
             */
            private String address;

            public BannerimgsBean() {
            }

            public String getAddress() {
                return address;
            }

            public void setAddress(String address) {
                this.address = address;
            }

            protected BannerimgsBean(Parcel in) {
                address = in.readString();
            }

            @Override
            public int describeContents() {
                return 0;
            }

            @Override
            public void writeToParcel(Parcel dest, int flags) {
                dest.writeString(address);
            }

            /**
             * DataBean's createTypedArrayList call uses this creator to rebuild the bannerimgs
             * entries.
             */
            public static final Creator<BannerimgsBean> CREATOR = new Creator<BannerimgsBean>() {
                @Override
                public BannerimgsBean createFromParcel(Parcel in) {
                    return new BannerimgsBean(in);
                }

                @Override
                public BannerimgsBean[] newArray(int size) {
                    return new BannerimgsBean[size];
                }
            };

        }

        /**
         * 描述图(相对地址)
         */
        public static class DescimgsBean implements Parcelable {

            /**
             * DescimgsBean has the same layout and parcel format as BannerimgsBean. The two are
             * separate types, so each list is rebuilt with its own CREATOR.
             */
            private String address;

            public DescimgsBean() {
            }

            public String getAddress() {
                return address;
            }

            public void setAddress(String address) {
                this.address = address;
            }

            protected DescimgsBean(Parcel in) {
                address = in.readString();
            }

            @Override
            public int describeContents() {
                return 0;
            }

            @Override
            public void writeToParcel(Parcel dest, int flags) {
                dest.writeString(address);
            }

            /**
             * DataBean passes this creator to createTypedArrayList for the descimgs list.
             */
            public static final Creator<DescimgsBean> CREATOR = new Creator<DescimgsBean>() {
                @Override
                public DescimgsBean createFromParcel(Parcel in) {
                    return new DescimgsBean(in);
                }

                @Override
                public DescimgsBean[] newArray(int size) {
                    return new DescimgsBean[size];
                }
            };

        }

        /**
         * 一个规格选项: 名称、价格和库存
         */
        public static class ParamoptsBean implements Parcelable {

            private int paramoptid;
            private String name;
            private double price;
            private int instocknum;

            public ParamoptsBean() {
            }

            public int getParamoptid() {
                return paramoptid;
            }

            public void setParamoptid(int paramoptid) {
                this.paramoptid = paramoptid;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public double getPrice() {
                return price;
            }

            public void setPrice(double price) {
                this.price = price;
            }

            public int getInstocknum() {
                return instocknum;
            }

            public void setInstocknum(int instocknum) {
                this.instocknum = instocknum;
            }

            /**
             * The read order int, String, double, int mirrors writeToParcel below, so both must
             * change together.
             */
            protected ParamoptsBean(Parcel in) {
                paramoptid = in.readInt();
                name = in.readString();
                price = in.readDouble();
                instocknum = in.readInt();
            }

            @Override
            public int describeContents() {
                return 0;
            }

            @Override
            public void writeToParcel(Parcel dest, int flags) {
                dest.writeInt(paramoptid);
                dest.writeString(name);
                dest.writeDouble(price);
                dest.writeInt(instocknum);
            }

            /**
             * DataBean uses this creator to rebuild paramopts. A single ParamoptsBean can also be
             * parcelled alone through it.
             */
            public static final Creator<ParamoptsBean> CREATOR = new Creator<ParamoptsBean>() {
                @Override
                public ParamoptsBean createFromParcel(Parcel in) {
                    return new ParamoptsBean(in);
                }

                @Override
                public ParamoptsBean[] newArray(int size) {
                    return new ParamoptsBean[size];
                }
            };

        }
    }
}
