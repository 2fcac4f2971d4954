/*
 * Contract for the feedback screen: it supplies the typed description and is told when submitting
 * it succeeded.
 */
package com.bradarel.konka.more.view;

import com.bradarel.konka.other.base.IView;

/**
 * 功能描述：意见反馈
 */

public interface IFeedBackView extends IView {

    String getDescription();

    void onFeedBackSuccess();
}
