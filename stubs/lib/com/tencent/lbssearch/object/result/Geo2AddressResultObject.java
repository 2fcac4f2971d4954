package com.tencent.lbssearch.object.result;

import com.tencent.lbssearch.httpresponse.BaseObject;
import com.tencent.lbssearch.object.Location;

import java.util.List;

/**
 * Stand-in for the Tencent search SDK's reverse geocoding result (a server, replaced by
 * TencentSearch's place list): the address at a point and the places around it.
 */
public class Geo2AddressResultObject extends BaseObject {

    public ReverseAddressResult result;

    public static class ReverseAddressResult {
        public String address;
        public List<Poi> pois;

        public static class Poi {
            public String title;
            public String address;
            public Location location;
        }
    }
}
