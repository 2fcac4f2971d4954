/*
 * Lists series names in a RecyclerView, one row per data item, with a divider under every row but
 * the last. Each holder registers the base adapter's click listener on its whole row once, when it
 * is created. Each bind stores the row's current position on the view through ClickUtils.setPos.
 * This is redone on every bind because holders are reused for other positions.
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
import com.bradarel.konka.workorders.bean.TypeInfoBean;

import java.util.List;

public class TypeInfoAdapter extends RecyclerAdapter<TypeInfoBean.DataBean, TypeInfoAdapter.CommonHolder> {

    public TypeInfoAdapter(Context context, List<TypeInfoBean.DataBean> data) {
        super(context, data);
    }

    @Override
    public CommonHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new CommonHolder(createView(R.layout.item_type_info, parent));
    }

    @Override
    public void onBindViewHolder(CommonHolder holder, int position) {
        ClickUtils.setPos(holder.itemView, position);

        // GONE removes the last row's divider from layout entirely. The else branch is needed
        // because a reused holder may still have it hidden. Example: with 3 items, only position 2
        // hides it.
        if (position == data.size() - 1) {
            holder.mViewLine.setVisibility(View.GONE);
        } else {
            holder.mViewLine.setVisibility(View.VISIBLE);
        }
        holder.mTvTypeInfoName.setText(data.get(position).getSeriesName());
    }

    class CommonHolder extends RecyclerHolder {
        @BindView(R.id.view_line)
        View mViewLine;

        @BindView(R.id.tv_type_info_name)
        TextView mTvTypeInfoName;


        public CommonHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // Registered once per holder, not per bind; the position read on click comes from
            // setPos above.
            ClickUtils.addClickTo(itemView, getOnClickListener(), 0);
        }
    }
}
