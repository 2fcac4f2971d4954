/*
 * Shows community search results: each question's title with every match of the search key
 * coloured, plus its answer count. Rows come from the MaintainCommunityBean's pd.list, and
 * getItemCount guards each level against null. Each row reports clicks with type 2 and its
 * position.
 */
package com.bradarel.konka.more.adapter;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bradarel.konka.R;
import com.bradarel.konka.more.bean.MaintainCommunityBean;
import com.bradarel.konka.other.base.RecyclerAdapter;
import com.bradarel.konka.other.utils.ClickUtils;

import java.util.List;

/**
 * 功能描述：社区搜索结果。标题中的关键字高亮，点击行为 type 2
 */

public class SearchMaintainAdapter extends RecyclerAdapter<String, SearchMaintainAdapter.ViewHolder> {
    private String keyString;
    private MaintainCommunityBean maintainCommunityBean;

    public SearchMaintainAdapter(Context context, List<String> data) {
        super(context, data);
    }

    /**
     * This does not rebind. Set the key before setMaintainCommunityBean so that the rebind uses
     * it.
     */
    public void setKeyString(String keyString) {
        this.keyString = keyString;
    }

    public void setMaintainCommunityBean(MaintainCommunityBean maintainCommunityBean) {
        this.maintainCommunityBean = maintainCommunityBean;
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(createView(R.layout.item_search_maintain, parent));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        MaintainCommunityBean.PdEntity.ListEntity entity = maintainCommunityBean.pd.list.get(position);
        ClickUtils.setPos(holder.itemView, position);
        // A null title becomes an empty string, so indexOf and SpannableString always get text.
        String title = entity.title == null ? "" : entity.title;
        SpannableString spannable = new SpannableString(title);
        // With an empty key, indexOf would return the same index forever and the loop would never
        // advance. This guard skips highlighting in that case.
        if (!TextUtils.isEmpty(keyString)) {
            // The next search starts after the current match, so matches do not overlap and
            // matching is case-sensitive. Example: key "ab" in "abab" colours 0–2, then 2–4, and
            // the next search from 4 returns -1. Key "aa" in "aaa" colours only 0–2.
            for (int i = title.indexOf(keyString); i >= 0; i = title.indexOf(keyString, i + keyString.length())) {
                spannable.setSpan(new ForegroundColorSpan(Color.parseColor("#339eff")), i, i + keyString.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }
        holder.tvTitle.setText(spannable);
        holder.tvCommentCount.setText(entity.answer_count);
    }

    @Override
    public int getItemCount() {
        // Bean, pd and list are all checked, because onBindViewHolder reads
        // maintainCommunityBean.pd.list directly.
        return maintainCommunityBean == null || maintainCommunityBean.pd == null || maintainCommunityBean.pd.list == null
                ? 0 : maintainCommunityBean.pd.list.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        TextView tvTitle;
        TextView tvCommentCount;

        ViewHolder(View itemView) {
            super(itemView);
            tvTitle = (TextView) itemView.findViewById(R.id.tv_title);
            tvCommentCount = (TextView) itemView.findViewById(R.id.tv_commentCount);
            ClickUtils.addClickTo(itemView, getOnClickListener(), 2);
        }
    }
}
