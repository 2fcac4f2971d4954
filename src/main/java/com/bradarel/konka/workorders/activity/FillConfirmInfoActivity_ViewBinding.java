/*
 * Binds FillConfirmInfoActivity's layout views into its fields with ButterKnife helpers, routes
 * taps on seventeen of them to target.onViewClicked, and undoes both in unbind. The constructor
 * looks up each id once in the given root view and casts it to the field's declared type. A
 * missing id or a wrong view type throws rather than leaving a null field. Every clickable view is
 * kept twice, in the activity's field and in a private field here, so unbind can still detach
 * listeners after clearing the activity's fields. The expected order is construct, then unbind
 * once.
 */
package com.bradarel.konka.workorders.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bradarel.konka.R;
import com.bradarel.konka.other.widget.MyGridViewCp;

/**
 * T lets a subclass of FillConfirmInfoActivity reuse this binding. Every field written through
 * target must be visible from this package, since it is assigned directly.
 */
public class FillConfirmInfoActivity_ViewBinding<T extends FillConfirmInfoActivity> implements Unbinder {
    /**
     * Holds the bound activity from construction until unbind sets it to null, and unbind checks
     * that null to reject a second call.
     */
    protected T target;

    /**
     * Each of these seventeen fields holds one view that got a click listener in the constructor
     * right after its lookup; for example, view2131624253 holds the tv_character view. All stay
     * non-null until unbind detaches the listener and clears them.
     */
    private View view2131624325;
    private View view2131624330;
    private View view2131624253;
    private View view2131624338;
    private View view2131624148;
    private View view2131624328;
    private View view2131624301;
    private View view2131624331;
    private View view2131624310;
    private View view2131624156;
    private View view2131624334;
    private View view2131624339;
    private View view2131624340;
    private View view2131624337;
    private View view2131624311;
    private View view2131624327;
    private View view2131624214;

    @UiThread
    public FillConfirmInfoActivity_ViewBinding(final T target, View source) {
        this.target = target;

        // The grid is only stored; no listener is attached here, so any interaction with it is set
        // up by the activity.
        target.mPublicGvImages = Utils.findRequiredViewAsType(source, R.id.public_gv_images, "field 'mPublicGvImages'", MyGridViewCp.class);
        // One scratch variable serves every clickable lookup, and it is copied into the matching
        // private field before the next lookup overwrites it.
        View view;
        // The description string only feeds the exception message raised when tv_character is
        // absent, naming both the field and the click method tied to it.
        view = Utils.findRequiredView(source, R.id.tv_character, "field 'mTvCharacter' and method 'onViewClicked'");
        // Lookup and cast are split because the listener needs the plain View while the field
        // needs a TextView; a view of another type at this id throws here.
        target.mTvCharacter = Utils.castView(view, R.id.tv_character, "field 'mTvCharacter'", TextView.class);
        view2131624253 = view;
        // DebouncingOnClickListener ignores a tap that arrives before clicks are re-enabled on the
        // main thread after the previous accepted one, so a fast double tap reaches onViewClicked
        // once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // All seventeen listeners call this same method with the tapped view, so the view
                // passed in is the only thing that tells the sources apart.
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
        view = Utils.findRequiredView(source, R.id.tv_phenomenon, "field 'mTvPhenomenon' and method 'onViewClicked'");
        target.mTvPhenomenon = Utils.castView(view, R.id.tv_phenomenon, "field 'mTvPhenomenon'", TextView.class);
        view2131624301 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_visiting_time, "field 'mTvVisitingTime' and method 'onViewClicked'");
        target.mTvVisitingTime = Utils.castView(view, R.id.tv_visiting_time, "field 'mTvVisitingTime'", TextView.class);
        view2131624331 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_result, "field 'mTvResult' and method 'onViewClicked'");
        target.mTvResult = Utils.castView(view, R.id.tv_result, "field 'mTvResult'", TextView.class);
        view2131624310 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_reason, "field 'mTvReason' and method 'onViewClicked'");
        target.mTvReason = Utils.castView(view, R.id.tv_reason, "field 'mTvReason'", TextView.class);
        view2131624156 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_relocation, "field 'mTvRelocation' and method 'onViewClicked'");
        target.mTvRelocation = Utils.castView(view, R.id.tv_relocation, "field 'mTvRelocation'", TextView.class);
        view2131624334 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_visit_confirm, "field 'mTvVisitConfirm' and method 'onViewClicked'");
        target.mTvVisitConfirm = Utils.castView(view, R.id.tv_visit_confirm, "field 'mTvVisitConfirm'", TextView.class);
        view2131624339 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_commit_order, "field 'mTvCommitOrder' and method 'onViewClicked'");
        target.mTvCommitOrder = Utils.castView(view, R.id.tv_commit_order, "field 'mTvCommitOrder'", TextView.class);
        view2131624340 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Bound as an EditText with no listener; only the field is assigned.
        target.mEdtNumber = Utils.findRequiredViewAsType(source, R.id.edt_number, "field 'mEdtNumber'", EditText.class);
        view = Utils.findRequiredView(source, R.id.iv_upload_video, "field 'mIvUploadVideo' and method 'onViewClicked'");
        target.mIvUploadVideo = Utils.castView(view, R.id.iv_upload_video, "field 'mIvUploadVideo'", ImageView.class);
        view2131624337 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // mIvVideoPlay, mTvUploadText, mTvFixNum and mTvSeriesName get no listener, so taps on
        // them are not routed to onViewClicked.
        target.mIvVideoPlay = Utils.findRequiredViewAsType(source, R.id.iv_video_play, "field 'mIvVideoPlay'", ImageView.class);
        target.mTvUploadText = Utils.findRequiredViewAsType(source, R.id.tv_upload_text, "field 'mTvUploadText'", TextView.class);
        target.mTvFixNum = Utils.findRequiredViewAsType(source, R.id.tv_fix_num, "field 'mTvFixNum'", TextView.class);
        target.mTvSeriesName = Utils.findRequiredViewAsType(source, R.id.tv_series_name, "field 'mTvSeriesName'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_series_num, "field 'mTvSeriesNum' and method 'onViewClicked'");
        target.mTvSeriesNum = Utils.castView(view, R.id.tv_series_num, "field 'mTvSeriesNum'", TextView.class);
        view2131624327 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // mTvBuyAddress is checked against EditText, not TextView, so the layout must hold an
        // EditText or a subclass at tv_buy_address. The clickable mTvBuyAddress1 further down is a
        // separate TextView.
        target.mTvBuyAddress = Utils.findRequiredViewAsType(source, R.id.tv_buy_address, "field 'mTvBuyAddress'", EditText.class);
        target.mTvLocationAddress = Utils.findRequiredViewAsType(source, R.id.tv_location_address, "field 'mTvLocationAddress'", TextView.class);
        // The three radio groups and their six buttons are only stored; no checked-change listener
        // is set here, so reading the choice is left to the activity.
        target.mRbEngFlagT = Utils.findRequiredViewAsType(source, R.id.rb_eng_flag_t, "field 'mRbEngFlagT'", RadioButton.class);
        target.mRbEngFlagF = Utils.findRequiredViewAsType(source, R.id.rb_eng_flag_f, "field 'mRbEngFlagF'", RadioButton.class);
        target.mRgEngFlag = Utils.findRequiredViewAsType(source, R.id.rg_eng_flag, "field 'mRgEngFlag'", RadioGroup.class);
        target.mRbModelMachineF = Utils.findRequiredViewAsType(source, R.id.rb_model_machine_f, "field 'mRbModelMachineF'", RadioButton.class);
        target.mRbModelMachineT = Utils.findRequiredViewAsType(source, R.id.rb_model_machine_t, "field 'mRbModelMachineT'", RadioButton.class);
        target.mRgModelMachine = Utils.findRequiredViewAsType(source, R.id.rg_model_machine, "field 'mRgModelMachine'", RadioGroup.class);
        target.mRbBackupMachineFlagT = Utils.findRequiredViewAsType(source, R.id.rb_backup_machine_flag_t, "field 'mRbBackupMachineFlagT'", RadioButton.class);
        target.mRbBackupMachineFlagF = Utils.findRequiredViewAsType(source, R.id.rb_backup_machine_flag_f, "field 'mRbBackupMachineFlagF'", RadioButton.class);
        target.mRgBackupMachineFlag = Utils.findRequiredViewAsType(source, R.id.rg_backup_machine_flag, "field 'mRgBackupMachineFlag'", RadioGroup.class);
        view = Utils.findRequiredView(source, R.id.tv_style, "field 'mTvStyle' and method 'onViewClicked'");
        target.mTvStyle = Utils.castView(view, R.id.tv_style, "field 'mTvStyle'", TextView.class);
        view2131624311 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // mRlReason is bound as a RelativeLayout without a listener; the clickable reason view is
        // tv_reason, bound earlier.
        target.mRlReason = Utils.findRequiredViewAsType(source, R.id.rl_reason, "field 'mRlReason'", RelativeLayout.class);
        view = Utils.findRequiredView(source, R.id.tv_check_file, "field 'mTvCheckFile' and method 'onViewClicked'");
        target.mTvCheckFile = Utils.castView(view, R.id.tv_check_file, "field 'mTvCheckFile'", TextView.class);
        view2131624338 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_buy_address1, "field 'mTvBuyAddress1' and method 'onViewClicked'");
        target.mTvBuyAddress1 = Utils.castView(view, R.id.tv_buy_address1, "field 'mTvBuyAddress1'", TextView.class);
        view2131624330 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Last lookup. If any earlier lookup throws, the constructor stops there and the fields
        // bound after it stay null.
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
        // A second unbind throws here instead of calling setOnClickListener(null) on views that
        // were already nulled by the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        // Nulling the activity's fields drops its references to the views, so they can be
        // collected along with the old layout.
        target.mPublicGvImages = null;
        target.mTvCharacter = null;
        target.mTvType = null;
        target.mIvScan = null;
        target.mTvDate = null;
        target.mTvPhenomenon = null;
        target.mTvVisitingTime = null;
        target.mTvResult = null;
        target.mTvReason = null;
        target.mTvRelocation = null;
        target.mTvVisitConfirm = null;
        target.mTvCommitOrder = null;
        target.mEdtNumber = null;
        target.mIvUploadVideo = null;
        target.mIvVideoPlay = null;
        target.mTvUploadText = null;
        target.mTvFixNum = null;
        target.mTvSeriesName = null;
        target.mTvSeriesNum = null;
        target.mTvBuyAddress = null;
        target.mTvLocationAddress = null;
        target.mRbEngFlagT = null;
        target.mRbEngFlagF = null;
        target.mRgEngFlag = null;
        target.mRbModelMachineF = null;
        target.mRbModelMachineT = null;
        target.mRgModelMachine = null;
        target.mRbBackupMachineFlagT = null;
        target.mRbBackupMachineFlagF = null;
        target.mRgBackupMachineFlag = null;
        target.mTvStyle = null;
        target.mRlReason = null;
        target.mTvCheckFile = null;
        target.mTvBuyAddress1 = null;
        target.mIvVideoDelete = null;

        // Each listener is removed before its field is cleared. The anonymous listener holds
        // target, so leaving it on the view would keep the activity reachable from that view.
        view2131624253.setOnClickListener(null);
        view2131624253 = null;
        view2131624148.setOnClickListener(null);
        view2131624148 = null;
        view2131624325.setOnClickListener(null);
        view2131624325 = null;
        view2131624328.setOnClickListener(null);
        view2131624328 = null;
        view2131624301.setOnClickListener(null);
        view2131624301 = null;
        view2131624331.setOnClickListener(null);
        view2131624331 = null;
        view2131624310.setOnClickListener(null);
        view2131624310 = null;
        view2131624156.setOnClickListener(null);
        view2131624156 = null;
        view2131624334.setOnClickListener(null);
        view2131624334 = null;
        view2131624339.setOnClickListener(null);
        view2131624339 = null;
        view2131624340.setOnClickListener(null);
        view2131624340 = null;
        view2131624337.setOnClickListener(null);
        view2131624337 = null;
        view2131624327.setOnClickListener(null);
        view2131624327 = null;
        view2131624311.setOnClickListener(null);
        view2131624311 = null;
        view2131624338.setOnClickListener(null);
        view2131624338 = null;
        view2131624330.setOnClickListener(null);
        view2131624330 = null;
        view2131624214.setOnClickListener(null);
        view2131624214 = null;

        // Cleared last; this null is what makes any later unbind call throw.
        this.target = null;
    }
}
