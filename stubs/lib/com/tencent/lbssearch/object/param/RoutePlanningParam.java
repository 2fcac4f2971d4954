package com.tencent.lbssearch.object.param;

/**
 * Stand-in for the Tencent search SDK's route planning settings (a server, replaced by
 * TencentSearch's place list).
 */
public class RoutePlanningParam {

    public enum DrivingPolicy {
        LEAST_DISTANCE
    }
}
