/*
 * One callback passes a list of SelectPartsBean data entries to the implementing view.
 */
package com.bradarel.konka.workorders.view;

import com.bradarel.konka.other.base.IView;
import com.bradarel.konka.workorders.bean.SelectPartsBean;

import java.util.List;

public interface ISelectPartsView extends IView {
    /*获取配件*/
    void setSelectPartsInfo(List<SelectPartsBean.DataBean> data);
}
