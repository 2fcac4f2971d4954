/*
 * Fetches the workflow history of one work order: requestServerDataOne sends parm[0] as fixId in a
 * GET request through the shared OkHttpUtils, logs a successful body with DebugUtils and forwards
 * it to the caller's listener, while an error string is forwarded as is.
 */
package com.bradarel.konka.workorders.module;

import android.app.Activity;

import com.bradarel.konka.other.base.BaseModule;
import com.bradarel.konka.other.base.OnBaseDataListener;
import com.bradarel.konka.other.utils.DebugUtils;
import com.bradarel.konka.other.utils.OkHttpUtils;

import java.util.HashMap;

/**
 * 工单进度
 */
public class WorkOrderProgressModule extends BaseModule<String, String> {


    public WorkOrderProgressModule(Activity activity) {
        super(activity);
    }

    //工单流程信息
    @Override
    public void requestServerDataOne(final OnBaseDataListener<String> onBaseDataListener, String... parm) {
        // Only parm[0] is read; an empty parm throws ArrayIndexOutOfBoundsException.
        HashMap<String, String> params = new HashMap<>();
        params.put("fixId", parm[0]);
        OkHttpUtils.getInstance().getMap("http://203.0.113.1:8088/konka/task/getFixWorkFlowInfoView", params, activity, new OnBaseDataListener<String>() {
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
