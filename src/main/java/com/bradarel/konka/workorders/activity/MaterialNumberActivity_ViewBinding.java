/*
 * Binds the material list and the commit button to the activity, and gives the button a debouncing
 * listener that calls the no-argument onViewClicked(). unbind() nulls both fields, detaches the
 * listener and clears target, so a second call throws IllegalStateException.
 */
package com.bradarel.konka.workorders.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bradarel.konka.R;

public class MaterialNumberActivity_ViewBinding<T extends MaterialNumberActivity> implements Unbinder {
  protected T target;

  private View view2131624158;

  @UiThread
  public MaterialNumberActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.mRvMaterialNumber = Utils.findRequiredViewAsType(source, R.id.rv_material_number, "field 'mRvMaterialNumber'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_commit, "field 'mTvCommit' and method 'onViewClicked'");
    target.mTvCommit = Utils.castView(view, R.id.tv_commit, "field 'mTvCommit'", TextView.class);
    view2131624158 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mRvMaterialNumber = null;
    target.mTvCommit = null;

    // The listener holds target, so it is removed before the stored view reference is dropped.
    view2131624158.setOnClickListener(null);
    view2131624158 = null;

    this.target = null;
  }
}
