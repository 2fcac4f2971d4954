/*
 * Connects QualityFeedbackDetailActivity's view fields to the views under a given root View and
 * later releases them. The constructor looks up each id in the root and assigns the cast view to
 * the matching field. unbind sets every field back to null and drops the activity reference, so
 * the binding can be undone only once.
 */
package com.bradarel.konka.more.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bradarel.konka.R;
import com.bradarel.konka.other.widget.MyGridViewCp;

public class QualityFeedbackDetailActivity_ViewBinding<T extends QualityFeedbackDetailActivity> implements Unbinder {
  /**
   * Holds the bound activity until unbind; a null value marks the bindings as already cleared.
   */
  protected T target;

  @UiThread
  public QualityFeedbackDetailActivity_ViewBinding(T target, View source) {
    this.target = target;

    // findRequiredViewAsType fails with an exception if the id is missing from the layout or has
    // another view type, and the quoted description names the field in that error.
    target.mTvBanner = Utils.findRequiredViewAsType(source, R.id.tv_banner, "field 'mTvBanner'", TextView.class);
    target.mEtNumber = Utils.findRequiredViewAsType(source, R.id.et_number, "field 'mEtNumber'", EditText.class);
    target.mImgScan = Utils.findRequiredViewAsType(source, R.id.img_scan, "field 'mImgScan'", ImageView.class);
    target.mEtType = Utils.findRequiredViewAsType(source, R.id.et_type, "field 'mEtType'", EditText.class);
    // The class passed here must match the field's declared type; mEtMalfunction and mEtCause are
    // declared as TextView, so they are looked up as TextView.
    target.mEtMalfunction = Utils.findRequiredViewAsType(source, R.id.et_malfunction, "field 'mEtMalfunction'", TextView.class);
    target.mEtCause = Utils.findRequiredViewAsType(source, R.id.et_cause, "field 'mEtCause'", TextView.class);
    target.mEtPlace = Utils.findRequiredViewAsType(source, R.id.et_place, "field 'mEtPlace'", EditText.class);
    target.mEtPlatform = Utils.findRequiredViewAsType(source, R.id.et_platform, "field 'mEtPlatform'", EditText.class);
    target.mEtOlSoftwareNumber = Utils.findRequiredViewAsType(source, R.id.et_ol_software_number, "field 'mEtOlSoftwareNumber'", EditText.class);
    target.mEtOlSoftwareVersion = Utils.findRequiredViewAsType(source, R.id.et_ol_software_version, "field 'mEtOlSoftwareVersion'", EditText.class);
    target.mEtNewSoftwareNumber = Utils.findRequiredViewAsType(source, R.id.et_new_software_number, "field 'mEtNewSoftwareNumber'", EditText.class);
    target.mEtNewSoftwareVersion = Utils.findRequiredViewAsType(source, R.id.et_new_software_version, "field 'mEtNewSoftwareVersion'", EditText.class);
    target.mEtNewInfo = Utils.findRequiredViewAsType(source, R.id.et_new_info, "field 'mEtNewInfo'", EditText.class);
    target.mEtNewInfoPrinter = Utils.findRequiredViewAsType(source, R.id.et_new_info_printer, "field 'mEtNewInfoPrinter'", EditText.class);
    target.mEtFaultInfoDescribe = Utils.findRequiredViewAsType(source, R.id.et_fault_info_describe, "field 'mEtFaultInfoDescribe'", EditText.class);
    target.mImgPicture = Utils.findRequiredViewAsType(source, R.id.img_picture, "field 'mImgPicture'", ImageView.class);
    target.mPublicGvImages = Utils.findRequiredViewAsType(source, R.id.public_gv_images, "field 'mPublicGvImages'", MyGridViewCp.class);
    target.mTvCommit = Utils.findRequiredViewAsType(source, R.id.tv_commit, "field 'mTvCommit'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Makes unbind usable once only; a second call reaches this check and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling every field stops the activity from holding views after unbinding, and any later use
    // of a field fails fast with a NullPointerException.
    target.mTvBanner = null;
    target.mEtNumber = null;
    target.mImgScan = null;
    target.mEtType = null;
    target.mEtMalfunction = null;
    target.mEtCause = null;
    target.mEtPlace = null;
    target.mEtPlatform = null;
    target.mEtOlSoftwareNumber = null;
    target.mEtOlSoftwareVersion = null;
    target.mEtNewSoftwareNumber = null;
    target.mEtNewSoftwareVersion = null;
    target.mEtNewInfo = null;
    target.mEtNewInfoPrinter = null;
    target.mEtFaultInfoDescribe = null;
    target.mImgPicture = null;
    target.mPublicGvImages = null;
    target.mTvCommit = null;

    // Cleared last, after the fields, so the guard above trips on any repeat call.
    this.target = null;
  }
}
