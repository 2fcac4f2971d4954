/*
 * Binds the rows of a RecyclerView from a MyMessageBean given through setMyMessageBean, not from
 * the list passed to the constructor. Each bind stores the row's position on its view, so that the
 * one click listener, added with type 0 per holder, can tell which row was tapped.
 */
package com.bradarel.konka.other.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bradarel.konka.R;
import com.bradarel.konka.other.base.RecyclerAdapter;
import com.bradarel.konka.other.bean.MyMessageBean;
import com.bradarel.konka.other.utils.ClickUtils;
import com.bradarel.konka.other.utils.TimeUtils;

import java.util.List;

/**
 * 功能描述：全部消息列表。行显示标题、内容、时间和已读状态，点击行为 type 0
 */

public class AllMessageAdapter extends RecyclerAdapter<String, AllMessageAdapter.ViewHolder> {
    /**
     * Source of every row. It is null until set, and getItemCount treats that as zero rows.
     */
    private MyMessageBean myMessageBean;

    public AllMessageAdapter(Context context, List<String> data) {
        super(context, data);
    }

    /**
     * Replaces the whole data set and redraws every row; there is no per-item update.
     */
    public void setMyMessageBean(MyMessageBean myMessageBean) {
        this.myMessageBean = myMessageBean;
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(createView(R.layout.item_my_message, parent));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // position indexes data directly. It stays in range because getItemCount returns
        // data.size().
        MyMessageBean.DataEntity entity = myMessageBean.data.get(position);
        // Stored on every bind, not once per holder, because a recycled view moves to a new
        // position.
        ClickUtils.setPos(holder.itemView, position);
        holder.tvTitle.setText(entity.title);
        holder.tvContent.setText(entity.context);
        holder.tvTime.setText(TimeUtils.getDateWithTime(entity.time).toString());
        // isRead "1" 为已读，其他为未读
        holder.tvRead.setText("1".equals(entity.isRead) ? "已读" : "未读");
    }

    @Override
    public int getItemCount() {
        // A missing bean and a bean without data both give zero rows, so nothing is bound before
        // the first load.
        return myMessageBean == null || myMessageBean.data == null ? 0 : myMessageBean.data.size();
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
            // The listener is attached once, when the holder is created. What changes between
            // binds is the position saved by setPos.
            ClickUtils.addClickTo(itemView, getOnClickListener(), 0);
        }
    }
}
