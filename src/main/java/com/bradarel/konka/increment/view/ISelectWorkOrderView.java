/*
 * Filter values for a paged query come from the view as strings: three lookup codes, a page and a
 * ready flag. A SelectWorkOrderBean result and a success flag are passed back in.
 */
package com.bradarel.konka.increment.view;

import com.bradarel.konka.increment.bean.SelectWorkOrderBean;
import com.bradarel.konka.other.base.IView;

/**
 * 查询审核状态
 */

public interface ISelectWorkOrderView extends IView {
    String getStatusLookupCodes();
   String getCurrentPage() ;
    String getMzstatusLookupCodes() ;
    String getWlstatusLookupCodes() ;
   String getReadyFlag() ;
    void   setWorkOrder(SelectWorkOrderBean bean);
    void  isSuccess(boolean isSuccess);
}
