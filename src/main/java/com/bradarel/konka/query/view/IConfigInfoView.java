/*
 * View contract: supplies getEmeiNum's value and receives JSON to parse.
 */
package com.bradarel.konka.query.view;

import com.bradarel.konka.other.base.IView;

public interface IConfigInfoView extends IView {

    String getEmeiNum();

    void parseData(String json);

}
