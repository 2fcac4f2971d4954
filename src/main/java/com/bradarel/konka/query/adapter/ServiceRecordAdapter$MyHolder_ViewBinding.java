/*
 * Wires one ServiceRecordAdapter row: the constructor finds the ServiceRecordView by id and stores
 * it on the holder, and fails if the layout lacks that view; unbind nulls the field and the holder
 * reference.
 */
package com.bradarel.konka.query.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bradarel.konka.R;
import com.bradarel.konka.query.widget.ServiceRecordView;

public class ServiceRecordAdapter$MyHolder_ViewBinding<T extends ServiceRecordAdapter.MyHolder>
        implements Unbinder {
    protected T target;

    @UiThread
    public ServiceRecordAdapter$MyHolder_ViewBinding(T target, View source) {
        this.target = target;

        target.serviceRecordView = Utils.findRequiredViewAsType(source, R.id.serviceRecordView,
                "field 'serviceRecordView'", ServiceRecordView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // A second call throws because the target was already cleared.
        if (target == null)
            throw new IllegalStateException("Bindings already cleared.");
        target.serviceRecordView = null;

        this.target = null;
    }
}
