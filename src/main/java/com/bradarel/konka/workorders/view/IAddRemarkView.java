/*
 * The view supplies fix id, remark text and bill type, then receives success.
 */
package com.bradarel.konka.workorders.view;

import com.bradarel.konka.other.base.IView;

public interface IAddRemarkView extends IView {
    /*获取ID*/
    String getFixId();
    /*获取备注内容*/
    String getFixRemarkMemo();
    /*获取billType*/
    String getBillType();

    void setAddRemarkSuccess();
}
