/*
 * Lists nearby places from a Tencent reverse-geocoding result, showing each place's title and
 * address. Every row reports clicks with type 0 and its position. In mode 1 each row shows a check
 * image, filled for the row at selectPosition and empty for the rest. Both setters trigger a full
 * rebind so every visible row picks up the change.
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
import com.tencent.lbssearch.object.result.Geo2AddressResultObject;

import java.util.List;

/**
 * 功能描述：定位附近地点列表（名称、地址）。type 1 时在选中的一行显示勾选标记，点击行返回位置
 */

public class LocationAdapter extends RecyclerAdapter<Geo2AddressResultObject.ReverseAddressResult.Poi, LocationAdapter.ViewHolder> {
    private int type;
    /**
     * -1 matches no row, so every row starts with the empty check image.
     */
    private int selectPosition = -1;

    public LocationAdapter(Context context, List<Geo2AddressResultObject.ReverseAddressResult.Poi> data) {
        super(context, data);
    }

    public void setType(int type) {
        this.type = type;
        notifyDataSetChanged();
    }

    public void setSelectPosition(int selectPosition) {
        this.selectPosition = selectPosition;
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(createView(R.layout.item_location, parent));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        Geo2AddressResultObject.ReverseAddressResult.Poi poi = data.get(position);
        // Rows are recycled, so the click position is refreshed on every bind. The listener is
        // attached once, in the ViewHolder.
        ClickUtils.setPos(holder.itemView, position);
        holder.tvTitle.setText(poi.title);
        holder.tvAddress.setText(poi.address);
        // In any mode other than 1 the check image is hidden, though its resource is still set
        // below.
        holder.imgSelect.setVisibility(type == 1 ? View.VISIBLE : View.GONE);
        // Example: after setSelectPosition(2), row 2 gets select_gou_yes and rows 0, 1 and 3 get
        // select_gou_no.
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
