/*
 * The view supplies a fix id and receives order details: fix detail data with a separate list of
 * its remarks, and whole Wl or Mz detail beans.
 */
package com.bradarel.konka.workorders.view;

import com.bradarel.konka.other.base.IView;
import com.bradarel.konka.workorders.bean.FixWorkOederDetailBean;
import com.bradarel.konka.workorders.bean.MzWorkOrderDetailBean;
import com.bradarel.konka.workorders.bean.WlWorkOrderDetailBean;

import java.util.List;

/**
 * Fix setters take inner DataBean types, while Wl and Mz setters take the outer bean.
 */
public interface IWorkOrdersDetailView extends IView {
    /*
    * 获取维修工单详情
    * */
    void setFixWorkOrderInfo(FixWorkOederDetailBean.DataBean data);

    /*
    * 获取维修工单备注信息
    * */
    void setFixWorkOrderRemarkInfo(List<FixWorkOederDetailBean.DataBean.FixRemarkInfoAppListBean> list);


    /*
    * 获取服务工单详情
    * */
    void setWlWorkOrderDetail(WlWorkOrderDetailBean wlWorkOrderDetailBean);


    /*
    * 获取面对面工单详情
    * */
    void setMzWorkOrderDetail(MzWorkOrderDetailBean mzWorkOrderDetailBean);

    /*
    * 获取维修工单id
    * */
    String getFixId();
}
