/*
 * Wires LocationActivity's views and click handlers from a root view, and undoes that wiring on
 * unbind. The constructor looks up each required view by id and casts it into the activity's
 * fields. For the search card and the commit button it also keeps the view and sets a listener
 * that forwards the click to onViewClicked. unbind clears the fields and those listeners, and it
 * can run only once per binding.
 */
package com.bradarel.konka.more.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bradarel.konka.R;
import com.tencent.tencentmap.mapsdk.maps.MapView;

public class LocationActivity_ViewBinding<T extends LocationActivity> implements Unbinder {
  protected T target;

  private View view2131624399;

  private View view2131624158;

  @UiThread
  public LocationActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.mMapview = Utils.findRequiredViewAsType(source, R.id.mapview, "field 'mMapview'", MapView.class);
    // The same view fills mCvSearch and receives the click listener; the debouncing listener drops
    // rapid repeat clicks.
    view = Utils.findRequiredView(source, R.id.cv_search, "field 'mCvSearch' and method 'onViewClicked'");
    target.mCvSearch = Utils.castView(view, R.id.cv_search, "field 'mCvSearch'", CardView.class);
    view2131624399 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mRcLocation = Utils.findRequiredViewAsType(source, R.id.rc_location, "field 'mRcLocation'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_commit, "field 'mTvCommit' and method 'onViewClicked'");
    target.mTvCommit = Utils.castView(view, R.id.tv_commit, "field 'mTvCommit'", TextView.class);
    view2131624158 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind call throws, because the first call sets target to null at its end.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mMapview = null;
    target.mCvSearch = null;
    target.mRcLocation = null;
    target.mTvCommit = null;

    // Listeners are removed before the view references are dropped, so the views no longer call
    // into the activity.
    view2131624399.setOnClickListener(null);
    view2131624399 = null;
    view2131624158.setOnClickListener(null);
    view2131624158 = null;

    this.target = null;
  }
}
