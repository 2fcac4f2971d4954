/*
 * Looks up the tab strip and pager by id in the given root view and assigns them to the fragment's
 * fields; unbind nulls them and may run only once.
 */
package com.bradarel.konka.workorders;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.bradarel.konka.R;

public class WorkOrdersFragment_ViewBinding<T extends WorkOrdersFragment> implements Unbinder {
  protected T target;

  @UiThread
  public WorkOrdersFragment_ViewBinding(T target, View source) {
    this.target = target;

    target.mStWorkOrders = Utils.findRequiredViewAsType(source, R.id.st_work_orders, "field 'mStWorkOrders'", SlidingTabLayout.class);
    target.mVpWorkOrders = Utils.findRequiredViewAsType(source, R.id.vp_work_orders, "field 'mVpWorkOrders'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind fails here because target was cleared at the end of the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mStWorkOrders = null;
    target.mVpWorkOrders = null;

    this.target = null;
  }
}
