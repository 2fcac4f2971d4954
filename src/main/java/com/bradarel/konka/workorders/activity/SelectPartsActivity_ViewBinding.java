/*
 * Finds the select-parts screen's list and commit button in the given root view and stores them on
 * the activity. Commit clicks go to the activity's no-argument onViewClicked. unbind undoes this:
 * it clears both fields and the click listener, then drops the activity, so a second call fails.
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

public class SelectPartsActivity_ViewBinding<T extends SelectPartsActivity> implements Unbinder {
  protected T target;

  /**
   * Kept only so unbind can detach the listener from the commit view.
   */
  private View view2131624158;

  @UiThread
  public SelectPartsActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Throws if the id is absent or the view is not a RecyclerView; the quoted text names the
    // field in that error.
    target.mRvSelectParts = Utils.findRequiredViewAsType(source, R.id.rv_select_parts, "field 'mRvSelectParts'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_commit, "field 'mTvCommit' and method 'onViewClicked'");
    target.mTvCommit = Utils.castView(view, R.id.tv_commit, "field 'mTvCommit'", TextView.class);
    view2131624158 = view;
    // The debouncing listener ignores a repeat click that arrives before it re-enables itself on
    // the main thread, so a double tap commits once.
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
    // A null target means unbind already ran.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mRvSelectParts = null;
    target.mTvCommit = null;

    view2131624158.setOnClickListener(null);
    view2131624158 = null;

    this.target = null;
  }
}
