package com.tencent.lbssearch.object.result;

import com.tencent.lbssearch.httpresponse.BaseObject;
import com.tencent.lbssearch.object.Location;

/**
 * Stand-in for the Tencent search SDK's geocoding result (a server, replaced by TencentSearch's place list).
 */
public class Address2GeoResultObject extends BaseObject {

    public Address2GeoResult result;

    public static class Address2GeoResult {
        public Location location;
    }
}
