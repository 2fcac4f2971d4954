package com.tencent.lbssearch.object.param;

/**
 * Stand-in for the Tencent search SDK's geocoding request (a server, replaced by TencentSearch's
 * place list): an address, and the city to prefer.
 */
public class Address2GeoParam {

    public String address;
    public String region;

    public Address2GeoParam address(String address) {
        this.address = address;
        return this;
    }

    public Address2GeoParam region(String region) {
        this.region = region;
        return this;
    }
}
