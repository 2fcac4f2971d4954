/*
 * Resolves the five view fields of a CreateSpmAdapter.ViewHolder from the given item view in the
 * constructor, and releases them in unbind. The constructor throws if an id is missing or its view
 * has the wrong class, for example if rl_spm is not a RelativeLayout. unbind throws if it runs
 * again after the fields were cleared.
 */
package com.bradarel.konka.workorders.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bradarel.konka.R;

public class CreateSpmAdapter$ViewHolder_ViewBinding<T extends CreateSpmAdapter.ViewHolder> implements Unbinder {
  /**
   * The holder being filled. Null marks the binding as cleared.
   */
  protected T target;

  @UiThread public CreateSpmAdapter$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.mTvMaterialNumber = Utils.findRequiredViewAsType(source, R.id.tv_material_number, "field 'mTvMaterialNumber'", TextView.class);
    target.mTvMaterialName = Utils.findRequiredViewAsType(source, R.id.tv_material_name, "field 'mTvMaterialName'", TextView.class);
    target.mTvMaterialCount = Utils.findRequiredViewAsType(source, R.id.tv_material_count, "field 'mTvMaterialCount'", TextView.class);
    target.mRlSpm = Utils.findRequiredViewAsType(source, R.id.rl_spm, "field 'mRlSpm'", RelativeLayout.class);
    target.mIvChoose = Utils.findRequiredViewAsType(source, R.id.iv_choose, "field 'mIvChoose'", ImageView.class);
  }

  @Override @CallSuper public void unbind() {
    T target = this.target;
    // Only the first unbind passes this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTvMaterialNumber = null;
    target.mTvMaterialName = null;
    target.mTvMaterialCount = null;
    target.mRlSpm = null;
    target.mIvChoose = null;

    this.target = null;
  }
}
