/*
 * Shows ThreeDateBean cost entries in a RecyclerView using the same item_cost_detail layout as the
 * other cost list. Each row is numbered from 1 in its first column, with item1 on a second line
 * after a fixed label. The remaining columns show the item getters, and the base adapter's click
 * listener is attached to every row.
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

public class OtherDetailAdapter extends RecyclerAdapter<CostDetailBean.DataBean.ThreeDateBean, OtherDetailAdapter.CommonHolder> {


    public OtherDetailAdapter(Context context, List<CostDetailBean.DataBean.ThreeDateBean> list) {
        super(context, list);
    }

    @Override
    public CommonHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new CommonHolder(createView(R.layout.item_cost_detail, parent));
    }

    @Override
    public void onBindViewHolder(CommonHolder holder, int position) {
        // Called on each bind because a recycled holder can land on a new position.
        ClickUtils.setPos(holder.itemView, position);
        // The row number is position + 1, so position 0 shows the label followed by 1. The newline
        // puts the note label and item1 on a second line of the same TextView.
        holder.mTvItem1.setText("其他费用" + (position + 1) + "\n备注：" + data.get(position).getItem1());
        holder.mTvItem2.setText("￥" + data.get(position).getItem2());
        // The empty-string concatenation always produces text, which keeps an int from being taken
        // as a resource id by setText.
        holder.mTvItem3.setText(data.get(position).getItem3() + "");
        holder.mTvItem4.setText("￥" + data.get(position).getItem4());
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
            // The row gets the base click listener only after ButterKnife has filled the fields.
            ClickUtils.addClickTo(itemView, getOnClickListener(), 0);
        }
    }
}
