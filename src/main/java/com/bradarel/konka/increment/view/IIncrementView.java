/*
 * Query inputs come from the view as strings: code, year, month, page, contract status, wid and
 * phone. Four separate boolean callbacks report the data, code, cancel and check outcomes, and
 * setIncrementData delivers the loaded IncrementBean.
 */
package com.bradarel.konka.increment.view;

import com.bradarel.konka.increment.bean.IncrementBean;
import com.bradarel.konka.other.base.IView;

/**
 * 增保信息查询物流标单
 */

public interface IIncrementView extends IView {
    String getCode();
    String getYear();

    String getMonth() ;

    String getChangePageNumber();
    void isSuccessData(boolean isSuccessData);
    void isCodeSuccess(boolean isCodeSuccess);
    void isCancelSuccess(boolean isCancelSuccess);
    void isCheckSuccess(boolean isCheckSuccess);
    void setIncrementData(IncrementBean bean);
    String getCONTRACT_STATUS() ;
    String getWid();
    String getPhone() ;
}
