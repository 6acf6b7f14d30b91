/*
 * Holds one page of gift orders: code and desc sit beside a DataBean with the orderlist. Each
 * OrderlistBean is Parcelable and writes its seventeen fields (strings, ints and doubles) into a
 * Parcel in a fixed order. Its protected Parcel constructor reads them back in that same order.
 * DataBean itself is not Parcelable, so single orders can go into a Parcel but the page cannot.
 */
package com.ixmevio.bestassistant.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * 礼品订单列表; OrderlistBean经Intent传给订单详情页, 所以可Parcel
 */
public class PtOrderModel extends BaseModel {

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
     * 一页订单
     */
    public static class DataBean {

        /**
         * May be null when absent. Nothing here replaces it with an empty list.
         */
        private List<OrderlistBean> orderlist;

        public List<OrderlistBean> getOrderlist() {
            return orderlist;
        }

        public void setOrderlist(List<OrderlistBean> orderlist) {
            this.orderlist = orderlist;
        }

        /**
         * 一个订单: status 0为待付款
         */
        public static class OrderlistBean implements Parcelable {

            /**
             * ordercode is written with writeString, so a null code comes back null after a Parcel
             * round trip.
             */
            private String ordercode;
            /**
             * status keeps the numeric state and statusname the display text. The class does not
             * keep them in step, so setting one leaves the other unchanged.
             */
            private int status;
            private String statusname;
            private String commodityname;
            private String commoditypic;
            /**
             * commodityamount, amount and freight are separate doubles. No method here derives one
             * from another, so each holds whatever its setter or the Parcel gave it.
             */
            private double commodityamount;
            private double amount;
            private int commoditynum;
            private double freight;
            /**
             * createtime is held as plain text, with no parsing or format check.
             */
            private String createtime;
            private String commodityparamname;
            private String commodityparamopt;
            /**
             * The recipient and tracking fields are independent strings that may each be null.
             * writeString and readString carry a null through unchanged.
             */
            private String recipientname;
            private String recipientphone;
            private String recipientaddress;
            private String trackingname;
            private String trackingnum;

            /**
             * The empty constructor lets an order be built through setters. The Parcel constructor
             * is only for CREATOR.
             */
            public OrderlistBean() {
            }

            public String getOrdercode() {
                return ordercode;
            }

            public void setOrdercode(String ordercode) {
                this.ordercode = ordercode;
            }

            public int getStatus() {
                return status;
            }

            public void setStatus(int status) {
                this.status = status;
            }

            public String getStatusname() {
                return statusname;
            }

            public void setStatusname(String statusname) {
                this.statusname = statusname;
            }

            public String getCommodityname() {
                return commodityname;
            }

            public void setCommodityname(String commodityname) {
                this.commodityname = commodityname;
            }

            public String getCommoditypic() {
                return commoditypic;
            }

            public void setCommoditypic(String commoditypic) {
                this.commoditypic = commoditypic;
            }

            public double getCommodityamount() {
                return commodityamount;
            }

            public void setCommodityamount(double commodityamount) {
                this.commodityamount = commodityamount;
            }

            public double getAmount() {
                return amount;
            }

            public void setAmount(double amount) {
                this.amount = amount;
            }

            public int getCommoditynum() {
                return commoditynum;
            }

            public void setCommoditynum(int commoditynum) {
                this.commoditynum = commoditynum;
            }

            public double getFreight() {
                return freight;
            }

            public void setFreight(double freight) {
                this.freight = freight;
            }

            public String getCreatetime() {
                return createtime;
            }

            public void setCreatetime(String createtime) {
                this.createtime = createtime;
            }

            public String getCommodityparamname() {
                return commodityparamname;
            }

            public void setCommodityparamname(String commodityparamname) {
                this.commodityparamname = commodityparamname;
            }

            public String getCommodityparamopt() {
                return commodityparamopt;
            }

            public void setCommodityparamopt(String commodityparamopt) {
                this.commodityparamopt = commodityparamopt;
            }

            public String getRecipientname() {
                return recipientname;
            }

            public void setRecipientname(String recipientname) {
                this.recipientname = recipientname;
            }

            public String getRecipientphone() {
                return recipientphone;
            }

            public void setRecipientphone(String recipientphone) {
                this.recipientphone = recipientphone;
            }

            public String getRecipientaddress() {
                return recipientaddress;
            }

            public void setRecipientaddress(String recipientaddress) {
                this.recipientaddress = recipientaddress;
            }

            public String getTrackingname() {
                return trackingname;
            }

            public void setTrackingname(String trackingname) {
                this.trackingname = trackingname;
            }

            public String getTrackingnum() {
                return trackingnum;
            }

            public void setTrackingnum(String trackingnum) {
                this.trackingnum = trackingnum;
            }

            /**
             * Reads mirror writeToParcel exactly: String, int, String, String, String, double,
             * double, int, double, then eight Strings. Adding a field on only one side shifts
             * every later read. For example, a missing readDouble for freight would make
             * createtime read bytes meant for a double.
             */
            protected OrderlistBean(Parcel in) {
                ordercode = in.readString();
                status = in.readInt();
                statusname = in.readString();
                commodityname = in.readString();
                commoditypic = in.readString();
                commodityamount = in.readDouble();
                amount = in.readDouble();
                commoditynum = in.readInt();
                freight = in.readDouble();
                createtime = in.readString();
                commodityparamname = in.readString();
                commodityparamopt = in.readString();
                recipientname = in.readString();
                recipientphone = in.readString();
                recipientaddress = in.readString();
                trackingname = in.readString();
                trackingnum = in.readString();
            }

            @Override
            public int describeContents() {
                // No file descriptors are written, so the flag set is zero.
                return 0;
            }

            @Override
            public void writeToParcel(Parcel dest, int flags) {
                // This write order is the contract with the Parcel constructor. Change both
                // together and keep each type at the same position.
                dest.writeString(ordercode);
                dest.writeInt(status);
                dest.writeString(statusname);
                dest.writeString(commodityname);
                dest.writeString(commoditypic);
                dest.writeDouble(commodityamount);
                dest.writeDouble(amount);
                dest.writeInt(commoditynum);
                dest.writeDouble(freight);
                dest.writeString(createtime);
                dest.writeString(commodityparamname);
                dest.writeString(commodityparamopt);
                dest.writeString(recipientname);
                dest.writeString(recipientphone);
                dest.writeString(recipientaddress);
                dest.writeString(trackingname);
                dest.writeString(trackingnum);
            }

            /**
             * The platform finds this creator by the field name CREATOR, declared public static
             * final, when it reads an OrderlistBean back from a Parcel.
             */
            public static final Creator<OrderlistBean> CREATOR = new Creator<OrderlistBean>() {
                @Override
                public OrderlistBean createFromParcel(Parcel in) {
                    return new OrderlistBean(in);
                }

                @Override
                public OrderlistBean[] newArray(int size) {
                    // Supplies a null-filled array of the requested size when a Parcel holds an
                    // array of orders.
                    return new OrderlistBean[size];
                }
            };

        }
    }
}
