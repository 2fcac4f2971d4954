/*
 * The view supplies series name, SKU code, company, lower price limit and buy date as strings, and
 * receives the matching IProductBuyBean through setproductBuyData.
 */
package com.bradarel.konka.increment.view;

import com.bradarel.konka.increment.bean.IProductBuyBean;
import com.bradarel.konka.other.base.IView;

/**
 * 产品增保
 */

public interface IProductBuyView extends IView {
    String getSeries_name();

    String getSku_code();

    String getCompanyName();

    String getPrice_lower_limit() ;
String getBuyDate();
    void  setproductBuyData(IProductBuyBean bean);
}
