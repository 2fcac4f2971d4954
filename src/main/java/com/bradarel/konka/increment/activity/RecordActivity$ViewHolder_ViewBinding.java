/*
 * Binds the ten product-row views of a RecordActivity.ViewHolder from an inflated row, and clears
 * them again. The constructor looks up each view by its id in source and casts it to the field's
 * type. unbind nulls the same fields and then drops target, so a second unbind call throws.
 */
package com.bradarel.konka.increment.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bradarel.konka.R;

public class RecordActivity$ViewHolder_ViewBinding<T extends RecordActivity.ViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public RecordActivity$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup fails with an error naming the field if source has no view with that id, or if
    // the view has another type, so the row layout must contain all ten ids.
    target.etPrice = Utils.findRequiredViewAsType(source, R.id.et_price, "field 'etPrice'", EditText.class);
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
    target.tvBanner = Utils.findRequiredViewAsType(source, R.id.tv_banner, "field 'tvBanner'", TextView.class);
    target.etNumber = Utils.findRequiredViewAsType(source, R.id.et_number, "field 'etNumber'", EditText.class);
    target.imgScan = Utils.findRequiredViewAsType(source, R.id.img_scan, "field 'imgScan'", ImageView.class);
    target.etTypeNumber = Utils.findRequiredViewAsType(source, R.id.et_typeNumber, "field 'etTypeNumber'", EditText.class);
    target.imgInvoicew = Utils.findRequiredViewAsType(source, R.id.img_invoicew, "field 'imgInvoicew'", ImageView.class);
    target.imgNumber = Utils.findRequiredViewAsType(source, R.id.img_number, "field 'imgNumber'", ImageView.class);
    target.imgVideo = Utils.findRequiredViewAsType(source, R.id.img_video, "field 'imgVideo'", ImageView.class);
    target.imgPlay = Utils.findRequiredViewAsType(source, R.id.iv_video_play, "field 'imgPlay'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // target doubles as the bound flag: it is null only after unbind has already run once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.etPrice = null;
    target.tvDate = null;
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
