/*
 * One callback hands the implementing view a single receipt-state data bean.
 */
package com.bradarel.konka.workorders.view;

import com.bradarel.konka.other.base.IView;
import com.bradarel.konka.workorders.bean.StateBean;

public interface IFillReceiptInfoView extends IView {
    /*获取回执信息*/
    void setStateInfo(StateBean.DataBean data);

}
