/*
 * A position whose fields are set once by the package-private constructor, which
 * TencentLocationManager calls when parsing konka.location; only the extra Bundle is filled
 * afterwards, with the heading.
 */
package com.tencent.map.geolocation;

import android.os.Bundle;

/**
 * Stand-in for the Tencent location SDK's fix (a device, not rebuilt): the position the
 * konka.location setting gives (see TencentLocationManager).
 */
public class TencentLocation {

    public static final int ERROR_OK = 0;
    /** The key of the heading in degrees in getExtra(). */
    public static final String EXTRA_DIRECTION = "direction";

    private final double latitude;
    private final double longitude;
    private final String province;
    private final String city;
    private final String district;
    private final String address;
    private final String street;
    private final String streetNo;
    final Bundle extra = new Bundle();

    TencentLocation(double latitude, double longitude, String province, String city, String district,
                    String address, String street, String streetNo) {
        this.latitude = latitude;
        this.longitude = longitude;
        this.province = province;
        this.city = city;
        this.district = district;
        this.address = address;
        this.street = street;
        this.streetNo = streetNo;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public String getProvince() {
        return province;
    }

    public String getCity() {
        return city;
    }

    public String getDistrict() {
        return district;
    }

    public String getAddress() {
        return address;
    }

    public String getStreet() {
        return street;
    }

    public String getStreetNo() {
        return streetNo;
    }

    public Bundle getExtra() {
        return extra;
    }
}
