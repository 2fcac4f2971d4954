/*
 * Wires the list view and the create button from an inflated layout into the activity's fields,
 * and sends taps on the button to the activity's `onViewClicked`. `unbind` reverses this by
 * clearing the fields and detaching the listener.
 */
package com.bradarel.konka.workorders.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hankkin.library.RefreshSwipeMenuListView;
import com.bradarel.konka.R;

public class CreateSPMActivity_ViewBinding<T extends CreateSPMActivity> implements Unbinder {
  /**
   * Held only until `unbind`, which nulls it so that a second `unbind` call can be detected.
   */
  protected T target;

  /**
   * Kept so that `unbind` can remove the click listener from the same button view it was set on.
   */
  private View tvCreateView;

  @UiThread
  public CreateSPMActivity_ViewBinding(final T target, View source) {
    this.target = target;

    target.mLvCreateSpm = Utils.findRequiredViewAsType(source, R.id.lv_create_spm, "field 'mLvCreateSpm'", RefreshSwipeMenuListView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.tv_create, "field 'mTvCreate' and method 'onViewClicked'");
    target.mTvCreate = Utils.castView(view, R.id.tv_create, "field 'mTvCreate'", TextView.class);
    tvCreateView = view;
    // The debouncing listener drops rapid repeated taps, so one press does not run `onViewClicked`
    // twice.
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
    // After the first `unbind` the target is null, so any later call fails here instead of
    // silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mLvCreateSpm = null;
    target.mTvCreate = null;

    tvCreateView.setOnClickListener(null);
    tvCreateView = null;

    this.target = null;
  }
}
