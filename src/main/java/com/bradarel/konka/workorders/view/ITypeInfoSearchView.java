/*
 * One callback passes the view a list of model-type data entries.
 */
package com.bradarel.konka.workorders.view;

import com.bradarel.konka.other.base.IView;
import com.bradarel.konka.workorders.bean.TypeInfoBean;

import java.util.List;

public interface ITypeInfoSearchView extends IView {
    /*获取型号信息*/
   void setTypeInfoInfo(List<TypeInfoBean.DataBean> data);



}
