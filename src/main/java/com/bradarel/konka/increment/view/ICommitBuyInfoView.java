/*
 * Exposes the submission's form values through many string getters, such as contract, serial,
 * invoice, warranty and price fields. Results flow back into the view only through two setters:
 * setIncrementId and setAddSuccess.
 */
package com.bradarel.konka.increment.view;

import com.bradarel.konka.other.base.IView;

/**
 * 提交增保信息
 */

public interface ICommitBuyInfoView extends IView {
    String getStr() ;

    String getContractnum() ;

    String getSeriesname();

    String getIsDetails();

    String getSalesType() ;

    String getSerial() ;

    String getBuy() ;

    String getPhone() ;

    String getInvoice() ;

    String getYid() ;

    String getWarrantytype() ;

    String getWid() ;

    String getPid() ;

    String getUid() ;

    String getWarrantyPrice() ;

    String getCosttime() ;

    String getWarrantyinfo() ;
    String getUsername();
    String getArea();
    String getAddr() ;
    String getWarrantyCode() ;
    String getWarrantyBusiness() ;
    String getPointCompanyName();
    /**
     * This is the only member here that passes data back into the view rather than a flag. It lets
     * an id produced by the submission be stored on the view.
     */
    void setIncrementId(String incrementId);
    String getRemark() ;
    String getType() ;

    String getStatus() ;

    String getCostprice() ;

    String getFixType();
    void setAddSuccess(boolean isAddSuccess);
}
