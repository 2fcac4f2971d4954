/*
 * Sends a work order's not-completed tracking entry and fetches its existing tracking record,
 * reporting results through IUnCompletedTrackView. Both methods hand an anonymous listener and
 * their arguments to the module, and the listener parses the JSON reply with Gson. Code 200 with
 * data drives the view, any other code toasts the reply message, and onError toasts the error
 * text. The view, Activity and module are set once in the constructor and shared by both requests.
 */
package com.bradarel.konka.workorders.presenter;

import android.app.Activity;

import com.google.gson.Gson;
import com.bradarel.konka.other.base.BasePresenter;
import com.bradarel.konka.other.base.IView;
import com.bradarel.konka.other.base.OnBaseDataListener;
import com.bradarel.konka.workorders.bean.CommonBean;
import com.bradarel.konka.workorders.bean.UnCompletedTrackRecordBean;
import com.bradarel.konka.workorders.module.UncompletedTrackModule;
import com.bradarel.konka.workorders.view.IUnCompletedTrackView;

/**
 * 未完成追踪Presenter
 */

public class UnCompletedTrackPresenter extends BasePresenter {
    private UncompletedTrackModule mModule;
    private IUnCompletedTrackView mView;
    private Activity activity;

    public UnCompletedTrackPresenter(IView iView) {
        super(iView);
        // Requires the view's context to be an Activity and the view itself to be an
        // IUnCompletedTrackView; either cast fails otherwise.
        activity = (Activity) iView.getMyContext();
        this.mView = (IUnCompletedTrackView) iView;
        mModule = new UncompletedTrackModule(activity);
    }

    public void getUnCompletedTrackData(String workOrdersCode, String trackRole, String trackContent, String untrackReason) {
        mModule.requestServerDataOne(new OnBaseDataListener<String>() {
            @Override
            public void onNewData(String data) {
                CommonBean commonBean = new Gson().fromJson(data, CommonBean.class);
                if (commonBean.getCode() == 200) {
                    if (commonBean.getData() != null) {
                        // The constant comes first so a null sucState falls to the else branch;
                        // both branches show retMsg, but only "T" closes the screen through
                        // FinishActivity.
                        if ("T".equals(commonBean.getData().getSucState())) {
                            mView.showToask(commonBean.getData().getRetMsg());
                            mView.FinishActivity();
                        } else {
                            mView.showToask(commonBean.getData().getRetMsg());
                        }
                    }
                } else {
                    mView.showToask(commonBean.getMsg());
                }
            }

            @Override
            public void onError(String msg) {
                mView.showToask(msg);
            }
        }, workOrdersCode, trackRole, trackContent, untrackReason);
    }

    public void getCheckUnCompletedTrackData(String workOrderCode) {
        mModule.requestServerDataTwo(new OnBaseDataListener<String>() {
            @Override
            public void onNewData(String data) {
                UnCompletedTrackRecordBean unCompletedTrackRecordBean = new Gson().fromJson(data, UnCompletedTrackRecordBean.class);
                if (unCompletedTrackRecordBean.getCode() == 200) {
                    // A 200 reply without data leaves the record display unchanged and shows
                    // nothing.
                    if (unCompletedTrackRecordBean.getData() != null) {
                        mView.setRecordInfo(unCompletedTrackRecordBean.getData());
                    }
                } else {
                    mView.showToask(unCompletedTrackRecordBean.getMsg());
                }
            }

            @Override
            public void onError(String msg) {
                mView.showToask(msg);
            }
        }, workOrderCode);
    }
}
