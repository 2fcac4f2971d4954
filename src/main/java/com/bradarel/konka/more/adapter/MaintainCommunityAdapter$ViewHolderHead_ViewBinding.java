/*
 * Wires the views of the community list header into a MaintainCommunityAdapter.ViewHolderHead and
 * releases them again, as a ButterKnife Unbinder. The constructor finds each view in the source
 * view by resource id and stores it in the matching holder field. These are the FlyBanner, eight
 * button groups (an icon, a label and the LinearLayout around them) and the GridLayout that holds
 * the category rows. unbind() nulls every one of those fields and then its own target reference,
 * so it can succeed only once per binding.
 */
package com.bradarel.konka.more.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.GridLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bradarel.konka.R;
import com.bradarel.konka.other.widget.FlyBanner;

public class MaintainCommunityAdapter$ViewHolderHead_ViewBinding<T extends MaintainCommunityAdapter.ViewHolderHead> implements Unbinder {
    /**
     * The holder being filled. The constructor sets it and unbind() nulls it, and unbind() uses
     * null as its already-unbound marker.
     */
    protected T target;

    /**
     * Runs on the UI thread. Each lookup is required: findRequiredViewAsType throws, with the
     * quoted field name in the message, when the id is missing from source or the view has another
     * type. The header layout must therefore contain every one of these ids with the listed view
     * class.
     */
    @UiThread
    public MaintainCommunityAdapter$ViewHolderHead_ViewBinding(T target, View source) {
        this.target = target;

        target.flybanner = Utils.findRequiredViewAsType(source, R.id.flybanner, "field 'flybanner'", FlyBanner.class);
        target.imgBtn01 = Utils.findRequiredViewAsType(source, R.id.img_btn01, "field 'imgBtn01'", ImageView.class);
        target.tvBtn01 = Utils.findRequiredViewAsType(source, R.id.tv_btn01, "field 'tvBtn01'", TextView.class);
        target.llBtn01 = Utils.findRequiredViewAsType(source, R.id.ll_btn01, "field 'llBtn01'", LinearLayout.class);
        target.imgBtn02 = Utils.findRequiredViewAsType(source, R.id.img_btn02, "field 'imgBtn02'", ImageView.class);
        target.tvBtn02 = Utils.findRequiredViewAsType(source, R.id.tv_btn02, "field 'tvBtn02'", TextView.class);
        target.llBtn02 = Utils.findRequiredViewAsType(source, R.id.ll_btn02, "field 'llBtn02'", LinearLayout.class);
        target.imgBtn03 = Utils.findRequiredViewAsType(source, R.id.img_btn03, "field 'imgBtn03'", ImageView.class);
        target.tvBtn03 = Utils.findRequiredViewAsType(source, R.id.tv_btn03, "field 'tvBtn03'", TextView.class);
        target.llBtn03 = Utils.findRequiredViewAsType(source, R.id.ll_btn03, "field 'llBtn03'", LinearLayout.class);
        target.imgBtn04 = Utils.findRequiredViewAsType(source, R.id.img_btn04, "field 'imgBtn04'", ImageView.class);
        target.tvBtn04 = Utils.findRequiredViewAsType(source, R.id.tv_btn04, "field 'tvBtn04'", TextView.class);
        target.llBtn04 = Utils.findRequiredViewAsType(source, R.id.ll_btn04, "field 'llBtn04'", LinearLayout.class);
        target.imgBtn05 = Utils.findRequiredViewAsType(source, R.id.img_btn05, "field 'imgBtn05'", ImageView.class);
        target.tvBtn05 = Utils.findRequiredViewAsType(source, R.id.tv_btn05, "field 'tvBtn05'", TextView.class);
        target.llBtn05 = Utils.findRequiredViewAsType(source, R.id.ll_btn05, "field 'llBtn05'", LinearLayout.class);
        target.imgBtn06 = Utils.findRequiredViewAsType(source, R.id.img_btn06, "field 'imgBtn06'", ImageView.class);
        target.tvBtn06 = Utils.findRequiredViewAsType(source, R.id.tv_btn06, "field 'tvBtn06'", TextView.class);
        target.llBtn06 = Utils.findRequiredViewAsType(source, R.id.ll_btn06, "field 'llBtn06'", LinearLayout.class);
        target.imgBtn07 = Utils.findRequiredViewAsType(source, R.id.img_btn07, "field 'imgBtn07'", ImageView.class);
        target.tvBtn07 = Utils.findRequiredViewAsType(source, R.id.tv_btn07, "field 'tvBtn07'", TextView.class);
        target.llBtn07 = Utils.findRequiredViewAsType(source, R.id.ll_btn07, "field 'llBtn07'", LinearLayout.class);
        target.imgBtn08 = Utils.findRequiredViewAsType(source, R.id.img_btn08, "field 'imgBtn08'", ImageView.class);
        target.tvBtn08 = Utils.findRequiredViewAsType(source, R.id.tv_btn08, "field 'tvBtn08'", TextView.class);
        target.llBtn08 = Utils.findRequiredViewAsType(source, R.id.ll_btn08, "field 'llBtn08'", LinearLayout.class);
        // The adapter fills this grid by child index, so its row and cell structure matters as
        // much as the separately bound button fields above.
        target.glIssueCaregory = Utils.findRequiredViewAsType(source, R.id.gl_issue_caregory, "field 'glIssueCaregory'", GridLayout.class);
    }

    /**
     * Clears every bound field so the holder no longer holds the header's views. A second call
     * throws IllegalStateException because target is already null.
     */
    @CallSuper
    @Override
    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.flybanner = null;
        target.imgBtn01 = null;
        target.tvBtn01 = null;
        target.llBtn01 = null;
        target.imgBtn02 = null;
        target.tvBtn02 = null;
        target.llBtn02 = null;
        target.imgBtn03 = null;
        target.tvBtn03 = null;
        target.llBtn03 = null;
        target.imgBtn04 = null;
        target.tvBtn04 = null;
        target.llBtn04 = null;
        target.imgBtn05 = null;
        target.tvBtn05 = null;
        target.llBtn05 = null;
        target.imgBtn06 = null;
        target.tvBtn06 = null;
        target.llBtn06 = null;
        target.imgBtn07 = null;
        target.tvBtn07 = null;
        target.llBtn07 = null;
        target.imgBtn08 = null;
        target.tvBtn08 = null;
        target.llBtn08 = null;
        target.glIssueCaregory = null;

        // Dropping the target last makes a repeated unbind() fail at the null check instead of
        // running again over a holder that is already cleared.
        this.target = null;
    }
}
