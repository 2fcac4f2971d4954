/*
 * Fills the view fields of a CommitBuyInfo2Activity.ViewHolder from an inflated row and later
 * clears them. The constructor looks up each required view in the source by id, casts it to the
 * expected widget type and stores it on the target. unbind nulls the same fields and drops the
 * target, so it may run only once per binding.
 */
package com.bradarel.konka.increment.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bradarel.konka.R;

public class CommitBuyInfo2Activity$ViewHolder_ViewBinding<T extends CommitBuyInfo2Activity.ViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public CommitBuyInfo2Activity$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup fails with an exception naming the field if the id is absent from the source or
    // the view has another type, so a row layout must contain all nine ids.
    target.llTitle = Utils.findRequiredViewAsType(source, R.id.ll_title, "field 'llTitle'", LinearLayout.class);
    target.tvBanner = Utils.findRequiredViewAsType(source, R.id.tv_banner, "field 'tvBanner'", TextView.class);
    target.etNumber = Utils.findRequiredViewAsType(source, R.id.et_number, "field 'etNumber'", EditText.class);
    target.imgScan = Utils.findRequiredViewAsType(source, R.id.img_scan, "field 'imgScan'", ImageView.class);
    target.etTypeNumber = Utils.findRequiredViewAsType(source, R.id.et_typeNumber, "field 'etTypeNumber'", EditText.class);
    target.imgInvoicew = Utils.findRequiredViewAsType(source, R.id.img_invoicew, "field 'imgInvoicew'", ImageView.class);
    target.imgNumber = Utils.findRequiredViewAsType(source, R.id.img_number, "field 'imgNumber'", ImageView.class);
    target.imgVideo = Utils.findRequiredViewAsType(source, R.id.img_video, "field 'imgVideo'", ImageView.class);
    target.imgPlay = Utils.findRequiredViewAsType(source, R.id.iv_video_play, "field 'imgPlay'", ImageView.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind finds target already null and throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.llTitle = null;
    target.tvBanner = null;
    target.etNumber = null;
    target.imgScan = null;
    target.etTypeNumber = null;
    target.imgInvoicew = null;
    target.imgNumber = null;
    target.imgVideo = null;
    target.imgPlay = null;

    this.target = null;
  }
}
