package com.tencent.map.geolocation;

/**
 * Stand-in for the Tencent location SDK's listener (a device, not rebuilt): gets each fix, with
 * TencentLocation.ERROR_OK or an error code.
 */
public interface TencentLocationListener {

    void onLocationChanged(TencentLocation location, int error, String reason);

    void onStatusUpdate(String name, int status, String desc);
}
