/*
 * Three callbacks deliver settlement inputs: mileage as a string, a maintenance list and a
 * material list.
 */
package com.bradarel.konka.workorders.view;

import com.bradarel.konka.other.base.IView;
import com.bradarel.konka.workorders.bean.MainTainBean;
import com.bradarel.konka.workorders.bean.MaterialListBean;

import java.util.List;

public interface ISettlementInfoView extends IView {
    /**
     * Mileage arrives as a String, unparsed.
     */
    void setMileageInfo(String mileage);
    void setMainTainInfo(List<MainTainBean.DataBean> data);
    void setMaterialListInfo(List<MaterialListBean.DataBean> list);


}
