/*
 * Supplies the material code to search for, then receives the SpareSearchBean result and a success
 * flag.
 */
package com.bradarel.konka.sparepart.view;

import com.bradarel.konka.other.base.IView;
import com.bradarel.konka.sparepart.bean.SpareSearchBean;

public interface ISpareSearchView extends IView {
    void setSpareSearchData(SpareSearchBean spareSearchBean);
    String getWuliaobm();
    void isSearchSuccess(boolean flag);
}
