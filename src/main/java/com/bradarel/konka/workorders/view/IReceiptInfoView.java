/*
 * An implementing view supplies receipt and fee fields as Strings: individual fee amounts and
 * their names, a total, contract, outlet and product data, user, order and job identifiers,
 * parts-ban data and last update. Two boolean callbacks report back whether a price was added and
 * whether a request succeeded.
 */
package com.bradarel.konka.workorders.view;

import com.bradarel.konka.other.base.IView;

/**
 * Amounts come back as Strings, so any parsing and validation of them falls to the caller.
 */
public interface IReceiptInfoView extends IView {

    /**
     * Several getters differ only by letter case from later ones, such as getcontractid and
     * getContractId or getybpart and getYbPart; Java treats them as separate methods, so an
     * implementation must define each.
     */
    String getlogisticsmoney();
    //工时费
    String getmaterialexpensemoney();
    //物料费
    String getaccessoriesmoney();
    //配件费
    String getmileagefeemoney();
    //里程费
    String getmaintenancemoney();
    //维保费
    String gettotalmoney();
    //合计费
    String getcontractid();
    //合同号
    String getmaintenance();
    //维保名称
    String getwarrantymoney();
    //质保费
    String getmodulefeename();
    //模组费名称
    String getweixuName();
    //工时费
    String getybpart();


    String getNetNature();
    /*获取网点性质*/
    String getOutletsNature();

    /*获取网点服务商*/
    String getOutletsOrservice();

    /*获取报修产品型号*/
    String getProductmodel();

    /*
     * 获得物料综合费
     * */
    String getWlFee();

    /*
     * 获得维修信息中的维修费
     * */
    String getFixFee();

    /*
     * 获得模组费
     * */
    String getModuleFee();

    /*
     * 获得维修信息中的维修费名称
     * */
    String getFixFeeName();

    // 维修加价明细
    String getBuyRepariFee();

    /*
     * 获取用户名
     * */
    String getUserName();

    /*
     * 获取userId
     * */
    String getUId();

    /*
     * 获取fixId
     * */
    String getXfId();

    /*
    * 获取费用结构类型
    * */
    String getWlId();

    /*
     * 获取用户联系电话
     * */
    String getUserPhone();

    /*
     * 获取串行号
     * */
    String getFixNum();

    /*
        判断是否加价
        * */
    void isAddPrice(boolean added);

    /*
        判断请求情况
        * */
    void isSuccess(boolean isSuccess);

    /*
        模组费名称
        * */
    String getModuleFeeName();

    /*
        获取禁换件
        * */
    String getYbpartJson();

    /*获取禁换件模组名称*/
    String getYbPart();

    /*
    * 获取禁换件label合计*/
    String getYbPartPrice();

    /*
    * 获取加价类型
    * */
    String getAclId();
    /*
    * 师傅工号
    * */
    String getJobNumber();
    /*
     * 获取LastUpdatedDateString
     * */
    String  getLastUpdatedDateString();

    /*
    * 获取网点名称
    * */
    String getBranchCompanyName();

    /*
    * 获取合同id
    * */
    String getContractId();

}
