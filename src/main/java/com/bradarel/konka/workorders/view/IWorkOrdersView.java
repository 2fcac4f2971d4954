/*
 * Work-order list view: three setters fill fix, Wl and Mz lists, two signal take-order and
 * appointment success, and two report a failed request or empty data. The view supplies the page
 * as a string.
 */
package com.bradarel.konka.workorders.view;

import com.bradarel.konka.other.base.IView;
import com.bradarel.konka.workorders.bean.WorkOrdersBean;

import java.util.List;

public interface IWorkOrdersView extends IView {

    /*获取维修工单信息*/
    void setFixWorkOrdersInfo(List<WorkOrdersBean.DataBean.FixArrayBean> list);

    /*获取服务工单信息*/
    void setWlWorkOrdersInfo(List<WorkOrdersBean.DataBean.WlArrayBean> list);

    /*获取面对面工单信息*/
    void setMzWorkOrdersInfo(List<WorkOrdersBean.DataBean.MzArrayBean> list);

    /*接单*/
    void setDoFixTopSuccess();

    /*
    * 预约
    * */
    void setDoAppointmentSuccess();
    /*
    * 返回页数
    * */
    String getPage();
    /*请求失败*/
    void setOutTimeLogin();
    /*请求成功，但没有记录，提示暂无数据*/
    void setNodata();

}
