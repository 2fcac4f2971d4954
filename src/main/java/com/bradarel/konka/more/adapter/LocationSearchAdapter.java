/*
 * Lists place-search results, showing each result's title and address. Every row reports clicks
 * with type 0 and its position. The row at selectPosition shows the filled check image and all
 * other rows the empty one. Unlike LocationAdapter there is no mode, so the check image's
 * visibility is left as the layout sets it.
 */
package com.bradarel.konka.more.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bradarel.konka.R;
import com.bradarel.konka.other.base.RecyclerAdapter;
import com.bradarel.konka.other.utils.ClickUtils;
import com.tencent.lbssearch.object.result.SearchResultObject;

import java.util.List;

/**
 * 功能描述：地点搜索结果（名称、地址），选中的一行显示勾选标记，点击行返回位置
 */

public class LocationSearchAdapter extends RecyclerAdapter<SearchResultObject.SearchResultData, LocationSearchAdapter.ViewHolder> {
    /**
     * -1 matches no row, so nothing is checked until a position is chosen.
     */
    private int selectPosition = -1;

    public LocationSearchAdapter(Context context, List<SearchResultObject.SearchResultData> data) {
        super(context, data);
    }

    public void setSelectPosition(int selectPosition) {
        this.selectPosition = selectPosition;
        // A full rebind is needed because both the old and the new selected rows must change
        // image.
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(createView(R.layout.item_location, parent));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        SearchResultObject.SearchResultData result = data.get(position);
        // The position is refreshed per bind because holders are reused for other rows.
        ClickUtils.setPos(holder.itemView, position);
        holder.tvTitle.setText(result.title);
        holder.tvAddress.setText(result.address);
        // Example: with selectPosition 0, only the first result shows select_gou_yes.
        holder.imgSelect.setImageResource(position == selectPosition ? R.mipmap.select_gou_yes : R.mipmap.select_gou_no);
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        TextView tvTitle;
        TextView tvAddress;
        ImageView imgSelect;

        ViewHolder(View itemView) {
            super(itemView);
            tvTitle = (TextView) itemView.findViewById(R.id.tv_title);
            tvAddress = (TextView) itemView.findViewById(R.id.tv_address);
            imgSelect = (ImageView) itemView.findViewById(R.id.img_select);
            ClickUtils.addClickTo(itemView, getOnClickListener(), 0);
        }
    }
}
