/*
 * The view supplies logistics id, balance flag, fee, carrier, tracking number and fix values as
 * strings, then receives a boolean confirmation result.
 */
package com.bradarel.konka.workorders.view;

import com.bradarel.konka.other.base.IView;

public interface ILogisticsBasicInfoView extends IView {

    /*
    * 获取ID
    * */
    String getwlId();

    /*
    * 获取平衡标识
    * */
    String getBalanceFlag();

    /*
    * 获取物流费
    * */

    String gettransFee();
    /*
    * 快递公司
    * */
    String gettransCarrier();
    /*
    * 快递单号
    * */
    String gettransNum();

    String getwlFixLookupCode();
    String getwlFixResult();

    void setConfirmSuccess(boolean isSuccess);
}
