/*
 * Butter Knife binding for a contract row: the constructor looks up the row's four views by id and
 * stores them in the ViewHolder, and unbind clears them again.
 */
package com.bradarel.konka.increment.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bradarel.konka.R;

public class ContractAdapter$ViewHolder_ViewBinding<T extends ContractAdapter.ViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public ContractAdapter$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup fails, naming the quoted field, if the id is absent or has another view type.
    target.imgSelect = Utils.findRequiredViewAsType(source, R.id.img_select, "field 'imgSelect'", ImageView.class);
    target.tvContractCode = Utils.findRequiredViewAsType(source, R.id.tv_contractCode, "field 'tvContractCode'", TextView.class);
    target.view_line = Utils.findRequiredView(source, R.id.view_line, "field 'view_line'");
    target.ll_item = Utils.findRequiredViewAsType(source, R.id.ll_item, "field 'll_item'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // target is set to null at the end, so a second unbind throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.imgSelect = null;
    target.tvContractCode = null;
    target.view_line = null;
    target.ll_item = null;

    this.target = null;
  }
}
