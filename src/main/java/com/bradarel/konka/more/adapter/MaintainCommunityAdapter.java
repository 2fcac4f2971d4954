/*
 * Feeds a RecyclerView with a list of community posts, optionally preceded by a header showing up
 * to eight issue categories and an image banner. Callers supply data through setters: setHeadView
 * for the header, setIssueCategoryBean for categories, setArrayList for banner images and their
 * link URLs, and setMaintainCommunityBean for the posts. Each setter refreshes the whole list,
 * except that setArrayList refreshes only when given a non-empty list. When a header is set it
 * takes position 0 and every post moves down one, which onBindViewHolder and getItemCount both
 * account for. Like and collect state are kept per adapter position, so a header toggle or a new
 * first post clears the likes.
 */
package com.bradarel.konka.more.adapter;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bradarel.konka.R;
import com.bradarel.konka.increment.activity.WebActivity;
import com.bradarel.konka.more.bean.IssueCategoryBean;
import com.bradarel.konka.more.bean.MaintainCommunityBean;
import com.bradarel.konka.other.base.RecyclerAdapter;
import com.bradarel.konka.other.utils.ClickUtils;
import com.bradarel.konka.other.widget.FlyBanner;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Declared over String items, but rows are read from maintainCommunityBean rather than from the
 * list passed to the constructor, and getItemCount is overridden to match.
 */
public class MaintainCommunityAdapter extends RecyclerAdapter<String, RecyclerView.ViewHolder> {
    private IssueCategoryBean issueCategoryBean;
    private MaintainCommunityBean maintainCommunityBean;
    private View headView;
    /**
     * View type returned for position 0 while a header view is set. Other positions get the
     * superclass's type.
     */
    private final int HEADTYPE = 1;
    private OnClickChildListener onClickChildListener;
    /**
     * Positions the user has liked. Key and value are both the adapter position, so the map serves
     * as a set. Entries are only ever removed by clearing the whole map.
     */
    private HashMap<Integer, Integer> hashMapLike = new HashMap<>();
    /**
     * Positions currently collected, also used as a set of adapter positions. It is rebuilt from
     * each row's fav_id on bind and toggled on tap.
     */
    private HashMap<Integer, Integer> hashMapCollect = new HashMap<>();
    /**
     * The first post object current when likes were last reset. It is compared by reference to
     * detect a new list.
     */
    private Object likedFirstRow;
    /**
     * Banner image URLs. arrayListPath holds the page URL for the image at the same index.
     */
    private ArrayList<String> arrayList = new ArrayList<>();
    private ArrayList<String> arrayListPath = new ArrayList<>();

    public MaintainCommunityAdapter(Context context, List<String> dataList) {
        super(context, dataList);
    }

    /**
     * Null or empty lists are still stored but trigger no refresh. The banner keeps what it last
     * showed until another change rebinds the header.
     */
    public void setArrayList(ArrayList<String> arrayList, ArrayList<String> arrayListPath) {
        this.arrayList = arrayList;
        this.arrayListPath = arrayListPath;
        if (null != arrayList && arrayList.size() > 0) {
            notifyDataSetChanged();
        }
    }

    public void setOnClickChildListener(OnClickChildListener onClickChildListener) {
        this.onClickChildListener = onClickChildListener;
    }

    /**
     * The header reads this on bind. A null bean or a null catalogList leaves the header
     * untouched, banner included.
     */
    public void setIssueCategoryBean(IssueCategoryBean issueCategoryBean) {
        this.issueCategoryBean = issueCategoryBean;
        notifyDataSetChanged();
    }

    public void setMaintainCommunityBean(MaintainCommunityBean maintainCommunityBean) {
        this.maintainCommunityBean = maintainCommunityBean;
        // Likes are kept by position: new rows (another first row) drop them, a later page that
        // only appends rows keeps them.
        Object firstRow = maintainCommunityBean != null && maintainCommunityBean.pd != null && maintainCommunityBean.pd.list != null
                && maintainCommunityBean.pd.list.size() > 0 ? maintainCommunityBean.pd.list.get(0) : null;
        // The comparison is by reference, so a reloaded list whose first post is a new but equal
        // object still clears likes.
        if (firstRow != likedFirstRow) {
            hashMapLike.clear();
            likedFirstRow = firstRow;
        }
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        RecyclerView.ViewHolder holder;
        // The header holder wraps the single view instance given to setHeadView. Without a header,
        // every position is inflated from item_maintain.
        if (viewType == HEADTYPE && headView != null) {
            holder = new ViewHolderHead(headView);
        } else {
            // Passing the parent with attachToRoot false gives the row its layout params from the
            // RecyclerView but leaves attaching it to the RecyclerView.
            View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_maintain, viewGroup, false);
            holder = new ViewHolder(view);
        }
        return holder;
    }

    @Override
    public int getItemViewType(int position) {
        if (position == 0 && headView != null) {
            return HEADTYPE;
        }
        return super.getItemViewType(position);
    }

    public void setHeadView(View headView) {
        // Adding or removing the header shifts every post by one position, so stored likes would
        // land on the wrong rows. For example, a like kept at position 3 for list index 3 would
        // mark list index 2 once a header is added. Swapping one header for another moves nothing
        // and keeps likes.
        if ((this.headView == null) != (headView == null)) {
            hashMapLike.clear();
        }
        this.headView = headView;
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        if (holder instanceof ViewHolderHead) {
            ViewHolderHead viewHolderHead = (ViewHolderHead) holder;
            if (issueCategoryBean != null && issueCategoryBean.catalogList != null) {
                // At most eight categories are shown. The first four go into the grid's first row
                // child, the rest into the second at index i - 4; for example, i = 5 lands in slot
                // 1 of row 1. Slots past the list size are not hidden here, so they keep whatever
                // visibility the layout or an earlier bind gave them.
                for (int i = 0; i < issueCategoryBean.catalogList.size() && i < 8; i++) {
                    IssueCategoryBean.CatalogListEntity catalogListEntity = issueCategoryBean.catalogList.get(i);
                    if (i < 4) {
                        LinearLayout rowLayout = (LinearLayout) viewHolderHead.glIssueCaregory.getChildAt(0);
                        rowLayout.setVisibility(View.VISIBLE);
                        LinearLayout linearLayout = (LinearLayout) rowLayout.getChildAt(i);
                        linearLayout.setVisibility(View.VISIBLE);
                        // A cell's children are read by position, with the icon at 0 and the label
                        // at 1. The instanceof checks skip a child of another type instead of
                        // failing the cast.
                        if (linearLayout.getChildAt(0) instanceof ImageView) {
                            ImageView imageView = (ImageView) linearLayout.getChildAt(0);
                            // An empty icon URL leaves the previous image in place rather than
                            // clearing it.
                            if (!TextUtils.isEmpty(catalogListEntity.icon)) {
                                Glide.with(context).load(catalogListEntity.icon).into(imageView);
                            }
                        }

                        if (linearLayout.getChildAt(1) instanceof TextView) {
                            TextView textView = (TextView) linearLayout.getChildAt(1);
                            textView.setText(catalogListEntity.name);
                        }
                    } else {
                        LinearLayout rowLayout = (LinearLayout) viewHolderHead.glIssueCaregory.getChildAt(1);
                        rowLayout.setVisibility(View.VISIBLE);
                        LinearLayout linearLayout = (LinearLayout) rowLayout.getChildAt(i - 4);
                        linearLayout.setVisibility(View.VISIBLE);
                        if (linearLayout.getChildAt(0) instanceof ImageView) {
                            ImageView imageView = (ImageView) linearLayout.getChildAt(0);
                            if (!TextUtils.isEmpty(catalogListEntity.icon)) {
                                Glide.with(context).load(catalogListEntity.icon).into(imageView);
                            }
                        }

                        if (linearLayout.getChildAt(1) instanceof TextView) {
                            TextView textView = (TextView) linearLayout.getChildAt(1);
                            textView.setText(catalogListEntity.name);
                        }
                    }
                }
                // The banner is refreshed only inside the category check. Banner images given
                // before category data arrives stay unshown until setIssueCategoryBean supplies a
                // non-null catalogList.
                if (null != arrayList && arrayList.size() > 0) {
                    viewHolderHead.flybanner.setImagesUrl(arrayList);
                    viewHolderHead.flybanner.setOnItemClickListener(new FlyBanner.OnItemClickListener() {
                        @Override
                        public void onItemClick(int position) {
                            Intent intent = new Intent(context, WebActivity.class);
                            Bundle bundle = new Bundle();
                            bundle.putString("url", arrayListPath.get(position));
                            intent.putExtras(bundle);
                            context.startActivity(intent);
                        }
                    });
                }
            }
        } else {
            final MaintainCommunityBean.PdEntity.ListEntity listEntity;
            // Posts start one position later when a header is present; with a header, position 3
            // shows list index 2. getItemCount counts post rows only when maintainCommunityBean,
            // pd and list are all non-null, so this branch is reached only then.
            if (headView != null) {
                listEntity = maintainCommunityBean.pd.list.get(position - 1);
            } else {
                listEntity = maintainCommunityBean.pd.list.get(position);
            }

            final ViewHolder viewHolder = (ViewHolder) holder;
            // Passes this bind's adapter position, header included, to ClickUtils for the item
            // view.
            ClickUtils.setPos(viewHolder.llItem, position);
            // Both listeners capture the position of this bind. Every change calls
            // notifyDataSetChanged, which rebinds the rows and so installs fresh listeners.
            viewHolder.ll_like.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A like cannot be undone. The first tap records the position and refreshes so
                    // the icon switches; later taps only show a toast.
                    if (hashMapLike.containsKey(position)) {
                        Toast.makeText(context, "已点赞", Toast.LENGTH_SHORT).show();
                    } else {
                        hashMapLike.put(position, position);
                        notifyDataSetChanged();
                    }
                }
            });
            viewHolder.ll_collect.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Toggles collection for this position and mirrors it into the entity's
                    // fav_id, so the rebind that follows keeps the new state. The listener
                    // receives the adapter position, which includes the header offset.
                    if (hashMapCollect.containsKey(position)) {
                        hashMapCollect.remove(position);
                        listEntity.fav_id = null;
                    } else {
                        hashMapCollect.put(position, position);
                        listEntity.fav_id = "1";
                    }
                    if (onClickChildListener != null) {
                        onClickChildListener.click(position);
                    }
                    notifyDataSetChanged();
                }
            });

            // The like icon depends only on the local map. tvLikeCount, tvTag and tvContent are
            // not set in this bind.
            if (hashMapLike.containsKey(position)) {
                viewHolder.imgLike.setImageResource(R.mipmap.like_yes);
            } else {
                viewHolder.imgLike.setImageResource(R.mipmap.like_no);
            }

            // The entity's fav_id decides the collect icon. A non-empty value also records the
            // position in hashMapCollect, so the next tap treats the row as collected and clears
            // it, and an empty value removes the position.
            if (!TextUtils.isEmpty(listEntity.fav_id)) {
                hashMapCollect.put(position, position);
                viewHolder.imgCollect.setImageResource(R.mipmap.collect_yes);
            } else {
                hashMapCollect.remove(position);
                viewHolder.imgCollect.setImageResource(R.mipmap.collect);
            }

            viewHolder.tvTitle.setText(listEntity.title);
            viewHolder.tvCommentCount.setText(listEntity.answer_count);
            if (listEntity.images != null) {
                // images is a comma-separated list of paths, each appended to a fixed host, and at
                // most six are shown. For example, "a.jpg,,b.jpg" gives three paths, and the empty
                // middle one hides and clears slot 1.
                String[] paths = listEntity.images.split(",");
                for (int i = 0; i < paths.length && i < 6; i++) {
                    ImageView img = (ImageView) viewHolder.glImage.getChildAt(i);
                    if (!TextUtils.isEmpty(paths[i])) {
                        img.setVisibility(View.VISIBLE);
                        Glide.with(context).load("https://www.service.example" + paths[i]).into(img);
                    } else {
                        img.setVisibility(View.GONE);
                        img.setImageBitmap(null);
                    }
                }

                // Hides the slots past the last path; for example, "a.jpg" in a grid of six
                // children hides children 1 to 5. String.split drops trailing empty strings, so
                // "a.jpg," also yields one path. An empty images string yields one empty path,
                // which hides slot 0 in the loop above.
                if (paths.length < viewHolder.glImage.getChildCount()) {
                    for (int i = 0; i < viewHolder.glImage.getChildCount() - paths.length; i++) {
                        ImageView imageView = (ImageView) viewHolder.glImage.getChildAt(paths.length + i);
                        imageView.setVisibility(View.GONE);
                        imageView.setImageBitmap(null);
                    }
                }
            } else {
                // With no images at all, each of the six slots is hidden and cleared through its
                // own field.
                viewHolder.img01.setVisibility(View.GONE);
                viewHolder.img01.setImageBitmap(null);
                viewHolder.img02.setVisibility(View.GONE);
                viewHolder.img02.setImageBitmap(null);
                viewHolder.img03.setVisibility(View.GONE);
                viewHolder.img03.setImageBitmap(null);
                viewHolder.img04.setVisibility(View.GONE);
                viewHolder.img04.setImageBitmap(null);
                viewHolder.img05.setVisibility(View.GONE);
                viewHolder.img05.setImageBitmap(null);
                viewHolder.img06.setVisibility(View.GONE);
                viewHolder.img06.setImageBitmap(null);
            }
        }
    }

    @Override
    public int getItemCount() {
        // With a header the count is the number of posts plus one, or just 1 (the header alone)
        // while posts are missing. Without a header, missing posts give 0. For example, 10 posts
        // and a header give 11.
        return headView != null ? maintainCommunityBean != null && maintainCommunityBean.pd != null && maintainCommunityBean.pd.list != null ? maintainCommunityBean.pd.list.size() + 1 : 1
                : (maintainCommunityBean != null && maintainCommunityBean.pd != null && maintainCommunityBean.pd.list != null ? maintainCommunityBean.pd.list.size() : 0);
    }

    /**
     * Receives the adapter position of a row whose collect state was just toggled, after its
     * fav_id has been updated.
     */
    public interface OnClickChildListener {
        void click(int position);
    }

    /**
     * Header holder. ButterKnife binds its fields in the constructor, and the adapter fills
     * glIssueCaregory and flybanner on bind.
     */
    class ViewHolderHead extends RecyclerView.ViewHolder {

        @BindView(R.id.img_btn01)
        ImageView imgBtn01;
        @BindView(R.id.tv_btn01)
        TextView tvBtn01;
        @BindView(R.id.ll_btn01)
        LinearLayout llBtn01;
        @BindView(R.id.img_btn02)
        ImageView imgBtn02;
        @BindView(R.id.tv_btn02)
        TextView tvBtn02;
        @BindView(R.id.ll_btn02)
        LinearLayout llBtn02;
        @BindView(R.id.img_btn03)
        ImageView imgBtn03;
        @BindView(R.id.tv_btn03)
        TextView tvBtn03;
        @BindView(R.id.ll_btn03)
        LinearLayout llBtn03;
        @BindView(R.id.img_btn04)
        ImageView imgBtn04;
        @BindView(R.id.tv_btn04)
        TextView tvBtn04;
        @BindView(R.id.ll_btn04)
        LinearLayout llBtn04;
        @BindView(R.id.img_btn05)
        ImageView imgBtn05;
        @BindView(R.id.tv_btn05)
        TextView tvBtn05;
        @BindView(R.id.ll_btn05)
        LinearLayout llBtn05;
        @BindView(R.id.img_btn06)
        ImageView imgBtn06;
        @BindView(R.id.tv_btn06)
        TextView tvBtn06;
        @BindView(R.id.ll_btn06)
        LinearLayout llBtn06;
        @BindView(R.id.img_btn07)
        ImageView imgBtn07;
        @BindView(R.id.tv_btn07)
        TextView tvBtn07;
        @BindView(R.id.ll_btn07)
        LinearLayout llBtn07;
        @BindView(R.id.img_btn08)
        ImageView imgBtn08;
        @BindView(R.id.tv_btn08)
        TextView tvBtn08;
        @BindView(R.id.ll_btn08)
        LinearLayout llBtn08;
        @BindView(R.id.gl_issue_caregory)
        GridLayout glIssueCaregory;
        @BindView(R.id.flybanner)
        FlyBanner flybanner;

        ViewHolderHead(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // Each of the eight category buttons is registered with the listener from
            // getOnClickListener, under codes 1 to 8 in field order.
            ClickUtils.addClickTo(llBtn01, getOnClickListener(), 1);
            ClickUtils.addClickTo(llBtn02, getOnClickListener(), 2);
            ClickUtils.addClickTo(llBtn03, getOnClickListener(), 3);
            ClickUtils.addClickTo(llBtn04, getOnClickListener(), 4);
            ClickUtils.addClickTo(llBtn05, getOnClickListener(), 5);
            ClickUtils.addClickTo(llBtn06, getOnClickListener(), 6);
            ClickUtils.addClickTo(llBtn07, getOnClickListener(), 7);
            ClickUtils.addClickTo(llBtn08, getOnClickListener(), 8);
        }

    }

    class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_tag)
        TextView tvTag;
        @BindView(R.id.tv_title)
        TextView tvTitle;
        @BindView(R.id.tv_content)
        TextView tvContent;
        @BindView(R.id.tv_commentCount)
        TextView tvCommentCount;
        @BindView(R.id.ll_comment)
        LinearLayout llComment;
        @BindView(R.id.img_like)
        ImageView imgLike;
        @BindView(R.id.tv_likeCount)
        TextView tvLikeCount;
        @BindView(R.id.img_collect)
        ImageView imgCollect;
        @BindView(R.id.ll_item)
        LinearLayout llItem;
        @BindView(R.id.ll_like)
        LinearLayout ll_like;
        @BindView(R.id.ll_collect)
        LinearLayout ll_collect;
        @BindView(R.id.gl_image)
        GridLayout glImage;
        @BindView(R.id.img01)
        ImageView img01;
        @BindView(R.id.img02)
        ImageView img02;
        @BindView(R.id.img03)
        ImageView img03;
        @BindView(R.id.img04)
        ImageView img04;
        @BindView(R.id.img05)
        ImageView img05;
        @BindView(R.id.img06)
        ImageView img06;

        /**
         * Registers the whole row under code 0, and the like and collect containers under 1001 and
         * 1002, with the listener from getOnClickListener. onBindViewHolder also sets its own
         * click listeners on ll_like and ll_collect.
         */
        ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            ClickUtils.addClickTo(llItem, getOnClickListener(), 0);
            ClickUtils.addClickTo(ll_like, getOnClickListener(), 1001);
            ClickUtils.addClickTo(ll_collect, getOnClickListener(), 1002);
        }

    }
}
