/*
 * Loads the detail of a work order in one of three forms, each through its own module request
 * keyed by the id the view returns from getFixId. getWorkOrdersDetailData parses a fix detail and
 * feeds the view both the order info and its remark list; getWlOrderDetails and getMzOrderDetails
 * parse their beans and pass the whole bean, not just its data, to the view. Non-200 codes and
 * errors are toasted, and the view, Activity and module built in the constructor are shared by all
 * three calls.
 */
package com.bradarel.konka.workorders.presenter;

import android.app.Activity;

import com.google.gson.Gson;
import com.bradarel.konka.other.base.BasePresenter;
import com.bradarel.konka.other.base.IView;
import com.bradarel.konka.other.base.OnBaseDataListener;
import com.bradarel.konka.workorders.bean.FixWorkOederDetailBean;
import com.bradarel.konka.workorders.bean.MzWorkOrderDetailBean;
import com.bradarel.konka.workorders.bean.WlWorkOrderDetailBean;
import com.bradarel.konka.workorders.module.WorkOrdersDetailModule;
import com.bradarel.konka.workorders.view.IWorkOrdersDetailView;

/**
 * 工单详情Presenter
 */

public class WorkOrdersDetailPresenter extends BasePresenter {
    private WorkOrdersDetailModule mModule;
    private IWorkOrdersDetailView mView;
    private Activity activity;

    public WorkOrdersDetailPresenter(IView iView) {
        super(iView);
        // The view's context must be an Activity and the view must implement
        // IWorkOrdersDetailView, else these casts throw.
        activity = (Activity) iView.getMyContext();
        this.mView = (IWorkOrdersDetailView) iView;
        mModule = new WorkOrdersDetailModule(activity);
    }

    public void getWorkOrdersDetailData() {
        mModule.requestServerDataOne(new OnBaseDataListener<String>() {
            @Override
            public void onNewData(String data) {
                FixWorkOederDetailBean fixWorkOederDetailBean = new Gson().fromJson(data, FixWorkOederDetailBean.class);
                if (fixWorkOederDetailBean.getCode() == 200) {
                    if (fixWorkOederDetailBean.getData() != null) {
                        mView.setFixWorkOrderInfo(fixWorkOederDetailBean.getData());
                    }
                    // When data or its remark list is null the view gets toResult(0) instead; for
                    // example a 200 reply with data but no fixRemarkInfoAppList first calls
                    // setFixWorkOrderInfo and then toResult(0), while null data skips straight to
                    // toResult(0).
                    if (fixWorkOederDetailBean.getData() != null && fixWorkOederDetailBean.getData().getFixRemarkInfoAppList() != null) {
                        mView.setFixWorkOrderRemarkInfo(fixWorkOederDetailBean.getData().getFixRemarkInfoAppList());
                    } else {
                        mView.toResult(0);
                    }
                } else {
                    mView.showToask(fixWorkOederDetailBean.getMsg());
                }
            }

            @Override
            public void onError(String msg) {
                mView.showToask(msg);
            }
        }, mView.getFixId());
    }

    public void getWlOrderDetails() {
        mModule.requestServerDataTwo(new OnBaseDataListener<String>() {
            @Override
            public void onNewData(String data) {
                // Any exception thrown while parsing or inside the view callbacks is printed and
                // dropped, so the user sees no toast for it.
                try {
                    WlWorkOrderDetailBean wlWorkOrderDetailBean = new Gson().fromJson(data, WlWorkOrderDetailBean.class);
                    if (wlWorkOrderDetailBean.getCode() == 200) {
                        mView.setWlWorkOrderDetail(wlWorkOrderDetailBean);
                    } else {
                        mView.showToask(wlWorkOrderDetailBean.getMsg());
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }

            @Override
            public void onError(String msg) {
                mView.showToask(msg);
            }
        }, mView.getFixId());
    }

    /**
     * Same flow as getWlOrderDetails, but through the third module request and
     * MzWorkOrderDetailBean.
     */
    public void getMzOrderDetails() {
        mModule.requestServerDataThree(new OnBaseDataListener<String>() {
            @Override
            public void onNewData(String data) {
                try {
                    MzWorkOrderDetailBean mzWorkOrderDetailBean = new Gson().fromJson(data, MzWorkOrderDetailBean.class);
                    if (mzWorkOrderDetailBean.getCode() == 200) {
                        mView.setMzWorkOrderDetail(mzWorkOrderDetailBean);
                    } else {
                        mView.showToask(mzWorkOrderDetailBean.getMsg());
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }


            }

            @Override
            public void onError(String msg) {
                mView.showToask(msg);
            }
        }, mView.getFixId());
    }
}
