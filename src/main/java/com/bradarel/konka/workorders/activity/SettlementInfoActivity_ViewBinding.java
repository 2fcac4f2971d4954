/*
 * Finds 39 views of the settlement screen in the given root view, checks each against its declared
 * widget type and stores it on the activity. Eight of them get a debouncing click listener: the
 * commit button and the tappable repair price, material price, parts, add, contract, job and spm
 * entries. Every listener forwards the tapped view to the activity's single onViewClicked(View).
 * Each clickable view is also kept in a private field so unbind can detach its listener. unbind
 * then nulls every activity field and finally the target, after which a second call throws.
 */
package com.bradarel.konka.workorders.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.GridLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hankkin.library.RefreshSwipeMenuListView;
import com.bradarel.konka.R;
import com.bradarel.konka.other.widget.MyRegionNumberEditText;

public class SettlementInfoActivity_ViewBinding<T extends SettlementInfoActivity> implements Unbinder {
  /**
   * The activity being bound; set first in the constructor and nulled last in unbind, which treats
   * null as its already-cleared marker.
   */
  protected T target;

  /**
   * These eight fields hold the clickable views so unbind can remove their listeners; otherwise
   * the listeners, which capture target, could still call into the activity after unbind.
   */
  private View view2131624457;

  private View view2131624460;

  private View view2131624465;

  private View view2131624547;

  private View view2131624158;

  private View view2131624463;

  private View view2131624481;

  private View view2131624537;

  @UiThread
  public SettlementInfoActivity_ViewBinding(final T target, View source) {
    this.target = target;

    // Scratch variable reused for each clickable view: it is found untyped first so the same
    // instance can be cast into the field and also given a listener.
    View view;
    // findRequiredView throws IllegalStateException, naming the field and method, when the id is
    // missing from the layout, so a layout lacking any of these ids fails here at bind time rather
    // than later with a null.
    view = Utils.findRequiredView(source, R.id.tv_repair_price, "field 'mTvRepairPrice' and method 'onViewClicked'");
    // castView throws if the found view is not a TextView, again naming the field in the message.
    target.mTvRepairPrice = Utils.castView(view, R.id.tv_repair_price, "field 'mTvRepairPrice'", TextView.class);
    view2131624457 = view;
    // Every listener passes its own view p0 to the same onViewClicked, so the one handler receives
    // all eight kinds of click and can tell them apart only through the view it is given.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_material_price, "field 'mTvMaterialPrice' and method 'onViewClicked'");
    target.mTvMaterialPrice = Utils.castView(view, R.id.tv_material_price, "field 'mTvMaterialPrice'", TextView.class);
    view2131624460 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_parts, "field 'mTvParts' and method 'onViewClicked'");
    target.mTvParts = Utils.castView(view, R.id.tv_parts, "field 'mTvParts'", TextView.class);
    view2131624465 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The add button is the only clickable bound as an ImageView; the other seven are TextViews.
    view = Utils.findRequiredView(source, R.id.iv_add, "field 'mIvAdd' and method 'onViewClicked'");
    target.mIvAdd = Utils.castView(view, R.id.iv_add, "field 'mIvAdd'", ImageView.class);
    view2131624547 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Same id as the commit button on the select-parts screen; each binding searches only its own
    // root view, so the two never collide.
    view = Utils.findRequiredView(source, R.id.tv_commit, "field 'mTvCommit' and method 'onViewClicked'");
    target.mTvCommit = Utils.castView(view, R.id.tv_commit, "field 'mTvCommit'", TextView.class);
    view2131624158 = view;
    // Debounced like the others, so a quick double tap on commit reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_contract_number, "field 'mTvContractNumber' and method 'onViewClicked'");
    target.mTvContractNumber = Utils.castView(view, R.id.tv_contract_number, "field 'mTvContractNumber'", TextView.class);
    view2131624463 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // From here on, plain fields are looked up and type-checked in one step and get no listener;
    // RefreshSwipeMenuListView comes from the hankkin library.
    target.mLvSettlementInfo = Utils.findRequiredViewAsType(source, R.id.lv_settlement_info, "field 'mLvSettlementInfo'", RefreshSwipeMenuListView.class);
    target.mTvBalanceFlag = Utils.findRequiredViewAsType(source, R.id.tv_balance_flag, "field 'mTvBalanceFlag'", TextView.class);
    target.mTvSeriesName = Utils.findRequiredViewAsType(source, R.id.tv_series_name, "field 'mTvSeriesName'", TextView.class);
    target.mTvFixType = Utils.findRequiredViewAsType(source, R.id.tv_fix_type, "field 'mTvFixType'", TextView.class);
    target.mLlOrdertypeInside = Utils.findRequiredViewAsType(source, R.id.ll_ordertype_inside, "field 'mLlOrdertypeInside'", LinearLayout.class);
    target.mLlOrdertypeOutside = Utils.findRequiredViewAsType(source, R.id.ll_ordertype_outside, "field 'mLlOrdertypeOutside'", LinearLayout.class);
    target.mTvPartName = Utils.findRequiredViewAsType(source, R.id.tv_part_name, "field 'mTvPartName'", TextView.class);
    target.mEdtPartInfo = Utils.findRequiredViewAsType(source, R.id.edt_part_info, "field 'mEdtPartInfo'", EditText.class);
    target.mRlPartInfo = Utils.findRequiredViewAsType(source, R.id.rl_part_info, "field 'mRlPartInfo'", RelativeLayout.class);
    // The job-number entry sits among the plain fields but is clickable, so it also gets a stored
    // view and a listener.
    view = Utils.findRequiredView(source, R.id.tv_job_number, "field 'mTvJobNumber' and method 'onViewClicked'");
    target.mTvJobNumber = Utils.castView(view, R.id.tv_job_number, "field 'mTvJobNumber'", TextView.class);
    view2131624481 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTvJobDec = Utils.findRequiredViewAsType(source, R.id.tv_job_dec, "field 'mTvJobDec'", TextView.class);
    target.mTvJobPrice = Utils.findRequiredViewAsType(source, R.id.tv_job_price, "field 'mTvJobPrice'", TextView.class);
    target.mLlJobNumber = Utils.findRequiredViewAsType(source, R.id.ll_job_number, "field 'mLlJobNumber'", LinearLayout.class);
    target.mTvMileFee = Utils.findRequiredViewAsType(source, R.id.tv_mile_fee, "field 'mTvMileFee'", TextView.class);
    target.mTvContractSize = Utils.findRequiredViewAsType(source, R.id.tv_contract_size, "field 'mTvContractSize'", TextView.class);
    target.mEdtContractPrice = Utils.findRequiredViewAsType(source, R.id.edt_contract_price, "field 'mEdtContractPrice'", EditText.class);
    target.mRlContractInfo = Utils.findRequiredViewAsType(source, R.id.rl_contract_info, "field 'mRlContractInfo'", RelativeLayout.class);
    target.mEdtRepairPrice = Utils.findRequiredViewAsType(source, R.id.edt_repair_price, "field 'mEdtRepairPrice'", EditText.class);
    target.mEdtMaterialPrice = Utils.findRequiredViewAsType(source, R.id.edt_material_price, "field 'mEdtMaterialPrice'", EditText.class);
    target.mEdtOtherFee = Utils.findRequiredViewAsType(source, R.id.edt_other_fee, "field 'mEdtOtherFee'", EditText.class);
    target.mEdtTotalPrice = Utils.findRequiredViewAsType(source, R.id.edt_total_price, "field 'mEdtTotalPrice'", EditText.class);
    target.mLvPartInfo = Utils.findRequiredViewAsType(source, R.id.lv_part_info, "field 'mLvPartInfo'", RefreshSwipeMenuListView.class);
    target.mEdtMileageFee = Utils.findRequiredViewAsType(source, R.id.edt_mileage_fee, "field 'mEdtMileageFee'", EditText.class);
    target.mRlRepairPrice = Utils.findRequiredViewAsType(source, R.id.rl_repair_price, "field 'mRlRepairPrice'", RelativeLayout.class);
    target.mRlMaterialPrice = Utils.findRequiredViewAsType(source, R.id.rl_material_price, "field 'mRlMaterialPrice'", RelativeLayout.class);
    target.mGlView = Utils.findRequiredViewAsType(source, R.id.gl_view, "field 'mGlView'", GridLayout.class);
    // The remark field must be the app's own MyRegionNumberEditText, not a plain EditText, or the
    // type check throws.
    target.mEdtRemark = Utils.findRequiredViewAsType(source, R.id.edt_remark, "field 'mEdtRemark'", MyRegionNumberEditText.class);
    // The spm number is the last clickable view and routes to the same handler.
    view = Utils.findRequiredView(source, R.id.tv_spm_number, "field 'mTvSpmNumber' and method 'onViewClicked'");
    target.mTvSpmNumber = Utils.castView(view, R.id.tv_spm_number, "field 'mTvSpmNumber'", TextView.class);
    view2131624537 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTvMaterialNumber = Utils.findRequiredViewAsType(source, R.id.tv_material_number, "field 'mTvMaterialNumber'", TextView.class);
    target.mTvSettleInside = Utils.findRequiredViewAsType(source, R.id.tv_settle_inside, "field 'mTvSettleInside'", TextView.class);
    target.mRlInsideMileFee = Utils.findRequiredViewAsType(source, R.id.rl_inside_mile_fee, "field 'mRlInsideMileFee'", RelativeLayout.class);
    target.mLlPaySuccess = Utils.findRequiredViewAsType(source, R.id.ll_pay_success, "field 'mLlPaySuccess'", LinearLayout.class);
    // Bound last; a failed lookup at any earlier step aborts the constructor, leaving the earlier
    // fields set and the later ones unset on the activity.
    target.mCbPaySuccess = Utils.findRequiredViewAsType(source, R.id.cb_pay_success, "field 'mCbPaySuccess'", CheckBox.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Calling unbind twice throws, because the first call nulled target at its end.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling the fields lets the views be collected even while the activity object lives on; the
    // activity must not use these fields after unbind.
    target.mTvRepairPrice = null;
    target.mTvMaterialPrice = null;
    target.mTvParts = null;
    target.mIvAdd = null;
    target.mTvCommit = null;
    target.mTvContractNumber = null;
    target.mLvSettlementInfo = null;
    target.mTvBalanceFlag = null;
    target.mTvSeriesName = null;
    target.mTvFixType = null;
    target.mLlOrdertypeInside = null;
    target.mLlOrdertypeOutside = null;
    target.mTvPartName = null;
    target.mEdtPartInfo = null;
    target.mRlPartInfo = null;
    target.mTvJobNumber = null;
    target.mTvJobDec = null;
    target.mTvJobPrice = null;
    target.mLlJobNumber = null;
    target.mTvMileFee = null;
    target.mTvContractSize = null;
    target.mEdtContractPrice = null;
    target.mRlContractInfo = null;
    target.mEdtRepairPrice = null;
    target.mEdtMaterialPrice = null;
    target.mEdtOtherFee = null;
    target.mEdtTotalPrice = null;
    target.mLvPartInfo = null;
    target.mEdtMileageFee = null;
    target.mRlRepairPrice = null;
    target.mRlMaterialPrice = null;
    target.mGlView = null;
    target.mEdtRemark = null;
    target.mTvSpmNumber = null;
    target.mTvMaterialNumber = null;
    target.mTvSettleInside = null;
    target.mRlInsideMileFee = null;
    target.mLlPaySuccess = null;
    target.mCbPaySuccess = null;

    // Each stored view has its listener removed and is then released; the pairs are independent,
    // so their order does not matter.
    view2131624457.setOnClickListener(null);
    view2131624457 = null;
    view2131624460.setOnClickListener(null);
    view2131624460 = null;
    view2131624465.setOnClickListener(null);
    view2131624465 = null;
    view2131624547.setOnClickListener(null);
    view2131624547 = null;
    view2131624158.setOnClickListener(null);
    view2131624158 = null;
    view2131624463.setOnClickListener(null);
    view2131624463 = null;
    view2131624481.setOnClickListener(null);
    view2131624481 = null;
    view2131624537.setOnClickListener(null);
    view2131624537 = null;

    // Cleared last so that the null check above remains the single sign that unbind has finished.
    this.target = null;
  }
}
