/*
 * Looks up stock for one wuliaobm and passes the result to the caller's listener. It sends the
 * value with the user fields from AppConstants.getUserApp() through OkHttpUtils, logs the raw
 * reply, and parses it into a SpareSearchBean with Gson. Either the bean or an error message
 * reaches the listener.
 */
package com.bradarel.konka.sparepart.module;

import android.app.Activity;

import com.google.gson.Gson;
import com.bradarel.konka.AppConstants;
import com.bradarel.konka.other.base.BaseModule;
import com.bradarel.konka.other.base.OnBaseDataListener;
import com.bradarel.konka.other.utils.DebugUtils;
import com.bradarel.konka.other.utils.OkHttpUtils;
import com.bradarel.konka.sparepart.bean.SpareSearchBean;

import java.util.HashMap;

public class SpareSearchModule extends BaseModule<String, SpareSearchBean> {

    public SpareSearchModule(Activity activity) {
        super(activity);
    }

    @Override
    public void requestServerDataOne(final OnBaseDataListener<SpareSearchBean> onBaseDataListener, String... parm) {
        // Only parm[0] is read; calling with no values throws before any request is made.
        String wuliaobm = parm[0];
        HashMap<String, String> hashMap = new HashMap<>();
        hashMap.put("wuliaobm", wuliaobm);
        hashMap.putAll(AppConstants.getUserApp());
        OkHttpUtils.getInstance().getMap("http://203.0.113.1:8088/konka/task/getKuncun", hashMap, activity, new OnBaseDataListener<String>() {
            @Override
            public void onNewData(String s) {
                DebugUtils.printlnLog(s);
                // The caller's onNewData runs inside this try, so an exception it throws is also
                // caught and reported as the fixed network-error message, possibly after the
                // listener has already used the bean.
                try {
                    Gson gson = new Gson();
                    SpareSearchBean spareSearchBean = gson.fromJson(s, SpareSearchBean.class);
                    onBaseDataListener.onNewData(spareSearchBean);
                } catch (Exception e) {
                    onBaseDataListener.onError("网络异常");
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(String error) {
                onBaseDataListener.onError(error);
            }
        });
    }
}
