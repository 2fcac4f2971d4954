/*
 * Declares abandon-order and send-message success callbacks, neither carrying any data.
 */
package com.bradarel.konka.workorders.view;

import com.bradarel.konka.other.base.IView;

public interface IDownloadView extends IView {

    /*放弃订单*/
    void setAbandonOrderSuccess();

    /*发送短信*/
    void setSmsSuccess();
}
