/*
 * Fills the fragment's annotated view fields from the inflated layout and routes taps on its three
 * action buttons to onViewClicked, and unbind reverses both. ButterKnife.bind in the fragment
 * builds one instance, and the fragment keeps it as its Unbinder. The constructor assigns every
 * field and attaches the listeners. unbind nulls every field, removes the listeners, and marks
 * itself cleared so that a second call throws.
 */
package com.bradarel.konka.workorders.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bradarel.konka.R;

/**
 * Typed on T so that the same binder also serves subclasses of the fragment.
 */
public class ModuleBasicInfoFragment_ViewBinding<T extends ModuleBasicInfoFragment> implements Unbinder {
    /**
     * Non-null while bound. unbind sets it to null, and that null is what detects a repeated
     * unbind.
     */
    protected T target;

    /**
     * The three clickable views are kept here so unbind can remove their listeners after the
     * matching fields on the target have been cleared.
     */
    private View view2131624665;
    private View view2131624666;
    private View view2131624667;

    @UiThread
    public ModuleBasicInfoFragment_ViewBinding(final T target, View source) {
        this.target = target;

        target.mTvLogisticsNum = Utils.findRequiredViewAsType(source, R.id.tv_Logistics_num, "field 'mTvLogisticsNum'", TextView.class);
        target.mTvScreenSize = Utils.findRequiredViewAsType(source, R.id.tv_screen_size, "field 'mTvScreenSize'", TextView.class);
        target.mTvMaterialAttribute = Utils.findRequiredViewAsType(source, R.id.tv_material_attribute, "field 'mTvMaterialAttribute'", TextView.class);
        target.mTvSourceFixNum = Utils.findRequiredViewAsType(source, R.id.tv_source_fix_num, "field 'mTvSourceFixNum'", TextView.class);
        target.mTvModuleBillCode = Utils.findRequiredViewAsType(source, R.id.tv_module_bill_code, "field 'mTvModuleBillCode'", TextView.class);
        target.mTvSeriesName = Utils.findRequiredViewAsType(source, R.id.tv_series_name, "field 'mTvSeriesName'", TextView.class);
        target.mTvProductName = Utils.findRequiredViewAsType(source, R.id.tv_product_name, "field 'mTvProductName'", TextView.class);
        target.mTvEmeiNum = Utils.findRequiredViewAsType(source, R.id.tv_emei_num, "field 'mTvEmeiNum'", TextView.class);
        target.mTvPcbiEmeiNum = Utils.findRequiredViewAsType(source, R.id.tv_pcbi_emei_num, "field 'mTvPcbiEmeiNum'", EditText.class);
        target.mTvPcbiModel = Utils.findRequiredViewAsType(source, R.id.tv_pcbi_model, "field 'mTvPcbiModel'", EditText.class);
        target.mTvPcbiMaterialCode = Utils.findRequiredViewAsType(source, R.id.tv_pcbi_material_code, "field 'mTvPcbiMaterialCode'", EditText.class);
        target.mTvPcbiVender = Utils.findRequiredViewAsType(source, R.id.tv_pcbi_vender, "field 'mTvPcbiVender'", TextView.class);
        target.mTvPcbiDate = Utils.findRequiredViewAsType(source, R.id.tv_pcbi_date, "field 'mTvPcbiDate'", TextView.class);
        target.mTvMzEmeiNum = Utils.findRequiredViewAsType(source, R.id.tv_mz_emei_num, "field 'mTvMzEmeiNum'", EditText.class);
        target.mTvMzModel = Utils.findRequiredViewAsType(source, R.id.tv_mz_model, "field 'mTvMzModel'", EditText.class);
        target.mTvMzMaterialCode = Utils.findRequiredViewAsType(source, R.id.tv_mz_material_code, "field 'mTvMzMaterialCode'", EditText.class);
        target.mTvModuleVender = Utils.findRequiredViewAsType(source, R.id.tv_module_vender, "field 'mTvModuleVender'", TextView.class);
        target.mTvModuleDate = Utils.findRequiredViewAsType(source, R.id.tv_module_date, "field 'mTvModuleDate'", TextView.class);
        target.mTvWaiGuanChuPanType = Utils.findRequiredViewAsType(source, R.id.tv_waiGuanChuPanType, "field 'mTvWaiGuanChuPanType'", TextView.class);
        target.mTvFaultPhenomenon = Utils.findRequiredViewAsType(source, R.id.tv_fault_phenomenon, "field 'mTvFaultPhenomenon'", TextView.class);
        target.mTvFaultReason = Utils.findRequiredViewAsType(source, R.id.tv_fault_reason, "field 'mTvFaultReason'", EditText.class);
        target.mTvFaultParts = Utils.findRequiredViewAsType(source, R.id.tv_fault_parts, "field 'mTvFaultParts'", TextView.class);
        target.mEdtFaultRemark = Utils.findRequiredViewAsType(source, R.id.edt_fault_remark, "field 'mEdtFaultRemark'", EditText.class);
        // Each button is looked up once as a plain View, so the same reference fills the field, is
        // kept for unbind and gets the listener.
        View view;
        view = Utils.findRequiredView(source, R.id.tv_module_left, "field 'mTvModuleLeft' and method 'onViewClicked'");
        target.mTvModuleLeft = Utils.castView(view, R.id.tv_module_left, "field 'mTvModuleLeft'", TextView.class);
        view2131624665 = view;
        // DebouncingOnClickListener drops a tap that arrives while the previous one is still being
        // handled, so a quick double tap runs onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // Passes the tapped view so onViewClicked can switch on its id.
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_module_mid, "field 'mTvModuleMid' and method 'onViewClicked'");
        target.mTvModuleMid = Utils.castView(view, R.id.tv_module_mid, "field 'mTvModuleMid'", TextView.class);
        view2131624666 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_module_right, "field 'mTvModuleRight' and method 'onViewClicked'");
        target.mTvModuleRight = Utils.castView(view, R.id.tv_module_right, "field 'mTvModuleRight'", TextView.class);
        view2131624667 = view;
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
        // A second unbind fails instead of silently passing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        // After this, any use of these fields before the next bind throws NullPointerException.
        target.mTvLogisticsNum = null;
        target.mTvScreenSize = null;
        target.mTvMaterialAttribute = null;
        target.mTvSourceFixNum = null;
        target.mTvModuleBillCode = null;
        target.mTvSeriesName = null;
        target.mTvProductName = null;
        target.mTvEmeiNum = null;
        target.mTvPcbiEmeiNum = null;
        target.mTvPcbiModel = null;
        target.mTvPcbiMaterialCode = null;
        target.mTvPcbiVender = null;
        target.mTvPcbiDate = null;
        target.mTvMzEmeiNum = null;
        target.mTvMzModel = null;
        target.mTvMzMaterialCode = null;
        target.mTvModuleVender = null;
        target.mTvModuleDate = null;
        target.mTvWaiGuanChuPanType = null;
        target.mTvFaultPhenomenon = null;
        target.mTvFaultReason = null;
        target.mTvFaultParts = null;
        target.mEdtFaultRemark = null;
        target.mTvModuleLeft = null;
        target.mTvModuleMid = null;
        target.mTvModuleRight = null;

        // Removing the listeners drops the views' references back to the target before the kept
        // views are released.
        view2131624665.setOnClickListener(null);
        view2131624665 = null;
        view2131624666.setOnClickListener(null);
        view2131624666 = null;
        view2131624667.setOnClickListener(null);
        view2131624667 = null;

        // Marks the binder cleared, which the check at the top of unbind relies on.
        this.target = null;
    }
}
