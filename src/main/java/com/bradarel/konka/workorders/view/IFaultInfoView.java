/*
 * Getter-only interface: an implementing view returns each fault-report field, from person and
 * description to codes, remark and EMEI, as a String.
 */
package com.bradarel.konka.workorders.view;

import com.bradarel.konka.other.base.IView;

public interface IFaultInfoView extends IView {
    /*
    * 获取人
    * */
    String getPerson();
    /*
     * 获取描述
     * */
    String getDescription();

    /*
     * 获取FixId
     * */
    String getFixId();

    /*
     * 获取现象代码
     * */
    String getPhenomenon();

    /*
     * 获取故障原因代码
     * */
    String getCause();
    /*
    * 获取维修代码
    * */
    String  getMaintenance();

    /*
    * 获取维修现象代码
    * */
    String getMaintenancedescription();

    /**
     * Returns a String like its neighbours, but no label describes its content.
     */
    String getCompletion();

    /*
    * 获取维修方式
    * */
    String getManner();

    /*
    * 获取备注
    * */

    String getRemark();
    /*
    * 获取EMEI
    * */
    String getNumber();



}
