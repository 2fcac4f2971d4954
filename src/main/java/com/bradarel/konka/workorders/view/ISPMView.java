/*
 * Three SPM callbacks: creation success, a list of SPMInfoBean data entries, and a boolean
 * confirmation result.
 */
package com.bradarel.konka.workorders.view;

import com.bradarel.konka.other.base.IView;
import com.bradarel.konka.workorders.bean.SPMInfoBean;

import java.util.List;

public interface ISPMView extends IView {
    /*从首页获得预约信息*/
    void setCreateSPMSuccess();
    /*从重新预约列表中获取预约信息*/
    void setSPMInfo(List<SPMInfoBean.DataBean> data);

    /*预约确认*/
    void confirmSPMInfo(boolean isSuccess);
}
