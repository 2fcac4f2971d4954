/*
 * Binds lookupTypeNameCN of each lookup entry into a row with a check image and keeps the index of
 * the checked row. A tap first moves the check by rebinding all rows, then passes the position to
 * the listener if one is set.
 */
package com.bradarel.konka.workorders.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bradarel.konka.R;
import com.bradarel.konka.other.base.RecyclerHolder;
import com.bradarel.konka.other.bean.BaseDataBean;

/**
 * Single-choice list of lookup values (维修确认: 结算类型 / 维修结果). A row tap selects the row and
 * reports its position.
 */
public class ConfirmSelectAdapter extends RecyclerView.Adapter<ConfirmSelectAdapter.CommonHolder> {

    private BaseDataBean baseDataBean;
    /**
     * -1 means no row is checked; setBaseDataBean does not reset it, so a previous index stays
     * checked on new data until setSelectPosition is called.
     */
    private int selectPosition = -1;
    private OnItemClickListener onClickItemListener;

    public interface OnItemClickListener {
        void onClick(int position);
    }

    public void setBaseDataBean(BaseDataBean baseDataBean) {
        this.baseDataBean = baseDataBean;
        notifyDataSetChanged();
    }

    public void setSelectPosition(int selectPosition) {
        this.selectPosition = selectPosition;
        notifyDataSetChanged();
    }

    public void setOnClickItemListener(OnItemClickListener onClickItemListener) {
        this.onClickItemListener = onClickItemListener;
    }

    @Override
    public CommonHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new CommonHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_workorders_list_confirm_select, parent, false));
    }

    @Override
    public void onBindViewHolder(CommonHolder holder, final int position) {
        holder.mTvSelectName.setText(baseDataBean.data.get(position).lookupTypeNameCN);
        holder.mIvSelectCheck.setImageResource(position == selectPosition ? R.mipmap.check_true : R.mipmap.check_false);
        // A new listener is set on every bind with the bound position, so a recycled row reports
        // its current index.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setSelectPosition(position);
                if (onClickItemListener != null) {
                    onClickItemListener.onClick(position);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // Zero for a null bean or list, which keeps onBindViewHolder from reading a null list.
        return baseDataBean == null || baseDataBean.data == null ? 0 : baseDataBean.data.size();
    }

    class CommonHolder extends RecyclerHolder {
        @BindView(R.id.tv_select_name)
        TextView mTvSelectName;
        @BindView(R.id.iv_select_check)
        ImageView mIvSelectCheck;

        public CommonHolder(View itemView) {
            super(itemView);
            // ButterKnife fills the two annotated fields from the row view.
            ButterKnife.bind(this, itemView);
        }
    }
}
