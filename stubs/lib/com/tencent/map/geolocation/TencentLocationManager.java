package com.tencent.map.geolocation;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for the Tencent location SDK's manager (a device, not rebuilt). The device's position is
 * the Java system property konka.location, read at each fix:
 * "latitude,longitude,province,city,district,address[,street[,streetNo]]",
 * e.g. "22.5431,114.0579,广东省,深圳市,福田区,广东省深圳市福田区福中三路". Unset or unreadable, each fix
 * reports NO_FIX. A request delivers a fix at once on the given looper, then one every interval until
 * removeUpdates; a request for a listener replaces its earlier one.
 */
public class TencentLocationManager {

    private static final String SETTING = "konka.location";
    /** The error code of a fix when the device has no position. */
    static final int NO_FIX = 404;

    private static TencentLocationManager instance;
    private final Map<TencentLocationListener, Updates> updates = new HashMap<>();

    public static synchronized TencentLocationManager getInstance(Context context) {
        if (instance == null) {
            instance = new TencentLocationManager();
        }
        return instance;
    }

    public void requestLocationUpdates(TencentLocationRequest request, TencentLocationListener listener, Looper looper) {
        removeUpdates(listener);
        Updates u = new Updates(request, listener, new Handler(looper));
        updates.put(listener, u);
        u.handler.post(u);
    }

    public void removeUpdates(TencentLocationListener listener) {
        Updates u = updates.remove(listener);
        if (u != null) {
            u.handler.removeCallbacks(u);
        }
    }

    private final class Updates implements Runnable {
        final TencentLocationRequest request;
        final TencentLocationListener listener;
        final Handler handler;

        Updates(TencentLocationRequest request, TencentLocationListener listener, Handler handler) {
            this.request = request;
            this.listener = listener;
            this.handler = handler;
        }

        @Override
        public void run() {
            if (request.getInterval() > 0) {
                handler.postDelayed(this, request.getInterval());
            } else {
                updates.remove(listener);
            }
            TencentLocation fix = fix(request);
            if (fix != null) {
                listener.onLocationChanged(fix, TencentLocation.ERROR_OK, "OK");
            } else {
                listener.onLocationChanged(null, NO_FIX, "no position: set " + SETTING);
            }
        }
    }

    private static TencentLocation fix(TencentLocationRequest request) {
        String setting = System.getProperty(SETTING);
        if (setting == null) {
            return null;
        }
        String[] f = setting.split(",", -1);
        try {
            TencentLocation fix = new TencentLocation(Double.parseDouble(f[0].trim()), Double.parseDouble(f[1].trim()),
                    part(f, 2), part(f, 3), part(f, 4), part(f, 5), part(f, 6), part(f, 7));
            if (request.isAllowDirection()) {
                // The device stands still, facing north.
                fix.extra.putDouble(TencentLocation.EXTRA_DIRECTION, 0);
            }
            return fix;
        } catch (RuntimeException e) {
            return null;
        }
    }

    private static String part(String[] f, int i) {
        return i < f.length ? f[i].trim() : "";
    }
}
