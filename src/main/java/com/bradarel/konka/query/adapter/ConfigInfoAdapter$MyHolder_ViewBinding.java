/*
 * Wires one ConfigInfoAdapter row: the constructor finds the result TextView and the divider by id
 * and stores them on the holder, and unbind nulls both fields and the holder reference.
 */
package com.bradarel.konka.query.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bradarel.konka.R;

public class ConfigInfoAdapter$MyHolder_ViewBinding<T extends ConfigInfoAdapter.MyHolder>
        implements Unbinder {
    protected T target;

    @UiThread
    public ConfigInfoAdapter$MyHolder_ViewBinding(T target, View source) {
        this.target = target;

        target.tvResult = Utils.findRequiredViewAsType(source, R.id.tv_result, "field 'tvResult'",
                TextView.class);
        target.viewDiv = Utils.findRequiredView(source, R.id.view_div, "field 'viewDiv'");
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // A second unbind finds the target already cleared and throws, so each binding is released
        // only once.
        if (target == null)
            throw new IllegalStateException("Bindings already cleared.");
        target.tvResult = null;
        target.viewDiv = null;

        this.target = null;
    }
}
