/*
 * Copies the workflow steps of a logistics-order progress reply into the adapter's list and binds
 * each through WorkOrderProgressAdapter.ProgressHolder, which the module-order adapter shares.
 */
package com.bradarel.konka.workorders.adapter;

import android.content.Context;
import android.view.ViewGroup;

import com.bradarel.konka.R;
import com.bradarel.konka.other.base.RecyclerAdapter;
import com.bradarel.konka.workorders.bean.ILogisticsWorkProgressBean;

import java.util.List;

/**
 * 物流单工单进度: shows the workflow steps of the reply given to setiLogisticsWorkProgressBean.
 */
public class LogisticsWorkOrderProgressAdapter extends RecyclerAdapter<ILogisticsWorkProgressBean.DataEntity, WorkOrderProgressAdapter.ProgressHolder> {

    public LogisticsWorkOrderProgressAdapter(Context context, List<ILogisticsWorkProgressBean.DataEntity> data) {
        super(context, data);
    }

    public void setiLogisticsWorkProgressBean(ILogisticsWorkProgressBean iLogisticsWorkProgressBean) {
        // Clears and refills the list given to the constructor, so the caller's list changes too;
        // a reply with no data leaves it empty, but the reply itself must not be null.
        data.clear();
        if (iLogisticsWorkProgressBean.getData() != null) {
            data.addAll(iLogisticsWorkProgressBean.getData());
        }
        notifyDataSetChanged();
    }

    @Override
    public WorkOrderProgressAdapter.ProgressHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new WorkOrderProgressAdapter.ProgressHolder(createView(R.layout.item_workorders_list_progress, parent));
    }

    @Override
    public void onBindViewHolder(WorkOrderProgressAdapter.ProgressHolder holder, int position) {
        ILogisticsWorkProgressBean.DataEntity bean = data.get(position);
        // The first argument is true only for the last step; the memo is passed through.
        holder.bind(position == data.size() - 1, bean.getFixStatusLookupCodeName(), bean.getFixWorkflowEmployeeName(),
                bean.getFixWorkflowDeptName(), bean.getCreatedDateString(), bean.getFixWorkflowMemo());
    }
}
