/*
 * One callback delivers a PayBean with WeChat payment details.
 */
package com.bradarel.konka.workorders.view;

import com.bradarel.konka.other.base.IView;
import com.bradarel.konka.workorders.pay.PayBean;

public interface IPayView extends IView {
    /*获取付款信息*/
    void setWechatPayInfo(PayBean payBean);
}
