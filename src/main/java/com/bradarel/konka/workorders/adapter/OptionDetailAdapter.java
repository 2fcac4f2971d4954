/*
 * Binds each option's getFaultTypeName into item_workorders_list_option rows, each with an arrow
 * that can be hidden. Clicks go through ClickUtils: each holder gets click type 0 when created,
 * and each bind stores the row's position on the row view for the listener to read.
 */
package com.bradarel.konka.workorders.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bradarel.konka.R;
import com.bradarel.konka.other.base.RecyclerAdapter;
import com.bradarel.konka.other.base.RecyclerHolder;
import com.bradarel.konka.other.utils.ClickUtils;
import com.bradarel.konka.workorders.bean.OptionDetailBean;

import java.util.List;

/**
 * Rows of the option picker (故障现象/故障原因/维修方式). A row tap reports click type 0 with the row
 * position; setIsHasNext shows the next-level arrow on every row.
 */
public class OptionDetailAdapter extends RecyclerAdapter<OptionDetailBean, OptionDetailAdapter.CommonHolder> {

    /**
     * One flag for the whole list; false until setIsHasNext is called.
     */
    private boolean isHasNext;

    public OptionDetailAdapter(Context context, List<OptionDetailBean> data) {
        super(context, data);
    }

    public void setIsHasNext(boolean isHasNext) {
        this.isHasNext = isHasNext;
        notifyDataSetChanged();
    }

    @Override
    public CommonHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new CommonHolder(createView(R.layout.item_workorders_list_option, parent));
    }

    @Override
    public void onBindViewHolder(CommonHolder holder, int position) {
        // Rewritten on every bind because holders are reused for other positions.
        ClickUtils.setPos(holder.itemView, position);
        holder.mTvOptionName.setText(data.get(position).getFaultTypeName());
        holder.mIvOptionNext.setVisibility(isHasNext ? View.VISIBLE : View.GONE);
    }

    class CommonHolder extends RecyclerHolder {
        @BindView(R.id.tv_option_name)
        TextView mTvOptionName;
        @BindView(R.id.iv_option_next)
        ImageView mIvOptionNext;

        public CommonHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // The listener is taken when the holder is created, so it has to be set on the adapter
            // before the first rows are built.
            ClickUtils.addClickTo(itemView, getOnClickListener(), 0);
        }
    }
}
