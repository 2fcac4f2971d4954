/*
 * Sends two work-order requests through AbandonOrderReasonModule and turns each server reply into
 * calls on IAbandonOrderReasonView: one abandons an order with a reason code and remark, the other
 * sends a reminder SMS. Each public method passes its arguments as a positional String array, and
 * the module answers asynchronously through OnBaseDataListener. Server and transport errors both
 * end as a toast, and only a success reply calls a success callback on the view.
 */
package com.bradarel.konka.workorders.presenter;

import android.app.Activity;

import com.google.gson.Gson;
import com.bradarel.konka.other.base.BasePresenter;
import com.bradarel.konka.other.base.IView;
import com.bradarel.konka.other.base.OnBaseDataListener;
import com.bradarel.konka.workorders.bean.CommonBean;
import com.bradarel.konka.workorders.module.AbandonOrderReasonModule;
import com.bradarel.konka.workorders.view.IAbandonOrderReasonView;

import org.json.JSONException;
import org.json.JSONObject;

public class AbandonOrderReasonPresenter extends BasePresenter {
    private AbandonOrderReasonModule mModule;
    private Activity activity;

    /**
     * The view must implement IAbandonOrderReasonView and its getMyContext must return an
     * Activity, or the casts throw ClassCastException.
     */
    public AbandonOrderReasonPresenter(IView iView) {
        super(iView);
        activity = (Activity) iView.getMyContext();
        mView = (IAbandonOrderReasonView) iView;
        mModule = new AbandonOrderReasonModule(activity);
    }

    /**
     * Declared after the constructor but with no initializer, so the value the constructor assigns
     * is kept.
     */
    private IAbandonOrderReasonView mView;

    /*放弃工单*/
    public void getAbandonOrderReasonData(String fixId, String exCloseReasonCode, String exCloseRemark) {
        // The array order of fixId, reason code and remark is what requestServerDataOne receives,
        // so it must not be reordered.
        mModule.requestServerDataOne(new OnBaseDataListener<String>() {
            @Override
            public void onNewData(String data) {
                CommonBean commonBean = new Gson().fromJson(data, CommonBean.class);
                // Success needs code 200 and sucState "T". With code 200 but a null data object,
                // nothing is shown.
                if (commonBean.getCode() == 200) {
                    if (commonBean.getData() != null) {
                        if ("T".equals(commonBean.getData().getSucState())) {
                            mView.showToask(commonBean.getData().getRetMsg());
                            mView.setAbandonOrderSuccess();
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
        }, new String[]{fixId, exCloseReasonCode, exCloseRemark});
    }

    /*发送提醒短信*/
    public void getSendSmsData(String orderId, String fixUserPhone, String fixUserNameZh, String fixUserNameEn, String fixUserId, String orderNo) {
        // This reply is read with JSONObject instead of a Gson bean, so success depends only on
        // code 200 and no sucState is checked.
        mModule.requestServerDataTwo(new OnBaseDataListener<String>() {
            @Override
            public void onNewData(String data) {
                // A malformed body or a missing code or msg key is logged and shown as a toast;
                // setSmsSuccess is not called.
                try {
                    JSONObject json = new JSONObject(data);
                    int code = json.getInt("code");
                    String msg = json.getString("msg");
                    if (code == 200) {
                        mView.showToask(msg);
                        mView.setSmsSuccess();
                    } else {
                        mView.showToask(msg);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    mView.showToask("数据解析失败");
                }
            }

            @Override
            public void onError(String jsonObj) {
                mView.showToask(jsonObj);
            }
        }, new String[]{orderId, fixUserPhone, fixUserNameZh, fixUserNameEn, fixUserId, orderNo});
    }
}
