/*
 * Drives the work order list screen: fetching a reply that holds fix, Wl and Mz order arrays, with
 * or without search text, sending a top request for one order, and sending a by-user appointment
 * request. Every request hands an anonymous listener and its arguments to WorkOrdersModule, and
 * the listener parses the JSON reply with Gson before updating IWorkOrdersView. The list requests
 * read the current page from the view at call time, and both list overloads go through the same
 * first module request, differing only in the extra search argument and in how code 201 is
 * handled.
 */
package com.bradarel.konka.workorders.presenter;

import android.app.Activity;

import com.google.gson.Gson;
import com.bradarel.konka.other.base.BasePresenter;
import com.bradarel.konka.other.base.IView;
import com.bradarel.konka.other.base.OnBaseDataListener;
import com.bradarel.konka.workorders.bean.DoAppointmentBean;
import com.bradarel.konka.workorders.bean.DoFixTopBean;
import com.bradarel.konka.workorders.bean.WorkOrdersBean;
import com.bradarel.konka.workorders.module.WorkOrdersModule;
import com.bradarel.konka.workorders.view.IWorkOrdersView;

import java.util.List;

/**
 * 工单列表Presenter
 */

public class WorkOrdersPresenter extends BasePresenter {
    private WorkOrdersModule mModule;
    private IWorkOrdersView mView;
    private Activity activity;

    public WorkOrdersPresenter(IView iView) {
        super(iView);
        // Requires the view's context to be an Activity and the view to implement IWorkOrdersView.
        activity = (Activity) iView.getMyContext();
        this.mView = (IWorkOrdersView) iView;
        mModule = new WorkOrdersModule(activity);
    }

    public void getWorkOrdersData(int type) {
        mModule.requestServerDataOne(new OnBaseDataListener<String>() {
            @Override
            public void onNewData(String data) {
                WorkOrdersBean workOrdersBean = new Gson().fromJson(data, WorkOrdersBean.class);
                if (workOrdersBean.getCode() == 200) {
                    // Only the first element of data is read; each of its three arrays is checked
                    // on its own, so setNodata can fire up to three times per reply. For example,
                    // fix and Mz present with Wl null gives setFixWorkOrdersInfo, setNodata,
                    // setMzWorkOrdersInfo in that order.
                    if (workOrdersBean.getData().get(0).getFixArray() != null) {
                        mView.setFixWorkOrdersInfo(workOrdersBean.getData().get(0).getFixArray());
                    } else {
                        mView.setNodata();
                    }
                    if (workOrdersBean.getData().get(0).getWlArray() != null) {
                        mView.setWlWorkOrdersInfo(workOrdersBean.getData().get(0).getWlArray());
                    } else {
                        mView.setNodata();
                    }
                    if (workOrdersBean.getData().get(0).getMzArray() != null) {
                        mView.setMzWorkOrdersInfo(workOrdersBean.getData().get(0).getMzArray());
                    } else {
                        mView.setNodata();
                    }
                } else if (workOrdersBean.getCode() == 201) {
                    mView.setOutTimeLogin();
                } else {
                    mView.setNodata();
                    mView.showToask(workOrdersBean.getMsg());
                }
            }

            @Override
            public void onError(String msg) {
                mView.setNodata();
                mView.showToask(msg);
            }
        }, type + "", mView.getPage());
    }

    public void getDoFixTopData(String workOrdersCode, String topType) {
        mModule.requestServerDataTwo(new OnBaseDataListener<String>() {
            @Override
            public void onNewData(String data) {
                DoFixTopBean doFixTopBean = new Gson().fromJson(data, DoFixTopBean.class);
                if (doFixTopBean.getCode() == 200) {
                    if (doFixTopBean.getData() != null) {
                        // Nothing is shown unless sucState is exactly "T"; any other state, or
                        // null data, ends silently.
                        if ("T".equals(doFixTopBean.getData().getSucState())) {
                            mView.showToask(doFixTopBean.getData().getRetMsg());
                            mView.setDoFixTopSuccess();
                        }
                    }
                } else {
                    mView.showToask(doFixTopBean.getMsg());
                }
            }

            @Override
            public void onError(String msg) {
                mView.showToask(msg);
            }
        }, new String[]{workOrdersCode, topType});
    }

    public void getDoAppointmentByUserData(List<Object> ceoWorkOrdersIDs, String workOrdersCode, String assignTime, String userName) {
        mModule.requestServerDataThree(new OnBaseDataListener<String>() {
            @Override
            public void onNewData(String data) {
                DoAppointmentBean doAppointmentBean = new Gson().fromJson(data, DoAppointmentBean.class);
                if (doAppointmentBean.getCode() == 200) {
                    if (doAppointmentBean.getData() != null) {
                        // Only the first result's state decides success, and on success no retMsg
                        // is shown.
                        if ("T".equals(doAppointmentBean.getData().get(0).getSucState())) {
                            mView.setDoAppointmentSuccess();
                        }
                    }
                } else {
                    mView.showToask(doAppointmentBean.getMsg());
                }
            }

            @Override
            public void onError(String msg) {
                mView.showToask(msg);
            }
        }, ceoWorkOrdersIDs, new String[]{workOrdersCode, assignTime, userName});
    }

    /**
     * Search overload with the same reply handling as getWorkOrdersData(int), except that code 201
     * has no separate branch and falls into the generic no-data path with a toast.
     */
    public void getWorkOrdersData(int type, String searchText) {
        mModule.requestServerDataOne(new OnBaseDataListener<String>() {
            @Override
            public void onNewData(String data) {
                WorkOrdersBean workOrdersBean = new Gson().fromJson(data, WorkOrdersBean.class);
                if (workOrdersBean.getCode() == 200) {
                    if (workOrdersBean.getData().get(0).getFixArray() != null) {
                        mView.setFixWorkOrdersInfo(workOrdersBean.getData().get(0).getFixArray());
                    } else {
                        mView.setNodata();
                    }
                    if (workOrdersBean.getData().get(0).getWlArray() != null) {
                        mView.setWlWorkOrdersInfo(workOrdersBean.getData().get(0).getWlArray());
                    } else {
                        mView.setNodata();
                    }
                    if (workOrdersBean.getData().get(0).getMzArray() != null) {
                        mView.setMzWorkOrdersInfo(workOrdersBean.getData().get(0).getMzArray());
                    } else {
                        mView.setNodata();
                    }
                } else {
                    mView.setNodata();
                    mView.showToask(workOrdersBean.getMsg());
                }
            }

            @Override
            public void onError(String msg) {
                mView.setNodata();
                mView.showToask(msg);
            }
        }, type + "", mView.getPage(), searchText);
    }
}
