/*
 * Four callbacks fill fault-selection data with phenomenon, reason, part and fix-type lists, each
 * built from its own bean type's DataBean entries.
 */
package com.bradarel.konka.workorders.view;

import com.bradarel.konka.other.base.IView;
import com.bradarel.konka.workorders.bean.FaultPartBean;
import com.bradarel.konka.workorders.bean.FaultPhenomenonBean;
import com.bradarel.konka.workorders.bean.FaultReasonBean;
import com.bradarel.konka.workorders.bean.FixTypeBean;

import java.util.List;

/**
 * Each setter takes a whole list, so an implementation receives the full set in one call.
 */
public interface IFaultPhenomenonView extends IView {
    /*获取故障现象*/
    void setFaultPhenomenonInfo(List<FaultPhenomenonBean.DataBean> list);
    /*获取故障原因*/
    void setFaultReasonInfo(List<FaultReasonBean.DataBean> list);
    /*获取故障部件*/
    void setFaultPartInfo(List<FaultPartBean.DataBean> list);
    /*获取维修代码*/
    void setFixTypeInfo(List<FixTypeBean.DataBean> list);
}
