/*
 * Single callback reports an EMEI check as int flag plus number.
 */
package com.bradarel.konka.workorders.view;

import com.bradarel.konka.other.base.IView;

public interface ICheckEmeiNumView extends IView {

    public void setCheckEmeiInfo(int successFlage,String emeiMum);

}
