/*
 * Two no-argument callbacks report a successful order abandonment or message resend.
 */
package com.bradarel.konka.workorders.view;

import com.bradarel.konka.other.base.IView;

public interface IAbandonOrderReasonView extends IView {
    /*放弃工单*/
    void setAbandonOrderSuccess();
    /*重新发送短信*/
    void setSmsSuccess();
}
