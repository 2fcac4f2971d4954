/*
 * Connects PaymentFinishActivity's two TextView fields to their layout views by id, and unbind
 * clears them again.
 */
package com.bradarel.konka.workorders.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bradarel.konka.R;

public class PaymentFinishActivity_ViewBinding<T extends PaymentFinishActivity> implements Unbinder {
  protected T target;

  @UiThread
  public PaymentFinishActivity_ViewBinding(T target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when the id is absent or the view is not a TextView, so the
    // layout must contain both views.
    target.mTvPayMoney = Utils.findRequiredViewAsType(source, R.id.tv_pay_money, "field 'mTvPayMoney'", TextView.class);
    target.mTvPayTime = Utils.findRequiredViewAsType(source, R.id.tv_pay_time, "field 'mTvPayTime'", TextView.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind fails here because target was set to null by the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTvPayMoney = null;
    target.mTvPayTime = null;

    // Dropping the reference lets the activity be collected and marks this binding as used up.
    this.target = null;
  }
}
