/*
 * Binds the views of one community post row into a MaintainCommunityAdapter.ViewHolder and
 * releases them again, as a ButterKnife Unbinder. The constructor resolves each view from the row
 * layout by id. These are the tag, title, content and count texts, the like, collect and item
 * containers, the like and collect icons, and the image GridLayout with its six ImageViews.
 * unbind() nulls those same fields and then the target, after which a further call throws.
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

public class MaintainCommunityAdapter$ViewHolder_ViewBinding<T extends MaintainCommunityAdapter.ViewHolder> implements Unbinder {
    /**
     * Holder under binding. Null means the bindings were already cleared.
     */
    protected T target;

    /**
     * Every lookup is required, so the row layout has to define each of these ids with the listed
     * view type. Otherwise construction throws, with the quoted field name in the message.
     */
    @UiThread
    public MaintainCommunityAdapter$ViewHolder_ViewBinding(T target, View source) {
        this.target = target;

        target.tvTag = Utils.findRequiredViewAsType(source, R.id.tv_tag, "field 'tvTag'", TextView.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
        target.tvCommentCount = Utils.findRequiredViewAsType(source, R.id.tv_commentCount, "field 'tvCommentCount'", TextView.class);
        target.llComment = Utils.findRequiredViewAsType(source, R.id.ll_comment, "field 'llComment'", LinearLayout.class);
        target.imgLike = Utils.findRequiredViewAsType(source, R.id.img_like, "field 'imgLike'", ImageView.class);
        target.tvLikeCount = Utils.findRequiredViewAsType(source, R.id.tv_likeCount, "field 'tvLikeCount'", TextView.class);
        target.imgCollect = Utils.findRequiredViewAsType(source, R.id.img_collect, "field 'imgCollect'", ImageView.class);
        target.llItem = Utils.findRequiredViewAsType(source, R.id.ll_item, "field 'llItem'", LinearLayout.class);
        target.ll_like = Utils.findRequiredViewAsType(source, R.id.ll_like, "field 'll_like'", LinearLayout.class);
        target.ll_collect = Utils.findRequiredViewAsType(source, R.id.ll_collect, "field 'll_collect'", LinearLayout.class);
        // The adapter reaches the image slots both as glImage's children by index and as img01 to
        // img06 directly. Those six ImageViews are therefore expected to be the grid's children,
        // in this order.
        target.glImage = Utils.findRequiredViewAsType(source, R.id.gl_image, "field 'glImage'", GridLayout.class);
        target.img01 = Utils.findRequiredViewAsType(source, R.id.img01, "field 'img01'", ImageView.class);
        target.img02 = Utils.findRequiredViewAsType(source, R.id.img02, "field 'img02'", ImageView.class);
        target.img03 = Utils.findRequiredViewAsType(source, R.id.img03, "field 'img03'", ImageView.class);
        target.img04 = Utils.findRequiredViewAsType(source, R.id.img04, "field 'img04'", ImageView.class);
        target.img05 = Utils.findRequiredViewAsType(source, R.id.img05, "field 'img05'", ImageView.class);
        target.img06 = Utils.findRequiredViewAsType(source, R.id.img06, "field 'img06'", ImageView.class);
    }

    /**
     * Releases the row's view references. The null check on target turns a second call into an
     * IllegalStateException.
     */
    @CallSuper
    @Override
    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.tvTag = null;
        target.tvTitle = null;
        target.tvContent = null;
        target.tvCommentCount = null;
        target.llComment = null;
        target.imgLike = null;
        target.tvLikeCount = null;
        target.imgCollect = null;
        target.llItem = null;
        target.ll_like = null;
        target.ll_collect = null;
        target.glImage = null;
        target.img01 = null;
        target.img02 = null;
        target.img03 = null;
        target.img04 = null;
        target.img05 = null;
        target.img06 = null;

        this.target = null;
    }
}
