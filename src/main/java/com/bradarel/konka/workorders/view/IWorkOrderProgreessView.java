/*
 * One callback gives the implementing view a list of work-order progress data entries.
 */
package com.bradarel.konka.workorders.view;

import com.bradarel.konka.other.base.IView;
import com.bradarel.konka.workorders.bean.WorkOrderProgressBean;

import java.util.List;

public interface IWorkOrderProgreessView extends IView {

    void setWorkOrderProgressInfo(List<WorkOrderProgressBean.DataBean> data);

}
