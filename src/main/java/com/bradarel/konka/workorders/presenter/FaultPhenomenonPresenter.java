/*
 * Loads the pick lists for a fault report through FaultPhenomenonModule: phenomena, fault reasons,
 * fix types and spare parts, each with its own module request and its own IFaultPhenomenonView
 * setter. All four share one reply rule. Code 200 with data hands it to the view, code 200 without
 * data shows a fixed no-data toast, any other code shows the server msg, and transport errors show
 * the error text.
 */
package com.bradarel.konka.workorders.presenter;

import android.app.Activity;

import com.google.gson.Gson;
import com.bradarel.konka.other.base.BasePresenter;
import com.bradarel.konka.other.base.IView;
import com.bradarel.konka.other.base.OnBaseDataListener;
import com.bradarel.konka.workorders.bean.FaultPartBean;
import com.bradarel.konka.workorders.bean.FaultPhenomenonBean;
import com.bradarel.konka.workorders.bean.FaultReasonBean;
import com.bradarel.konka.workorders.bean.FixTypeBean;
import com.bradarel.konka.workorders.module.FaultPhenomenonModule;
import com.bradarel.konka.workorders.view.IFaultPhenomenonView;

public class FaultPhenomenonPresenter extends BasePresenter {
    private FaultPhenomenonModule mModule;
    private Activity activity;

    /**
     * Throws ClassCastException unless the view implements IFaultPhenomenonView and its context is
     * an Activity.
     */
    public FaultPhenomenonPresenter(IView iView) {
        super(iView);
        activity = (Activity) iView.getMyContext();
        mView = (IFaultPhenomenonView) iView;
        mModule = new FaultPhenomenonModule(activity);
    }

    private IFaultPhenomenonView mView;

    public void getFaultPhenomenonData(String rootSeriesId) {
        mModule.requestServerDataOne(new OnBaseDataListener<String>() {
            @Override
            public void onNewData(String data) {
                FaultPhenomenonBean mFaultPhenomenonBean = new Gson().fromJson(data, FaultPhenomenonBean.class);
                if (mFaultPhenomenonBean.getCode() == 200) {
                    // Only null triggers the no-data toast; an empty payload is still passed to
                    // setFaultPhenomenonInfo.
                    if (mFaultPhenomenonBean.getData() != null) {
                        mView.setFaultPhenomenonInfo(mFaultPhenomenonBean.getData());
                    } else {
                        // This is a fixed no-data message. The setter is not called, so the view
                        // receives nothing for this series.
                        mView.showToask("暂无数据");
                    }
                } else {
                    mView.showToask(mFaultPhenomenonBean.getMsg());
                }
            }

            @Override
            public void onError(String jsonObj) {
                mView.showToask(jsonObj);
            }
        }, new String[]{rootSeriesId});
    }

    /*故障原因查询*/
    public void getFaultReasonData(String rootSeriesId) {
        mModule.requestServerDataTwo(new OnBaseDataListener<String>() {
            @Override
            public void onNewData(String data) {
                FaultReasonBean mFaultReasonBean = new Gson().fromJson(data, FaultReasonBean.class);
                if (mFaultReasonBean.getCode() == 200) {
                    if (mFaultReasonBean.getData() != null) {
                        mView.setFaultReasonInfo(mFaultReasonBean.getData());
                    } else {
                        // Same no-data handling as the phenomenon lookup: setFaultReasonInfo is
                        // skipped.
                        mView.showToask("暂无数据");
                    }
                } else {
                    mView.showToask(mFaultReasonBean.getMsg());
                }
            }

            @Override
            public void onError(String jsonObj) {
                mView.showToask(jsonObj);
            }
        }, new String[]{rootSeriesId});
    }

    /*维修类型查询*/
    public void getFixTypeData(String rootSeriesId, String faultReasonId) {
        mModule.requestServerDataThree(new OnBaseDataListener<String>() {
            @Override
            public void onNewData(String data) {
                FixTypeBean mFixTypeBean = new Gson().fromJson(data, FixTypeBean.class);
                if (mFixTypeBean.getCode() == 200) {
                    if (mFixTypeBean.getData() != null) {
                        mView.setFixTypeInfo(mFixTypeBean.getData());
                    } else {
                        mView.showToask("暂无数据");
                    }
                } else {
                    mView.showToask(mFixTypeBean.getMsg());
                }
            }

            @Override
            public void onError(String jsonObj) {
                mView.showToask(jsonObj);
            }
        }, new String[]{rootSeriesId, faultReasonId});
    }

    /*备件查询*/
    public void getFaultPartData(String searchRootSeriesId) {
        mModule.requestServerDataString(new OnBaseDataListener<String>() {
            @Override
            public void onNewData(String data) {
                FaultPartBean mFaultPartBean = new Gson().fromJson(data, FaultPartBean.class);
                if (mFaultPartBean.getCode() == 200) {
                    if (mFaultPartBean.getData() != null) {
                        mView.setFaultPartInfo(mFaultPartBean.getData());
                    } else {
                        mView.showToask("暂无数据");
                    }
                } else {
                    mView.showToask(mFaultPartBean.getMsg());
                }
            }

            @Override
            public void onError(String jsonObj) {
                mView.showToask(jsonObj);
            }
        }, searchRootSeriesId);
    }
}
