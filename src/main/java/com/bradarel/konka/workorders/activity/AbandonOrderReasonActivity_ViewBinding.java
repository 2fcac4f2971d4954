/*
 * Binds the activity's eight view fields by id and routes clicks on the reason row and the commit
 * button to onViewClicked through debouncing listeners. It keeps both clickable views so unbind
 * can detach their listeners after nulling the fields; unbind may run only once.
 */
package com.bradarel.konka.workorders.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bradarel.konka.R;

public class AbandonOrderReasonActivity_ViewBinding<T extends AbandonOrderReasonActivity> implements Unbinder {
  protected T target;

  private View view2131624155;

  private View view2131624158;

  @UiThread
  public AbandonOrderReasonActivity_ViewBinding(final T target, View source) {
    this.target = target;

    target.mTvReason = Utils.findRequiredViewAsType(source, R.id.tv_reason, "field 'mTvReason'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.rl_reason, "field 'mRlReason' and method 'onViewClicked'");
    target.mRlReason = Utils.castView(view, R.id.rl_reason, "field 'mRlReason'", RelativeLayout.class);
    view2131624155 = view;
    // DebouncingOnClickListener ignores a click that follows another in quick succession, so a
    // fast double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mEdtReason = Utils.findRequiredViewAsType(source, R.id.edt_reason, "field 'mEdtReason'", EditText.class);
    // The commit button gets its own listener but the same handler; onViewClicked tells the two
    // apart by view id.
    view = Utils.findRequiredView(source, R.id.tv_commit, "field 'mTvCommit' and method 'onViewClicked'");
    target.mTvCommit = Utils.castView(view, R.id.tv_commit, "field 'mTvCommit'", TextView.class);
    view2131624158 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTvFixNum = Utils.findRequiredViewAsType(source, R.id.tv_fix_num, "field 'mTvFixNum'", TextView.class);
    target.mTvModel = Utils.findRequiredViewAsType(source, R.id.tv_model, "field 'mTvModel'", TextView.class);
    target.mTvMaintain = Utils.findRequiredViewAsType(source, R.id.tv_maintain, "field 'mTvMaintain'", TextView.class);
    target.mTvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'mTvAddress'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Fails on a second call because target was cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTvReason = null;
    target.mRlReason = null;
    target.mEdtReason = null;
    target.mTvCommit = null;
    target.mTvFixNum = null;
    target.mTvModel = null;
    target.mTvMaintain = null;
    target.mTvAddress = null;

    // Removing the listeners drops their captured references to target, which would otherwise stay
    // reachable through the views after unbind.
    view2131624155.setOnClickListener(null);
    view2131624155 = null;
    view2131624158.setOnClickListener(null);
    view2131624158 = null;

    this.target = null;
  }
}
