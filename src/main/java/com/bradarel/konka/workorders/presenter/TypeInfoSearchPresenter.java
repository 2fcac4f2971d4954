/*
 * Requests type information for a search type and series number and hands the parsed result to the
 * view. The constructor takes the Activity from the view's context and builds the module with it;
 * getTypeInfoSearchData passes a listener and both arguments to the module, and the listener
 * parses the JSON reply with Gson, forwarding the data on code 200 and toasting the message on any
 * other code or on error.
 */
package com.bradarel.konka.workorders.presenter;

import android.app.Activity;

import com.google.gson.Gson;
import com.bradarel.konka.other.base.BasePresenter;
import com.bradarel.konka.other.base.IView;
import com.bradarel.konka.other.base.OnBaseDataListener;
import com.bradarel.konka.workorders.bean.TypeInfoBean;
import com.bradarel.konka.workorders.module.TypeInfoSearchModule;
import com.bradarel.konka.workorders.view.ITypeInfoSearchView;

/**
 * 类型信息查询Presenter
 */

public class TypeInfoSearchPresenter extends BasePresenter {
    private TypeInfoSearchModule mModule;
    private ITypeInfoSearchView mView;
    private Activity activity;

    public TypeInfoSearchPresenter(IView iView) {
        super(iView);
        // The view must supply an Activity as its context and implement ITypeInfoSearchView, or
        // these casts throw ClassCastException.
        activity = (Activity) iView.getMyContext();
        this.mView = (ITypeInfoSearchView) iView;
        mModule = new TypeInfoSearchModule(activity);
    }

    public void getTypeInfoSearchData(String searchType, String seriesNo) {
        mModule.requestServerDataOne(new OnBaseDataListener<String>() {
            @Override
            public void onNewData(String data) {
                TypeInfoBean typeInfoBean = new Gson().fromJson(data, TypeInfoBean.class);
                if (typeInfoBean.getCode() == 200) {
                    // A 200 reply with null data updates nothing and shows no message.
                    if (typeInfoBean.getData() != null) {
                        mView.setTypeInfoInfo(typeInfoBean.getData());
                    }
                } else {
                    mView.showToask(typeInfoBean.getMsg());
                }
            }

            @Override
            public void onError(String msg) {
                mView.showToask(msg);
            }
        }, searchType, seriesNo);
    }
}
