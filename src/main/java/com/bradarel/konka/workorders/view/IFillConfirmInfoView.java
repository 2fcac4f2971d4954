/*
 * An implementing view supplies, as strings, the fields for order confirmation: purchase channel
 * and date, product and fault type ids, bill code, status, EMEI, location, several flag codes and
 * visit date. One callback receives an EMEI number string.
 */
package com.bradarel.konka.workorders.view;

import com.bradarel.konka.other.base.IView;

/**
 * Every getter returns String, so dates, coordinates and flags arrive unparsed and any conversion
 * falls to the caller.
 */
public interface IFillConfirmInfoView extends IView {

    /*
    * 验证emei码
    * */
    public void setCheckEmeiInfo(String emeiNum);

    /*
    * 获取购买渠道
    * */
    String getBuyAddress();
    /*
    * 获取购买时间
    * */
    String getBuyDate();
    /*
    * 获取updatedDateString
    * */
    String getLastUpdatedDateString();
    /*
    * 获取FaultTypeId
    * */
    String getFaultTypeId();
    /*
    * 获取type
    * */
    String getType();
    /*
     * 获取ProductId
     * */
    String getProductId();

    /*
    * 获取发货信息编号
    * */
    String getBillCode();
    /*
     * 获取FixId
     * */
    String getFixId();

    /*
    * 获取来电/留言/预约/进行中/挂起/配件/回访/完成/不修
    * */
    String getStatusLookupCode();

    /*
    * 获取ReadyFlag代码
    * */
    String getReadyFlag();

    /*
    * 获取EmeiNum
    * */
    String getEmeiNum();

    /*
    * 获取实时地址
    * */
    String getAddress();

    /*
    * 获取纬度
    * */
    String getAddrssXy();

    /*
    * 获取亲情模板代码
    * */
    String getRepeatCheckLookupCode();

    /*
    * 获取备用机代码
    * */
    String getBackupMachineFlag();

    /*
    * 获取无法维修原因代码
    * */
    String getCannotFixedReasonCode();

    /*
    * 获取模范机代码
    * */
    String getModelMachine();
    /*
    * 获取工程确认代码
    * */
    String getEngFlag();

    /*
    * 获取上门时间
    * */
    String getVisitDate();

    /*
     * 获取平衡修改代码
     * */
    String getBalanceFlag();


}
