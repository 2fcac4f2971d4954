/*
 * Looks up the progress history of one work order and shows it on IWorkOrderProgreessView. The
 * constructor pulls the Activity from the view to build the module; getWorkOrderProgressData gives
 * the module a listener and the order code, and the listener parses the JSON reply with Gson,
 * passing data to the view on code 200 and toasting the message on any other code or on error.
 */
package com.bradarel.konka.workorders.presenter;

import android.app.Activity;

import com.google.gson.Gson;
import com.bradarel.konka.other.base.BasePresenter;
import com.bradarel.konka.other.base.IView;
import com.bradarel.konka.other.base.OnBaseDataListener;
import com.bradarel.konka.workorders.bean.WorkOrderProgressBean;
import com.bradarel.konka.workorders.module.WorkOrderProgressModule;
import com.bradarel.konka.workorders.view.IWorkOrderProgreessView;

/**
 * 工单历程查询Presenter
 */

public class WorkOrderProgressPresenter extends BasePresenter {
    private WorkOrderProgressModule mModule;
    private IWorkOrderProgreessView mView;
    private Activity activity;

    public WorkOrderProgressPresenter(IView iView) {
        super(iView);
        // Both casts assume the view is an Activity-backed IWorkOrderProgreessView.
        activity = (Activity) iView.getMyContext();
        this.mView = (IWorkOrderProgreessView) iView;
        mModule = new WorkOrderProgressModule(activity);
    }

    public void getWorkOrderProgressData(String workOrdersCode) {
        mModule.requestServerDataOne(new OnBaseDataListener<String>() {
            @Override
            public void onNewData(String data) {
                WorkOrderProgressBean workOrderProgressBean = new Gson().fromJson(data, WorkOrderProgressBean.class);
                if (workOrderProgressBean.getCode() == 200) {
                    // Code 200 with null data is silently ignored.
                    if (workOrderProgressBean.getData() != null) {
                        mView.setWorkOrderProgressInfo(workOrderProgressBean.getData());
                    }
                } else {
                    mView.showToask(workOrderProgressBean.getMsg());
                }
            }

            @Override
            public void onError(String msg) {
                mView.showToask(msg);
            }
        }, workOrdersCode);
    }
}
