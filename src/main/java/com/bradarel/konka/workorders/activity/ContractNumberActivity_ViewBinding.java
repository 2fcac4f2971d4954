package com.bradarel.konka.workorders.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bradarel.konka.R;

/**
 * Wires ContractNumberActivity's views: the constructor looks up the recycler view and the commit
 * button in the given source view, stores them in the target's fields and routes commit clicks to
 * onViewClicked. unbind clears those fields and the listener. It may be called only once per
 * binding.
 */
public class ContractNumberActivity_ViewBinding<T extends ContractNumberActivity> implements Unbinder {
  protected T target;

  private View tvCommitView;

  @UiThread
  public ContractNumberActivity_ViewBinding(final T target, View source) {
    this.target = target;

    target.mRvContractNumber = Utils.findRequiredViewAsType(source, R.id.rv_contract_number, "field 'mRvContractNumber'", RecyclerView.class);
    View view;
    // One lookup serves both the mTvCommit field and the click handler, and the view is kept so
    // unbind can detach the listener.
    view = Utils.findRequiredView(source, R.id.tv_commit, "field 'mTvCommit' and method 'onViewClicked'");
    target.mTvCommit = Utils.castView(view, R.id.tv_commit, "field 'mTvCommit'", TextView.class);
    tvCommitView = view;
    // DebouncingOnClickListener forwards clicks to onViewClicked while filtering rapid repeated
    // taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind, after target was set to null, throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mRvContractNumber = null;
    target.mTvCommit = null;

    // Removing the listener releases the anonymous class's reference to the target activity.
    tvCommitView.setOnClickListener(null);
    tvCommitView = null;

    this.target = null;
  }
}
