/*
 * One callback hands an implementing view a list of charge-rule data beans.
 */
package com.bradarel.konka.workorders.view;

import com.bradarel.konka.other.base.IView;
import com.bradarel.konka.workorders.bean.ChargeRuleBean;

import java.util.List;

public interface IChargeRuleView extends IView {
    /*获取计价规则*/
    void setChargeRuleInfo(List<ChargeRuleBean.DataBean> list);
}
