/*
 * Contract for a spare-part list screen: it exposes the filter values (work, SPM and fix ids,
 * status, year, month, page, sign time) and receives the loaded bean plus refresh and success
 * callbacks.
 */
package com.bradarel.konka.sparepart.view;

import com.bradarel.konka.other.base.IView;
import com.bradarel.konka.sparepart.bean.SparePartBean;

public interface ISparePartView extends IView {
    void setSparePartBean(SparePartBean sparePartBean);
    String getQianshousj();//签收时间
    String getWorkId();//作名单id
    String getSPMId();//spm单号
    String getFixId();//fixid
    void refreshData(boolean status);
    String getStatus();
    void setSingForSuccess(boolean isRefresh);
    void setSparePartSuccess(boolean isRefresh);
    String getMonth();
    String getYear();
    String getCurrentPage();
    String getStatusString();
}
