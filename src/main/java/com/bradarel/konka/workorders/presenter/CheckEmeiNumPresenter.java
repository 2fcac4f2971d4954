/*
 * Asks the server, through CheckEmeiNumModule, to check a phone, series and Emei combination, and
 * reports the result to ICheckEmeiNumView.
 */
package com.bradarel.konka.workorders.presenter;

import android.app.Activity;

import com.google.gson.Gson;
import com.bradarel.konka.other.base.BasePresenter;
import com.bradarel.konka.other.base.IView;
import com.bradarel.konka.other.base.OnBaseDataListener;
import com.bradarel.konka.workorders.bean.CommonBean;
import com.bradarel.konka.workorders.module.CheckEmeiNumModule;
import com.bradarel.konka.workorders.view.ICheckEmeiNumView;

public class CheckEmeiNumPresenter extends BasePresenter {

    private CheckEmeiNumModule mModule;
    private Activity activity;

    /**
     * Throws ClassCastException unless the view implements ICheckEmeiNumView and its context is an
     * Activity.
     */
    public CheckEmeiNumPresenter(IView iView) {
        super(iView);
        activity = (Activity) iView.getMyContext();
        mView = (ICheckEmeiNumView) iView;
        mModule = new CheckEmeiNumModule(activity);
    }

    private ICheckEmeiNumView mView;

    /*校验已报修数据是否重复*/
    public void getCheckEmeiNumberData(int qrcodeSure, String searchPhone, String seriesId, String searchEmei) {

        mModule.requestServerDataOne(new OnBaseDataListener<String>() {
            @Override
            public void onNewData(String data) {
                CommonBean commonBean = new Gson().fromJson(data, CommonBean.class);
                if (commonBean.getCode() == 200) {
                    if (commonBean.getData() != null) {
                        // sucState "T" passes retMsg to setCheckEmeiInfo instead of a toast. Any
                        // other state shows retMsg, and a null data object at code 200 shows
                        // nothing.
                        if ("T".equals(commonBean.getData().getSucState())) {
                            mView.setCheckEmeiInfo(qrcodeSure, commonBean.getData().getRetMsg());
                        } else {
                            mView.showToask(commonBean.getData().getRetMsg());
                        }
                    }
                } else {
                    mView.showToask(commonBean.getMsg());
                }
            }

            @Override
            public void onError(String jsonObj) {
                mView.showToask(jsonObj);
            }
        }, new String[]{searchPhone, seriesId, searchEmei});
    }
}
