/*
 * Binds one row per entry of the IncrementBean's data list; the list handed to the constructor is
 * not read here, so rows change only through setIncrementBean. Each row decodes the order's
 * embedded warranty JSON for name and price, formats the creation time, and shows action buttons
 * by status. Clicks go to the base adapter's listener, with a type attached once per holder and a
 * position set on every bind.
 */
package com.bradarel.konka.increment.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.gson.Gson;
import com.bradarel.konka.R;
import com.bradarel.konka.increment.bean.IncrementBean;
import com.bradarel.konka.increment.bean.WarrantyInfoBean;
import com.bradarel.konka.other.base.RecyclerAdapter;
import com.bradarel.konka.other.utils.ClickUtils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

/**
 * The warranty orders I sold. Rows come from the IncrementBean; the list given to the constructor
 * is not shown. Click types: 0 the row, 2 pay, 3 verify, 4 cancel, 5 call the buyer.
 */
public class IncrementAdapter extends RecyclerAdapter<String, IncrementAdapter.ViewHolder> {
    private IncrementBean incrementBean;

    public IncrementAdapter(Context context, ArrayList<String> data) {
        super(context, data);
    }

    public void setIncrementBean(IncrementBean incrementBean) {
        this.incrementBean = incrementBean;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        // A missing bean or data list gives zero rows, so the adapter can be attached before the
        // first page arrives.
        return incrementBean != null && incrementBean.data != null ? incrementBean.data.size() : 0;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(createView(R.layout.increment_item_order, parent));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        IncrementBean.DataEntity entity = incrementBean.data.get(position);
        WarrantyInfoBean info = null;
        // Malformed warranty JSON is caught and leaves info null, and so does a null string, which
        // Gson turns into null; name and price then show empty.
        try {
            info = new Gson().fromJson(entity.warrantyinfo, WarrantyInfoBean.class);
        } catch (Exception e) {
            e.printStackTrace();
        }
        holder.tvName.setText(info != null ? info.name : "");
        holder.tvPrice.setText(info != null && info.price != null ? "¥" + info.price : "");
        holder.tvBuy.setText(entity.buy);
        holder.tvPhone.setText(entity.phone);
        holder.tvSeries.setText(entity.seriesname);
        holder.tvContract.setText(entity.contractnum);
        // creationTime is read as milliseconds since the epoch; 0 or less shows an empty date
        // instead of a 1970 timestamp.
        holder.tvDate.setText(entity.creationTime > 0
                ? new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date(entity.creationTime)) : "");
        // 1 pending verification (verify or cancel), 2 waiting for payment (pay), 3 done.
        holder.tvStatus.setText(entity.status == 1 ? "待验证" : entity.status == 2 ? "待缴费" : entity.status == 3 ? "已完成" : "");
        // Visibility is set for every status, not just the matching one, because a recycled holder
        // may still show buttons from another row; a status outside 1 to 3 hides all three
        // buttons.
        holder.tvVerify.setVisibility(entity.status == 1 ? View.VISIBLE : View.GONE);
        holder.tvCancel.setVisibility(entity.status == 1 ? View.VISIBLE : View.GONE);
        holder.tvPay.setVisibility(entity.status == 2 ? View.VISIBLE : View.GONE);
        // Positions are set here on every bind because a holder is reused for different rows,
        // while addClickTo runs only once, in the constructor.
        ClickUtils.setPos(holder.itemView, position);
        ClickUtils.setPos(holder.tvPay, position);
        ClickUtils.setPos(holder.tvVerify, position);
        ClickUtils.setPos(holder.tvCancel, position);
        ClickUtils.setPos(holder.tvPhone, position);
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView tvName, tvPrice, tvBuy, tvPhone, tvSeries, tvContract, tvStatus, tvDate, tvPay, tvVerify, tvCancel;

        ViewHolder(View itemView) {
            super(itemView);
            tvName = (TextView) itemView.findViewById(R.id.tv_name);
            tvPrice = (TextView) itemView.findViewById(R.id.tv_price);
            tvBuy = (TextView) itemView.findViewById(R.id.tv_buy);
            tvPhone = (TextView) itemView.findViewById(R.id.tv_phone);
            tvSeries = (TextView) itemView.findViewById(R.id.tv_series);
            tvContract = (TextView) itemView.findViewById(R.id.tv_contract);
            tvStatus = (TextView) itemView.findViewById(R.id.tv_status);
            tvDate = (TextView) itemView.findViewById(R.id.tv_date);
            tvPay = (TextView) itemView.findViewById(R.id.tv_pay);
            tvVerify = (TextView) itemView.findViewById(R.id.tv_verify);
            tvCancel = (TextView) itemView.findViewById(R.id.tv_cancel);
            // Click types: 0 row, 2 pay, 3 verify, 4 cancel, 5 phone; all of them share the base
            // adapter's listener.
            ClickUtils.addClickTo(itemView, getOnClickListener(), 0);
            ClickUtils.addClickTo(tvPay, getOnClickListener(), 2);
            ClickUtils.addClickTo(tvVerify, getOnClickListener(), 3);
            ClickUtils.addClickTo(tvCancel, getOnClickListener(), 4);
            ClickUtils.addClickTo(tvPhone, getOnClickListener(), 5);
        }
    }
}
