/*
 * Contract for the user's favourites list: it supplies the token, page and limit for a request and
 * receives the list, a timeout flag and whether loading succeeded.
 */
package com.bradarel.konka.more.view;

import com.bradarel.konka.more.bean.MyCollectBean;
import com.bradarel.konka.other.base.IView;

/**
 * 功能描述：我的收藏
 */

public interface IMyCollectView extends IView {

    String getToken();

    String getPage();

    String getLimit();

    void isTimeout(boolean isTimeout);

    void setMyCollect(MyCollectBean myCollect);

    void isSuccess(boolean isSuccess);
}
