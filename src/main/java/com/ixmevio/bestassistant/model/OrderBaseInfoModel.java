/*
 * Carries the result of placing an order as code, desc and a DataBean, where DataBean implements
 * Parcelable so it can be written into a Parcel and rebuilt elsewhere. The rebuild path runs
 * through CREATOR, which calls the protected Parcel constructor; that constructor must read the
 * three strings in the same order that writeToParcel writes them.
 */
package com.ixmevio.bestassistant.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 下单结果; DataBean经Intent传给支付页, 所以可Parcel
 */
public class OrderBaseInfoModel extends BaseModel {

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
     * 订单金额、订单号和商品名
     */
    public static class DataBean implements Parcelable {

        /**
         * Order amount is a String, so any arithmetic or formatting is up to the reader.
         */
        private String orderamount;
        private String ordercode;
        private String commodityname;

        /**
         * Public no-argument constructor for building an empty bean and filling it through the
         * setters; the Parcel constructor below is the other way to create one.
         */
        public DataBean() {
        }

        public String getOrderamount() {
            return orderamount;
        }

        public void setOrderamount(String orderamount) {
            this.orderamount = orderamount;
        }

        public String getOrdercode() {
            return ordercode;
        }

        public void setOrdercode(String ordercode) {
            this.ordercode = ordercode;
        }

        public String getCommodityname() {
            return commodityname;
        }

        public void setCommodityname(String commodityname) {
            this.commodityname = commodityname;
        }

        /**
         * Reads orderamount, ordercode and commodityname in that order; if this order and the one
         * in writeToParcel ever differ, values land in the wrong fields with no error, e.g. the
         * amount would show up as the order code.
         */
        protected DataBean(Parcel in) {
            orderamount = in.readString();
            ordercode = in.readString();
            commodityname = in.readString();
        }

        @Override
        public int describeContents() {
            // Returns 0 because the bean holds only strings and no file descriptors.
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // Null fields survive the round trip, since Parcel.writeString accepts null and
            // readString returns it as null.
            dest.writeString(orderamount);
            dest.writeString(ordercode);
            dest.writeString(commodityname);
        }

        /**
         * Android looks up this static field by name when unparcelling, so it must stay public,
         * static and named CREATOR.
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

    }
}
