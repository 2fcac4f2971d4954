/*
 * Supplies the express code and number for a logistics query and receives the resulting
 * LogisticsBean.
 */
package com.bradarel.konka.sparepart.view;

import com.bradarel.konka.increment.bean.LogisticsBean;
import com.bradarel.konka.other.base.IView;

public interface ILogisticsView extends IView {
    void setLogisticsBean(LogisticsBean logisticsBean);
    String getExpCode();
    String getExpNo();
}
