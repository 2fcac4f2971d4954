/*
 * Same flow as the logistics progress adapter, for a module-order reply: the reply's steps replace
 * the adapter's list and each row is bound by the shared ProgressHolder.
 */
package com.bradarel.konka.workorders.adapter;

import android.content.Context;
import android.view.ViewGroup;

import com.bradarel.konka.R;
import com.bradarel.konka.other.base.RecyclerAdapter;
import com.bradarel.konka.workorders.bean.IModuleWorkProgressBean;

import java.util.List;

/**
 * 模组单工单进度: shows the workflow steps of the reply given to setiModuleWorkProgressBean (no memo).
 */
public class ModuleWorkOrderProgressAdapter extends RecyclerAdapter<IModuleWorkProgressBean.DataBean, WorkOrderProgressAdapter.ProgressHolder> {

    public ModuleWorkOrderProgressAdapter(Context context, List<IModuleWorkProgressBean.DataBean> data) {
        super(context, data);
    }

    public void setiModuleWorkProgressBean(IModuleWorkProgressBean iModuleWorkProgressBean) {
        // The list given to the constructor is cleared in place; a null data list leaves no rows,
        // and the reply itself must not be null.
        data.clear();
        if (iModuleWorkProgressBean.getData() != null) {
            data.addAll(iModuleWorkProgressBean.getData());
        }
        notifyDataSetChanged();
    }

    @Override
    public WorkOrderProgressAdapter.ProgressHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new WorkOrderProgressAdapter.ProgressHolder(createView(R.layout.item_workorders_list_progress, parent));
    }

    @Override
    public void onBindViewHolder(WorkOrderProgressAdapter.ProgressHolder holder, int position) {
        IModuleWorkProgressBean.DataBean bean = data.get(position);
        // True flags only the last step; null is passed in the memo slot.
        holder.bind(position == data.size() - 1, bean.getFixStatusLookupCodeName(), bean.getFixWorkflowEmployeeName(),
                bean.getFixWorkflowDeptName(), bean.getCreatedDateString(), null);
    }
}
