/*
 * ButterKnife binding for ChooseMaterialActivity. The constructor looks up the RecyclerView and
 * SmartRefreshLayout in source and assigns them to the activity's fields, failing if either id is
 * missing or has the wrong type. unbind clears both fields and drops the target reference.
 */
package com.bradarel.konka.workorders.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bradarel.konka.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class ChooseMaterialActivity_ViewBinding<T extends ChooseMaterialActivity> implements Unbinder {
  protected T target;

  @UiThread
  public ChooseMaterialActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.mRvChooseMaterial = Utils.findRequiredViewAsType(source, R.id.rv_choose_material, "field 'mRvChooseMaterial'", RecyclerView.class);
    target.mSrlChooseMaterial = Utils.findRequiredViewAsType(source, R.id.srl_choose_material, "field 'mSrlChooseMaterial'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Because target is nulled at the end, a second unbind call throws instead of clearing the
    // fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mRvChooseMaterial = null;
    target.mSrlChooseMaterial = null;

    this.target = null;
  }
}
