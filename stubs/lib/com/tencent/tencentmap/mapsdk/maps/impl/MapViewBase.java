package com.tencent.tencentmap.mapsdk.maps.impl;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.View;

import com.tencent.map.lib.BitmapProvider;
import com.tencent.map.lib.MapDataProviders;
import com.tencent.tencentmap.mapsdk.maps.TencentMap;
import com.tencent.tencentmap.mapsdk.maps.model.BitmapDescriptor;
import com.tencent.tencentmap.mapsdk.maps.model.CameraPosition;
import com.tencent.tencentmap.mapsdk.maps.model.LatLng;
import com.tencent.tencentmap.mapsdk.maps.model.Marker;

/**
 * Stand-in for the Tencent map SDK's map view base (a renderer, not rebuilt). It draws a placeholder:
 * a flat background, a blue dot at the camera target and each marker at its place around it (its
 * icon from the bitmap source, else a red dot), and the my-location button when it is on. No tiles.
 */
public class MapViewBase extends View {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private MapDataProviders providers;
    private TencentMap map;

    public MapViewBase(Context context) {
        super(context);
    }

    protected void initMap(MapDataProviders providers, DefaultConfig config) {
        this.providers = providers;
        this.map = new TencentMap(this);
    }

    public TencentMap getMap() {
        return map;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        canvas.drawColor(0xFFE8E4D8);
        if (map == null) {
            return;
        }
        float density = getResources().getDisplayMetrics().density;
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        CameraPosition camera = map.getCameraPosition();
        if (camera != null && camera.target != null) {
            // Web Mercator near the target: 256 px for the world at zoom 0, doubling each level.
            double pxPerDegree = 256 * Math.pow(2, camera.zoom) / 360 * density;
            for (Marker marker : map.getMarkers()) {
                LatLng p = marker.getPosition();
                if (p == null) {
                    continue;
                }
                float x = (float) (cx + (p.longitude - camera.target.longitude) * pxPerDegree);
                float y = (float) (cy - (p.latitude - camera.target.latitude) * pxPerDegree);
                Bitmap icon = icon(marker.getIcon());
                if (icon != null) {
                    canvas.drawBitmap(icon, x - icon.getWidth() / 2f, y - icon.getHeight(), null);
                } else {
                    paint.setColor(0xFFE53935);
                    canvas.drawCircle(x, y, 8 * density, paint);
                }
            }
            paint.setColor(0xFF1E88E5);
            canvas.drawCircle(cx, cy, 6 * density, paint);
        }
        if (map.getUiSettings().isMyLocationButtonEnabled()) {
            paint.setColor(0xFFFFFFFF);
            float size = 40 * density;
            float margin = 12 * density;
            canvas.drawRect(getWidth() - margin - size, getHeight() - margin - size,
                    getWidth() - margin, getHeight() - margin, paint);
            paint.setColor(0xFF1E88E5);
            canvas.drawCircle(getWidth() - margin - size / 2, getHeight() - margin - size / 2, size / 4, paint);
        }
    }

    private Bitmap icon(BitmapDescriptor descriptor) {
        if (descriptor == null || providers == null || providers.getBitmapSource() == null) {
            return null;
        }
        String name = descriptor.getName();
        Bitmap bitmap = BitmapCache.get(name);
        if (bitmap == null) {
            BitmapProvider source = providers.getBitmapSource();
            bitmap = source.getBitmap(name);
            BitmapCache.put(name, bitmap);
        }
        return bitmap;
    }
}
