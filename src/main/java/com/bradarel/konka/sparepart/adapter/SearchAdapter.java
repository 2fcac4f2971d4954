/*
 * Holds the latest search reply and binds each entry's stock fields into sparepart_item_search
 * rows. Every way of changing the reply or attaching the empty view ends in showEmpty, so the
 * empty view's visibility always follows getItemCount.
 */
package com.bradarel.konka.sparepart.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bradarel.konka.R;
import com.bradarel.konka.sparepart.bean.SpareSearchBean;

/**
 * The stock found for a material code. The empty view shows while there is no row.
 */
public class SearchAdapter extends RecyclerView.Adapter<SearchAdapter.ViewHolder> {
    private SpareSearchBean spareSearchBean;
    private View viewEmpty;

    public void setViewEmpty(View viewEmpty) {
        this.viewEmpty = viewEmpty;
        // Called here too, so an empty view attached after the data still gets the right
        // visibility.
        showEmpty();
    }

    public void setSpareSearchBean(SpareSearchBean spareSearchBean) {
        this.spareSearchBean = spareSearchBean;
        notifyDataSetChanged();
        // Runs after notifyDataSetChanged, with getItemCount already reading the new reply; null,
        // or a reply with no data list, gives zero rows and shows the empty view.
        showEmpty();
    }

    /**
     * Clears the rows, as after a failed search.
     */
    public void dataEmpty() {
        setSpareSearchBean(null);
    }

    private void showEmpty() {
        if (viewEmpty != null) {
            viewEmpty.setVisibility(getItemCount() == 0 ? View.VISIBLE : View.GONE);
        }
    }

    @Override
    public int getItemCount() {
        return spareSearchBean != null && spareSearchBean.data != null ? spareSearchBean.data.size() : 0;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.sparepart_item_search, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // Indexing data here relies on getItemCount returning zero whenever the reply or its list
        // is null.
        SpareSearchBean.DataEntity entity = spareSearchBean.data.get(position);
        holder.tvNumber.setText(entity.wuliaobm);
        holder.tvName.setText(entity.wuliaoms);
        holder.tvPlace.setText("仓库编号 " + entity.cangweibh);
        holder.tvCount.setText("库存：" + entity.keyongsl);
        holder.tvPrice.setText("零售价 " + entity.zdprice + "元／采购价 " + entity.wdprice + "元");
        // Only the exact value T shows 是; any other value, null included, shows 否.
        holder.tvFlag.setText("是否停供：" + ("T".equals(entity.tfFlag) ? "是" : "否"));
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView tvNumber, tvName, tvPlace, tvCount, tvPrice, tvFlag;

        ViewHolder(View itemView) {
            super(itemView);
            tvNumber = (TextView) itemView.findViewById(R.id.tv_number);
            tvName = (TextView) itemView.findViewById(R.id.tv_name);
            tvPlace = (TextView) itemView.findViewById(R.id.tv_place);
            tvCount = (TextView) itemView.findViewById(R.id.tv_count);
            tvPrice = (TextView) itemView.findViewById(R.id.tv_price);
            tvFlag = (TextView) itemView.findViewById(R.id.tv_flag);
        }
    }
}
