/*
 * Contract for the question-and-answer detail screen. The implementer supplies ids, the token and
 * the entered texts through the getters. Through the other methods it receives the loaded details,
 * a timeout flag, and whether submitting a question or an answer succeeded.
 */
package com.bradarel.konka.more.view;

import com.bradarel.konka.more.bean.QuestionDetailsBean;
import com.bradarel.konka.other.base.IView;

/**
 * 功能描述：问答详情（问题、回答、回复、点赞、提交自维）
 */

public interface IDetailsView extends IView {

    String getId();

    String getToken();

    String getContent();

    String getAnswerId();

    String getReplyContent();

    String gettitleid();

    String gettitlelogo();

    String gettitleuser();

    String gettitlecontent();

    String getcommentId();

    String getcommentTime();

    String getcommentcontent();

    String getcommentLogo();

    String getcommentName();

    void setQuestionDetailsData(QuestionDetailsBean questionDetailsBean);

    void isTimeout(boolean isTimeout);

    void isQuestionSuccess(boolean isSuccess);

    void isAnswerSuccess(boolean isSuccess);
}
