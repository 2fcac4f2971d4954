/*
 * Shows CostDetailBean.DataBean.OneDateBean entries as rows of four text columns, with no
 * selection state. Each bind reads the item at the given position from the shared data list and
 * writes the four columns. The holder attaches the listener from getOnClickListener to its root
 * view. The position is passed to ClickUtils.setPos on every bind.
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
import com.bradarel.konka.workorders.bean.CostDetailBean;

import java.util.List;

/**
 * 费用明细
 */
public class CostDetailAdapter extends RecyclerAdapter<CostDetailBean.DataBean.OneDateBean, CostDetailAdapter.CommonHolder> {

    public CostDetailAdapter(Context context, List<CostDetailBean.DataBean.OneDateBean> data) {
        super(context, data);
    }

    @Override
    public CommonHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new CommonHolder(createView(R.layout.item_cost_detail, parent));
    }

    @Override
    public void onBindViewHolder(CommonHolder holder, int position) {
        ClickUtils.setPos(holder.itemView, position);
        holder.mTvItem1.setText(data.get(position).getItem1());
        // Columns 2 and 4 get a ￥ prefix. If getItem2 returns 12.5, the column shows ￥12.5; a null
        // shows as ￥null.
        holder.mTvItem2.setText("￥"+ data.get(position).getItem2());
        // Concatenating with the empty string turns whatever getItem3 returns into text. This
        // means an int value never reaches the setText(int) overload, which would treat it as a
        // resource id.
        holder.mTvItem3.setText(""+ data.get(position).getItem3());
        holder.mTvItem4.setText("￥"+ data.get(position).getItem4());
    }

    class CommonHolder extends RecyclerHolder {
        @BindView(R.id.tv_item1)
        TextView mTvItem1;
        @BindView(R.id.tv_item2)
        TextView mTvItem2;
        @BindView(R.id.tv_item3)
        TextView mTvItem3;
        @BindView(R.id.tv_item4)
        TextView mTvItem4;

        public CommonHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            ClickUtils.addClickTo(itemView, getOnClickListener(), 0);
        }
    }
}
