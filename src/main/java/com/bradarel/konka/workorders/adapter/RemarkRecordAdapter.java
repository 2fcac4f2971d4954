/*
 * Lists the remark records of a work order, taken from one of two sources that the orderType
 * passed to the constructor selects once. With orderType 2 the rows come from the list given to
 * setDataList; with any other value they come from the list handed to the base adapter.
 * getItemCount and onBindViewHolder branch on the same orderType, so the count and the bound rows
 * read the same list. Each row shows an author, a time and a memo text, and the divider under the
 * last row is hidden.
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
import com.bradarel.konka.workorders.bean.FixWorkOederDetailBean;
import com.bradarel.konka.workorders.bean.WlWorkOrderDetailBean;

import java.util.ArrayList;
import java.util.List;

public class RemarkRecordAdapter extends RecyclerAdapter<FixWorkOederDetailBean.DataBean.FixRemarkInfoAppListBean, RemarkRecordAdapter.CommonHolder> {

    /**
     * Starts as an empty list, so getItemCount returns 0 for orderType 2 until setDataList is
     * called.
     */
    private List<WlWorkOrderDetailBean.DataEntity.WlRemarkInfoAppListEntity> dataList = new ArrayList<>();
    /**
     * Fixed at construction; only the value 2 switches the adapter to dataList.
     */
    private int orderType;

    public RemarkRecordAdapter(Context context, List<FixWorkOederDetailBean.DataBean.FixRemarkInfoAppListBean> data,int orderType) {
        super(context, data);
        this.orderType = orderType;
    }

    /**
     * Stores the given list reference and redraws every row; passing null makes getItemCount
     * report 0 when orderType is 2.
     */
    public void setDataList(List<WlWorkOrderDetailBean.DataEntity.WlRemarkInfoAppListEntity> dataList){
        this.dataList = dataList;
        notifyDataSetChanged();
    }

    @Override
    public CommonHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new CommonHolder(createView(R.layout.item_remark_record, parent));
    }

    @Override
    public int getItemCount() {
        // order type 2 shows the remarks supplied through setDataList
        if(orderType == 2){
            // A null list counts as empty, so no row is requested from it.
            return dataList == null ? 0 : dataList.size();
        }else {
            return data == null ? 0 : data.size();
        }

    }

    @Override
    public void onBindViewHolder(CommonHolder holder, final int position) {
        // Records the current position on the row view at every bind, because recycled views move
        // between positions.
        ClickUtils.setPos(holder.itemView, position);
        if(orderType == 2){
            // Example: with three remarks, position 2 is last, so its divider becomes INVISIBLE
            // and still keeps its space, while positions 0 and 1 show theirs.
            if(position == dataList.size()-1){
                holder.mViewLine.setVisibility(View.INVISIBLE);
            }else {
                holder.mViewLine.setVisibility(View.VISIBLE);
            }
            holder.mTvRemarkName.setText(dataList.get(position).getCreatedByEmployee());
            holder.mTvRemarkTime.setText(dataList.get(position).getCreatedDate());
            holder.mTvRemarkContent.setText(dataList.get(position).getWlRemarkMemo());
        }else {
            if(position == data.size()-1){
                holder.mViewLine.setVisibility(View.INVISIBLE);
            }else {
                holder.mViewLine.setVisibility(View.VISIBLE);
            }
            // This branch reads a different bean type from the orderType 2 branch, with its own
            // getters for author name and memo.
            holder.mTvRemarkName.setText(data.get(position).getCreatedByEmployeeName());
            holder.mTvRemarkTime.setText(data.get(position).getCreatedDate());
            holder.mTvRemarkContent.setText(data.get(position).getFixRemarkMemo());
        }



    }

    /**
     * ButterKnife.bind fills the annotated fields from the row view. ClickUtils attaches the base
     * adapter's click listener to the whole row, and that row's position is stored through
     * ClickUtils.setPos in onBindViewHolder.
     */
    class CommonHolder extends RecyclerHolder {
        @BindView(R.id.view_line)
        View mViewLine;
        @BindView(R.id.tv_remark_name)
        TextView mTvRemarkName;
        @BindView(R.id.tv_remark_time)
        TextView mTvRemarkTime;
        @BindView(R.id.tv_remark_content)
        TextView mTvRemarkContent;

        public CommonHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            ClickUtils.addClickTo(itemView, getOnClickListener(), 0);
        }
    }
}
