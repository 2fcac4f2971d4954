/*
 * Binds the job-number list, its refresh layout and the commit button to the activity. Only the
 * commit button gets a debouncing listener, and that listener calls the no-argument
 * onViewClicked(). unbind() nulls the three fields, detaches that listener and clears target, and
 * a second call throws.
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
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class JobNumberActivity_ViewBinding<T extends JobNumberActivity> implements Unbinder {
  protected T target;

  private View view2131624158;

  @UiThread
  public JobNumberActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.mRvJobNumber = Utils.findRequiredViewAsType(source, R.id.rv_job_number, "field 'mRvJobNumber'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_commit, "field 'mTvCommit' and method 'onViewClicked'");
    target.mTvCommit = Utils.castView(view, R.id.tv_commit, "field 'mTvCommit'", TextView.class);
    view2131624158 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is ignored, because the activity has only one click handler, and it
        // takes no arguments.
        target.onViewClicked();
      }
    });
    target.mSrlJobNumber = Utils.findRequiredViewAsType(source, R.id.srl_job_number, "field 'mSrlJobNumber'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mRvJobNumber = null;
    target.mTvCommit = null;
    target.mSrlJobNumber = null;

    view2131624158.setOnClickListener(null);
    view2131624158 = null;

    this.target = null;
  }
}
