/*
 * Builds payment requests through a PayModule and turns each reply into a PayBean with Gson. When
 * code is 200 and data is present, the whole bean, not just its data, goes to the view's
 * setWechatPayInfo; otherwise msg is shown. getPayData and getIncrementPay share this handling but
 * use different module calls and argument lists.
 */
package com.bradarel.konka.workorders.presenter;

import android.app.Activity;

import com.google.gson.Gson;
import com.bradarel.konka.other.base.BasePresenter;
import com.bradarel.konka.other.base.IView;
import com.bradarel.konka.other.base.OnBaseDataListener;
import com.bradarel.konka.workorders.module.PayModule;
import com.bradarel.konka.workorders.pay.PayBean;
import com.bradarel.konka.workorders.view.IPayView;

public class PayPresenter extends BasePresenter {

    private Activity activity;
    private PayModule mModule;
    private IPayView mView;

    public PayPresenter(IView iView) {
        super(iView);
        activity = (Activity) iView.getMyContext();
        mView = (IPayView) iView;
        mModule = new PayModule(activity);
    }

    /**
     * Seven values are sent in parameter order; total_fee and totalFee are separate entries and
     * both are passed through as given, with no check or conversion here.
     */
    public void getPayData(String body,String out_trade_no,String total_fee,String fixId,String lastUpdatedDateString,String totalFee,String paidTotalFee) {
        mModule.requestServerDataOne(new OnBaseDataListener<String>() {
            @Override
            public void onNewData(String data) {
                PayBean bean = new Gson().fromJson(data, PayBean.class);
                if (bean.code == 200) {
                    if (bean.data != null) {
                        mView.setWechatPayInfo(bean);
                    } else {
                        // Unlike the CommonBean presenters, a 200 reply with null data is not
                        // silent: msg is shown.
                        mView.showToask(bean.msg);
                    }
                } else {
                    mView.showToask(bean.msg);
                }
            }
            @Override
            public void onError(String code) {
                // The error code string from the listener is shown as is.
                mView.showToask(code);
            }
        }, new String[]{body,out_trade_no,total_fee,fixId,lastUpdatedDateString,totalFee,paidTotalFee});
    }

    /**
     * Unlike getPayData, a parse failure here is caught, logged and shown to the user; onError
     * shows the error code.
     */
    public void getIncrementPay(String body,String out_trade_no,String total_fee){
        // Only body, out_trade_no and total_fee are sent, three of the seven values getPayData
        // sends.
        mModule.requestServerDataTwo(new OnBaseDataListener<String>() {
            @Override
            public void onNewData(String data) {
                try {
                    PayBean bean = new Gson().fromJson(data, PayBean.class);
                    if (bean.code == 200) {
                        if (bean.data != null) {
                            mView.setWechatPayInfo(bean);
                        } else {
                            mView.showToask(bean.msg);
                        }
                    } else {
                        mView.showToask(bean.msg);
                    }
                }catch (Exception e){
                    e.printStackTrace();
                    mView.showToask("数据解析失败");
                }
            }
            @Override
            public void onError(String code) {
                mView.showToask(code);
            }
        }, new String[]{body,out_trade_no,total_fee});
    }

}
