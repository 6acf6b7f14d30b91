/*
 * Holds a latitude, a longitude and an address for one location, stored and returned as given.
 */
package com.ixmevio.bestassistant.model;

/**
 * 设备的当前位置, 以json保存在SpConsts.LOCATION_INFO下
 */
public class LocationModel {

    /**
     * Doubles default to 0.0, so an unset location reads as 0,0. No range check is applied.
     */
    private double latitude;
    private double longitude;
    private String address;

    public double getLatitude() {
        return latitude;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }
}
