/*
 * Queries queryYBArray for a page of records under a contract id and forwards the raw response or
 * error to the caller's listener after logging the body.
 */
package com.bradarel.konka.workorders.module;

import android.app.Activity;

import com.bradarel.konka.AppConstants;
import com.bradarel.konka.other.base.BaseModule;
import com.bradarel.konka.other.base.OnBaseDataListener;
import com.bradarel.konka.other.utils.DebugUtils;
import com.bradarel.konka.other.utils.OkHttpUtils;

import java.util.HashMap;

public class ContractNumberModule extends BaseModule<String, String> {

    public ContractNumberModule(Activity activity) {
        super(activity);
    }

    @Override
    public void requestServerDataOne(final OnBaseDataListener<String> onBaseDataListener, String... parm) {
        HashMap<String, String> map = new HashMap<>();
        map.put("changePageNumber", parm[0]);
        map.put("CONTRACT_ID", parm[1]);
        map.putAll(AppConstants.getUserApp());
        OkHttpUtils.getInstance().getMap("http://203.0.113.10:8088/konka/task/queryYBArray", map, activity, new OnBaseDataListener<String>() {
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
