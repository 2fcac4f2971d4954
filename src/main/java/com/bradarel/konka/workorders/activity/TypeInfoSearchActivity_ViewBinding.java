/*
 * Finds the search box and result list in the root view and stores them on the activity. No click
 * listeners are bound, so unbind only nulls both fields and the target, and throws if called a
 * second time.
 */
package com.bradarel.konka.workorders.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bradarel.konka.R;
import com.bradarel.konka.other.widget.ClearEditText;

public class TypeInfoSearchActivity_ViewBinding<T extends TypeInfoSearchActivity> implements Unbinder {
  protected T target;

  @UiThread
  public TypeInfoSearchActivity_ViewBinding(T target, View source) {
    this.target = target;

    // Throws if the id is missing or the view is not the app's ClearEditText; the quoted text
    // names the field in the error.
    target.mEdtSearch = Utils.findRequiredViewAsType(source, R.id.edt_search, "field 'mEdtSearch'", ClearEditText.class);
    target.mRvTypeInfo = Utils.findRequiredViewAsType(source, R.id.rv_type_info, "field 'mRvTypeInfo'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A null target means unbind already ran.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mEdtSearch = null;
    target.mRvTypeInfo = null;

    this.target = null;
  }
}
