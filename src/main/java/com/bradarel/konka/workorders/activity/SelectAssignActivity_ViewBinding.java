/*
 * Connects SelectAssignActivity's layout to its fields: it looks up the list, the search box and
 * the commit button, and sends commit clicks to onViewClicked. unbind reverses all of this.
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
import com.bradarel.konka.other.widget.ClearEditText;

public class SelectAssignActivity_ViewBinding<T extends SelectAssignActivity> implements Unbinder {
  protected T target;

  private View view2131624158;

  @UiThread
  public SelectAssignActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.mRvSelectAssign = Utils.findRequiredViewAsType(source, R.id.rv_select_assign, "field 'mRvSelectAssign'", RecyclerView.class);
    target.mEdtSearch = Utils.findRequiredViewAsType(source, R.id.edt_search, "field 'mEdtSearch'", ClearEditText.class);
    // The commit view is kept in a field so that unbind can remove its click listener.
    view = Utils.findRequiredView(source, R.id.tv_commit, "field 'mTvCommit' and method 'onViewClicked'");
    target.mTvCommit = Utils.castView(view, R.id.tv_commit, "field 'mTvCommit'", TextView.class);
    view2131624158 = view;
    // The debouncing listener drops clicks that come too close together, so a fast double tap
    // calls onViewClicked only once.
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
    // Calling unbind a second time throws, because the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mRvSelectAssign = null;
    target.mEdtSearch = null;
    target.mTvCommit = null;

    view2131624158.setOnClickListener(null);
    view2131624158 = null;

    this.target = null;
  }
}
