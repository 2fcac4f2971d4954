/*
 * Shows one item_cost_detail row in a RecyclerView for each TwoDateBean in the base adapter's data
 * list. CommonHolder binds its four text views through ButterKnife and registers the base
 * adapter's click listener on the row. onBindViewHolder passes the current position to
 * ClickUtils.setPos and then fills the four columns from that element's item getters.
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

public class IncrementDetailAdapter extends RecyclerAdapter<CostDetailBean.DataBean.TwoDateBean, IncrementDetailAdapter.CommonHolder> {


    public IncrementDetailAdapter(Context context, List<CostDetailBean.DataBean.TwoDateBean> list) {
        super(context, list);
    }

    @Override
    public CommonHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new CommonHolder(createView(R.layout.item_cost_detail, parent));
    }

    @Override
    public void onBindViewHolder(CommonHolder holder, int position) {
        // This runs on every bind, not once per holder, because a recycled holder can be bound to
        // a different position than before.
        ClickUtils.setPos(holder.itemView, position);
        holder.mTvItem1.setText(data.get(position).getItem1());
        // The second and fourth columns get a leading currency sign. The third is concatenated
        // with an empty string so it always reaches the CharSequence overload of setText; an int
        // passed directly would be read as a resource id.
        holder.mTvItem2.setText("￥" + data.get(position).getItem2());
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
            // The fields are filled here, so ButterKnife.bind must run before onBindViewHolder
            // touches them.
            ButterKnife.bind(this, itemView);
            ClickUtils.addClickTo(itemView, getOnClickListener(), 0);
        }
    }
}
