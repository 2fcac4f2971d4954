/*
 * Fills the holder of a record row with its divider and four text views found by id, and nulls all
 * five on unbind. A second unbind throws, since the target is cleared at the end of the first.
 */
package com.bradarel.konka.workorders.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bradarel.konka.R;

public class UncompletedRecordAdapter$CommonHolder_ViewBinding<T extends UncompletedRecordAdapter.CommonHolder> implements Unbinder {
  protected T target;

  @UiThread
  public UncompletedRecordAdapter$CommonHolder_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup throws when the id is missing from the row view. The four typed lookups also
    // throw when the view found is not a TextView.
    target.mViewLine = Utils.findRequiredView(source, R.id.view_line, "field 'mViewLine'");
    target.mTvRecordName = Utils.findRequiredViewAsType(source, R.id.tv_record_name, "field 'mTvRecordName'", TextView.class);
    target.mTvRecordTime = Utils.findRequiredViewAsType(source, R.id.tv_record_time, "field 'mTvRecordTime'", TextView.class);
    target.mTvRecordReason = Utils.findRequiredViewAsType(source, R.id.tv_record_reason, "field 'mTvRecordReason'", TextView.class);
    target.mTvRecordDec = Utils.findRequiredViewAsType(source, R.id.tv_record_dec, "field 'mTvRecordDec'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mViewLine = null;
    target.mTvRecordName = null;
    target.mTvRecordTime = null;
    target.mTvRecordReason = null;
    target.mTvRecordDec = null;

    // Clearing the target is what makes a repeated unbind fail at the null check above.
    this.target = null;
  }
}
