/*
 * Exposes a buy code and a phone, and takes two separate boolean outcomes through isCodeSuccess
 * and isCheckSuccess.
 */
package com.bradarel.konka.increment.view;

import com.bradarel.konka.other.base.IView;

public interface IcheckCodeView extends IView {
    String getBuyCode();

    String getBuyPhone() ;
    void  isCodeSuccess(boolean isCodeSuccess);
    void isCheckSuccess(boolean isCheckSuccess);
}
