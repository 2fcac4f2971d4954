/*
 * Screen contract that receives a loaded BaseDataBean from whatever code fetches it.
 */
package com.bradarel.konka.other.view;

import com.bradarel.konka.other.base.IView;
import com.bradarel.konka.other.bean.BaseDataBean;

public interface IBaseDataView extends IView {
    public void setBaseData(BaseDataBean baseDataBean);
}
