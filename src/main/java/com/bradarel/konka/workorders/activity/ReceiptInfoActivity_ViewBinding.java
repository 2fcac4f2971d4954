/*
 * Binds views from a source view into the fields of a ReceiptInfoActivity and wires seven of them
 * to its single onViewClicked handler. The constructor looks up every view, failing at once if one
 * is missing or of the wrong type, and keeps its own reference to each clickable view. unbind
 * reverses this by nulling the injected fields, detaching the listeners and dropping the target,
 * so a second call throws.
 */
package com.bradarel.konka.workorders.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.GridLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hankkin.library.RefreshSwipeMenuListView;
import com.bradarel.konka.R;
import com.bradarel.konka.other.widget.MyRegionNumberEditText;

/**
 * 接单信息
 */
public class ReceiptInfoActivity_ViewBinding<T extends ReceiptInfoActivity> implements Unbinder {
  /**
   * The activity whose fields are filled; unbind sets it to null, and that null is what marks the
   * binding as already cleared.
   */
  protected T target;

  /**
   * Each of these seven fields keeps one view that was given a click listener, so unbind can
   * detach it later; views without listeners need no such field.
   */
  private View view2131624451;

  private View view2131624192;

  private View view2131624460;

  private View view2131624463;

  private View view2131624465;

  private View view2131624158;

  private View view2131624457;

  /**
   * Must run on the main thread. target is final because the anonymous listeners capture it and
   * call back into it.
   */
  @UiThread
  public ReceiptInfoActivity_ViewBinding(final T target, View source) {
    this.target = target;

    // Each required lookup throws IllegalStateException, naming the field, when the id is absent
    // from source or the view is not of the requested class, so a layout missing any of these
    // views fails here rather than at first use.
    target.tvPhenomenon = Utils.findRequiredViewAsType(source, R.id.tv_phenomenon, "field 'tvPhenomenon'", TextView.class);
    target.tvReason = Utils.findRequiredViewAsType(source, R.id.tv_reason, "field 'tvReason'", TextView.class);
    target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tvStatus'", TextView.class);
    target.edtWithinRemark = Utils.findRequiredViewAsType(source, R.id.edt_within_remark, "field 'edtWithinRemark'", TextView.class);
    // Reused for each clickable view: it is found untyped, cast for the field, stored for unbind,
    // then given its listener.
    View view;
    view = Utils.findRequiredView(source, R.id.tv_identifier, "field 'tvIdentifier' and method 'onViewClicked'");
    target.tvIdentifier = Utils.castView(view, R.id.tv_identifier, "field 'tvIdentifier'", TextView.class);
    view2131624451 = view;
    // All seven clickable views forward to the same onViewClicked, so the activity must tell them
    // apart by the view passed in. The debouncing listener drops a second click that arrives
    // before the first has been released on the main thread, so a quick double tap fires once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvWithinPrice = Utils.findRequiredViewAsType(source, R.id.tv_within_price, "field 'tvWithinPrice'", TextView.class);
    // The cast succeeds only if the layout view is MyRegionNumberEditText or a subclass of it.
    target.etWithinPrice = Utils.findRequiredViewAsType(source, R.id.et_within_price, "field 'etWithinPrice'", MyRegionNumberEditText.class);
    target.llWithin = Utils.findRequiredViewAsType(source, R.id.ll_within, "field 'llWithin'", LinearLayout.class);
    target.tvOuterRemark = Utils.findRequiredViewAsType(source, R.id.tv_outer_remark, "field 'tvOuterRemark'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_material, "field 'tvMaterial' and method 'onViewClicked'");
    target.tvMaterial = Utils.castView(view, R.id.tv_material, "field 'tvMaterial'", TextView.class);
    view2131624192 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvOuterPrice = Utils.findRequiredViewAsType(source, R.id.tv_outer_price, "field 'tvOuterPrice'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_material_price, "field 'tvMaterialPrice' and method 'onViewClicked'");
    target.tvMaterialPrice = Utils.castView(view, R.id.tv_material_price, "field 'tvMaterialPrice'", TextView.class);
    view2131624460 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llOuter = Utils.findRequiredViewAsType(source, R.id.ll_outer, "field 'llOuter'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_contract_number, "field 'tvContractNumber' and method 'onViewClicked'");
    target.tvContractNumber = Utils.castView(view, R.id.tv_contract_number, "field 'tvContractNumber'", TextView.class);
    view2131624463 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvIncrementPrice = Utils.findRequiredViewAsType(source, R.id.tv_incrementPrice, "field 'tvIncrementPrice'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_parts, "field 'tvParts' and method 'onViewClicked'");
    target.tvParts = Utils.castView(view, R.id.tv_parts, "field 'tvParts'", TextView.class);
    view2131624465 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Only the list reference is stored; no adapter or listener is set on it here.
    target.lvPartInfo = Utils.findRequiredViewAsType(source, R.id.lv_part_info, "field 'lvPartInfo'", RefreshSwipeMenuListView.class);
    view = Utils.findRequiredView(source, R.id.tv_commit, "field 'tvCommit' and method 'onViewClicked'");
    target.tvCommit = Utils.castView(view, R.id.tv_commit, "field 'tvCommit'", TextView.class);
    view2131624158 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTotalMoney = Utils.findRequiredViewAsType(source, R.id.tv_totalMoney, "field 'tvTotalMoney'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_repair_price, "field 'tvRepairPrice' and method 'onViewClicked'");
    target.tvRepairPrice = Utils.castView(view, R.id.tv_repair_price, "field 'tvRepairPrice'", TextView.class);
    view2131624457 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etRepairPrice = Utils.findRequiredViewAsType(source, R.id.et_repair_price, "field 'etRepairPrice'", MyRegionNumberEditText.class);
    target.etMaterialPrice = Utils.findRequiredViewAsType(source, R.id.et_material_price, "field 'etMaterialPrice'", MyRegionNumberEditText.class);
    target.rlRepairPrice = Utils.findRequiredViewAsType(source, R.id.rl_repair_price, "field 'rlRepairPrice'", RelativeLayout.class);
    target.rlMaterialPrice = Utils.findRequiredViewAsType(source, R.id.rl_material_price, "field 'rlMaterialPrice'", RelativeLayout.class);
    target.glView = Utils.findRequiredViewAsType(source, R.id.gl_view, "field 'glView'", GridLayout.class);
  }

  /**
   * CallSuper obliges any overriding subclass to still call this version.
   */
  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind lands here, since the first call ends by nulling target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // After this, any code in the activity that reads these fields gets null.
    target.tvPhenomenon = null;
    target.tvReason = null;
    target.tvStatus = null;
    target.edtWithinRemark = null;
    target.tvIdentifier = null;
    target.tvWithinPrice = null;
    target.etWithinPrice = null;
    target.llWithin = null;
    target.tvOuterRemark = null;
    target.tvMaterial = null;
    target.tvOuterPrice = null;
    target.tvMaterialPrice = null;
    target.llOuter = null;
    target.tvContractNumber = null;
    target.tvIncrementPrice = null;
    target.tvParts = null;
    target.lvPartInfo = null;
    target.tvCommit = null;
    target.tvTotalMoney = null;
    target.tvRepairPrice = null;
    target.etRepairPrice = null;
    target.etMaterialPrice = null;
    target.rlRepairPrice = null;
    target.rlMaterialPrice = null;
    target.glView = null;

    // Listeners are removed through the binding's own references, because the target fields were
    // just nulled.
    view2131624451.setOnClickListener(null);
    view2131624451 = null;
    view2131624192.setOnClickListener(null);
    view2131624192 = null;
    view2131624460.setOnClickListener(null);
    view2131624460 = null;
    view2131624463.setOnClickListener(null);
    view2131624463 = null;
    view2131624465.setOnClickListener(null);
    view2131624465 = null;
    view2131624158.setOnClickListener(null);
    view2131624158 = null;
    view2131624457.setOnClickListener(null);
    view2131624457 = null;

    // Cleared last; this is the value the guard above checks.
    this.target = null;
  }
}
