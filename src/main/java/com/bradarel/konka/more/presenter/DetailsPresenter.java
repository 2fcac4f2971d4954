/*
 * Connects a question-details screen to DetailsModule. Each public method reads its inputs from
 * the view, fires one module request and maps the reply to view callbacks. A "result" of "success"
 * goes to a data or success callback and "timeout" goes to isTimeout(true). Any other result shows
 * the server's message as a toast, and transport errors show the error text. The view passed in
 * must be both an IDetailsView and an Activity, because the constructor casts it to each.
 */
package com.bradarel.konka.more.presenter;

import android.app.Activity;

import com.bradarel.konka.more.bean.QuestionDetailsBean;
import com.bradarel.konka.more.module.DetailsModule;
import com.bradarel.konka.more.view.IDetailsView;
import com.bradarel.konka.other.base.BasePresenter;
import com.bradarel.konka.other.base.IView;
import com.bradarel.konka.other.base.OnBaseDataListener;

import org.json.JSONException;
import org.json.JSONObject;

public class DetailsPresenter extends BasePresenter{
    private IDetailsView iDetailsView;
    private DetailsModule detailsModule;
    public DetailsPresenter(IView iView) {
        super(iView);
        // The view is cast once here and reused. A view that is not an IDetailsView fails with
        // ClassCastException at construction, not at the first request.
        iDetailsView= (IDetailsView) iView;
        // The view must also be an Activity, since the module is built from that cast.
        detailsModule=new DetailsModule(((Activity) iView));
    }

    /**
     * Sends the question id followed by the token. The module parses the reply into a
     * QuestionDetailsBean before this listener sees it.
     */
    public void getDetails() {
         detailsModule.requestServerDataOne(new OnBaseDataListener<QuestionDetailsBean>() {
             @Override
             public void onNewData(QuestionDetailsBean questionDetailsBean) {
                 // The string literal is on the left of equals, so a null result falls through to
                 // the toast branch instead of throwing.
                 if ("success".equals(questionDetailsBean.getResult())) {
                     iDetailsView.setQuestionDetailsData(questionDetailsBean);
                 }else if ("timeout".equals(questionDetailsBean.getResult())) {
                     iDetailsView.isTimeout(true);
                 }else {
                     iDetailsView.showToask(questionDetailsBean.getMessage());
                 }
             }

            @Override
            public void onError(String s) {
                 iDetailsView.showToask(s);
             }
         }, iDetailsView.getId(),iDetailsView.getToken());
    }

    /**
     * The arguments go to the module in the order id, content, token, and that positional order
     * must match what requestServerDataTwo reads.
     */
    public void submitReview() {
        detailsModule.requestServerDataTwo(new OnBaseDataListener<String>() {
            @Override
            public void onNewData(String s) {
                try {
                    // getString throws JSONException when "result" or "message" is absent. That
                    // case is printed and its message is shown to the view.
                    JSONObject jsonObject=new JSONObject(s);
                    if ("success".equals(jsonObject.getString("result"))) {
                        // On success only the flag is sent. The view is not given the server's
                        // message.
                        iDetailsView.isQuestionSuccess(true);
                    }else if ("timeout".equals(jsonObject.getString("result"))) {
                        iDetailsView.isTimeout(true);
                    }else {
                        iDetailsView.showToask(jsonObject.getString("message"));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    iDetailsView.showToask("数据解析失败");
                }
            }

            @Override
            public void onError(String s) {
                iDetailsView.showToask(s);
            }
        },iDetailsView.getId(),iDetailsView.getContent(),iDetailsView.getToken());

    }

    /**
     * Posts a reply to an answer with the arguments answerId, replyContent, token. A successful
     * reply reports through isAnswerSuccess, the same callback that praiseAnswer uses.
     */
    public void replyAnswer() {
        detailsModule.replyAnswer(new OnBaseDataListener<String>() {
            @Override
            public void onNewData(String s) {
                try {
                    JSONObject jsonObject=new JSONObject(s);
                    if ("success".equals(jsonObject.getString("result"))) {
                        iDetailsView.isAnswerSuccess(true);
                    }else if ("timeout".equals(jsonObject.getString("result"))) {
                        iDetailsView.isTimeout(true);
                    }else {
                        iDetailsView.showToask(jsonObject.getString("message"));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    iDetailsView.showToask("数据解析失败");
                }
            }

            @Override
            public void onError(String s) {
                iDetailsView.showToask(s);
            }
        },iDetailsView.getAnswerId(),iDetailsView.getReplyContent(),iDetailsView.getToken());

    }

    /**
     * Likes an answer, sending answerId then token. Success shows the server's message and then
     * calls isAnswerSuccess(true).
     */
    public void praiseAnswer() {
        detailsModule.requestServerDataThree(new OnBaseDataListener<String>() {
            @Override
            public void onNewData(String s) {
                try {
                    JSONObject jsonObject=new JSONObject(s);
                    if ("success".equals(jsonObject.getString("result"))) {
                        // The message is read before the success flag is set. If "message" is
                        // missing, JSONException skips isAnswerSuccess and the view gets the
                        // parse-failure toast instead.
                        iDetailsView.showToask(jsonObject.getString("message"));
                        iDetailsView.isAnswerSuccess(true);
                    }else if ("timeout".equals(jsonObject.getString("result"))) {
                        iDetailsView.isTimeout(true);
                    }else {
                        iDetailsView.showToask(jsonObject.getString("message"));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    iDetailsView.showToask("数据解析失败");
                }
            }

            @Override
            public void onError(String s) {
                iDetailsView.showToask(s);
            }
        },iDetailsView.getAnswerId(),iDetailsView.getToken());
    }


    /**
     * 提交自维
     */
    public void setCommentContent() {

        // Nine view values are passed in this fixed order, which must match the positional reading
        // in replyJlkf: title id, content, logo, user, then comment id, time, content, logo and
        // name.
        detailsModule.replyJlkf(new OnBaseDataListener<String>() {

            @Override
            public void onNewData(String s) {

            }

            @Override
            public void onError(String s) {

            }
        },iDetailsView.gettitleid(),iDetailsView.gettitlecontent(),iDetailsView.gettitlelogo(),
                iDetailsView.gettitleuser(),iDetailsView.getcommentId(),iDetailsView.getcommentTime(),
                iDetailsView.getcommentcontent(),iDetailsView.getcommentLogo(),iDetailsView.getcommentName()
                );


    }
}
