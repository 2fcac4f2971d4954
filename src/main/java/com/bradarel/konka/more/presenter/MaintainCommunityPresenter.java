/*
 * Drives a community question screen. It handles sorted question lists, keyword search, the
 * category tree, the user's own questions and answers, a click report and a favorite action, each
 * through one MaintainCommunityModule call. List replies are mapped by "result": success sets the
 * bean and calls isSuccess(true), timeout calls isTimeout(true) and isSuccess(false), and anything
 * else shows the message and calls isSuccess(false). The two constructors let either an Activity
 * or a support Fragment act as the view.
 */
package com.bradarel.konka.more.presenter;

import android.app.Activity;
import android.content.Context;
import android.support.v4.app.Fragment;

import com.bradarel.konka.more.bean.IssueCategoryBean;
import com.bradarel.konka.more.bean.MaintainCommunityBean;
import com.bradarel.konka.more.module.MaintainCommunityModule;
import com.bradarel.konka.more.view.IMaintainCommunityView;
import com.bradarel.konka.other.base.BasePresenter;
import com.bradarel.konka.other.base.IView;
import com.bradarel.konka.other.base.OnBaseDataListener;

import org.json.JSONException;
import org.json.JSONObject;

public class MaintainCommunityPresenter extends BasePresenter {
    private IMaintainCommunityView iMaintainCommunityView;
    private MaintainCommunityModule maintainCommunityModule;

    /**
     * Use this constructor when the view is an Activity, because the module is built from that
     * cast.
     */
    public MaintainCommunityPresenter(IView iView) {
        super(iView);
        this.maintainCommunityModule = new MaintainCommunityModule(((Activity) iView));
        iMaintainCommunityView = (IMaintainCommunityView) iView;
    }
    /**
     * Use this constructor when the view is a support Fragment. The module takes the fragment's
     * host Activity, and getActivity() returns null before the fragment is attached, so construct
     * it after attachment.
     */
    public MaintainCommunityPresenter(IView iView, Context activity) {
        super(iView,activity);
        this.maintainCommunityModule = new MaintainCommunityModule(((Fragment) iView).getActivity());
        iMaintainCommunityView = (IMaintainCommunityView) iView;
    }
    /**
     * The parameters are token, page, catalog id, then the sort field "id" and the order "desc".
     * The list comes back with the highest id first.
     */
    public void getIssue() {
        maintainCommunityModule.requestServerDataOne(new OnBaseDataListener<MaintainCommunityBean>() {
            @Override
            public void onNewData(MaintainCommunityBean maintainCommunityBean) {
                if ("success".equals(maintainCommunityBean.result)) {
                    iMaintainCommunityView.setMaintainCommunityBean(maintainCommunityBean);
                    iMaintainCommunityView.isSuccess(true);
                }else if ("timeout".equals(maintainCommunityBean.result)) {
                    iMaintainCommunityView.isTimeout(true);
                    iMaintainCommunityView.isSuccess(false);
                }else {
                    iMaintainCommunityView.showToask(maintainCommunityBean.message);
                    iMaintainCommunityView.isSuccess(false);
                }
            }

            @Override
            public void onError(String s) {
                iMaintainCommunityView.showToask(s);
                iMaintainCommunityView.isSuccess(false);
            }
        },iMaintainCommunityView.getToken(), iMaintainCommunityView.getPage(),iMaintainCommunityView.getcatalog_Id(),"id","desc");
    }
    /**
     * The same request as getIssue, except that it sorts by "answer_count" descending, so
     * questions with the most answers come first.
     */
    public void getIssue02() {
        maintainCommunityModule.requestServerDataOne(new OnBaseDataListener<MaintainCommunityBean>() {
            @Override
            public void onNewData(MaintainCommunityBean maintainCommunityBean) {
                if ("success".equals(maintainCommunityBean.result)) {
                    iMaintainCommunityView.setMaintainCommunityBean(maintainCommunityBean);
                    iMaintainCommunityView.isSuccess(true);
                }else if ("timeout".equals(maintainCommunityBean.result)) {
                    iMaintainCommunityView.isTimeout(true);
                    iMaintainCommunityView.isSuccess(false);
                }else {
                    iMaintainCommunityView.showToask(maintainCommunityBean.message);
                    iMaintainCommunityView.isSuccess(false);
                }
            }

            @Override
            public void onError(String s) {
                iMaintainCommunityView.showToask(s);
                iMaintainCommunityView.isSuccess(false);
            }
        },iMaintainCommunityView.getToken(), iMaintainCommunityView.getPage(),iMaintainCommunityView.getcatalog_Id(),"answer_count","desc");
    }
    /**
     * Keyword search goes through getMaintainCommunity, with the parameter order token, keyword,
     * page. This differs from the five-argument list request.
     */
    public void getIssuePage() {
        maintainCommunityModule.getMaintainCommunity(new OnBaseDataListener<MaintainCommunityBean>() {
            @Override
            public void onNewData(MaintainCommunityBean maintainCommunityBean) {
                if ("success".equals(maintainCommunityBean.result)) {
                    iMaintainCommunityView.setMaintainCommunityBean(maintainCommunityBean);
                    iMaintainCommunityView.isSuccess(true);
                }else if ("timeout".equals(maintainCommunityBean.result)) {
                    iMaintainCommunityView.isTimeout(true);
                    iMaintainCommunityView.isSuccess(false);
                }else {
                    iMaintainCommunityView.showToask(maintainCommunityBean.message);
                    iMaintainCommunityView.isSuccess(false);
                }
            }

            @Override
            public void onError(String s) {
                iMaintainCommunityView.showToask(s);
                iMaintainCommunityView.isSuccess(false);
            }
        },iMaintainCommunityView.getToken(),iMaintainCommunityView.getKeyword(),iMaintainCommunityView.getPage());
    }

    /**
     * Only the token is sent. No branch here calls isSuccess, so a view that waits on isSuccess to
     * end a refresh is not notified by this request.
     */
    public void getIssueCategory() {
        maintainCommunityModule.requestServerDataTwo(new OnBaseDataListener<IssueCategoryBean>() {
            @Override
            public void onNewData(IssueCategoryBean issueCategoryBean) {
                if ("success".equals(issueCategoryBean.result)) {
                    iMaintainCommunityView.setIssueCatetgory(issueCategoryBean);
                }else if ("timeout".equals(issueCategoryBean.result)) {
                    iMaintainCommunityView.isTimeout(true);
                }else {
                    iMaintainCommunityView.showToask(issueCategoryBean.message);
                }
            }

            @Override
            public void onError(String s) {
                iMaintainCommunityView.showToask(s);
            }

        },iMaintainCommunityView.getToken());
    }

    public void clickList() {
        // Reports a click on a question, sending question id then token.
        maintainCommunityModule.requestServerDataThree(new OnBaseDataListener<String>() {
            @Override
            public void onNewData(String s) {

                try {
                    JSONObject jsonObject=new JSONObject(s);
                    // The "code" value is read and then discarded. A missing or non-numeric code
                    // throws JSONException, which is only printed, and transport errors in onError
                    // are not passed to the view.
                    jsonObject.getInt("code");
                }  catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(String s) {

            }
        },iMaintainCommunityView.getQuestion_id(),iMaintainCommunityView.getToken());
    }

    public void clickCollect() {
        // Favorites a question, sending question id then token, through the module's
        // String-returning request.
        maintainCommunityModule.requestServerDataString(new OnBaseDataListener<String>() {
            @Override
            public void onNewData(String s) {
                try {
                    JSONObject jsonObject=new JSONObject(s);
                    // Success text is read from "message" but failure text from "msg". A missing
                    // key throws JSONException, which is printed and its message shown to the view.
                    if ("success".equals(jsonObject.getString("result"))) {
                        // isFavSuccess is called before "message" is read. If that key is missing,
                        // the view has already been told of success and then also gets the
                        // parse-failure toast.
                        iMaintainCommunityView.isFavSuccess(true);
                        iMaintainCommunityView.showToask(jsonObject.getString("message"));
                    }else {
                        iMaintainCommunityView.showToask(jsonObject.getString("msg"));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    iMaintainCommunityView.showToask("数据解析失败");
                }
            }

            @Override
            public void onError(String s) {
                iMaintainCommunityView.showToask(s);
            }
        },iMaintainCommunityView.getQuestion_id(),iMaintainCommunityView.getToken());
    }

    /**
     * Loads the user's own questions with token and page, and maps the reply like the other list
     * methods.
     */
    public void getMyQuestion() {
        maintainCommunityModule.getMyQuestion(new OnBaseDataListener<MaintainCommunityBean>() {
            @Override
            public void onNewData(MaintainCommunityBean maintainCommunityBean) {
                if ("success".equals(maintainCommunityBean.result)) {
                    iMaintainCommunityView.setMaintainCommunityBean(maintainCommunityBean);
                    iMaintainCommunityView.isSuccess(true);
                }else if ("timeout".equals(maintainCommunityBean.result)) {
                    iMaintainCommunityView.isTimeout(true);
                    iMaintainCommunityView.isSuccess(false);
                }else {
                    iMaintainCommunityView.showToask(maintainCommunityBean.message);
                    iMaintainCommunityView.isSuccess(false);
                }
            }

            // Unlike the list methods above, a transport error here only shows a toast and does
            // not call isSuccess(false).
            @Override
            public void onError(String s) {
                iMaintainCommunityView.showToask(s);
            }
        },iMaintainCommunityView.getToken(),iMaintainCommunityView.getPage());

    }


    /**
     * Loads the user's own answers with token and page. The reply is mapped the same way as in
     * getMyQuestion.
     */
    public void getMyAnswer() {
        maintainCommunityModule.getMyAnswer(new OnBaseDataListener<MaintainCommunityBean>() {
            @Override
            public void onNewData(MaintainCommunityBean maintainCommunityBean) {
                if ("success".equals(maintainCommunityBean.result)) {
                    iMaintainCommunityView.setMaintainCommunityBean(maintainCommunityBean);
                    iMaintainCommunityView.isSuccess(true);
                }else if ("timeout".equals(maintainCommunityBean.result)) {
                    iMaintainCommunityView.isTimeout(true);
                    iMaintainCommunityView.isSuccess(false);
                }else {
                    iMaintainCommunityView.showToask(maintainCommunityBean.message);
                    iMaintainCommunityView.isSuccess(false);
                }
            }
            // As in getMyQuestion, a transport error shows the toast without calling
            // isSuccess(false).
            @Override
            public void onError(String s) {
                iMaintainCommunityView.showToask(s);
            }
        },iMaintainCommunityView.getToken(),iMaintainCommunityView.getPage());
    }
}
