package com.tencent.lbssearch.object.param;

import com.tencent.lbssearch.object.Location;

/**
 * Stand-in for the Tencent search SDK's driving route request (a server, replaced by TencentSearch:
 * straight-line distance).
 */
public class DrivingParam extends RoutePlanningParam {

    public Location from;
    public Location to;
    public DrivingPolicy policy;

    public DrivingParam from(Location from) {
        this.from = from;
        return this;
    }

    public DrivingParam to(Location to) {
        this.to = to;
        return this;
    }

    public DrivingParam policy(DrivingPolicy policy) {
        this.policy = policy;
        return this;
    }
}
