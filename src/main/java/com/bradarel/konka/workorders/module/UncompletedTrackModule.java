/*
 * Writes and reads progress-tracking notes for an unfinished repair order identified by fixId.
 * requestServerDataOne appends a note together with the fields returned by
 * AppConstants.getUserApp, while requestServerDataTwo fetches the notes already stored for a
 * fixId. Both wrap the caller's listener so a successful body is logged before it is forwarded.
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
 * 未完成进度跟踪追加
 */
public class UncompletedTrackModule extends BaseModule<String, String> {

    public UncompletedTrackModule(Activity activity) {
        super(activity);
    }


    //追加未完成进度跟踪数据
    @Override
    public void requestServerDataOne(final OnBaseDataListener<String> onBaseDataListener, String... parm) {

        // parm must hold, in order, fixId, the next tracking role, the description text and the
        // not-finished reason code; all four are sent as given, with no checks.
        HashMap<String, String> params = new HashMap<>();
        params.put("fixId", parm[0]);
        params.put("nextTrackRole", parm[1]);
        params.put("trackDesc", parm[2]);
        params.put("notFinishedReasonCode", parm[3]);
        // Merged after the four values above, so any key from getUserApp with the same name
        // replaces the caller's value.
        params.putAll(AppConstants.getUserApp());

        OkHttpUtils.getInstance().getMap("http://203.0.113.1:8088/konka/task/doFixOvertimeTrack", params, activity, new OnBaseDataListener<String>() {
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

    //查询未完成进度跟踪数据
    @Override
    public void requestServerDataTwo(final OnBaseDataListener<String> onBaseDataListener, String... parm) {

        HashMap<String, String> params = new HashMap<>();
        params.put("fixId", parm[0]);
        OkHttpUtils.getInstance().getMap("http://203.0.113.1:8088/konka/task/getFixOvertimeTrackArray", params, activity, new OnBaseDataListener<String>() {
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
