/*
 * Loads a user's message list and comment list through MyMessageModule and pushes the results into
 * the view. The view decides which loads work: getMessageList uses it as IMyMessageView and
 * getCommentList uses it as ICommentView, and the first constructor sets each of these only when
 * the view implements that interface. Both loads report success or failure through isSuccess.
 */
package com.bradarel.konka.other.presenter;

import android.app.Activity;
import android.content.Context;
import android.support.v4.app.Fragment;

import com.google.gson.Gson;
import com.bradarel.konka.other.base.BasePresenter;
import com.bradarel.konka.other.base.IView;
import com.bradarel.konka.other.base.OnBaseDataListener;
import com.bradarel.konka.other.bean.MyCommentbean;
import com.bradarel.konka.other.bean.MyMessageBean;
import com.bradarel.konka.other.module.MyMessageModule;
import com.bradarel.konka.other.view.ICommentView;
import com.bradarel.konka.other.view.IMyMessageView;

/**
 *  我的留言界面 Presenter处理类
 */

public class MyMessagePresenter extends BasePresenter {

    private MyMessageModule myMessageModule;
    private IMyMessageView iMyMessageView;
    private ICommentView iCommentView;

    public MyMessagePresenter(IView iView) {
        super(iView);
        if (iView instanceof IMyMessageView){
            iMyMessageView = (IMyMessageView)iView;
        }
        // The module needs an Activity: the view itself if it is one, otherwise the context from
        // getMyContext, which must then be an Activity or the cast throws.
        if(iView instanceof Activity){
            myMessageModule = new MyMessageModule((Activity) iView);
        }else {
            myMessageModule = new MyMessageModule((Activity)iView.getMyContext());
        }
        if (iView instanceof ICommentView){
            iCommentView = (ICommentView) iView;
        }

    }

    /**
     * For Fragment views, the view must be a Fragment that implements IMyMessageView, and the
     * module gets its host activity; iCommentView stays null here, so only getMessageList can be
     * used.
     */
    public MyMessagePresenter(IView iView, Context activity) {
        super(iView, activity);
        iMyMessageView = (IMyMessageView) iView;
        myMessageModule = new MyMessageModule(((Fragment)iView).getActivity());
    }

    public void getMessageList(){

        myMessageModule.requestServerDataOne(new OnBaseDataListener<MyMessageBean>() {
            @Override
            public void onNewData(MyMessageBean data) {
                // A parsed reply whose code is not 200 shows its msg; parse failures arrive
                // through onError from the module instead.
                if (data.code==200){
                    iMyMessageView.setMyMessageBean(data);
                    iMyMessageView.isSuccess(true);
                }else {
                    iMyMessageView.showToask(data.msg);
                    iMyMessageView.isSuccess(false);
                }
            }

            @Override
            public void onError(String code) {
                iMyMessageView.isSuccess(false);
                iMyMessageView.showToask(code);
            }
        },iMyMessageView.getAclId(),
                iMyMessageView.getType(),
                iMyMessageView.getInformType(),
                iMyMessageView.getPageNum(),
                iMyMessageView.getPageSize());

    }
    public void getCommentList(){
        // Arguments fill the module's limit, page and token slots in order, so the view's page
        // size, page number and uid go into those slots.
        myMessageModule.requestServerDataTwo(new OnBaseDataListener<String>() {
            @Override
            public void onNewData(String data) {
                try {
                    MyCommentbean myCommentbean = new Gson().fromJson(data, MyCommentbean.class);
                    // There are three outcomes: "success" fills the list, "timeout" calls
                    // isTimeout before reporting failure, and any other result shows the server's
                    // message.
                    if ("success".equals(myCommentbean.result)){
                        iCommentView.setCommentList(myCommentbean);
                        iCommentView.isSuccess(true);
                    }else if ("timeout".equals(myCommentbean.result)){
                        iCommentView.isTimeout(true);
                        iCommentView.isSuccess(false);
                    }else {
                        iCommentView.showToask(myCommentbean.message);
                        iCommentView.isSuccess(false);

                    }
                } catch (Exception e) {
                    // A Gson failure, or an exception in the view callbacks, only reports failure
                    // and shows no message.
                    e.printStackTrace();
                    iCommentView.isSuccess(false);
                }

            }

            @Override
            public void onError(String code) {
                iCommentView.showToask(code);
                iCommentView.isSuccess(false);
            }
        },iCommentView.getPageSize(), iCommentView.getPageNo(), iCommentView.getUid());
    }

}
