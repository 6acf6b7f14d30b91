/*
 * Holds one sale line (id, name, price, quantity, unit, remarks) as Strings and implements
 * Parcelable so it can travel in an Android Parcel. writeToParcel and the Parcel constructor use
 * the same field order, and that shared order is what keeps values in their correct fields.
 */
package com.ixmevio.bestassistant.model;

import android.os.Parcel;
import android.os.Parcelable;

public class SaleCommodityModel implements Parcelable {
    private String commodityname;
    private String commodityid;
    private String saleprice;
    /**
     * A new line starts with a quantity of "1" and an empty unit and remarks; a line rebuilt from
     * a Parcel takes the written values instead, including null.
     */
    private String salenum = "1";
    private String unit = "";
    private String remarks = "";

    public SaleCommodityModel() {

    }

    /**
     * The read order starts with commodityid even though commodityname is declared first; only the
     * match with writeToParcel matters, so keep both lists in the same order.
     */
    protected SaleCommodityModel(Parcel in) {
        commodityid = in.readString();
        commodityname = in.readString();
        saleprice = in.readString();
        salenum = in.readString();
        unit = in.readString();
        remarks = in.readString();
    }

    /**
     * Static CREATOR used by Android to rebuild instances; newArray gives a null-filled array of
     * the requested size.
     */
    public static final Creator<SaleCommodityModel> CREATOR = new Creator<SaleCommodityModel>() {
        @Override
        public SaleCommodityModel createFromParcel(Parcel in) {
            return new SaleCommodityModel(in);
        }

        @Override
        public SaleCommodityModel[] newArray(int size) {
            return new SaleCommodityModel[size];
        }
    };

    public String getCommodityname() {
        return commodityname;
    }

    public void setCommodityname(String commodityname) {
        this.commodityname = commodityname;
    }

    public String getCommodityid() {
        return commodityid;
    }

    public void setCommodityid(String commodityid) {
        this.commodityid = commodityid;
    }

    public String getSaleprice() {
        return saleprice;
    }

    public void setSaleprice(String saleprice) {
        this.saleprice = saleprice;
    }

    public String getSalenum() {
        return salenum;
    }

    public String getUnit() {
        return unit;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }

    public void setSalenum(String salenum) {
        this.salenum = salenum;
    }

    public String getRemarks() {
        return remarks;
    }

    public void setRemarks(String remarks) {
        this.remarks = remarks;
    }

    @Override
    public int describeContents() {
        // 0 means the object carries no file descriptors, which holds because every field is a
        // String.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(commodityid);
        dest.writeString(commodityname);
        dest.writeString(saleprice);
        dest.writeString(salenum);
        dest.writeString(unit);
        dest.writeString(remarks);
    }
}
