/*
 * Connects IncrementDetailAdapter.CommonHolder to its row view and releases it again. The
 * constructor looks up the four text views by id inside the row and stores each one on the holder.
 * unbind sets those fields and the stored target to null, so it can succeed only once for each
 * binding object.
 */
package com.bradarel.konka.workorders.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bradarel.konka.R;

public class IncrementDetailAdapter$CommonHolder_ViewBinding<T extends IncrementDetailAdapter.CommonHolder> implements Unbinder {
    protected T target;

    @UiThread
    public IncrementDetailAdapter$CommonHolder_ViewBinding(T target, View source) {
        this.target = target;

        // Each lookup throws if the id is not in the row or the view is not a TextView, so the
        // item layout must contain all four ids.
        target.mTvItem1 = Utils.findRequiredViewAsType(source, R.id.tv_item1, "field 'mTvItem1'", TextView.class);
        target.mTvItem2 = Utils.findRequiredViewAsType(source, R.id.tv_item2, "field 'mTvItem2'", TextView.class);
        target.mTvItem3 = Utils.findRequiredViewAsType(source, R.id.tv_item3, "field 'mTvItem3'", TextView.class);
        target.mTvItem4 = Utils.findRequiredViewAsType(source, R.id.tv_item4, "field 'mTvItem4'", TextView.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        T target = this.target;
        // Calling unbind a second time finds target already null and throws instead of doing
        // nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        target.mTvItem1 = null;
        target.mTvItem2 = null;
        target.mTvItem3 = null;
        target.mTvItem4 = null;

        this.target = null;
    }
}
