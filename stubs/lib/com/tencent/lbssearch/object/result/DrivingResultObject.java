package com.tencent.lbssearch.object.result;

import com.tencent.lbssearch.httpresponse.BaseObject;

import java.util.List;

/**
 * Stand-in for the Tencent search SDK's driving route result (a server, replaced by TencentSearch:
 * one route, the straight line).
 */
public class DrivingResultObject extends BaseObject {

    public DrivingResult result;

    public static class DrivingResult {
        public List<Route> routes;
    }

    public static class Route {
        /** Metres. */
        public float distance;
    }
}
