/*
 * Contract for the community question list. It supplies the values a request needs: token, page,
 * question id, search keyword and catalog id. It receives the question list, the categories, a
 * timeout flag, and the outcome of loading, liking and favouriting.
 */
package com.bradarel.konka.more.view;

import com.bradarel.konka.more.bean.IssueCategoryBean;
import com.bradarel.konka.more.bean.MaintainCommunityBean;
import com.bradarel.konka.other.base.IView;

/**
 * 功能描述：售后社区问题列表、分类、点赞与收藏
 */

public interface IMaintainCommunityView extends IView {

    String getToken();

    String getPage();

    String getQuestion_id();

    String getKeyword();

    String getcatalog_Id();

    void setMaintainCommunityBean(MaintainCommunityBean maintainCommunityBean);

    void isSuccess(boolean isSuccess);

    void setIssueCatetgory(IssueCategoryBean issueCatetgory);

    void isTimeout(boolean isTimeout);

    void isLikeSuccess(boolean isSuccess);

    void isFavSuccess(boolean isSuccess);
}
