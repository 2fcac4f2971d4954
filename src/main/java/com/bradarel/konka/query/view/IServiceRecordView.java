/*
 * View contract supplying parameter and page strings, then receiving the service-record result.
 */
package com.bradarel.konka.query.view;

import com.bradarel.konka.other.base.IView;
import com.bradarel.konka.query.bean.ServiceRecordRootBean;

public interface IServiceRecordView extends IView {

    String getParameter();

    String getCurrentPage();

    void getData(ServiceRecordRootBean bean);


}
