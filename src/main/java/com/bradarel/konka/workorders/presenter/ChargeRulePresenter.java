/*
 * Fetches charge rules for a product series and order through ChargeRuleModule and passes the list
 * to IChargeRuleView when the server returns one.
 */
package com.bradarel.konka.workorders.presenter;

import android.app.Activity;

import com.google.gson.Gson;
import com.bradarel.konka.other.base.BasePresenter;
import com.bradarel.konka.other.base.IView;
import com.bradarel.konka.other.base.OnBaseDataListener;
import com.bradarel.konka.workorders.bean.ChargeRuleBean;
import com.bradarel.konka.workorders.module.ChargeRuleModule;
import com.bradarel.konka.workorders.view.IChargeRuleView;

public class ChargeRulePresenter extends BasePresenter {
    private ChargeRuleModule mModule;
    private Activity activity;

    /**
     * Throws ClassCastException unless the view implements IChargeRuleView and its context is an
     * Activity.
     */
    public ChargeRulePresenter(IView iView) {
        super(iView);
        activity = (Activity) iView.getMyContext();
        mView = (IChargeRuleView) iView;
        mModule = new ChargeRuleModule(activity);
    }

    private IChargeRuleView mView;

    /**
     * flag, seriesId and orderId are sent to the module in that order as a String array.
     */
    public void getChargeRuleData(String flag, String seriesId, String orderId) {
        mModule.requestServerDataOne(new OnBaseDataListener<String>() {
            @Override
            public void onNewData(String data) {
                ChargeRuleBean mChargeRuleBean = new Gson().fromJson(data, ChargeRuleBean.class);
                if (mChargeRuleBean.getCode() == 200) {
                    // Code 200 with a null or empty list leaves the view untouched, so neither
                    // rules nor a message are shown.
                    if (mChargeRuleBean.getData() != null && mChargeRuleBean.getData().size() != 0) {
                        mView.setChargeRuleInfo(mChargeRuleBean.getData());
                    }
                } else {
                    mView.showToask(mChargeRuleBean.getMsg());
                }
            }

            @Override
            public void onError(String jsonObj) {
                mView.showToask(jsonObj);
            }
        }, new String[]{flag, seriesId, orderId});
    }
}
