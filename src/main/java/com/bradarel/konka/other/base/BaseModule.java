package com.bradarel.konka.other.base;

import android.app.Activity;

/**
 * Base of the modules that fetch a screen's data. Each subclass overrides the request methods it
 * serves; the others do nothing.
 */
public class BaseModule<P, T> {

    protected Activity activity;

    public BaseModule(Activity activity) {
        this.activity = activity;
    }

    public void requestServerDataOne(OnBaseDataListener<T> onBaseDataListener, P... parm) {
    }

    public void requestServerDataTwo(OnBaseDataListener<P> onBaseDataListener, P... parm) {
    }

    public void requestServerDataThree(OnBaseDataListener<P> onBaseDataListener, P... parm) {
    }

    public void requestServerDataString(OnBaseDataListener<P> onBaseDataListener, P... parm) {
    }
}
