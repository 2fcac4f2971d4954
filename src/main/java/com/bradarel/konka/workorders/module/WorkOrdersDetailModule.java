/*
 * Loads detail views for a work order and for two related records keyed by wlId and mzId, with one
 * GET request per method through the shared OkHttpUtils. Each method takes its single id from
 * parm[0] and wraps the caller's listener so results and errors reach it unchanged.
 */
package com.bradarel.konka.workorders.module;

import android.app.Activity;

import com.bradarel.konka.AppConstants;
import com.bradarel.konka.other.base.BaseModule;
import com.bradarel.konka.other.base.OnBaseDataListener;
import com.bradarel.konka.other.utils.DebugUtils;
import com.bradarel.konka.other.utils.OkHttpUtils;

import java.util.HashMap;

/**
 * 工单详情Module
 */
public class WorkOrdersDetailModule extends BaseModule<String, String> {

    public WorkOrdersDetailModule(Activity activity) {
        super(activity);
    }

    //工单详情
    @Override
    public void requestServerDataOne(final OnBaseDataListener<String> onBaseDataListener, String... parm) {
        // The fixId is the only parameter here; no getUserApp fields are added, so the server
        // receives the id alone.
        HashMap<String, String> params = new HashMap<>();
        params.put("fixId", parm[0]);
        OkHttpUtils.getInstance().getMap("http://203.0.113.1:8088/konka/task/getFixInfoView", params, activity, new OnBaseDataListener<String>() {
            @Override
            public void onNewData(String result) {
                DebugUtils.printlnLog(result);
                onBaseDataListener.onNewData(result);
            }

            @Override
            public void onError(String result) {
                onBaseDataListener.onError(result);
            }
        });
    }

    @Override
    public void requestServerDataTwo(final OnBaseDataListener<String> onBaseDataListener, String... parm) {
        // Unlike the other two methods, a successful body from this request is forwarded without
        // being logged through DebugUtils.
        HashMap<String, String> params = new HashMap<>();
        params.put("wlId", parm[0]);
        OkHttpUtils.getInstance().getMap("http://203.0.113.1:8088/konka/task/getWlInfoView", params, activity, new OnBaseDataListener<String>() {
            @Override
            public void onNewData(String result) {
                onBaseDataListener.onNewData(result);
            }

            @Override
            public void onError(String result) {
                onBaseDataListener.onError(result);
            }
        });
    }

    @Override
    public void requestServerDataThree(final OnBaseDataListener<String> onBaseDataListener, String... parm) {
        HashMap<String, String> params = new HashMap<>();
        params.put("mzId", parm[0]);
        // Only this request adds the getUserApp fields, merged after mzId, so a getUserApp key of
        // the same name would replace it.
        params.putAll(AppConstants.getUserApp());
        OkHttpUtils.getInstance().getMap("http://203.0.113.1:8088/konka/task/getMzInfoView", params, activity, new OnBaseDataListener<String>() {
            @Override
            public void onNewData(String result) {
                DebugUtils.printlnLog(result);
                onBaseDataListener.onNewData(result);
            }

            @Override
            public void onError(String result) {
                onBaseDataListener.onError(result);
            }
        });
    }

}
