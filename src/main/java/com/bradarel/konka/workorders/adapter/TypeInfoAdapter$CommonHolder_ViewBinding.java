/*
 * Fills a type row holder's name text and divider fields from the row view by id, and nulls them
 * on unbind. A second unbind throws, because the target reference is cleared at the end of the
 * first.
 */
package com.bradarel.konka.workorders.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bradarel.konka.R;

public class TypeInfoAdapter$CommonHolder_ViewBinding<T extends TypeInfoAdapter.CommonHolder> implements Unbinder {
  protected T target;

  @UiThread
  public TypeInfoAdapter$CommonHolder_ViewBinding(T target, View source) {
    this.target = target;

    // Throws when the row view lacks this id or the view there is not a TextView.
    target.mTvTypeInfoName = Utils.findRequiredViewAsType(source, R.id.tv_type_info_name, "field 'mTvTypeInfoName'", TextView.class);
    target.mViewLine = Utils.findRequiredView(source, R.id.view_line, "field 'mViewLine'");
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Dropping the view references lets the holder stop pointing at the row layout.
    target.mTvTypeInfoName = null;
    target.mViewLine = null;

    this.target = null;
  }
}
