/*
 * Shows service history from a mixed list holding three work-order bean types. onBindViewHolder
 * checks each item's runtime type and passes that type's number, category label, status, name and
 * creation date to show. Each row reports clicks with type 0 and its position. The click listener
 * is read when a ViewHolder is built, so it must be set before rows are first created.
 */
package com.bradarel.konka.more.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bradarel.konka.R;
import com.bradarel.konka.other.utils.ClickUtils;
import com.bradarel.konka.workorders.bean.WorkOrdersBean;

import java.util.ArrayList;

/**
 * 功能描述：服务工单记录。行可以是服务（Fix）、物流（Wl）或模组（Mz）工单：单号、类别、状态、客户或产品、日期，
 * 点击行为 type 0
 */

public class ServiceOrderAdapter extends RecyclerView.Adapter<ServiceOrderAdapter.ViewHolder> {
    /**
     * Holds raw Objects. Only FixArrayBean, WlArrayBean and MzArrayBean items are drawn.
     */
    private ArrayList<Object> arrayList = new ArrayList<>();
    private View.OnClickListener onClickListener;

    /**
     * A null list is accepted: getItemCount then returns 0.
     */
    public void setArrayList(ArrayList<Object> arrayList) {
        this.arrayList = arrayList;
        notifyDataSetChanged();
    }

    /**
     * Holders that already exist keep the listener they captured when built. Only holders created
     * after this call use the new one.
     */
    public void setOnClickListener(View.OnClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_service_order, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        Object item = arrayList.get(position);
        ClickUtils.setPos(holder.itemView, position);
        if (item instanceof WorkOrdersBean.DataBean.FixArrayBean) {
            WorkOrdersBean.DataBean.FixArrayBean fix = (WorkOrdersBean.DataBean.FixArrayBean) item;
            show(holder, fix.getFixNum(), "服务工单", fix.getStatusLookupCodeName(), fix.getPurchaserName(), fix.getCreatedDateString());
        } else if (item instanceof WorkOrdersBean.DataBean.WlArrayBean) {
            WorkOrdersBean.DataBean.WlArrayBean wl = (WorkOrdersBean.DataBean.WlArrayBean) item;
            show(holder, wl.getWlNum(), "物流工单", wl.getWlStatusLookupCodeName(), wl.getPurchaserName(), wl.getCreatedDateString());
        } else if (item instanceof WorkOrdersBean.DataBean.MzArrayBean) {
            WorkOrdersBean.DataBean.MzArrayBean mz = (WorkOrdersBean.DataBean.MzArrayBean) item;
            // Module orders put the series name in the name column, where the other two types show
            // the purchaser.
            show(holder, mz.getMzNum(), "模组工单", mz.getStatusLookupCodeName(), mz.getSeriesName(), mz.getCreatedDateString());
        }
    }

    private void show(ViewHolder holder, String number, String kind, String status, String name, String date) {
        holder.tvNumber.setText(number);
        holder.tvKind.setText(kind);
        holder.tvStatus.setText(status);
        holder.tvName.setText(name);
        holder.tvDate.setText(date);
    }

    @Override
    public int getItemCount() {
        return arrayList == null ? 0 : arrayList.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        TextView tvNumber;
        TextView tvKind;
        TextView tvStatus;
        TextView tvName;
        TextView tvDate;

        ViewHolder(View itemView) {
            super(itemView);
            tvNumber = (TextView) itemView.findViewById(R.id.tv_number);
            tvKind = (TextView) itemView.findViewById(R.id.tv_kind);
            tvStatus = (TextView) itemView.findViewById(R.id.tv_status);
            tvName = (TextView) itemView.findViewById(R.id.tv_name);
            tvDate = (TextView) itemView.findViewById(R.id.tv_date);
            // onClickListener is read at construction, so a later setOnClickListener does not
            // reach this holder.
            ClickUtils.addClickTo(itemView, onClickListener, 0);
        }
    }
}
