/*
 * Builds pay requests from order fields the caller supplies and sends them through
 * OkHttpUtils.getMap. The raw response string or error is forwarded to the caller's listener. The
 * first method ties the order to a fix and adds the logged-in user's app entries, while the second
 * sends only the order fields. The two calls are independent and share no state.
 */
package com.bradarel.konka.workorders.module;

import android.app.Activity;

import com.bradarel.konka.AppConstants;
import com.bradarel.konka.other.base.BaseModule;
import com.bradarel.konka.other.base.OnBaseDataListener;
import com.bradarel.konka.other.utils.DebugUtils;
import com.bradarel.konka.other.utils.OkHttpUtils;

import java.util.HashMap;

public class PayModule extends BaseModule<String, String> {
    public PayModule(Activity activity) {
        super(activity);
    }

    /**
     * Full pay request for a maintenance fix. parm needs seven elements, and fixType is set to
     * MAINTAIN. The user's app entries are merged last, so any key they share with an earlier put
     * replaces that value.
     */
    @Override
    public void requestServerDataOne(final OnBaseDataListener<String> onBaseDataListener, String... parm) {
        HashMap<String, String> parms = new HashMap<>();
        parms.put("body", parm[0]);
        parms.put("out_trade_no", parm[1]);
        parms.put("total_fee", parm[2]);
        parms.put("fixId", parm[3]);
        parms.put("lastUpdatedDateString", parm[4]);
        parms.put("totalFee", parm[5]);
        parms.put("paidTotalFee", parm[6]);
        parms.put("fixType", "MAINTAIN");
        parms.putAll(AppConstants.getUserApp());

        OkHttpUtils.getInstance().getMap("http://203.0.113.10:8088/app/wx/wxAppPay", parms, activity,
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
     * Shorter variant carrying only body, out_trade_no and total_fee, with no user data. Unlike
     * the first method, its wrapper forwards the response without logging it.
     */
    @Override
    public void requestServerDataTwo(final OnBaseDataListener<String> onBaseDataListener, String... parm) {
        HashMap<String, String> parms = new HashMap<>();
        parms.put("body", parm[0]);
        parms.put("out_trade_no", parm[1]);
        parms.put("total_fee", parm[2]);

        OkHttpUtils.getInstance().getMap("http://203.0.113.10:8088/app/wx/wxAppPays", parms, activity,
                new OnBaseDataListener<String>() {
                    @Override
                    public void onNewData(String s) {
                        onBaseDataListener.onNewData(s);
                    }

                    @Override
                    public void onError(String erroMsg) {
                        onBaseDataListener.onError(erroMsg);
                    }
                });
    }
}
