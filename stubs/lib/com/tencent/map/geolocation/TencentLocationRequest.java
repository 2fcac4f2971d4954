package com.tencent.map.geolocation;

/**
 * Stand-in for the Tencent location SDK's request (a device, not rebuilt): how often to report. The
 * stand-in device reports every detail it has whatever the level.
 */
public class TencentLocationRequest {

    /** Coordinates with province, city and district. */
    public static final int REQUEST_LEVEL_ADMIN_AREA = 3;

    private int requestLevel;
    private long interval;
    private boolean allowDirection;

    public static TencentLocationRequest create() {
        return new TencentLocationRequest();
    }

    public TencentLocationRequest setRequestLevel(int requestLevel) {
        this.requestLevel = requestLevel;
        return this;
    }

    /** Milliseconds between fixes; 0 or less asks for one fix. */
    public TencentLocationRequest setInterval(long interval) {
        this.interval = interval;
        return this;
    }

    public TencentLocationRequest setAllowDirection(boolean allowDirection) {
        this.allowDirection = allowDirection;
        return this;
    }

    long getInterval() {
        return interval;
    }

    boolean isAllowDirection() {
        return allowDirection;
    }
}
