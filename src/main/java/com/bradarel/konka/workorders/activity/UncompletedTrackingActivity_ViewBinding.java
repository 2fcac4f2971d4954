/*
 * Wires UncompletedTrackingActivity to its layout. It looks up the four annotated views in the
 * source view, stores them in the target's fields, and routes clicks on the reason label and the
 * commit button to onViewClicked. unbind reverses this by nulling the fields and removing both
 * listeners.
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

public class UncompletedTrackingActivity_ViewBinding<T extends UncompletedTrackingActivity> implements Unbinder {
  protected T target;

  /**
   * Both clickable views are kept here so unbind can detach their listeners.
   */
  private View view2131624158;

  private View view2131624555;

  @UiThread
  public UncompletedTrackingActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing, and the message names the field and method
    // that needed it.
    view = Utils.findRequiredView(source, R.id.tv_uncompleted_reason, "field 'mTvUncompletedReason' and method 'onViewClicked'");
    target.mTvUncompletedReason = Utils.castView(view, R.id.tv_uncompleted_reason, "field 'mTvUncompletedReason'", TextView.class);
    view2131624555 = view;
    // Both click listeners call the same onViewClicked, which tells the views apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mEdtContent = Utils.findRequiredViewAsType(source, R.id.edt_content, "field 'mEdtContent'", EditText.class);
    target.mRvUncompletedRecord = Utils.findRequiredViewAsType(source, R.id.rv_uncompleted_record, "field 'mRvUncompletedRecord'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_commit, "field 'mTvCommit' and method 'onViewClicked'");
    target.mTvCommit = Utils.castView(view, R.id.tv_commit, "field 'mTvCommit'", TextView.class);
    view2131624158 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    // target is nulled at the end of unbind, so a second call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTvUncompletedReason = null;
    target.mEdtContent = null;
    target.mRvUncompletedRecord = null;
    target.mTvCommit = null;

    // Removing the listeners drops the views' references to the activity through the anonymous
    // classes.
    view2131624555.setOnClickListener(null);
    view2131624555 = null;
    view2131624158.setOnClickListener(null);
    view2131624158 = null;

    this.target = null;
  }
}
