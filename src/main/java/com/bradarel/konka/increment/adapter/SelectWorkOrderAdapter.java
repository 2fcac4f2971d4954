/*
 * Shows the repair orders held in the first entry of a SelectWorkOrderBean, fetching them again
 * through rows() on every count and bind. A row tap goes to an optional MyItemClickListener with
 * the row index. The phone field goes to the base adapter's listener with click type 2. The rows
 * shown come only from the bean, not from the public data field that keeps the constructor's list.
 */
package com.bradarel.konka.increment.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bradarel.konka.R;
import com.bradarel.konka.increment.bean.SelectWorkOrderBean;
import com.bradarel.konka.other.base.RecyclerAdapter;
import com.bradarel.konka.other.utils.ClickUtils;

import java.util.List;

/**
 * The repair orders a warranty can be sold on: the fixArray of the bean's first entry. A tap on a
 * row goes to the MyItemClickListener; click type 2 calls the customer.
 */
public class SelectWorkOrderAdapter extends RecyclerAdapter<SelectWorkOrderBean.DataEntity.FixArrayEntity, SelectWorkOrderAdapter.ViewHolder> {
    /**
     * The list given to the constructor, open to the picking screen, which checks it.
     */
    public List<SelectWorkOrderBean.DataEntity.FixArrayEntity> data;
    private SelectWorkOrderBean selectWorkOrderBean;
    /**
     * May stay null, and then row taps do nothing.
     */
    private MyItemClickListener myItemClickListener;

    public interface MyItemClickListener {
        void itemClick(int pos);
    }

    public SelectWorkOrderAdapter(Context context, List<SelectWorkOrderBean.DataEntity.FixArrayEntity> data) {
        super(context, data);
        this.data = data;
    }

    public void setMyItemClickListener(MyItemClickListener myItemClickListener) {
        this.myItemClickListener = myItemClickListener;
    }

    public void setSelectWorkOrderBean(SelectWorkOrderBean selectWorkOrderBean) {
        this.selectWorkOrderBean = selectWorkOrderBean;
        notifyDataSetChanged();
    }

    /**
     * Returns null when there is no bean, its data is null or empty, or its first entry is null;
     * entries after the first are never shown. A null fixArray also comes back as null, which
     * getItemCount counts as zero.
     */
    private List<SelectWorkOrderBean.DataEntity.FixArrayEntity> rows() {
        if (selectWorkOrderBean == null || selectWorkOrderBean.data == null || selectWorkOrderBean.data.isEmpty()
                || selectWorkOrderBean.data.get(0) == null) {
            return null;
        }
        return selectWorkOrderBean.data.get(0).fixArray;
    }

    @Override
    public int getItemCount() {
        return rows() == null ? 0 : rows().size();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(createView(R.layout.increment_item_work_order, parent));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        SelectWorkOrderBean.DataEntity.FixArrayEntity entity = rows().get(position);
        holder.tvNumber.setText(entity.fixNum);
        holder.tvStatus.setText(entity.statusLookupCodeName);
        holder.tvName.setText(entity.purchaserName);
        holder.tvPhone.setText(entity.purchaserTelphone);
        holder.tvAddress.setText(entity.address);
        // A missing product name leaves the series name followed by a trailing space.
        holder.tvProduct.setText(entity.seriesName + " " + (entity.productName == null ? "" : entity.productName));
        holder.tvDate.setText(entity.createdDateString);
        // The listener is set anew on each bind so the captured final position matches the row now
        // bound to this recycled holder.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (myItemClickListener != null) {
                    myItemClickListener.itemClick(position);
                }
            }
        });
        // Only the phone field's position needs refreshing here; row taps use the position
        // captured just above.
        ClickUtils.setPos(holder.tvPhone, position);
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView tvNumber, tvStatus, tvName, tvPhone, tvAddress, tvProduct, tvDate;

        ViewHolder(View itemView) {
            super(itemView);
            tvNumber = (TextView) itemView.findViewById(R.id.tv_number);
            tvStatus = (TextView) itemView.findViewById(R.id.tv_status);
            tvName = (TextView) itemView.findViewById(R.id.tv_name);
            tvPhone = (TextView) itemView.findViewById(R.id.tv_phone);
            tvAddress = (TextView) itemView.findViewById(R.id.tv_address);
            tvProduct = (TextView) itemView.findViewById(R.id.tv_productName);
            tvDate = (TextView) itemView.findViewById(R.id.tv_date);
            // Only the phone field is wired to the base adapter's listener, with type 2; row taps
            // go through MyItemClickListener instead.
            ClickUtils.addClickTo(tvPhone, getOnClickListener(), 2);
        }
    }
}
