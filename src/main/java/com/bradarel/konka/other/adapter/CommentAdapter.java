/*
 * Binds community-comment rows from MyCommentbean.pd.list, set through setMyCommentbean, into the
 * same item layout that the message lists use. Each bind stores the row position on the view, and
 * one click listener with type 0 is added per holder.
 */
package com.bradarel.konka.other.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bradarel.konka.R;
import com.bradarel.konka.other.base.RecyclerAdapter;
import com.bradarel.konka.other.bean.MyCommentbean;
import com.bradarel.konka.other.utils.ClickUtils;

import java.util.List;

/**
 * 功能描述：社区评论消息。行显示问题标题、评论内容（或回答内容）、评论人、时间和已读状态，点击行为 type 0
 */

public class CommentAdapter extends RecyclerAdapter<String, CommentAdapter.ViewHolder> {
    /**
     * Null until setMyCommentbean is called; every setter call replaces it whole and redraws all
     * rows.
     */
    private MyCommentbean myCommentbean;

    public CommentAdapter(Context context, List<String> data) {
        super(context, data);
    }

    public void setMyCommentbean(MyCommentbean myCommentbean) {
        this.myCommentbean = myCommentbean;
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(createView(R.layout.item_my_message, parent));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // position stays below pd.list.size() because getItemCount returns that same size.
        MyCommentbean.PdEntity.ListEntity entity = myCommentbean.pd.list.get(position);
        ClickUtils.setPos(holder.itemView, position);
        holder.tvTitle.setText(entity.question_title);
        // An empty or null content falls back to answer_content. For example, create_user_name
        // "Li", content "" and answer_content "OK" give "Li：OK", joined by a full-width colon.
        holder.tvContent.setText(entity.create_user_name + "：" + (TextUtils.isEmpty(entity.content) ? entity.answer_content : entity.content));
        // create_time and is_read_cn are shown exactly as received. AllMessageAdapter, by
        // contrast, formats its time and maps isRead itself.
        holder.tvTime.setText(entity.create_time);
        holder.tvRead.setText(entity.is_read_cn);
    }

    @Override
    public int getItemCount() {
        // A missing bean, pd or list at any level means zero rows, so onBindViewHolder never runs
        // on an incomplete bean.
        return myCommentbean == null || myCommentbean.pd == null || myCommentbean.pd.list == null ? 0 : myCommentbean.pd.list.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        TextView tvTitle;
        TextView tvContent;
        TextView tvTime;
        TextView tvRead;

        ViewHolder(View itemView) {
            super(itemView);
            tvTitle = (TextView) itemView.findViewById(R.id.tv_title);
            tvContent = (TextView) itemView.findViewById(R.id.tv_content);
            tvTime = (TextView) itemView.findViewById(R.id.tv_time);
            tvRead = (TextView) itemView.findViewById(R.id.tv_read);
            // Attached once per holder; the position set on each bind tells the listener which
            // comment was tapped.
            ClickUtils.addClickTo(itemView, getOnClickListener(), 0);
        }
    }
}
