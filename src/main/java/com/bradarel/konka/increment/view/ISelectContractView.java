/*
 * Paged lookup contract: the view gives a page number and a service provider code as strings, and
 * gets back a SelectContractBean plus a success flag.
 */
package com.bradarel.konka.increment.view;

import com.bradarel.konka.increment.bean.SelectContractBean;
import com.bradarel.konka.other.base.IView;

/**
 * 查询合同
 */

public interface ISelectContractView extends IView {
    String getCurrentPage() ;
    String getServiceProviderCode() ;
    void  setSelectContractBean(SelectContractBean bean);
    void  isSuccess(boolean isSuccess);
}
