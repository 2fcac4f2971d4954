/*
 * Each string getter hands the buyer's entered details to the caller: name, phone, address,
 * province, city and area codes with their names, and the user code and name.
 * isAddSuccess(boolean) is the single way the result comes back to the view.
 */
package com.bradarel.konka.increment.view;

import com.bradarel.konka.other.base.IView;

public interface IAddBuyPersonView extends IView {
    String getpName() ;

    String getpPhone();

    String getpAddress() ;

    String getpProvince() ;

    String getpProvincename() ;

    String getpCity() ;

    String getpCityname() ;

    String getpArea() ;

    String getpAreaname() ;

    String getpUsercode();
    String getpUsername();
     void isAddSuccess(boolean isAddSuccess);
}
