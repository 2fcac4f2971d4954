/*
 * Binds the cost detail screen's fourteen annotated views and clears them again. The constructor
 * looks up each view by id in the source view and assigns it to the matching field on the target
 * activity. unbind sets those fields to null and drops the target, so one binder instance can be
 * unbound only once.
 */
package com.bradarel.konka.workorders.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bradarel.konka.R;

public class CostDetailActivity_ViewBinding<T extends CostDetailActivity> implements Unbinder {
  protected T target;

  @UiThread
  public CostDetailActivity_ViewBinding(T target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when the id is missing from the layout or the view has a
    // different type, and the quoted field name goes into that error message.
    target.mRvCostDetail = Utils.findRequiredViewAsType(source, R.id.rv_cost_detail, "field 'mRvCostDetail'", RecyclerView.class);
    target.mTvPayMoney = Utils.findRequiredViewAsType(source, R.id.tv_pay_money, "field 'mTvPayMoney'", TextView.class);
    target.mTvTotalMoney = Utils.findRequiredViewAsType(source, R.id.tv_total_money, "field 'mTvTotalMoney'", TextView.class);
    target.mTvPayMoney1 = Utils.findRequiredViewAsType(source, R.id.tv_pay_money1, "field 'mTvPayMoney1'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvPaytype = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tvPaytype'", TextView.class);
    target.mRvIncrementDetail = Utils.findRequiredViewAsType(source, R.id.rv_increment_detail, "field 'mRvIncrementDetail'", RecyclerView.class);
    target.mTvIncrementTotalMoney = Utils.findRequiredViewAsType(source, R.id.tv_increment_total_money, "field 'mTvIncrementTotalMoney'", TextView.class);
    target.mTvIncrementPayMoney1 = Utils.findRequiredViewAsType(source, R.id.tv_increment_pay_money1, "field 'mTvIncrementPayMoney1'", TextView.class);
    target.mRvOtherDetail = Utils.findRequiredViewAsType(source, R.id.rv_other_detail, "field 'mRvOtherDetail'", RecyclerView.class);
    target.mTvOtherTotalMoney = Utils.findRequiredViewAsType(source, R.id.tv_other_total_money, "field 'mTvOtherTotalMoney'", TextView.class);
    target.mTvOtherPayMoney1 = Utils.findRequiredViewAsType(source, R.id.tv_other_pay_money1, "field 'mTvOtherPayMoney1'", TextView.class);
    target.mTvAllTotalMoney = Utils.findRequiredViewAsType(source, R.id.tv_all_total_money, "field 'mTvAllTotalMoney'", TextView.class);
    target.mTvAllPayMoney1 = Utils.findRequiredViewAsType(source, R.id.tv_all_pay_money1, "field 'mTvAllPayMoney1'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copying the target into a local first lets the null check and the clearing use the same
    // reference.
    T target = this.target;
    // A second unbind call reaches this line with a null target and throws instead of clearing the
    // fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mRvCostDetail = null;
    target.mTvPayMoney = null;
    target.mTvTotalMoney = null;
    target.mTvPayMoney1 = null;
    target.tvName = null;
    target.tvPaytype = null;
    target.mRvIncrementDetail = null;
    target.mTvIncrementTotalMoney = null;
    target.mTvIncrementPayMoney1 = null;
    target.mRvOtherDetail = null;
    target.mTvOtherTotalMoney = null;
    target.mTvOtherPayMoney1 = null;
    target.mTvAllTotalMoney = null;
    target.mTvAllPayMoney1 = null;

    // Dropping the reference lets the activity be collected and turns any later unbind into the
    // error above.
    this.target = null;
  }
}
