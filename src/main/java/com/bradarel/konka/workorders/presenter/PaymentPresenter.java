/*
 * Loads a cost breakdown and, separately, increment payment details for a repair order, passing
 * each parsed reply to an IPaymentView. The cost path uses CostDetailBean getters, while the
 * increment path reads IncrementPayDetails fields directly; both use a PaymentModule built from
 * the view's Activity, which the increment path also closes on one reply code.
 */
package com.bradarel.konka.workorders.presenter;

import android.app.Activity;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.bradarel.konka.more.bean.IncrementPayDetails;
import com.bradarel.konka.other.base.BasePresenter;
import com.bradarel.konka.other.base.IView;
import com.bradarel.konka.other.base.OnBaseDataListener;
import com.bradarel.konka.workorders.bean.CostDetailBean;
import com.bradarel.konka.workorders.module.PaymentModule;
import com.bradarel.konka.workorders.view.IPaymentView;

public class PaymentPresenter extends BasePresenter {

    private Activity activity;
    private PaymentModule mModule;
    private IPaymentView mView;

    public PaymentPresenter(IView iView) {
        super(iView);
        activity = (Activity) iView.getMyContext();
        mView = (IPaymentView) iView;
        mModule = new PaymentModule(activity);
    }

    /**
     * Sends fixId, canpany and type. setCostDetailInfo is called only when data exists and its
     * TotalAmount is non-empty, so a 200 reply without an amount changes nothing on the view.
     */
    public void getPaymentDetailData(String fixId,String canpany,String type) {
        mModule.requestServerDataOne(new OnBaseDataListener<String>() {
            @Override
            public void onNewData(String data) {
                CostDetailBean bean = new Gson().fromJson(data, CostDetailBean.class);
                if (bean.getCode() == 200) {
                    if (bean != null && bean.getData()!=null && !TextUtils.isEmpty(bean.getData().getTotalAmount())) {
                        mView.setCostDetailInfo(bean.getData());
                    }
                } else {
                    mView.showToask(bean.getMsg());
                }
            }
            @Override
            public void onError(String code) {
                mView.showToask(code);
            }
        }, new String[]{fixId,canpany,type});
    }


    /**
     * Sends wlId and canpany; a 200 reply with data passes the whole bean to
     * setIncrementDetailInfo.
     */
    public void getIncrementDetails(String wlId,String canpany) {
        mModule.requestServerDataTwo(new OnBaseDataListener<String>() {
            @Override
            public void onNewData(String data) {
                IncrementPayDetails bean = new Gson().fromJson(data, IncrementPayDetails.class);
                if (bean.code == 200) {
                    if (bean.data!=null) {
                        mView.setIncrementDetailInfo(bean);
                    }
                } else if(bean.code==1200){
                    // Code 1200 shows msg and then closes the activity; any other non-200 code
                    // only shows msg.
                    mView.showToask(bean.msg);
                    activity.finish();
                }else{
                    mView.showToask(bean.msg);
                }
            }
            @Override
            public void onError(String code) {
                mView.showToask(code);
            }
        }, new String[]{wlId,canpany});
    }

}
