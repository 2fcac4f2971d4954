/*
 * Fetches four lists used to describe a fault, each keyed by the root series id the caller passes
 * in parm[0]. Every method fills a fresh HashMap and passes it, with the activity, to
 * OkHttpUtils.getMap. Each wraps the caller's listener so the raw response is logged through
 * DebugUtils before being forwarded unchanged, while errors are forwarded without logging. No
 * state is kept between calls, so the methods can run in any order, but the third also needs a
 * fault reason id from the caller.
 */
package com.bradarel.konka.workorders.module;

import android.app.Activity;

import com.bradarel.konka.other.base.BaseModule;
import com.bradarel.konka.other.base.OnBaseDataListener;
import com.bradarel.konka.other.utils.DebugUtils;
import com.bradarel.konka.other.utils.OkHttpUtils;

import java.util.HashMap;

public class FaultPhenomenonModule extends BaseModule<String, String> {
    public FaultPhenomenonModule(Activity activity) {
        super(activity);
    }

    /**
     * Requests the fault-type list. parm must hold at least one element, or reading parm[0] throws
     * ArrayIndexOutOfBoundsException before any request is made.
     */
    @Override
    public void requestServerDataOne(final OnBaseDataListener<String> onBaseDataListener, String... parm) {
        HashMap<String, String> parms = new HashMap<>();
        parms.put("rootSeriesId", parm[0]);

        // This wrapper is the only place the response is touched: it logs the raw text and passes
        // the same string on, so callers parse it themselves.
        OkHttpUtils.getInstance().getMap("http://203.0.113.10:8088/app/task/queryFaultTypePropArray", parms, activity,
                new OnBaseDataListener<String>() {
                    @Override
                    public void onNewData(String s) {
                        DebugUtils.printlnLog(s);
                        onBaseDataListener.onNewData(s);
                    }

                    @Override
                    public void onError(String erroMsg) {
                        onBaseDataListener.onError(erroMsg);
                    }
                });
    }

    /**
     * Requests the fault-reason list with the same single rootSeriesId parameter and the same
     * log-then-forward wrapper.
     */
    @Override
    public void requestServerDataTwo(final OnBaseDataListener<String> onBaseDataListener, String... parm) {
        HashMap<String, String> parms = new HashMap<>();
        parms.put("rootSeriesId", parm[0]);

        OkHttpUtils.getInstance().getMap("http://203.0.113.10:8088/app/task/queryFaultReasonPropArray", parms, activity,
                new OnBaseDataListener<String>() {
                    @Override
                    public void onNewData(String s) {
                        DebugUtils.printlnLog(s);
                        onBaseDataListener.onNewData(s);
                    }

                    @Override
                    public void onError(String erroMsg) {
                        onBaseDataListener.onError(erroMsg);
                    }
                });

    }

    /**
     * Requests the fix-type list. Unlike the others it needs two arguments, rootSeriesId in
     * parm[0] and faultReasonId in parm[1], so a one-element call fails with an index exception.
     */
    @Override
    public void requestServerDataThree(final OnBaseDataListener<String> onBaseDataListener, String... parm) {
        HashMap<String, String> parms = new HashMap<>();
        parms.put("rootSeriesId", parm[0]);
        parms.put("faultReasonId", parm[1]);

        OkHttpUtils.getInstance().getMap("http://203.0.113.10:8088/app/task/queryFixTypePropArray", parms, activity,
                new OnBaseDataListener<String>() {
                    @Override
                    public void onNewData(String s) {
                        DebugUtils.printlnLog(s);
                        onBaseDataListener.onNewData(s);
                    }

                    @Override
                    public void onError(String erroMsg) {
                        onBaseDataListener.onError(erroMsg);
                    }
                });

    }

    /**
     * Requests the fault-part list. It overrides the string-named hook rather than a numbered one,
     * but builds its query exactly as the first method does.
     */
    @Override
    public void requestServerDataString(final OnBaseDataListener<String> onBaseDataListener, String... parm) {
        HashMap<String, String> parms = new HashMap<>();
        parms.put("rootSeriesId", parm[0]);

        OkHttpUtils.getInstance().getMap("http://203.0.113.10:8088/app/task/queryFaultPartPropArray", parms, activity,
                new OnBaseDataListener<String>() {
                    @Override
                    public void onNewData(String s) {
                        DebugUtils.printlnLog(s);
                        onBaseDataListener.onNewData(s);
                    }

                    @Override
                    public void onError(String erroMsg) {
                        onBaseDataListener.onError(erroMsg);
                    }
                });

    }
}
