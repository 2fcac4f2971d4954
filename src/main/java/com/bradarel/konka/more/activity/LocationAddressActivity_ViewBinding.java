/*
 * Fills LocationAddressActivity's four bound view fields from a root view by id, and clears them
 * on unbind. Unlike the binding for LocationActivity, it sets no click listeners, so only the
 * fields are touched.
 */
package com.bradarel.konka.more.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bradarel.konka.R;
import com.tencent.tencentmap.mapsdk.maps.MapView;

public class LocationAddressActivity_ViewBinding<T extends LocationAddressActivity> implements Unbinder {
  protected T target;

  @UiThread
  public LocationAddressActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.mMapview = Utils.findRequiredViewAsType(source, R.id.mapview, "field 'mMapview'", MapView.class);
    target.mCvSearch = Utils.findRequiredViewAsType(source, R.id.cv_search, "field 'mCvSearch'", CardView.class);
    target.mRcLocation = Utils.findRequiredViewAsType(source, R.id.rc_location, "field 'mRcLocation'", RecyclerView.class);
    target.mTvCommit = Utils.findRequiredViewAsType(source, R.id.tv_commit, "field 'mTvCommit'", TextView.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    // Calling unbind twice throws, since the first call sets target to null at its end.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mMapview = null;
    target.mCvSearch = null;
    target.mRcLocation = null;
    target.mTvCommit = null;

    this.target = null;
  }
}
