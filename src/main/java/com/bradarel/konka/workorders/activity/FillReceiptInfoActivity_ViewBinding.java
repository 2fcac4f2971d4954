/*
 * Binds the fill-receipt activity's views by looking up each id in source and storing the result
 * in a field on the target activity. Ten of these views also get a debouncing click listener that
 * passes the clicked view to target.onViewClicked(View), so that one handler tells them apart by
 * the view it receives. Each view that has a listener is also kept in a private field here, so
 * that unbind() can detach its listener later. unbind() clears every target field, removes those
 * listeners and drops the target, so it works only once for each binding instance.
 */
package com.bradarel.konka.workorders.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bradarel.konka.R;
import com.bradarel.konka.other.widget.MyGridViewCp;

/**
 * T is bounded by FillReceiptInfoActivity, so the same binding can fill the package-visible view
 * fields of that activity or of any subclass.
 */
public class FillReceiptInfoActivity_ViewBinding<T extends FillReceiptInfoActivity> implements Unbinder {
  /**
   * Not null from construction until unbind() runs; unbind() treats a null value as a sign that
   * the bindings were already cleared.
   */
  protected T target;

  /**
   * Keeps the view that was given a click listener so that unbind() can remove it; each of the
   * other view2131... fields does the same for one view.
   */
  private View view2131624253;

  private View view2131624148;

  private View view2131624344;

  private View view2131624325;

  private View view2131624328;

  private View view2131624158;

  private View view2131624337;

  private View view2131624345;

  private View view2131624346;

  private View view2131624214;

  /**
   * Must run on the UI thread. findRequiredView throws if source lacks an id, so the layout must
   * contain every id listed here; the description string names the field and method in that error
   * message.
   */
  @UiThread
  public FillReceiptInfoActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Views that need both a field and a listener use findRequiredView followed by castView, so
    // the untyped view can also be stored for the listener. Views that only fill a field use
    // findRequiredViewAsType.
    view = Utils.findRequiredView(source, R.id.tv_character, "field 'mTvCharacter' and method 'onViewClicked'");
    target.mTvCharacter = Utils.castView(view, R.id.tv_character, "field 'mTvCharacter'", TextView.class);
    view2131624253 = view;
    // DebouncingOnClickListener drops a second click that arrives before its posted re-enable
    // runs, so a quick double tap does not call onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // p0 is the clicked view itself, so the activity's onViewClicked(View) has to branch on
        // its id to know which of the ten views fired.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_type, "field 'mTvType' and method 'onViewClicked'");
    target.mTvType = Utils.castView(view, R.id.tv_type, "field 'mTvType'", TextView.class);
    view2131624148 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_service_type, "field 'mTvServiceType' and method 'onViewClicked'");
    target.mTvServiceType = Utils.castView(view, R.id.tv_service_type, "field 'mTvServiceType'", TextView.class);
    view2131624344 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // This view only fills a field and gets no listener, so unbind() only nulls it and has nothing
    // to detach.
    target.mEdtNumber = Utils.findRequiredViewAsType(source, R.id.edt_number, "field 'mEdtNumber'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_scan, "field 'mIvScan' and method 'onViewClicked'");
    target.mIvScan = Utils.castView(view, R.id.iv_scan, "field 'mIvScan'", ImageView.class);
    view2131624325 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_date, "field 'mTvDate' and method 'onViewClicked'");
    target.mTvDate = Utils.castView(view, R.id.tv_date, "field 'mTvDate'", TextView.class);
    view2131624328 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mEdtExplain = Utils.findRequiredViewAsType(source, R.id.edt_explain, "field 'mEdtExplain'", EditText.class);
    // castView checks the found view against MyGridViewCp and fails if the layout puts a different
    // widget type at that id.
    target.mPublicGvImages = Utils.findRequiredViewAsType(source, R.id.public_gv_images, "field 'mPublicGvImages'", MyGridViewCp.class);
    view = Utils.findRequiredView(source, R.id.tv_commit, "field 'mTvCommit' and method 'onViewClicked'");
    target.mTvCommit = Utils.castView(view, R.id.tv_commit, "field 'mTvCommit'", TextView.class);
    view2131624158 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_upload_video, "field 'mIvUploadVideo' and method 'onViewClicked'");
    target.mIvUploadVideo = Utils.castView(view, R.id.iv_upload_video, "field 'mIvUploadVideo'", ImageView.class);
    view2131624337 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The following lookups are field-only. The radio buttons and their groups have no listeners,
    // so the activity must read their checked state itself.
    target.mIvVideoPlay = Utils.findRequiredViewAsType(source, R.id.iv_video_play, "field 'mIvVideoPlay'", ImageView.class);
    target.mTvUploadText = Utils.findRequiredViewAsType(source, R.id.tv_upload_text, "field 'mTvUploadText'", TextView.class);
    target.mTvFixNum = Utils.findRequiredViewAsType(source, R.id.tv_fix_num, "field 'mTvFixNum'", TextView.class);
    target.mRbEngFlagT = Utils.findRequiredViewAsType(source, R.id.rb_eng_flag_t, "field 'mRbEngFlagT'", RadioButton.class);
    target.mRbEngFlagF = Utils.findRequiredViewAsType(source, R.id.rb_eng_flag_f, "field 'mRbEngFlagF'", RadioButton.class);
    target.mRgEngFlag = Utils.findRequiredViewAsType(source, R.id.rg_eng_flag, "field 'mRgEngFlag'", RadioGroup.class);
    target.mRbModelMachineF = Utils.findRequiredViewAsType(source, R.id.rb_model_machine_f, "field 'mRbModelMachineF'", RadioButton.class);
    target.mRbModelMachineT = Utils.findRequiredViewAsType(source, R.id.rb_model_machine_t, "field 'mRbModelMachineT'", RadioButton.class);
    target.mRgModelMachine = Utils.findRequiredViewAsType(source, R.id.rg_model_machine, "field 'mRgModelMachine'", RadioGroup.class);
    target.mRbBackupMachineFlagT = Utils.findRequiredViewAsType(source, R.id.rb_backup_machine_flag_t, "field 'mRbBackupMachineFlagT'", RadioButton.class);
    target.mRbBackupMachineFlagF = Utils.findRequiredViewAsType(source, R.id.rb_backup_machine_flag_f, "field 'mRbBackupMachineFlagF'", RadioButton.class);
    target.mRgBackupMachineFlag = Utils.findRequiredViewAsType(source, R.id.rg_backup_machine_flag, "field 'mRgBackupMachineFlag'", RadioGroup.class);
    target.mTvSeriesName = Utils.findRequiredViewAsType(source, R.id.tv_series_name, "field 'mTvSeriesName'", TextView.class);
    target.mTvSeriesNum = Utils.findRequiredViewAsType(source, R.id.tv_series_num, "field 'mTvSeriesNum'", TextView.class);
    target.mTvBuyAddress = Utils.findRequiredViewAsType(source, R.id.tv_buy_address, "field 'mTvBuyAddress'", TextView.class);
    // Each binding is independent of the others, but a missing id stops the constructor at the
    // first failure, and the views after it stay unbound.
    view = Utils.findRequiredView(source, R.id.tv_fault_info, "field 'mTvFaultInfo' and method 'onViewClicked'");
    target.mTvFaultInfo = Utils.castView(view, R.id.tv_fault_info, "field 'mTvFaultInfo'", TextView.class);
    view2131624345 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_settlement_info, "field 'mTvSettlementInfo' and method 'onViewClicked'");
    target.mTvSettlementInfo = Utils.castView(view, R.id.tv_settlement_info, "field 'mTvSettlementInfo'", TextView.class);
    view2131624346 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_video_delete, "field 'mIvVideoDelete' and method 'onViewClicked'");
    target.mIvVideoDelete = Utils.castView(view, R.id.iv_video_delete, "field 'mIvVideoDelete'", ImageView.class);
    view2131624214 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling every field leaves the activity holding no references to these views after unbind.
    target.mTvCharacter = null;
    target.mTvType = null;
    target.mTvServiceType = null;
    target.mEdtNumber = null;
    target.mIvScan = null;
    target.mTvDate = null;
    target.mEdtExplain = null;
    target.mPublicGvImages = null;
    target.mTvCommit = null;
    target.mIvUploadVideo = null;
    target.mIvVideoPlay = null;
    target.mTvUploadText = null;
    target.mTvFixNum = null;
    target.mRbEngFlagT = null;
    target.mRbEngFlagF = null;
    target.mRgEngFlag = null;
    target.mRbModelMachineF = null;
    target.mRbModelMachineT = null;
    target.mRgModelMachine = null;
    target.mRbBackupMachineFlagT = null;
    target.mRbBackupMachineFlagF = null;
    target.mRgBackupMachineFlag = null;
    target.mTvSeriesName = null;
    target.mTvSeriesNum = null;
    target.mTvBuyAddress = null;
    target.mTvFaultInfo = null;
    target.mTvSettlementInfo = null;
    target.mIvVideoDelete = null;

    // Each listener captures target, so it is removed before the view reference is dropped; a view
    // that kept its listener would keep the activity reachable.
    view2131624253.setOnClickListener(null);
    view2131624253 = null;
    view2131624148.setOnClickListener(null);
    view2131624148 = null;
    view2131624344.setOnClickListener(null);
    view2131624344 = null;
    view2131624325.setOnClickListener(null);
    view2131624325 = null;
    view2131624328.setOnClickListener(null);
    view2131624328 = null;
    view2131624158.setOnClickListener(null);
    view2131624158 = null;
    view2131624337.setOnClickListener(null);
    view2131624337 = null;
    view2131624345.setOnClickListener(null);
    view2131624345 = null;
    view2131624346.setOnClickListener(null);
    view2131624346 = null;
    view2131624214.setOnClickListener(null);
    view2131624214 = null;

    // Clearing target last is what makes the null check at the top fail on any later call.
    this.target = null;
  }
}
