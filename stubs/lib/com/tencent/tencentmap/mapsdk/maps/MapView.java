package com.tencent.tencentmap.mapsdk.maps;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.tencent.tencentmap.mapsdk.maps.impl.GlMapView;

/**
 * Stand-in for the Tencent map SDK's MapView (a renderer, not rebuilt): a layout holding the SDK's
 * GlMapView, which draws a placeholder map (see MapViewBase). The lifecycle calls have nothing to do,
 * as the placeholder has no render thread and holds no native resources.
 */
public class MapView extends FrameLayout {

    private final GlMapView glMapView;

    public MapView(Context context, AttributeSet attrs) {
        super(context, attrs);
        glMapView = new GlMapView(context, new TencentMapOptions());
        glMapView.initialize();
        addView(glMapView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public TencentMap getMap() {
        return glMapView.getMap();
    }

    public void onResume() {
    }

    public void onPause() {
    }

    public void onStop() {
    }

    public void onDestroy() {
    }
}
