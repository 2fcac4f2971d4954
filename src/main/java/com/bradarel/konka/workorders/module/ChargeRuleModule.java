/*
 * Fetches one page of charge rules from chargesRules/list and passes the raw response or error
 * straight to the caller's listener after logging the body.
 */
package com.bradarel.konka.workorders.module;

import android.app.Activity;

import com.bradarel.konka.other.base.BaseModule;
import com.bradarel.konka.other.base.OnBaseDataListener;
import com.bradarel.konka.other.utils.DebugUtils;
import com.bradarel.konka.other.utils.OkHttpUtils;

import java.util.HashMap;

public class ChargeRuleModule extends BaseModule<String, String> {

    public ChargeRuleModule(Activity activity) {
        super(activity);
    }

    @Override
    public void requestServerDataOne(final OnBaseDataListener<String> onBaseDataListener, String... parm) {
        HashMap<String, String> map = new HashMap<>();
        map.put("ordertype", parm[0]);
        map.put("maintenance", parm[1]);
        map.put("pageNumber", parm[2]);
        // Page size is fixed at 15 whatever the caller passes, so callers only choose the page
        // number.
        map.put("pageSize", "15");
        OkHttpUtils.getInstance().getMap("http://203.0.113.10:8088/konka/chargesRules/list", map, activity, new OnBaseDataListener<String>() {
            @Override
            public void onNewData(String data) {
                DebugUtils.printlnLog(data);
                onBaseDataListener.onNewData(data);
            }

            @Override
            public void onError(String error) {
                onBaseDataListener.onError(error);
            }
        });
    }
}
