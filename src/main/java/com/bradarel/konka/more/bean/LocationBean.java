/*
 * Mutable holder for one chosen place: address text, title, and latitude and longitude as doubles,
 * each read and written through its own accessor pair. Coordinates that are never set stay 0.0,
 * which cannot be told apart from a real zero coordinate.
 */
package com.bradarel.konka.more.bean;

/**
 * 功能描述：选中的位置（地址、名称、经纬度），通过 EventBus 发给设置页和填写确认信息页
 */

public class LocationBean {
    private String address;
    private String title;
    private double latitude;
    private double longitude;

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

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
}
