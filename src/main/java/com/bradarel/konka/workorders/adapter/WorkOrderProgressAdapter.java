/*
 * Binds a list of workflow-step records to timeline rows in a RecyclerView. onCreateViewHolder
 * inflates one row layout per holder, and onBindViewHolder takes five fields from the record at
 * each position and passes them, with a flag saying whether that position is the final one, to
 * ProgressHolder.bind. The holder's views are looked up by ButterKnife in its constructor, so bind
 * works only on a holder built through that constructor. The data list comes through the
 * constructor to the RecyclerAdapter base and is read by index, so it must not be null when rows
 * bind.
 */
package com.bradarel.konka.workorders.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bradarel.konka.R;
import com.bradarel.konka.other.base.RecyclerAdapter;
import com.bradarel.konka.other.base.RecyclerHolder;
import com.bradarel.konka.workorders.bean.WorkOrderProgressBean;

import java.util.List;

/**
 * 维修单工单进度: one timeline row per workflow step (state, who, which department, when, memo).
 */
public class WorkOrderProgressAdapter extends RecyclerAdapter<WorkOrderProgressBean.DataBean, WorkOrderProgressAdapter.ProgressHolder> {

    public WorkOrderProgressAdapter(Context context, List<WorkOrderProgressBean.DataBean> data) {
        super(context, data);
    }

    @Override
    public ProgressHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ProgressHolder(createView(R.layout.item_workorders_list_progress, parent));
    }

    @Override
    public void onBindViewHolder(ProgressHolder holder, int position) {
        WorkOrderProgressBean.DataBean bean = data.get(position);
        // Only the last position hides the connector line. For example, with 3 steps position 2 is
        // last (2 == 3 - 1), so its line is hidden while positions 0 and 1 show it.
        holder.bind(position == data.size() - 1, bean.getFixStatusLookupCodeName(), bean.getFixWorkflowEmployeeName(),
                bean.getFixWorkflowDeptName(), bean.getCreatedDateString(), bean.getFixWorkflowMemo());
    }

    /**
     * Row of the three progress lists (维修单, 物流单, 模组单).
     */
    static class ProgressHolder extends RecyclerHolder {
        @BindView(R.id.tv_progress_status)
        TextView mTvStatus;
        @BindView(R.id.tv_progress_person)
        TextView mTvPerson;
        @BindView(R.id.tv_progress_time)
        TextView mTvTime;
        @BindView(R.id.tv_progress_memo)
        TextView mTvMemo;
        @BindView(R.id.view_progress_line)
        View mViewLine;

        ProgressHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        void bind(boolean last, String status, String employee, String dept, String time, String memo) {
            mTvStatus.setText(status);
            // The department comes first, then two spaces, then the employee, and a null part
            // becomes empty. Dept "A" with a null employee gives "A  ", and both null give an
            // empty string.
            mTvPerson.setText((dept == null ? "" : dept + "  ") + (employee == null ? "" : employee));
            mTvTime.setText(time);
            mTvMemo.setText(memo);
            // An empty or null memo collapses its row so it takes no space.
            mTvMemo.setVisibility(TextUtils.isEmpty(memo) ? View.GONE : View.VISIBLE);
            // INVISIBLE, not GONE, keeps the line's space in the layout, so the last row lines up
            // like the others.
            mViewLine.setVisibility(last ? View.INVISIBLE : View.VISIBLE);
        }
    }
}
