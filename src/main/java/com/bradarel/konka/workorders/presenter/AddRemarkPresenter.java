/*
 * Posts a remark for a work order through AddRemarkModule, reading the fix id, remark text and
 * bill type from the view when the request is built, and reports the server's outcome back to
 * IAddRemarkView.
 */
package com.bradarel.konka.workorders.presenter;

import android.app.Activity;

import com.google.gson.Gson;
import com.bradarel.konka.other.base.BasePresenter;
import com.bradarel.konka.other.base.IView;
import com.bradarel.konka.other.base.OnBaseDataListener;
import com.bradarel.konka.workorders.bean.AddRemarkBean;
import com.bradarel.konka.workorders.module.AddRemarkModule;
import com.bradarel.konka.workorders.view.IAddRemarkView;

public class AddRemarkPresenter extends BasePresenter {

    private AddRemarkModule mModule;
    private Activity activity;

    /**
     * Throws ClassCastException unless the view implements IAddRemarkView and its context is an
     * Activity.
     */
    public AddRemarkPresenter(IView iView) {
        super(iView);
        activity = (Activity) iView.getMyContext();
        mView = (IAddRemarkView) iView;
        mModule = new AddRemarkModule(activity);
    }

    private IAddRemarkView mView;

    public void getAddRemarkData() {
        // The view getters run when this call is made, so the view must already hold the final
        // remark and bill type.
        mModule.requestServerDataOne(new OnBaseDataListener<String>() {
            @Override
            public void onNewData(String data) {
                AddRemarkBean mAddRemarkBean = new Gson().fromJson(data, AddRemarkBean.class);
                // Code 200 with sucState "T" calls setAddRemarkSuccess. Code 200 with a null data
                // object shows nothing, and any other code shows the top-level msg.
                if (mAddRemarkBean.getCode() == 200) {
                    if (mAddRemarkBean.getData() != null) {
                        if ("T".equals(mAddRemarkBean.getData().getSucState())) {
                            mView.showToask(mAddRemarkBean.getData().getRetMsg());
                            mView.setAddRemarkSuccess();
                        } else {
                            mView.showToask(mAddRemarkBean.getData().getRetMsg());
                        }
                    }
                } else {
                    mView.showToask(mAddRemarkBean.getMsg());
                }
            }

            @Override
            public void onError(String jsonObj) {
                mView.showToask(jsonObj);
            }
        }, new String[]{mView.getFixId(), mView.getFixRemarkMemo(), mView.getBillType()});
    }
}
