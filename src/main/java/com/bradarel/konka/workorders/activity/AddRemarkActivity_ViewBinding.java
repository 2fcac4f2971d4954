/*
 * Connects AddRemarkActivity's input, list and commit fields to their views by id. It also routes
 * taps on the commit view to onViewClicked.
 */
package com.bradarel.konka.workorders.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bradarel.konka.R;

public class AddRemarkActivity_ViewBinding<T extends AddRemarkActivity> implements Unbinder {
  protected T target;

  private View tvCommitView;

  @UiThread
  public AddRemarkActivity_ViewBinding(final T target, View source) {
    this.target = target;

    target.mEdtContent = Utils.findRequiredViewAsType(source, R.id.edt_content, "field 'mEdtContent'", EditText.class);
    target.mRvRemark = Utils.findRequiredViewAsType(source, R.id.rv_remark, "field 'mRvRemark'", RecyclerView.class);
    // One lookup serves both the field and the click handler. The debouncing listener filters
    // rapid repeat taps, so a quick double tap commits once.
    View view = Utils.findRequiredView(source, R.id.tv_commit, "field 'mTvCommit' and method 'onViewClicked'");
    target.mTvCommit = Utils.castView(view, R.id.tv_commit, "field 'mTvCommit'", TextView.class);
    tvCommitView = view;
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
    // A second unbind throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mEdtContent = null;
    target.mRvRemark = null;
    target.mTvCommit = null;

    // Removing the listener stops a tap after unbind from reaching the activity whose fields are
    // now null.
    tvCommitView.setOnClickListener(null);
    tvCommitView = null;

    this.target = null;
  }
}
