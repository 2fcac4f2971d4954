/*
 * Two callbacks deliver cost data to the view: a cost-detail bean's DataBean and an
 * increment-payment details object.
 */
package com.bradarel.konka.workorders.view;

import com.bradarel.konka.more.bean.IncrementPayDetails;
import com.bradarel.konka.other.base.IView;
import com.bradarel.konka.workorders.bean.CostDetailBean;

public interface IPaymentView extends IView {
    /*
    * 获取费用详情
    * */
void setCostDetailInfo(CostDetailBean.DataBean data);
void setIncrementDetailInfo(IncrementPayDetails list);
}
