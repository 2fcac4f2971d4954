/*
 * Binds WorkOrderProgressFragment's three view fields to views found by id in the source view, and
 * clears them again in unbind. The constructor fails through ButterKnife's Utils if an id is
 * missing or has the wrong type, naming the field in the error.
 */
package com.bradarel.konka.workorders.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bradarel.konka.R;
import com.bradarel.konka.other.widget.RatingBar;
import com.zhy.view.flowlayout.TagFlowLayout;

public class WorkOrderProgressFragment_ViewBinding<T extends WorkOrderProgressFragment> implements Unbinder {
    /**
     * Holds the fragment until unbind; null afterwards marks the binding as cleared, so a second
     * unbind throws.
     */
    protected T target;

    @UiThread
    public WorkOrderProgressFragment_ViewBinding(T target, View source) {
        this.target = target;

        target.mRatingbar = Utils.findRequiredViewAsType(source, R.id.ratingbar, "field 'mRatingbar'", RatingBar.class);
        target.mTlComment = Utils.findRequiredViewAsType(source, R.id.tl_comment, "field 'mTlComment'", TagFlowLayout.class);
        target.mRcContent = Utils.findRequiredViewAsType(source, R.id.rc_content, "field 'mRcContent'", RecyclerView.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.mRatingbar = null;
        target.mTlComment = null;
        target.mRcContent = null;

        this.target = null;
    }
}
