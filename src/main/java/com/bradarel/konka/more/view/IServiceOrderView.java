/*
 * Contract for the service work-order record: it supplies paging values, a fix type and the year
 * and month to list, and receives the orders as a WorkOrdersBean together with whether the request
 * succeeded.
 */
package com.bradarel.konka.more.view;

import com.bradarel.konka.workorders.bean.WorkOrdersBean;
import com.bradarel.konka.other.base.IView;

/**
 * 功能描述：服务工单记录
 */

public interface IServiceOrderView extends IView {

    String getCurrentPage();

    String getPageSize();

    String getFixType();

    String getMonth();

    String getYear();

    void isSuccess(boolean isSuccess);

    void setServiceOrderBean(WorkOrdersBean serviceOrderBean);
}
