/*
 * Fetches one page of parts for an id through SelectPartsModule and hands the parsed
 * SelectPartsBean data to ISelectPartsView. A non-200 code or a module error shows a toast
 * instead.
 */
package com.bradarel.konka.workorders.presenter;

import android.app.Activity;

import com.google.gson.Gson;
import com.bradarel.konka.other.base.BasePresenter;
import com.bradarel.konka.other.base.IView;
import com.bradarel.konka.other.base.OnBaseDataListener;
import com.bradarel.konka.workorders.bean.SelectPartsBean;
import com.bradarel.konka.workorders.module.SelectPartsModule;
import com.bradarel.konka.workorders.view.ISelectPartsView;

public class SelectPartsPresenter extends BasePresenter {

    private ISelectPartsView mView;
    private Activity activity;
    private SelectPartsModule mModule;

    public SelectPartsPresenter(IView iView) {
        super(iView);
        // The view's context must be an Activity and the view must implement ISelectPartsView, or
        // these casts throw ClassCastException.
        activity = (Activity) iView.getMyContext();
        this.mView = (ISelectPartsView) iView;
        mModule = new SelectPartsModule(activity);
    }

    /**
     * page and id go to the module as a two-element array in that order. A 200 reply with null
     * data leaves the view unchanged.
     */
    public void getSelectPartsData(String page, String id) {
        mModule.requestServerDataOne(new OnBaseDataListener<String>() {
            @Override
            public void onNewData(String result) {
                SelectPartsBean bean = new Gson().fromJson(result, SelectPartsBean.class);
                if (bean.getCode() == 200) {
                    if (bean.getData() != null) {
                        mView.setSelectPartsInfo(bean.getData());
                    }
                } else {
                    mView.showToask(bean.getMsg());
                }
            }

            @Override
            public void onError(String error) {
                mView.showToask(error);
            }
        }, new String[]{page, id});
    }
}
