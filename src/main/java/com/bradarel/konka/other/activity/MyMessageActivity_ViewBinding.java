/*
 * Connects MyMessageActivity's tab strip and pager fields to views looked up by id in the source
 * view. unbind sets both fields to null and drops the target, so it can run only once per binding.
 * A second call throws IllegalStateException.
 */
package com.bradarel.konka.other.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.bradarel.konka.R;

public class MyMessageActivity_ViewBinding<T extends MyMessageActivity> implements Unbinder {
  protected T target;

  @UiThread
  public MyMessageActivity_ViewBinding(T target, View source) {
    this.target = target;

    // This throws if the id is missing or the view has the wrong type; the quoted description
    // names the field in that error.
    target.stWorkOrders = Utils.findRequiredViewAsType(source, R.id.st_work_orders, "field 'stWorkOrders'", SlidingTabLayout.class);
    target.pagerContent = Utils.findRequiredViewAsType(source, R.id.pager_content, "field 'pagerContent'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.stWorkOrders = null;
    target.pagerContent = null;

    // Clearing target here is what makes a repeated unbind fail the check above.
    this.target = null;
  }
}
