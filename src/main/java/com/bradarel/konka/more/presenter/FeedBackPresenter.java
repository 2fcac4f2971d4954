/*
 * Submits the feedback text from the view through FeedBackModule. A numeric code of 200 calls
 * onFeedBackSuccess, any other code shows the bean's msg as a toast, and transport errors show the
 * error text.
 */
package com.bradarel.konka.more.presenter;

import android.app.Activity;

import com.bradarel.konka.more.bean.FeedBackBean;
import com.bradarel.konka.more.module.FeedBackModule;
import com.bradarel.konka.more.view.IFeedBackView;
import com.bradarel.konka.other.base.BasePresenter;
import com.bradarel.konka.other.base.IView;
import com.bradarel.konka.other.base.OnBaseDataListener;

public class FeedBackPresenter extends BasePresenter {
    private FeedBackModule feedBackModule;
    private IFeedBackView iFeedBackView;
    public FeedBackPresenter(IView iView) {
        super(iView);
        // The view must be an Activity for the module and an IFeedBackView for the callbacks.
        // Either cast fails at construction otherwise.
        feedBackModule=new FeedBackModule(((Activity) iView));
        iFeedBackView= (IFeedBackView) iView;

    }

    /**
     * The description is the only parameter sent, as parm[0].
     */
    public void getData() {
        feedBackModule.requestServerDataOne(new OnBaseDataListener<FeedBackBean>() {
            @Override
            public void onNewData(FeedBackBean feedBackBean) {
                // Any code other than 200 counts as failure. For example, a code of 500 shows
                // getMsg(), and a null msg is still passed on to showToask.
                if (feedBackBean.getCode()==200) {
                    iFeedBackView.onFeedBackSuccess();
                }else {
                    iFeedBackView.showToask(feedBackBean.getMsg());
                }
            }

            @Override
            public void onError(String s) {
                iFeedBackView.showToask(s);
            }
        }, iFeedBackView.getDescription());
    }
}
