/*
 * ButterKnife binding for BasicInformationActivity. The constructor looks up each bound view in
 * the inflated layout, assigns it to the activity's fields, and wires the picture and linkman rows
 * to onViewClicked. unbind reverses this by nulling those fields and detaching the two click
 * listeners, and it can succeed only once.
 */
package com.bradarel.konka.more.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bradarel.konka.R;
import com.liji.circleimageview.CircleImageView;

public class BasicInformationActivity_ViewBinding<T extends BasicInformationActivity> implements Unbinder {
  @UiThread
  public BasicInformationActivity_ViewBinding(final T target, View source) {
    this.target = target;

    // Reused for the two rows that need both a field and a click listener.
    View view;
    target.imgPicture = Utils.findRequiredViewAsType(source, R.id.img_picture, "field 'imgPicture'", CircleImageView.class);
    // findRequiredView throws if the id is absent from the layout, naming the field and method in
    // its message.
    view = Utils.findRequiredView(source, R.id.ll_picture, "field 'llPicture' and method 'onViewClicked'");
    target.llPicture = Utils.castView(view, R.id.ll_picture, "field 'llPicture'", LinearLayout.class);
    // Kept so unbind can still remove the listener after the activity's field has been nulled.
    llPictureView = view;
    // The debounced listener filters repeated rapid clicks and forwards to onViewClicked, which
    // switches on the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", EditText.class);
    target.llUserName = Utils.findRequiredViewAsType(source, R.id.ll_userName, "field 'llUserName'", LinearLayout.class);
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
    target.llPhone = Utils.findRequiredViewAsType(source, R.id.ll_phone, "field 'llPhone'", LinearLayout.class);
    target.tvCsmNumber = Utils.findRequiredViewAsType(source, R.id.tv_csmNumber, "field 'tvCsmNumber'", TextView.class);
    target.llCsmNumber = Utils.findRequiredViewAsType(source, R.id.ll_csmNumber, "field 'llCsmNumber'", LinearLayout.class);
    target.tvFiliale = Utils.findRequiredViewAsType(source, R.id.tv_filiale, "field 'tvFiliale'", TextView.class);
    target.llFiliale = Utils.findRequiredViewAsType(source, R.id.ll_filiale, "field 'llFiliale'", LinearLayout.class);
    target.tvBranch = Utils.findRequiredViewAsType(source, R.id.tv_branch, "field 'tvBranch'", TextView.class);
    target.llBranch = Utils.findRequiredViewAsType(source, R.id.ll_branch, "field 'llBranch'", LinearLayout.class);
    target.tvBranchAddress = Utils.findRequiredViewAsType(source, R.id.tv_branchAddress, "field 'tvBranchAddress'", TextView.class);
    target.llBranchAddress = Utils.findRequiredViewAsType(source, R.id.ll_branchAddress, "field 'llBranchAddress'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.ll_linkman, "field 'llLinkman' and method 'onViewClicked'");
    target.llLinkman = Utils.castView(view, R.id.ll_linkman, "field 'llLinkman'", LinearLayout.class);
    llLinkmanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind fails here because target is cleared at the end of the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.imgPicture = null;
    target.llPicture = null;
    target.etName = null;
    target.llUserName = null;
    target.etPhone = null;
    target.llPhone = null;
    target.tvCsmNumber = null;
    target.llCsmNumber = null;
    target.tvFiliale = null;
    target.llFiliale = null;
    target.tvBranch = null;
    target.llBranch = null;
    target.tvBranchAddress = null;
    target.llBranchAddress = null;
    target.llLinkman = null;

    // Removing the listeners drops their reference to target.
    llPictureView.setOnClickListener(null);
    llPictureView = null;
    llLinkmanView.setOnClickListener(null);
    llLinkmanView = null;

    this.target = null;
  }

  /**
   * Null after unbind, which is what marks the bindings as cleared.
   */
  protected T target;

  private View llPictureView;

  private View llLinkmanView;
}
