/*
 * Single no-argument callback signals that rejecting an order succeeded.
 */
package com.bradarel.konka.workorders.view;

import com.bradarel.konka.other.base.IView;

public interface IRejectTakeOrderView extends IView {
    /*拒绝接单成功*/
    void setRejectTakeOrderSuccess();
}
