/*
 * Shows one row per record in a RecyclerView, filling a user code, a not-finished date, a reason
 * code and a description from one DataBean. Holders attach the base adapter's click listener to
 * the whole row when created. Each bind stores the current position on the row through
 * ClickUtils.setPos, refreshed on every bind because holders are reused.
 */
package com.bradarel.konka.workorders.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bradarel.konka.R;
import com.bradarel.konka.other.base.RecyclerAdapter;
import com.bradarel.konka.other.base.RecyclerHolder;
import com.bradarel.konka.other.utils.ClickUtils;
import com.bradarel.konka.workorders.bean.UnCompletedTrackRecordBean;

import java.util.List;

public class UncompletedRecordAdapter extends RecyclerAdapter<UnCompletedTrackRecordBean.DataBean, UncompletedRecordAdapter.CommonHolder> {

    public UncompletedRecordAdapter(Context context, List<UnCompletedTrackRecordBean.DataBean> data) {
        super(context, data);
    }

    @Override
    public CommonHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new CommonHolder(createView(R.layout.item_uncompleted_record, parent));
    }

    @Override
    public void onBindViewHolder(CommonHolder holder, int position) {
        ClickUtils.setPos(holder.itemView, position);

        // Unlike the type list, the last divider is INVISIBLE, so it still takes its space. Reset
        // to VISIBLE otherwise because a reused holder may carry the hidden state. Example: with 5
        // items, only position 4 hides it.
        if (position == data.size() - 1) {
            holder.mViewLine.setVisibility(View.INVISIBLE);
        } else {
            holder.mViewLine.setVisibility(View.VISIBLE);
        }
        // Values are shown as they come from the bean, with no formatting; a null value shows as
        // empty text.
        holder.mTvRecordName.setText(data.get(position).getUserCode());
        holder.mTvRecordTime.setText(data.get(position).getNotFinishedDate());
        holder.mTvRecordReason.setText(data.get(position).getNotFinishedReasonCode());
        holder.mTvRecordDec.setText(data.get(position).getTrackDesc());
    }

    /**
     * Binds its five views in the constructor and hooks the shared click listener to the whole
     * row.
     */
    class CommonHolder extends RecyclerHolder {
        @BindView(R.id.view_line)
        View mViewLine;

        @BindView(R.id.tv_record_name)
        TextView mTvRecordName;

        @BindView(R.id.tv_record_time)
        TextView mTvRecordTime;

        @BindView(R.id.tv_record_reason)
        TextView mTvRecordReason;

        @BindView(R.id.tv_record_dec)
        TextView mTvRecordDec;

        public CommonHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            ClickUtils.addClickTo(itemView, getOnClickListener(), 0);
        }
    }
}
