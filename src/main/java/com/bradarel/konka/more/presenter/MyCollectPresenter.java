/*
 * Loads a page of the user's collected items. getCollectList reads the token and page from the
 * view and passes them to the module with a listener, which routes each reply back to the view. A
 * "success" result hands the bean over and then reports success. Every other outcome (timeout,
 * another result or a request error) ends in isSuccess(false).
 */
package com.bradarel.konka.more.presenter;

import android.app.Activity;

import com.bradarel.konka.more.bean.MyCollectBean;
import com.bradarel.konka.more.module.MyCollectModule;
import com.bradarel.konka.more.view.IMyCollectView;
import com.bradarel.konka.other.base.BasePresenter;
import com.bradarel.konka.other.base.IView;
import com.bradarel.konka.other.base.OnBaseDataListener;

public class MyCollectPresenter extends BasePresenter {

    private MyCollectModule myCollectModule;

    private IMyCollectView iMyCollectView;

    /**
     * The view passed in is cast to both IMyCollectView and Activity, so it must be both, or the
     * constructor throws ClassCastException.
     */
    public MyCollectPresenter(IView iView) {
        super(iView);
        iMyCollectView = (IMyCollectView) iView;
        myCollectModule = new MyCollectModule((Activity) iView);
    }

    public void getCollectList(){
        myCollectModule.requestServerDataOne(new OnBaseDataListener<MyCollectBean>() {
            @Override
            public void onNewData(MyCollectBean myCollectBean) {
                // Calling equals on the constant means a null result does not throw and simply
                // falls to the else branch.
                if ("success".equals(myCollectBean.getResult())){
                    iMyCollectView.setMyCollect(myCollectBean);
                    iMyCollectView.isSuccess(true);
                }else if ("timeout".equals(myCollectBean.getResult())){
                    iMyCollectView.isTimeout(true);
                    iMyCollectView.isSuccess(false);
                }else {
                    iMyCollectView.showToask(myCollectBean.getMessage());
                    iMyCollectView.isSuccess(false);
                }
            }

            @Override
            public void onError(String string) {
                iMyCollectView.showToask(string);
                iMyCollectView.isSuccess(false);
            }
        },iMyCollectView.getToken(),iMyCollectView.getPage());
    }

}
