/*
 * Fills WorkOrderDetailActivity's tab strip and pager fields from the source view and nulls them
 * again on unbind.
 */
package com.bradarel.konka.workorders.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.bradarel.konka.R;

public class WorkOrderDetailActivity_ViewBinding<T extends WorkOrderDetailActivity> implements Unbinder {
  protected T target;

  @UiThread
  public WorkOrderDetailActivity_ViewBinding(T target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view is not of the given class.
    target.mStWorkOrderDetail = Utils.findRequiredViewAsType(source, R.id.st_work_order_detail, "field 'mStWorkOrderDetail'", SlidingTabLayout.class);
    target.mVpWorkOrderDetail = Utils.findRequiredViewAsType(source, R.id.vp_work_order_detail, "field 'mVpWorkOrderDetail'", ViewPager.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind throws, because target is cleared below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mStWorkOrderDetail = null;
    target.mVpWorkOrderDetail = null;

    this.target = null;
  }
}
