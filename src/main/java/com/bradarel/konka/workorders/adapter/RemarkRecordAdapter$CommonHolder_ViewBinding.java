/*
 * Connects the four views of a remark row to the fields of a RemarkRecordAdapter.CommonHolder and
 * later releases them. The constructor looks up each view by id in the row's root view and stores
 * it in the holder. unbind clears those same fields and the stored target, so it can run only once
 * after construction.
 */
package com.bradarel.konka.workorders.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bradarel.konka.R;

public class RemarkRecordAdapter$CommonHolder_ViewBinding<T extends RemarkRecordAdapter.CommonHolder> implements Unbinder {
  /**
   * The holder whose fields are filled here; unbind sets it to null, and that null is how a second
   * unbind call is detected.
   */
  protected T target;

  @UiThread
  public RemarkRecordAdapter$CommonHolder_ViewBinding(T target, View source) {
    this.target = target;

    // findRequiredView throws an exception naming the field when the id is absent from the row
    // layout, so a layout missing any of these ids cannot be bound.
    target.mViewLine = Utils.findRequiredView(source, R.id.view_line, "field 'mViewLine'");
    target.mTvRemarkName = Utils.findRequiredViewAsType(source, R.id.tv_remark_name, "field 'mTvRemarkName'", TextView.class);
    target.mTvRemarkTime = Utils.findRequiredViewAsType(source, R.id.tv_remark_time, "field 'mTvRemarkTime'", TextView.class);
    target.mTvRemarkContent = Utils.findRequiredViewAsType(source, R.id.tv_remark_content, "field 'mTvRemarkContent'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind finds the target already null and throws instead of clearing fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mViewLine = null;
    target.mTvRemarkName = null;
    target.mTvRemarkTime = null;
    target.mTvRemarkContent = null;

    this.target = null;
  }
}
