/*
 * Requests state data for one repair order id and hands the parsed StateBean data to an
 * IFillReceiptInfoView, or shows an error text on that view.
 */
package com.bradarel.konka.workorders.presenter;

import android.app.Activity;

import com.google.gson.Gson;
import com.bradarel.konka.other.base.BasePresenter;
import com.bradarel.konka.other.base.IView;
import com.bradarel.konka.other.base.OnBaseDataListener;
import com.bradarel.konka.workorders.bean.StateBean;
import com.bradarel.konka.workorders.module.FillReceiptInfoModule;
import com.bradarel.konka.workorders.view.IFillReceiptInfoView;

public class FillReceiptInfoPresenter extends BasePresenter {

    private Activity activity;
    private FillReceiptInfoModule mModule;
    private IFillReceiptInfoView mView;

    public FillReceiptInfoPresenter(IView iView) {
        super(iView);
        // The view's getMyContext must return an Activity; it is cast here only to build the
        // module.
        activity = (Activity) iView.getMyContext();
        mView = (IFillReceiptInfoView) iView;
        mModule = new FillReceiptInfoModule(activity);
    }

    /**
     * fixId is the only value sent. A 200 reply passes getData to setStateInfo; null data leaves
     * the view unchanged, and any other code shows msg.
     */
    public void getStateData(String fixId) {
        mModule.requestServerDataOne(new OnBaseDataListener<String>() {
            @Override
            public void onNewData(String data) {
                StateBean bean = new Gson().fromJson(data, StateBean.class);
                if (bean.getCode() == 200) {
                    if (bean.getData() != null) {
                        mView.setStateInfo(bean.getData());
                    }
                } else {
                    mView.showToask(bean.getMsg());
                }
            }
            @Override
            public void onError(String code) {
                mView.showToask(code);
            }
        }, new String[]{fixId});
    }

}
