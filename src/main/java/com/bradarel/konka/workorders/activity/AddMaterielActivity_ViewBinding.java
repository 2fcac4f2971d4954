/*
 * Connects AddMaterielActivity's list and search fields to the views with matching ids in the
 * given layout, failing if a view is absent or of another type. unbind nulls both fields, and
 * calling it a second time throws IllegalStateException.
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

public class AddMaterielActivity_ViewBinding<T extends AddMaterielActivity> implements Unbinder {
  protected T target;

  @UiThread
  public AddMaterielActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.mRvAddMaterial = Utils.findRequiredViewAsType(source, R.id.rv_add_material, "field 'mRvAddMaterial'", RecyclerView.class);
    target.mEdtSearch = Utils.findRequiredViewAsType(source, R.id.edt_search, "field 'mEdtSearch'", ClearEditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mRvAddMaterial = null;
    target.mEdtSearch = null;

    this.target = null;
  }
}
