/*
 * Lists delivery addresses as plain strings. Each row's edit and delete views report clicks
 * through the shared listener, tagged with types 2 and 3 and the row position. An empty-state
 * toggle shows either the empty panel or the refresh list. It runs when setEmpty supplies the
 * views and on every full data change.
 */
package com.bradarel.konka.more.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bradarel.konka.R;
import com.bradarel.konka.other.base.RecyclerAdapter;
import com.bradarel.konka.other.utils.ClickUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.List;

/**
 * 功能描述：收货地址列表。点击类型 2 编辑、3 删除；没有地址时显示空页面并隐藏列表
 */

public class DeliveryAddressAdapter extends RecyclerAdapter<String, DeliveryAddressAdapter.ViewHolder> {
    private LinearLayout llEmpty;
    private LinearLayout llAdd;
    private SmartRefreshLayout smartRefresh;

    public DeliveryAddressAdapter(Context context, List<String> data) {
        super(context, data);
        // onChanged fires for notifyDataSetChanged only. The item-range notifications use separate
        // callbacks, so they do not refresh the empty state.
        registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                showEmpty();
            }
        });
    }

    /**
     * All three views must be non-null. showEmpty only checks llEmpty before using the other two.
     */
    public void setEmpty(LinearLayout llEmpty, LinearLayout llAdd, SmartRefreshLayout smartRefresh) {
        this.llEmpty = llEmpty;
        this.llAdd = llAdd;
        this.smartRefresh = smartRefresh;
        showEmpty();
    }

    private void showEmpty() {
        // Until setEmpty is called there are no views to toggle, so data changes before then do
        // nothing.
        if (llEmpty == null) {
            return;
        }
        boolean empty = getItemCount() == 0;
        llEmpty.setVisibility(empty ? View.VISIBLE : View.GONE);
        smartRefresh.setVisibility(empty ? View.GONE : View.VISIBLE);
        // The add panel stays visible whether or not the list is empty.
        llAdd.setVisibility(View.VISIBLE);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(createView(R.layout.item_delivery_address, parent));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        holder.tvAddress.setText(data.get(position));
        // Holders are recycled, so each bind re-stamps the current position on both click targets.
        // The listeners themselves are attached once, in the ViewHolder constructor.
        ClickUtils.setPos(holder.tvEdit, position);
        ClickUtils.setPos(holder.tvDelete, position);
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        TextView tvAddress;
        TextView tvEdit;
        TextView tvDelete;

        ViewHolder(View itemView) {
            super(itemView);
            tvAddress = (TextView) itemView.findViewById(R.id.tv_address);
            tvEdit = (TextView) itemView.findViewById(R.id.tv_edit);
            tvDelete = (TextView) itemView.findViewById(R.id.tv_delete);
            ClickUtils.addClickTo(tvEdit, getOnClickListener(), 2);
            ClickUtils.addClickTo(tvDelete, getOnClickListener(), 3);
        }
    }
}
