/*
 * The view supplies fix id, last-update string and own-machine flag as strings, then receives a
 * boolean result.
 */
package com.bradarel.konka.workorders.view;

import com.bradarel.konka.other.base.IView;

public interface ICreateLogisticsSheetView extends IView {
    /*
     * 获取维修ID
     * */
    String getFixId();

    /*
     * 获取updatedDateString
     * */
    String getLastUpdatedDateString();

    /*
     * 获取是否自带机
     * */
    String getIsDragBackSelf();

    void isSuccess(boolean isSuccess);
}
