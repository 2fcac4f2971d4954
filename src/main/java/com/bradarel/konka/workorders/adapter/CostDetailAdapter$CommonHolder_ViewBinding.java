/*
 * Looks up the four TextViews of a CostDetailAdapter.CommonHolder by id when constructed, and
 * clears them in unbind. A missing id, or a view at that id that is not a TextView, makes the
 * constructor throw with the field named in the message.
 */
package com.bradarel.konka.workorders.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bradarel.konka.R;

public class CostDetailAdapter$CommonHolder_ViewBinding<T extends CostDetailAdapter.CommonHolder>
        implements Unbinder {
    /**
     * Set to null once unbind finishes.
     */
    protected T target;

    @UiThread public CostDetailAdapter$CommonHolder_ViewBinding(T target, View source) {
        this.target = target;

        target.mTvItem1 = Utils.findRequiredViewAsType(source, R.id.tv_item1, "field 'mTvItem1'", TextView.class);
        target.mTvItem2 = Utils.findRequiredViewAsType(source, R.id.tv_item2, "field 'mTvItem2'", TextView.class);
        target.mTvItem3 = Utils.findRequiredViewAsType(source, R.id.tv_item3, "field 'mTvItem3'", TextView.class);
        target.mTvItem4 = Utils.findRequiredViewAsType(source, R.id.tv_item4, "field 'mTvItem4'", TextView.class);
    }

    @Override @CallSuper public void unbind() {
        T target = this.target;
        // Rejects a second unbind, because target is null after the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.mTvItem1 = null;
        target.mTvItem2 = null;
        target.mTvItem3 = null;
        target.mTvItem4 = null;

        this.target = null;
    }
}
