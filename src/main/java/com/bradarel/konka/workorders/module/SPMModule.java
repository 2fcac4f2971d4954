/*
 * Issues GET requests for SPM records tied to repair orders. They create an SPM record for a
 * fixId, fetch its details, create one for a simple order from an id and bindid pair, and update
 * the module binding. Each request merges the shared user-app parameters into its query and relays
 * the logged reply or the error string to the caller's listener.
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
 * spm模块
 */

public class SPMModule extends BaseModule<String, String> {
    public SPMModule(Activity activity) {
        super(activity);
    }

    @Override
    public void requestServerDataOne(final OnBaseDataListener<String> onBaseDataListener, String... parm) {
        // Only parm[0] is read, as fixId. The user-app map is added after it, so a same-named key
        // there would replace it.
        HashMap<String, String> map = new HashMap<>();
        map.put("fixId", parm[0]);
        map.putAll(AppConstants.getUserApp());
        OkHttpUtils.getInstance().getMap("http://203.0.113.10:8088/konka/task/createSpm", map, activity, new OnBaseDataListener<String>() {
            @Override
            public void onNewData(String s) {
                DebugUtils.printlnLog(s);
                onBaseDataListener.onNewData(s);
            }

            @Override
            public void onError(String error) {
                onBaseDataListener.onError(error);
            }
        });
    }

    @Override
    public void requestServerDataTwo(final OnBaseDataListener<String> onBaseDataListener, String... parm) {
        // Builds the same single-key query as requestServerDataOne but sends it to the details
        // endpoint instead of the create one.
        HashMap<String, String> map = new HashMap<>();
        map.put("fixId", parm[0]);
        map.putAll(AppConstants.getUserApp());
        OkHttpUtils.getInstance().getMap("http://203.0.113.10:8088/konka/task/getSpmInfo", map, activity, new OnBaseDataListener<String>() {
            @Override
            public void onNewData(String s) {
                DebugUtils.printlnLog(s);
                onBaseDataListener.onNewData(s);
            }

            @Override
            public void onError(String error) {
                onBaseDataListener.onError(error);
            }
        });
    }

    /**
     * 简易订单
     */
    @Override
    public void requestServerDataThree(final OnBaseDataListener<String> onBaseDataListener, String... parm) {
        // Both parm[0] and parm[1] are read, as id and bindid, so the array needs at least two
        // values.
        HashMap<String, String> map = new HashMap<>();
        map.put("id", parm[0]);
        map.put("bindid", parm[1]);
        map.putAll(AppConstants.getUserApp());
        OkHttpUtils.getInstance().getMap("http://203.0.113.10:8088/konka/task/createSpmJY", map, activity, new OnBaseDataListener<String>() {
            @Override
            public void onNewData(String s) {
                DebugUtils.printlnLog(s);
                onBaseDataListener.onNewData(s);
            }

            @Override
            public void onError(String error) {
                onBaseDataListener.onError(error);
            }
        });
    }

    @Override
    public void requestServerDataString(final OnBaseDataListener<String> onBaseDataListener, String... parm) {
        // Needs five parm values. [0] and [4] are skipped when empty, and [1] to [3] are always
        // sent. For example, {"","b","f","s",""} sends only bindid, fixId and status plus the
        // user-app entries.
        HashMap<String, String> map = new HashMap<>();
        //spm绑定id
        if (!parm[0].isEmpty()) {
            map.put("id", parm[0]);
        }
        //维修工单id
        map.put("bindid", parm[1]);
        //维修工单id
        map.put("fixId", parm[2]);
        //关联sim码类型
        map.put("status", parm[3]);
        //关联物料编码
        if (!parm[4].isEmpty()) {
            map.put("wuliaobm", parm[4]);
        }
        map.putAll(AppConstants.getUserApp());
        OkHttpUtils.getInstance().getMap("http://203.0.113.10:8088/konka/task/updateModuleForSpm", map, activity, new OnBaseDataListener<String>() {
            @Override
            public void onNewData(String s) {
                DebugUtils.printlnLog(s);
                onBaseDataListener.onNewData(s);
            }

            @Override
            public void onError(String error) {
                onBaseDataListener.onError(error);
            }
        });
    }


}
