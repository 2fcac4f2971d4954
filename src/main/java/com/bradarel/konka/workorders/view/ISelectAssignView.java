/*
 * The view supplies assignment inputs as strings, including acl id, root series, fix, customer,
 * draft choice, message flag, service lookup code, mobile and last update, and receives assignment
 * and member lists, a batch success signal and a no-company signal.
 */
package com.bradarel.konka.workorders.view;

import com.bradarel.konka.other.base.IView;
import com.bradarel.konka.workorders.bean.SelectAssignBean;
import com.bradarel.konka.workorders.bean.SelectAssignMemberBean;

import java.util.List;

public interface ISelectAssignView extends IView {
    /*
    * 获取分单派工
    * */
    void setSelectAssignInfo(List<SelectAssignBean.DataBean> data);

    /*
    * 获取分单人员
    * */
    void setSelectAssignMemberInfo(List<SelectAssignMemberBean.DataBean> data);

    /*
    * 获取网点id
    * */
    String getAclId();

    /*
    * 获取rootSeriesId
    * */
    String getRootSeriesId();

    /*
    * 获取fixId
    * */
    String getFixId();

    /*
    * 获取customerCode
    * */
    String getCustomerCode();

    /*
    * 获取assignedOrbackDraft
    * */
    String getAssignedOrBackDraft();

    /*
    * 获取CustomerId
    * */
    String getCustomerId();

    /*
    *获取SendShortmsgFlag
    * */
    String getSendShortmsgFlag();
    /*
    * 获取地址下拉框lookupCode
    * */
    String getServiceLookupCode();

    /*
    * 获取mobile
    * */
    String getMobile();
    /*
    * 获取最后更新时间
    * */
    String getLastUpdatedDateString();

    /*批量派工*/
    void setDoBatchSuccess();

    /**
     * Carries no data, so an implementation learns only that this case occurred.
     */
    void setNoCompany();

}
