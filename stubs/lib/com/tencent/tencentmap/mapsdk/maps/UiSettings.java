package com.tencent.tencentmap.mapsdk.maps;

import android.view.View;

/**
 * Stand-in for the Tencent map SDK's map controls (a renderer, not rebuilt): the my-location button,
 * drawn by the placeholder when on.
 */
public class UiSettings {

    private final View view;
    private boolean myLocationButtonEnabled;

    UiSettings(View view) {
        this.view = view;
    }

    public void setMyLocationButtonEnabled(boolean enabled) {
        myLocationButtonEnabled = enabled;
        view.invalidate();
    }

    public boolean isMyLocationButtonEnabled() {
        return myLocationButtonEnabled;
    }
}
