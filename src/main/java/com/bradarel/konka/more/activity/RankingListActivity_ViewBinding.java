/*
 * Binds a RankingListActivity's back image, sliding tab bar and view pager to their views in the
 * given layout, and clears those three fields again when unbind is called.
 */
package com.bradarel.konka.more.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.bradarel.konka.R;

public class RankingListActivity_ViewBinding<T extends RankingListActivity> implements Unbinder {
  protected T target;

  @UiThread
  public RankingListActivity_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup requires the view to exist and to have the given type; the quoted text names the
    // field in the error raised otherwise.
    target.imgBack = Utils.findRequiredViewAsType(source, R.id.img_back, "field 'imgBack'", ImageView.class);
    target.slideTab = Utils.findRequiredViewAsType(source, R.id.slide_tab, "field 'slideTab'", SlidingTabLayout.class);
    target.vpagList = Utils.findRequiredViewAsType(source, R.id.vpag_list, "field 'vpagList'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // After a first unbind the target is null, so each binding can be released only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target.imgBack = null;
    target.slideTab = null;
    target.vpagList = null;

    this.target = null;
  }
}
