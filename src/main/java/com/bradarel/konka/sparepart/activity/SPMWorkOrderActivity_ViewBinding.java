/*
 * Connects SPMWorkOrderActivity's @BindView fields and its @OnClick method to the views in a given
 * root view. The constructor looks up each id; a required lookup fails with an error that quotes
 * the description string when the view is missing or of the wrong type. The two filter headers get
 * click listeners that forward to onViewClicked. unbind reverses all of this and can only be
 * called once.
 */
package com.bradarel.konka.sparepart.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.bradarel.konka.R;

public class SPMWorkOrderActivity_ViewBinding<T extends SPMWorkOrderActivity> implements Unbinder {
    protected T target;

    /**
     * Holds the time header view so unbind can remove its click listener; view2131624505 does the
     * same for the status header.
     */
    private View view2131624502;
    private View view2131624505;

    @UiThread
    public SPMWorkOrderActivity_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        target.xryOrder = Utils.findRequiredViewAsType(source, R.id.xry_order, "field 'xryOrder'", XRecyclerView.class);
        // A single lookup serves both the field and the click binding, which is why its error text
        // names both of them.
        view = Utils.findRequiredView(source, R.id.ll_orderTime, "field 'llOrderTime' and method 'onViewClicked'");
        target.llOrderTime = Utils.castView(view, R.id.ll_orderTime, "field 'llOrderTime'", LinearLayout.class);
        view2131624502 = view;
        // DebouncingOnClickListener ignores rapid repeat clicks, so a double tap cannot toggle a
        // popup twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_orderStatus, "field 'llOrderStatus' and method 'onViewClicked'");
        target.llOrderStatus = Utils.castView(view, R.id.ll_orderStatus, "field 'llOrderStatus'", LinearLayout.class);
        view2131624505 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
        target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tvStatus'", TextView.class);
        target.imgTime = Utils.findRequiredViewAsType(source, R.id.img_time, "field 'imgTime'", ImageView.class);
        target.imgStatus = Utils.findRequiredViewAsType(source, R.id.img_status, "field 'imgStatus'", ImageView.class);
        target.view_line = Utils.findRequiredView(source, R.id.view_line, "field 'view_line'");
        target.imgWindow = Utils.findRequiredViewAsType(source, R.id.img_window, "field 'imgWindow'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // A second call finds target already null and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.xryOrder = null;
        target.llOrderTime = null;
        target.llOrderStatus = null;
        target.tvTime = null;
        target.tvStatus = null;
        target.imgTime = null;
        target.imgStatus = null;
        target.view_line = null;
        target.imgWindow = null;

        // Removing the listeners stops the header views from keeping a reference to the activity
        // through the anonymous classes.
        view2131624502.setOnClickListener(null);
        view2131624502 = null;
        view2131624505.setOnClickListener(null);
        view2131624505 = null;

        this.target = null;
    }
}
