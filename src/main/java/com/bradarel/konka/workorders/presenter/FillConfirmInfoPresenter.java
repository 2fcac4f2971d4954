/*
 * Gathers repair-order values from an IFillConfirmInfoView and hands them, with a reply listener,
 * to a FillConfirmInfoModule built from the view's Activity. Every reply string is parsed into a
 * CommonBean with Gson and reported back through the same view as toast text, a FinishActivity
 * call, or check info. Values are read when a method is called, not when its reply arrives, so the
 * view must already hold them at that point.
 */
package com.bradarel.konka.workorders.presenter;

import android.app.Activity;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.bradarel.konka.other.base.BasePresenter;
import com.bradarel.konka.other.base.IView;
import com.bradarel.konka.other.base.OnBaseDataListener;
import com.bradarel.konka.workorders.bean.CommonBean;
import com.bradarel.konka.workorders.module.FillConfirmInfoModule;
import com.bradarel.konka.workorders.view.IFillConfirmInfoView;

public class FillConfirmInfoPresenter extends BasePresenter {

    /**
     * Comes from getMyContext cast to Activity, so the view must return an Activity there or the
     * cast throws ClassCastException; it is used only to build the module.
     */
    private Activity activity;
    private FillConfirmInfoModule mModule;
    private IFillConfirmInfoView mView;

    public FillConfirmInfoPresenter(IView iView) {
        super(iView);
        activity = (Activity) iView.getMyContext();
        mView = (IFillConfirmInfoView) iView;
        mModule = new FillConfirmInfoModule(activity);
    }

    /**
     * Sends fifteen values. Code 200 with sucState T shows retMsg and finishes the view; another
     * sucState only shows retMsg; any other code shows msg; code 200 with null data shows nothing
     * at all.
     */
    public void getFillConfirmInfoData() {
        // The array argument is built after the listener but before the module is called, so every
        // getter runs now, and each value's index follows the order written in the array.
        mModule.requestServerDataOne(new OnBaseDataListener<String>() {
            @Override
            public void onNewData(String data) {
                CommonBean bean = new Gson().fromJson(data, CommonBean.class);
                if (bean.getCode() == 200) {
                    if (bean.getData() != null) {
                        // With the literal on the left, a null sucState counts as failure instead
                        // of throwing.
                        if ("T".equals(bean.getData().getSucState())) {
                            mView.showToask(bean.getData().getRetMsg());
                            mView.FinishActivity();
                        } else {
                            mView.showToask(bean.getData().getRetMsg());
                        }
                    }
                } else {
                    mView.showToask(bean.getMsg());
                }
            }
            @Override
            public void onError(String code) {
                mView.showToask(code);
            }
        }, new String[]{mView.getFixId(),mView.getProductId(),
                mView.getEmeiNum(),mView.getVisitDate(),mView.getRepeatCheckLookupCode(),mView.getCannotFixedReasonCode(),
                mView.getBillCode(),mView.getLastUpdatedDateString(),mView.getEngFlag(),mView.getModelMachine(),
                mView.getBackupMachineFlag(),mView.getBuyAddress(),mView.getBuyDate(),mView.getBalanceFlag(),mView.getFaultTypeId()});
    }

    /**
     * Sends the same fifteen values as getFillConfirmInfoData plus six more, ending with
     * mFixerArriveUserhomeFlag, for twenty-one in all; the reply is handled the same way.
     */
    public void getCommitWaitConfirmData(String mFixerArriveUserhomeFlag) {
        mModule.requestServerDataTwo(new OnBaseDataListener<String>() {
            @Override
            public void onNewData(String data) {
                CommonBean bean = new Gson().fromJson(data, CommonBean.class);
                if (bean.getCode() == 200) {
                    if (bean.getData() != null) {
                        if ("T".equals(bean.getData().getSucState())) {
                            mView.showToask(bean.getData().getRetMsg());
                            mView.FinishActivity();
                        } else {
                            mView.showToask(bean.getData().getRetMsg());
                        }
                    }
                } else {
                    mView.showToask(bean.getMsg());
                }
            }
            @Override
            public void onError(String code) {
                mView.showToask(code);
            }
        }, new String[]{mView.getFixId(),mView.getProductId(),
                mView.getEmeiNum(),mView.getVisitDate(),mView.getRepeatCheckLookupCode(),mView.getCannotFixedReasonCode(),
                mView.getBillCode(),mView.getLastUpdatedDateString(),mView.getEngFlag(),mView.getModelMachine(),
                mView.getBackupMachineFlag(),mView.getBuyAddress(),mView.getBuyDate(),mView.getBalanceFlag(),mView.getFaultTypeId(),
                mView.getStatusLookupCode(),mView.getReadyFlag(),mView.getAddress(),mView.getAddrssXy(),mView.getType(),mFixerArriveUserhomeFlag});
    }

    /**
     * Sends the view's EmeiNum, seriesId and BalanceFlag. This is the only method here that never
     * finishes the view.
     */
    public void getCheckEmeiNumberData(String seriesId) {
        mModule.requestServerDataThree(new OnBaseDataListener<String>() {
            @Override
            public void onNewData(String data) {
                CommonBean bean = new Gson().fromJson(data, CommonBean.class);
                if (bean.getCode() == 200) {
                    if (bean.getData() != null) {
                        if ("T".equals(bean.getData().getSucState())) {
                            // TextUtils.isEmpty is true for null or zero-length text, so a
                            // successful reply without retMsg leaves the view unchanged.
                            if (!TextUtils.isEmpty(bean.getData().getRetMsg())) {
                                mView.setCheckEmeiInfo(bean.getData().getRetMsg());
                            }
                        } else {
                            mView.showToask(bean.getData().getRetMsg());
                        }
                    }
                } else {
                    mView.showToask(bean.getMsg());
                }
            }
            @Override
            public void onError(String code) {
                mView.showToask(code);
            }
        }, new String[]{mView.getEmeiNum(),seriesId,mView.getBalanceFlag()});
    }

}
