/*
 * Connects the quality-feedback screen's layout views to fields on a MyQualityFeedbackActivity and
 * later releases them, using ButterKnife's Unbinder contract. The constructor looks up each view
 * by id inside source, stores it on the target, and gives six clickable views a debouncing
 * listener that forwards the tapped View to target.onViewClicked. Those six views are also kept in
 * private fields so unbind can detach their listeners after the target's fields are cleared.
 * Construct once per inflated layout and call unbind at most once, since a second call throws.
 */
package com.bradarel.konka.more.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bradarel.konka.R;
import com.bradarel.konka.other.widget.MyGridViewCp;

public class MyQualityFeedbackActivity_ViewBinding<T extends MyQualityFeedbackActivity> implements Unbinder {
    /**
     * Set to null by unbind; a null value is how a repeated unbind is detected.
     */
    protected T target;

    /**
     * Private copies of the clickable views, kept only so unbind can remove their listeners once
     * the target's own fields are null.
     */
    private View etMalfunctionView;
    private View etCauseView;
    private View imgPictureView;
    private View tvCommitView;
    private View imgScanView;
    private View tvBannerView;

    /**
     * Each findRequired call throws if the id is missing from source, and the quoted string names
     * the field in that error, so a layout lacking any of these ids fails here rather than at
     * first use.
     */
    @UiThread
    public MyQualityFeedbackActivity_ViewBinding(final T target, View source) {
        this.target = target;

        target.etType = Utils.findRequiredViewAsType(source, R.id.et_type, "field 'etType'", EditText.class);
        target.etNumber = Utils.findRequiredViewAsType(source, R.id.et_number, "field 'etNumber'", EditText.class);
        // One lookup serves both the field and the click handler, which is why the description
        // mentions field and method together.
        View view = Utils.findRequiredView(source, R.id.et_malfunction, "field 'etMalfunction' and method 'onViewClicked'");
        target.etMalfunction = Utils.castView(view, R.id.et_malfunction, "field 'etMalfunction'", TextView.class);
        etMalfunctionView = view;
        // The debouncing listener drops a tap that arrives immediately after another, so a double
        // tap reaches onViewClicked only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // Passes the clicked view so the activity can tell the six sources apart, for
                // example by id.
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.et_cause, "field 'etCause' and method 'onViewClicked'");
        target.etCause = Utils.castView(view, R.id.et_cause, "field 'etCause'", TextView.class);
        etCauseView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.etPlace = Utils.findRequiredViewAsType(source, R.id.et_place, "field 'etPlace'", EditText.class);
        target.etPlatform = Utils.findRequiredViewAsType(source, R.id.et_platform, "field 'etPlatform'", EditText.class);
        target.etOlSoftwareNumber = Utils.findRequiredViewAsType(source, R.id.et_ol_software_number, "field 'etOlSoftwareNumber'", EditText.class);
        target.etOlSoftwareVersion = Utils.findRequiredViewAsType(source, R.id.et_ol_software_version, "field 'etOlSoftwareVersion'", EditText.class);
        target.etNewSoftwareNumber = Utils.findRequiredViewAsType(source, R.id.et_new_software_number, "field 'etNewSoftwareNumber'", EditText.class);
        target.etNewSoftwareVersion = Utils.findRequiredViewAsType(source, R.id.et_new_software_version, "field 'etNewSoftwareVersion'", EditText.class);
        view = Utils.findRequiredView(source, R.id.img_picture, "field 'imgPicture' and method 'onViewClicked'");
        target.imgPicture = Utils.castView(view, R.id.img_picture, "field 'imgPicture'", ImageView.class);
        imgPictureView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_commit, "field 'tvCommit' and method 'onViewClicked'");
        target.tvCommit = Utils.castView(view, R.id.tv_commit, "field 'tvCommit'", TextView.class);
        tvCommitView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.img_scan, "field 'imgScan' and method 'onViewClicked'");
        target.imgScan = Utils.castView(view, R.id.img_scan, "field 'imgScan'", ImageView.class);
        imgScanView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_banner, "field 'tvBanner' and method 'onViewClicked'");
        target.tvBanner = Utils.castView(view, R.id.tv_banner, "field 'tvBanner'", TextView.class);
        tvBannerView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // These views get no listener, so they are bound only to fields and need no private copy.
        target.etNewInfo = Utils.findRequiredViewAsType(source, R.id.et_new_info, "field 'etNewInfo'", EditText.class);
        target.etNewInfoPrinter = Utils.findRequiredViewAsType(source, R.id.et_new_info_printer, "field 'etNewInfoPrinter'", EditText.class);
        target.mEtFaultInfoDescribe = Utils.findRequiredViewAsType(source, R.id.et_fault_info_describe, "field 'mEtFaultInfoDescribe'", EditText.class);
        target.mPublicGvImages = Utils.findRequiredViewAsType(source, R.id.public_gv_images, "field 'mPublicGvImages'", MyGridViewCp.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // Guards against a second unbind: after the first call this.target is null, so the call
        // fails with IllegalStateException.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.etType = null;
        target.etNumber = null;
        target.etMalfunction = null;
        target.etCause = null;
        target.etPlace = null;
        target.etPlatform = null;
        target.etOlSoftwareNumber = null;
        target.etOlSoftwareVersion = null;
        target.etNewSoftwareNumber = null;
        target.etNewSoftwareVersion = null;
        target.imgPicture = null;
        target.tvCommit = null;
        target.imgScan = null;
        target.tvBanner = null;
        target.etNewInfo = null;
        target.etNewInfoPrinter = null;
        target.mEtFaultInfoDescribe = null;
        target.mPublicGvImages = null;

        // Clearing the listener drops the anonymous class's reference to target, so the view no
        // longer holds the activity.
        etMalfunctionView.setOnClickListener(null);
        etMalfunctionView = null;
        etCauseView.setOnClickListener(null);
        etCauseView = null;
        imgPictureView.setOnClickListener(null);
        imgPictureView = null;
        tvCommitView.setOnClickListener(null);
        tvCommitView = null;
        imgScanView.setOnClickListener(null);
        imgScanView = null;
        tvBannerView.setOnClickListener(null);
        tvBannerView = null;

        // Cleared last so that a failure earlier in this method leaves the binding still marked as
        // active.
        this.target = null;
    }
}
