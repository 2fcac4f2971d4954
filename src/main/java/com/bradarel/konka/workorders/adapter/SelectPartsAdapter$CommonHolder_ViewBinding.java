/*
 * Attaches the five views of a parts row, including its CheckBox and its RelativeLayout container,
 * to the fields of a SelectPartsAdapter.CommonHolder. The constructor finds each id in the row
 * root, checks each view's class and must run on the UI thread, as its annotation states. unbind
 * nulls the same fields and the target, throwing IllegalStateException on a second call.
 */
package com.bradarel.konka.workorders.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bradarel.konka.R;

public class SelectPartsAdapter$CommonHolder_ViewBinding<T extends SelectPartsAdapter.CommonHolder> implements Unbinder {
  protected T target;

  @UiThread
  public SelectPartsAdapter$CommonHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.mViewLine = Utils.findRequiredView(source, R.id.view_line, "field 'mViewLine'");
    target.mTvMaterialNumber = Utils.findRequiredViewAsType(source, R.id.tv_material_number, "field 'mTvMaterialNumber'", TextView.class);
    target.mIvCheck = Utils.findRequiredViewAsType(source, R.id.iv_check, "field 'mIvCheck'", ImageView.class);
    // cb_order must be a CheckBox, because the adapter's click handler casts the clicked view to
    // CheckBox.
    target.mCbOrder = Utils.findRequiredViewAsType(source, R.id.cb_order, "field 'mCbOrder'", CheckBox.class);
    target.mRlPart = Utils.findRequiredViewAsType(source, R.id.rl_part, "field 'mRlPart'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mViewLine = null;
    target.mTvMaterialNumber = null;
    target.mIvCheck = null;
    target.mCbOrder = null;
    target.mRlPart = null;

    this.target = null;
  }
}
