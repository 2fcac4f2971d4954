/*
 * Attaches JobNumberAdapter.CommonHolder to its row view. The constructor stores the target and
 * fills five TextView fields and one ImageView field by id from the row. unbind clears all six
 * fields and the target, and a second unbind throws instead of repeating the work.
 */
package com.bradarel.konka.workorders.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bradarel.konka.R;

public class JobNumberAdapter$CommonHolder_ViewBinding<T extends JobNumberAdapter.CommonHolder> implements Unbinder {
  protected T target;

  @UiThread
  public JobNumberAdapter$CommonHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.mTvJobNumber = Utils.findRequiredViewAsType(source, R.id.tv_job_number, "field 'mTvJobNumber'", TextView.class);
    // The check mark is looked up as an ImageView, unlike the other five fields, which must be
    // TextViews or the lookup throws.
    target.mIvCheck = Utils.findRequiredViewAsType(source, R.id.iv_check, "field 'mIvCheck'", ImageView.class);
    target.mTvJobCode = Utils.findRequiredViewAsType(source, R.id.tv_job_code, "field 'mTvJobCode'", TextView.class);
    target.mTvJobPrice = Utils.findRequiredViewAsType(source, R.id.tv_job_price, "field 'mTvJobPrice'", TextView.class);
    target.mTvJobName = Utils.findRequiredViewAsType(source, R.id.tv_job_name, "field 'mTvJobName'", TextView.class);
    target.mTvJobDec = Utils.findRequiredViewAsType(source, R.id.tv_job_dec, "field 'mTvJobDec'", TextView.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    // A null target means unbind has already run for this binding, so a repeated call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target.mTvJobNumber = null;
    target.mIvCheck = null;
    target.mTvJobCode = null;
    target.mTvJobPrice = null;
    target.mTvJobName = null;
    target.mTvJobDec = null;

    this.target = null;
  }
}
