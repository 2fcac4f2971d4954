/*
 * The view supplies search text, page and order type as strings; results return through one setter
 * per category, fix, Wl or Mz, each taking its own array-bean list.
 */
package com.bradarel.konka.workorders.view;

import com.bradarel.konka.other.base.IView;
import com.bradarel.konka.workorders.bean.WorkOrdersBean;

import java.util.List;

public interface ISearchWorkOrderView extends IView {
    /*获取搜索内容*/
    String getSearch();
    /*获取页数*/
    String getpage();
    /*获取类别*/
    String getOrderType();
    /*获取维修工单信息*/
    void setFixWorkOrdersInfo(List<WorkOrdersBean.DataBean.FixArrayBean> list);
    /*获取服务工单信息*/
    void setWlWorkOrdersInfo(List<WorkOrdersBean.DataBean.WlArrayBean> list);
    /*获取面对面工单信息*/
    void setMzWorkOrdersInfo(List<WorkOrdersBean.DataBean.MzArrayBean> list);

}
