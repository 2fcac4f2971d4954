/*
 * Contract for the quality feedback list: it supplies paging values, the uid, a company and an id
 * for the request, and receives the list together with whether loading succeeded.
 */
package com.bradarel.konka.more.view;

import com.bradarel.konka.more.bean.QualityFeedbackBean;
import com.bradarel.konka.other.base.IView;

/**
 * 功能描述：质量反馈列表
 */

public interface QualityFeedbackView extends IView {

    String getPageSize();

    String getPageNo();

    String getUid();

    String getCompany();

    String getId();

    void isSuccess(boolean isSuccess);

    void setQualityFeedbackData(QualityFeedbackBean qualityFeedbackData);
}
