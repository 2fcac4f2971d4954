/*
 * Looks up the four child views of one settlement row by resource id, stores them into the
 * holder's fields, and nulls them again on unbind. The constructor must run before any of those
 * fields is read. Unbind can run once per binding, because the target reference is dropped at its
 * end.
 */
package com.bradarel.konka.workorders.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bradarel.konka.R;
import com.bradarel.konka.other.widget.MyRegionNumberEditText;

public class SettlementInfoAdapter$ViewHolder_ViewBinding<T extends SettlementInfoAdapter.ViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public SettlementInfoAdapter$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup throws when the id is absent from the source view. The typed lookups also throw
    // when the view found is not of the given class.
    target.mViewLine = Utils.findRequiredView(source, R.id.view_line, "field 'mViewLine'");
    target.mEdtPrice = Utils.findRequiredViewAsType(source, R.id.edt_price, "field 'mEdtPrice'", EditText.class);
    target.mImgClose = Utils.findRequiredViewAsType(source, R.id.img_close, "field 'mImgClose'", ImageView.class);
    target.mEdtRemark = Utils.findRequiredViewAsType(source, R.id.edt_remark, "field 'mEdtRemark'", MyRegionNumberEditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind finds the target already null and throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mViewLine = null;
    target.mEdtPrice = null;
    target.mImgClose = null;
    target.mEdtRemark = null;

    this.target = null;
  }
}
