/*
 * Binds the views of a BasicInfoFragment layout into that fragment's fields, sends clicks on eight
 * of them to its onViewClicked, and undoes all of it in unbind. The constructor looks up each
 * required view in the source view by id, casts it to the field's type and assigns it to the
 * target. For each clickable view it also keeps its own reference and installs a debouncing
 * listener that forwards the clicked view. unbind works once per instance: it nulls every bound
 * field, detaches the eight listeners through the kept references and clears target, so a second
 * call throws.
 */
package com.bradarel.konka.workorders.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bradarel.konka.R;

public class BasicInfoFragment_ViewBinding<T extends BasicInfoFragment> implements Unbinder {
  /**
   * Fragment that receives the bindings; it becomes null after unbind, which is how unbind detects
   * a repeated call.
   */
  protected T target;

  /**
   * These eight fields hold the clickable views so unbind can still reach them to remove their
   * listeners after it has already nulled the target's fields.
   */
  private View view2131624626;

  private View view2131624627;

  private View view2131624628;

  private View view2131624605;

  private View view2131624625;

  private View view2131624607;

  private View view2131624608;

  private View view2131624624;

  /**
   * Must run on the UI thread. Every lookup is required, so if the layout lacks any of these ids,
   * construction fails right here with an exception whose message is built from the description
   * string that names the field.
   */
  @UiThread
  public BasicInfoFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Clickable views are found and cast in two separate steps because the uncast View is what
    // gets stored in the holder field and given the listener.
    view = Utils.findRequiredView(source, R.id.tv_service_left, "field 'mTvServiceLeft' and method 'onViewClicked'");
    target.mTvServiceLeft = Utils.castView(view, R.id.tv_service_left, "field 'mTvServiceLeft'", TextView.class);
    view2131624626 = view;
    // The debouncing listener drops clicks that arrive before it re-enables itself, so a fast
    // double tap calls onViewClicked once. All eight listeners call the same method, which must
    // tell the views apart by the view it is passed, for example by its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_service_mid, "field 'mTvServiceMid' and method 'onViewClicked'");
    target.mTvServiceMid = Utils.castView(view, R.id.tv_service_mid, "field 'mTvServiceMid'", TextView.class);
    view2131624627 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_service_right, "field 'mTvServiceRight' and method 'onViewClicked'");
    target.mTvServiceRight = Utils.castView(view, R.id.tv_service_right, "field 'mTvServiceRight'", TextView.class);
    view2131624628 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Display-only views are found and cast in one call. No extra reference is kept because there
    // is no listener to detach later.
    target.mTvProductInfo = Utils.findRequiredViewAsType(source, R.id.tv_product_info, "field 'mTvProductInfo'", TextView.class);
    target.mTvBuyDate = Utils.findRequiredViewAsType(source, R.id.tv_buy_date, "field 'mTvBuyDate'", TextView.class);
    target.mTvProductStatus = Utils.findRequiredViewAsType(source, R.id.tv_product_status, "field 'mTvProductStatus'", TextView.class);
    target.mTvFaultDescription = Utils.findRequiredViewAsType(source, R.id.tv_fault_description, "field 'mTvFaultDescription'", TextView.class);
    target.mTvTimeLimit = Utils.findRequiredViewAsType(source, R.id.tv_time_limit, "field 'mTvTimeLimit'", TextView.class);
    target.mTvPurchaserName = Utils.findRequiredViewAsType(source, R.id.tv_purchaser_name, "field 'mTvPurchaserName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_purchaser_phone, "field 'mTvPurchaserPhone' and method 'onViewClicked'");
    target.mTvPurchaserPhone = Utils.castView(view, R.id.tv_purchaser_phone, "field 'mTvPurchaserPhone'", TextView.class);
    view2131624607 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_purchaser_address, "field 'mTvPurchaserAddress' and method 'onViewClicked'");
    target.mTvPurchaserAddress = Utils.castView(view, R.id.tv_purchaser_address, "field 'mTvPurchaserAddress'", TextView.class);
    view2131624608 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTvFixNum = Utils.findRequiredViewAsType(source, R.id.tv_fix_num, "field 'mTvFixNum'", TextView.class);
    target.mTvCreatedDate = Utils.findRequiredViewAsType(source, R.id.tv_created_date, "field 'mTvCreatedDate'", TextView.class);
    target.mTvReservationDate = Utils.findRequiredViewAsType(source, R.id.tv_reservation_date, "field 'mTvReservationDate'", TextView.class);
    target.mTvReachDate = Utils.findRequiredViewAsType(source, R.id.tv_reach_date, "field 'mTvReachDate'", TextView.class);
    target.mTvRepairType = Utils.findRequiredViewAsType(source, R.id.tv_repair_type, "field 'mTvRepairType'", TextView.class);
    target.mTvBillCode = Utils.findRequiredViewAsType(source, R.id.tv_bill_code, "field 'mTvBillCode'", TextView.class);
    target.mTvServiceType = Utils.findRequiredViewAsType(source, R.id.tv_service_type, "field 'mTvServiceType'", TextView.class);
    target.mTvEngFlag = Utils.findRequiredViewAsType(source, R.id.tv_eng_flag, "field 'mTvEngFlag'", TextView.class);
    target.mTvModelMachine = Utils.findRequiredViewAsType(source, R.id.tv_model_machine, "field 'mTvModelMachine'", TextView.class);
    target.mTvBackupMachineFlag = Utils.findRequiredViewAsType(source, R.id.tv_backup_machine_flag, "field 'mTvBackupMachineFlag'", TextView.class);
    target.mTvRepeatCheckResult = Utils.findRequiredViewAsType(source, R.id.tv_repeat_check_result, "field 'mTvRepeatCheckResult'", TextView.class);
    target.mTvFixTotalFee = Utils.findRequiredViewAsType(source, R.id.tv_fix_total_fee, "field 'mTvFixTotalFee'", TextView.class);
    // mTvRemarkMore is clickable while the remark name, time and content views after it are
    // display-only; all of them must still exist in the layout.
    view = Utils.findRequiredView(source, R.id.tv_remark_more, "field 'mTvRemarkMore' and method 'onViewClicked'");
    target.mTvRemarkMore = Utils.castView(view, R.id.tv_remark_more, "field 'mTvRemarkMore'", TextView.class);
    view2131624624 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTvRemarkName = Utils.findRequiredViewAsType(source, R.id.tv_remark_name, "field 'mTvRemarkName'", TextView.class);
    target.mTvRemarkTime = Utils.findRequiredViewAsType(source, R.id.tv_remark_time, "field 'mTvRemarkTime'", TextView.class);
    target.mTvRemarkContent = Utils.findRequiredViewAsType(source, R.id.tv_remark_content, "field 'mTvRemarkContent'", TextView.class);
    target.mLlRemark = Utils.findRequiredViewAsType(source, R.id.ll_remark, "field 'mLlRemark'", LinearLayout.class);
    // mViewLine is bound as a plain View with no cast, so a view of any type with this id
    // satisfies it.
    target.mViewLine = Utils.findRequiredView(source, R.id.view_line, "field 'mViewLine'");
    view = Utils.findRequiredView(source, R.id.tv_user_income, "field 'mTvUserIncome' and method 'onViewClicked'");
    target.mTvUserIncome = Utils.castView(view, R.id.tv_user_income, "field 'mTvUserIncome'", TextView.class);
    view2131624605 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTvAbandonOrderStatus = Utils.findRequiredViewAsType(source, R.id.tv_abandon_order_status, "field 'mTvAbandonOrderStatus'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_apply_reject_order, "field 'mTvApplyRejectOrder' and method 'onViewClicked'");
    target.mTvApplyRejectOrder = Utils.castView(view, R.id.tv_apply_reject_order, "field 'mTvApplyRejectOrder'", TextView.class);
    view2131624625 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Reads target into a local first so the fields can be cleared through it before this.target
   * itself is reset at the end.
   */
  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind, or one after the bindings were already cleared, ends here instead of
    // failing on the nulled holder fields below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling the fields stops the fragment from referencing views of a destroyed view hierarchy;
    // any later use of these fields in the fragment will see null.
    target.mTvServiceLeft = null;
    target.mTvServiceMid = null;
    target.mTvServiceRight = null;
    target.mTvProductInfo = null;
    target.mTvBuyDate = null;
    target.mTvProductStatus = null;
    target.mTvFaultDescription = null;
    target.mTvTimeLimit = null;
    target.mTvPurchaserName = null;
    target.mTvPurchaserPhone = null;
    target.mTvPurchaserAddress = null;
    target.mTvFixNum = null;
    target.mTvCreatedDate = null;
    target.mTvReservationDate = null;
    target.mTvReachDate = null;
    target.mTvRepairType = null;
    target.mTvBillCode = null;
    target.mTvServiceType = null;
    target.mTvEngFlag = null;
    target.mTvModelMachine = null;
    target.mTvBackupMachineFlag = null;
    target.mTvRepeatCheckResult = null;
    target.mTvFixTotalFee = null;
    target.mTvRemarkMore = null;
    target.mTvRemarkName = null;
    target.mTvRemarkTime = null;
    target.mTvRemarkContent = null;
    target.mLlRemark = null;
    target.mViewLine = null;
    target.mTvUserIncome = null;
    target.mTvAbandonOrderStatus = null;
    target.mTvApplyRejectOrder = null;

    // Removing each listener releases the anonymous class, which captures target, so the views no
    // longer keep the fragment reachable. Each holder is then nulled.
    view2131624626.setOnClickListener(null);
    view2131624626 = null;
    view2131624627.setOnClickListener(null);
    view2131624627 = null;
    view2131624628.setOnClickListener(null);
    view2131624628 = null;
    view2131624607.setOnClickListener(null);
    view2131624607 = null;
    view2131624608.setOnClickListener(null);
    view2131624608 = null;
    view2131624624.setOnClickListener(null);
    view2131624624 = null;
    view2131624605.setOnClickListener(null);
    view2131624605 = null;
    view2131624625.setOnClickListener(null);
    view2131624625 = null;

    // Cleared last so the guard above trips only once every field and listener has been released.
    this.target = null;
  }
}
