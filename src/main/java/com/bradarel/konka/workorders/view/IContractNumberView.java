/*
 * Two callbacks deliver lists of the same contract data bean type, one labelled for ids and one
 * for numbers.
 */
package com.bradarel.konka.workorders.view;

import com.bradarel.konka.other.base.IView;
import com.bradarel.konka.workorders.bean.ContractNumberBean;

import java.util.List;

public interface IContractNumberView extends IView {
    /*获取合同id*/
    void setContractIdInfo(List<ContractNumberBean.DataBean> list);
    /*获取合同编号*/
    void setContractNumberInfo(List<ContractNumberBean.DataBean> list);
}
