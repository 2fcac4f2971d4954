/*
 * Builds query maps and sends three GET requests for settlement data: mileage, a paged maintenance
 * list and a paged materials list. Each method fills a fresh HashMap from positional strings in
 * parm and hands it with the activity to the shared OkHttpUtils instance. The caller's listener is
 * wrapped so a successful body is logged through DebugUtils before being forwarded unchanged,
 * while an error string passes straight through. Nothing is kept between calls.
 */
package com.bradarel.konka.workorders.module;

import android.app.Activity;

import com.bradarel.konka.other.base.BaseModule;
import com.bradarel.konka.other.base.OnBaseDataListener;
import com.bradarel.konka.other.utils.DebugUtils;
import com.bradarel.konka.other.utils.OkHttpUtils;

import java.util.HashMap;

public class SettlementInfoModule extends BaseModule<String, String> {

    public SettlementInfoModule(Activity activity) {
        super(activity);
    }

    @Override
    public void requestServerDataOne(final OnBaseDataListener<String> onBaseDataListener, String... parm) {
        // Reads parm[1] to parm[5] in order as aclId, wordId, wordType, servType and distance, so
        // callers must pass at least six values; parm[0] is not read, and a shorter array throws
        // ArrayIndexOutOfBoundsException before any request is sent.
        HashMap<String, String> params = new HashMap<>();
        params.put("aclId", parm[1]);
        params.put("wordId", parm[2]);
        params.put("wordType", parm[3]);
        params.put("servType", parm[4]);
        params.put("distance", parm[5]);
        OkHttpUtils.getInstance().getMap("http://203.0.113.1:8088/konka/kpay/getMileage", params, activity, new OnBaseDataListener<String>() {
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
        HashMap<String, String> params = new HashMap<>();
        // Page size is fixed at 15 and the caller gives the page number in parm[0] under the key
        // pageNo, while the materials query below names the same value pageNum.
        params.put("pageSize", "15");
        params.put("pageNo", parm[0]);
        params.put("technology", parm[1]);
        params.put("company", parm[2]);
        OkHttpUtils.getInstance().getMap("http://203.0.113.1:8088/konka/kpay/getMaintain", params, activity, new OnBaseDataListener<String>() {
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
    public void requestServerDataThree(final OnBaseDataListener<String> onBaseDataListener, String... parm) {
        HashMap<String, String> params = new HashMap<>();
        params.put("pageSize", "15");
        params.put("pageNum", parm[0]);
        params.put("uId", parm[1]);
        OkHttpUtils.getInstance().getMap("http://203.0.113.1:8088/konka/kpay/kmaterialsList", params, activity, new OnBaseDataListener<String>() {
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
