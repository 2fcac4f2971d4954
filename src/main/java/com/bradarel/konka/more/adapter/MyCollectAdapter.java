/*
 * Shows the user's collected questions: title, asker name and answer count. Rows come from the
 * MyCollectBean given to setMyCollectBean, not from the constructor's data list. getItemCount
 * reads the same nested list and guards every level, so a null bean, pd or list gives zero rows.
 * Each row reports clicks with type 0 and its position.
 */
package com.bradarel.konka.more.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bradarel.konka.R;
import com.bradarel.konka.more.bean.MyCollectBean;
import com.bradarel.konka.other.base.RecyclerAdapter;
import com.bradarel.konka.other.utils.ClickUtils;

import java.util.List;

/**
 * 功能描述：我的收藏列表（标题、提问人、回答数）。传 null 清空列表，点击行为 type 0
 */

public class MyCollectAdapter extends RecyclerAdapter<String, MyCollectAdapter.ViewHolder> {
    private MyCollectBean myCollectBean;

    public MyCollectAdapter(Context context, List<String> data) {
        super(context, data);
    }

    /**
     * Passing null empties the list, because getItemCount then returns 0 and no rows are bound.
     */
    public void setMyCollectBean(MyCollectBean myCollectBean) {
        this.myCollectBean = myCollectBean;
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(createView(R.layout.item_my_collect, parent));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // This is reached only for positions below getItemCount, which already confirmed that
        // bean, pd and list exist.
        MyCollectBean.PdBean.ListBean bean = myCollectBean.getPd().getList().get(position);
        ClickUtils.setPos(holder.itemView, position);
        holder.tvTitle.setText(bean.getTitle());
        holder.tvName.setText(bean.getCreate_user_name());
        // answer_count is a String, so the text overload of setText is used, not the resource-id
        // overload.
        holder.tvCommentCount.setText(bean.getAnswer_count());
    }

    @Override
    public int getItemCount() {
        // Each link in the chain is checked before the next is dereferenced. A missing bean, pd or
        // list yields 0 instead of a NullPointerException.
        return myCollectBean == null || myCollectBean.getPd() == null || myCollectBean.getPd().getList() == null
                ? 0 : myCollectBean.getPd().getList().size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        TextView tvTitle;
        TextView tvName;
        TextView tvCommentCount;

        ViewHolder(View itemView) {
            super(itemView);
            tvTitle = (TextView) itemView.findViewById(R.id.tv_title);
            tvName = (TextView) itemView.findViewById(R.id.tv_name);
            tvCommentCount = (TextView) itemView.findViewById(R.id.tv_commentCount);
            ClickUtils.addClickTo(itemView, getOnClickListener(), 0);
        }
    }
}
