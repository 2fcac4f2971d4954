/*
 * Shows quality-feedback records: model type, IMEI, fault description and submitter. Rows come
 * from the data list of the QualityFeedbackBean set through setQualityFeedbackBean, not from the
 * constructor's list. getItemCount returns 0 when the bean or its data is null, so binding only
 * runs for existing entries. Each row reports clicks with type 0 and its position.
 */
package com.bradarel.konka.more.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bradarel.konka.R;
import com.bradarel.konka.more.bean.QualityFeedbackBean;
import com.bradarel.konka.other.base.RecyclerAdapter;
import com.bradarel.konka.other.utils.ClickUtils;

import java.util.List;

/**
 * 功能描述：质量反馈列表（机型、IMEI、故障现象、提交人），点击行为 type 0
 */

public class QualityFeedbackAdapter extends RecyclerAdapter<String, QualityFeedbackAdapter.ViewHolder> {
    private QualityFeedbackBean qualityFeedbackBean;

    public QualityFeedbackAdapter(Context context, List<String> data) {
        super(context, data);
    }

    public void setQualityFeedbackBean(QualityFeedbackBean qualityFeedbackBean) {
        // Replacing the bean triggers a full rebind. A null bean clears the list.
        this.qualityFeedbackBean = qualityFeedbackBean;
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(createView(R.layout.item_quality_feedback, parent));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        QualityFeedbackBean.DataEntity entity = qualityFeedbackBean.data.get(position);
        ClickUtils.setPos(holder.itemView, position);
        holder.tvType.setText(entity.type);
        // Labels are joined by string concatenation, so a null imei or faultmessage displays as
        // the text "null" after its label.
        holder.tvImei.setText("IMEI：" + entity.imei);
        holder.tvFaultmessage.setText("故障现象：" + entity.faultmessage);
        holder.tvSubmitter.setText(entity.submittername);
    }

    @Override
    public int getItemCount() {
        // Bean and data are both checked, because onBindViewHolder reads qualityFeedbackBean.data
        // directly.
        return qualityFeedbackBean == null || qualityFeedbackBean.data == null ? 0 : qualityFeedbackBean.data.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        TextView tvType;
        TextView tvImei;
        TextView tvFaultmessage;
        TextView tvSubmitter;

        ViewHolder(View itemView) {
            super(itemView);
            tvType = (TextView) itemView.findViewById(R.id.tv_type);
            tvImei = (TextView) itemView.findViewById(R.id.tv_imei);
            tvFaultmessage = (TextView) itemView.findViewById(R.id.tv_faultmessage);
            tvSubmitter = (TextView) itemView.findViewById(R.id.tv_submitter);
            ClickUtils.addClickTo(itemView, getOnClickListener(), 0);
        }
    }
}
