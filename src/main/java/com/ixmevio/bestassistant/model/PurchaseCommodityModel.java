/*
 * Holds one purchase line (id, name, price, quantity, unit, remarks) as Strings and implements
 * Parcelable, so it can be passed in an Android Parcel, for example through a Bundle.
 * writeToParcel writes the six fields in a fixed order, and the Parcel constructor reads them back
 * in that same order. The two orders must stay matched, or values land in the wrong fields.
 */
package com.ixmevio.bestassistant.model;

import android.os.Parcel;
import android.os.Parcelable;

public class PurchaseCommodityModel implements Parcelable {
    private String commodityid;
    private String commodityname;
    private String purchaseprice;
    /**
     * A new line defaults to a quantity of "1", with an empty unit and empty remarks; the Parcel
     * constructor overwrites all three with whatever was written, even null.
     */
    private String purchasenum = "1";
    private String unit = "";
    private String remarks = "";

    public PurchaseCommodityModel() {

    }

    /**
     * Field initializers run first, then each readString replaces them in write order:
     * commodityid, commodityname, purchaseprice, purchasenum, unit, remarks. Adding a field means
     * adding it at the same position in both methods.
     */
    protected PurchaseCommodityModel(Parcel in) {
        commodityid = in.readString();
        commodityname = in.readString();
        purchaseprice = in.readString();
        purchasenum = in.readString();

        unit = in.readString();

        remarks = in.readString();

    }

    /**
     * Android uses this static CREATOR to rebuild instances; newArray returns an array of the
     * given size filled with nulls.
     */
    public static final Creator<PurchaseCommodityModel> CREATOR = new Creator<PurchaseCommodityModel>() {
        @Override
        public PurchaseCommodityModel createFromParcel(Parcel in) {
            return new PurchaseCommodityModel(in);
        }

        @Override
        public PurchaseCommodityModel[] newArray(int size) {
            return new PurchaseCommodityModel[size];
        }
    };

    public String getCommodityid() {
        return commodityid;
    }

    public void setCommodityid(String commodityid) {
        this.commodityid = commodityid;
    }

    public String getCommodityname() {
        return commodityname;
    }

    public void setCommodityname(String commodityname) {
        this.commodityname = commodityname;
    }

    public String getPurchaseprice() {
        return purchaseprice;
    }

    public void setPurchaseprice(String purchaseprice) {
        this.purchaseprice = purchaseprice;
    }

    public String getPurchasenum() {
        return purchasenum;
    }

    public void setPurchasenum(String purchasenum) {
        this.purchasenum = purchasenum;
    }

    public String getUnit() {
        return unit;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }

    public String getRemarks() {
        return remarks;
    }

    public void setRemarks(String remarks) {
        this.remarks = remarks;
    }

    @Override
    public int describeContents() {
        // Returns 0 because the object holds only Strings and no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(commodityid);
        dest.writeString(commodityname);
        dest.writeString(purchaseprice);
        dest.writeString(purchasenum);
        dest.writeString(unit);
        dest.writeString(remarks);
    }
}
