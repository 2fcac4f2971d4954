/*
 * Attaches the five views of an assignment-selection row to the fields of a
 * SelectAssign1Adapter.CommonHolder and releases them on unbind. The constructor looks up each id
 * in the row's root view, typing the text and image views as TextView or ImageView. unbind sets
 * the same five fields and the stored target to null and throws IllegalStateException if it runs a
 * second time.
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

public class SelectAssign1Adapter$CommonHolder_ViewBinding<T extends SelectAssign1Adapter.CommonHolder> implements Unbinder {
  protected T target;

  @UiThread
  public SelectAssign1Adapter$CommonHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.mTvCompanyNum = Utils.findRequiredViewAsType(source, R.id.tv_company_num, "field 'mTvCompanyNum'", TextView.class);
    target.mTvCompanyName = Utils.findRequiredViewAsType(source, R.id.tv_company_name, "field 'mTvCompanyName'", TextView.class);
    // findRequiredViewAsType also checks the view's class, so a layout where iv_select is not an
    // ImageView fails here, at binding time, and not later on first use.
    target.mIvSelect = Utils.findRequiredViewAsType(source, R.id.iv_select, "field 'mIvSelect'", ImageView.class);
    target.mViewLine = Utils.findRequiredView(source, R.id.view_line, "field 'mViewLine'");
    target.mIvCheck = Utils.findRequiredViewAsType(source, R.id.iv_check, "field 'mIvCheck'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTvCompanyNum = null;
    target.mTvCompanyName = null;
    target.mIvSelect = null;
    target.mViewLine = null;
    target.mIvCheck = null;

    // Clearing the target last is what makes a repeated unbind throw.
    this.target = null;
  }
}
