/*
 * Fills each order row from SparePartBean.data and decides from the order's status fields which
 * action buttons appear. Click routing is fixed per view when a holder is made. The row index is
 * written onto each clickable view in every bind, so the shared listener reads both the type and
 * the current position from the tapped view.
 */
package com.bradarel.konka.sparepart.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bradarel.konka.R;
import com.bradarel.konka.other.utils.ClickUtils;
import com.bradarel.konka.sparepart.bean.SparePartBean;

/**
 * The spare-part (SPM) orders. Each row offers the actions its status allows, as the details
 * screen does. Click types: 0 the row (details), 1 logistics, 2 memo, 3 sign for, 6 call the
 * customer, 7 submit, 1001 delete; pos is the row index.
 */
public class SPMWorkOrderAdapter extends RecyclerView.Adapter<SPMWorkOrderAdapter.ViewHolder> {
    private SparePartBean sparePartBean;
    /**
     * Read only when a ViewHolder is built, so setOnClickListener has to be called before the list
     * lays out its first rows; holders made earlier keep the listener they were given.
     */
    private View.OnClickListener onClickListener;

    public void setSparePartBean(SparePartBean sparePartBean) {
        this.sparePartBean = sparePartBean;
        notifyDataSetChanged();
    }

    public void setOnClickListener(View.OnClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }

    @Override
    public int getItemCount() {
        // Zero when nothing is set or the reply has no data list, which also keeps
        // onBindViewHolder from reading a null list.
        return sparePartBean != null && sparePartBean.data != null ? sparePartBean.data.size() : 0;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.sparepart_item_spm_order, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        SparePartBean.DataEntity entity = sparePartBean.data.get(position);
        holder.tvNumber.setText(entity.fixNum);
        holder.tvStatus.setText(entity.status);
        holder.tvName.setText(entity.purchaserName);
        holder.tvPhone.setText(entity.purchaserTelphone);
        holder.tvProduct.setText(entity.productName);
        holder.tvMaterial.setText(entity.wuliaoms);
        // Joins the two fields with " × ", e.g. values A01 and 2 show as "A01 × 2".
        holder.tvCount.setText(entity.sqwuliaobm + " × " + entity.sqwuliaosl);
        holder.tvDate.setText(entity.createdDateString);
        // Button rules: 已出库 with waybillTaskStatus T shows logistics, memo and sign-for; 已出库
        // otherwise, or 已签收, shows only logistics; 待提交 shows submit; 待申请 with taskStatus T shows
        // delete. Every other case hides the button.
        boolean sent = "已出库".equals(entity.status);
        boolean canSign = sent && "T".equals(entity.waybillTaskStatus);
        show(holder.tvLogistics, sent || "已签收".equals(entity.status));
        show(holder.tvMemo, canSign);
        show(holder.tvSingFor, canSign);
        show(holder.tvConfirm, "待提交".equals(entity.status));
        show(holder.tvDelet, "待申请".equals(entity.status) && "T".equals(entity.taskStatus));
        // The position is rewritten on every clickable view because holders are reused for other
        // rows.
        for (View view : new View[]{holder.itemView, holder.tvPhone, holder.tvLogistics, holder.tvMemo,
                holder.tvSingFor, holder.tvConfirm, holder.tvDelet}) {
            ClickUtils.setPos(view, position);
        }
    }

    private void show(View view, boolean visible) {
        // GONE rather than INVISIBLE, so hidden buttons take no space; each bind sets every
        // button, so a recycled row never keeps a previous row's buttons.
        view.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView tvNumber, tvStatus, tvName, tvPhone, tvProduct, tvMaterial, tvCount, tvDate;
        TextView tvLogistics, tvMemo, tvSingFor, tvConfirm, tvDelet;

        ViewHolder(View itemView) {
            super(itemView);
            tvNumber = (TextView) itemView.findViewById(R.id.tv_number);
            tvStatus = (TextView) itemView.findViewById(R.id.tv_status);
            tvName = (TextView) itemView.findViewById(R.id.tv_name);
            tvPhone = (TextView) itemView.findViewById(R.id.tv_phone);
            tvProduct = (TextView) itemView.findViewById(R.id.tv_productName);
            tvMaterial = (TextView) itemView.findViewById(R.id.tv_materialName);
            tvCount = (TextView) itemView.findViewById(R.id.tv_count);
            tvDate = (TextView) itemView.findViewById(R.id.tv_date);
            tvLogistics = (TextView) itemView.findViewById(R.id.tv_Logistics);
            tvMemo = (TextView) itemView.findViewById(R.id.tv_memo);
            tvSingFor = (TextView) itemView.findViewById(R.id.tv_singFor);
            tvConfirm = (TextView) itemView.findViewById(R.id.tv_confirm);
            tvDelet = (TextView) itemView.findViewById(R.id.tv_delet);
            ClickUtils.addClickTo(itemView, onClickListener, 0);
            ClickUtils.addClickTo(tvLogistics, onClickListener, 1);
            ClickUtils.addClickTo(tvMemo, onClickListener, 2);
            ClickUtils.addClickTo(tvSingFor, onClickListener, 3);
            ClickUtils.addClickTo(tvPhone, onClickListener, 6);
            ClickUtils.addClickTo(tvConfirm, onClickListener, 7);
            ClickUtils.addClickTo(tvDelet, onClickListener, 1001);
        }
    }
}
