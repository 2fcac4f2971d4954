/*
 * Queries the server for a state tied to one fix id from parm[0]. The raw response is logged and
 * forwarded to the caller's listener, and any error message is forwarded unchanged.
 */
package com.bradarel.konka.workorders.module;

import android.app.Activity;

import com.bradarel.konka.other.base.BaseModule;
import com.bradarel.konka.other.base.OnBaseDataListener;
import com.bradarel.konka.other.utils.DebugUtils;
import com.bradarel.konka.other.utils.OkHttpUtils;

import java.util.HashMap;

public class FillReceiptInfoModule extends BaseModule<String, String> {
    public FillReceiptInfoModule(Activity activity) {
        super(activity);
    }

    @Override
    public void requestServerDataOne(final OnBaseDataListener<String> onBaseDataListener, String... parm) {
        HashMap<String, String> parms = new HashMap<>();
        parms.put("fixId", parm[0]);

        // This getMap call passes the listener before the activity, the reverse of the other
        // modules' calls, so a different overload is used here.
        OkHttpUtils.getInstance().getMap("http://203.0.113.10:8088/app/kpay/state", parms,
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
                }, activity
        );
    }
}
