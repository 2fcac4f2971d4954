/*
 * Sends one of three lookups to a fixed server address and passes the raw reply text back to the
 * caller's listener. The numeric type in parm[0] picks both the endpoint path and the key that
 * parm[1] is sent under. The shared user parameters from AppConstants are merged in, then
 * OkHttpUtils performs the request. Errors are passed on to the caller unchanged.
 */
package com.bradarel.konka.query.module;

import android.app.Activity;

import com.bradarel.konka.AppConstants;
import com.bradarel.konka.other.base.BaseModule;
import com.bradarel.konka.other.base.OnBaseDataListener;
import com.bradarel.konka.other.utils.OkHttpUtils;

import java.util.HashMap;

public class ConfigInfoModule extends BaseModule<String,String> {
    public ConfigInfoModule(Activity activity) {
        super(activity);
    }

    @Override
    public void requestServerDataOne(final OnBaseDataListener<String> onBaseDataListener, String... parm) {
        // parm[0] 为查询类型（1、2、3），parm[1] 为 sn 或 emeiNum
        int type = Integer.parseInt(parm[0]);
        String url="";
        HashMap<String, String> hashMap = new HashMap<>();
        // Type 1 sends parm[1] as sn, types 2 and 3 send it as emeiNum; any other type leaves url
        // empty and no query key in the map.
        switch (type){
            case 1:
                hashMap.put("sn", parm[1]);
                url="http://203.0.113.10:8088/konka/task/queryFixActiveInfoVO";
                break;
            case 2:
                hashMap.put("emeiNum", parm[1]);
                url="http://203.0.113.10:8088/konka/task/getConfigInfoByEmeiNum";
                break;
            case 3:
                hashMap.put("emeiNum", parm[1]);
                url="http://203.0.113.10:8088/konka/task/getLifeCycleInfoByEmeiNum";
                break;
        }
        // The user parameters are merged last, so a user key equal to sn or emeiNum would replace
        // the query value.
        hashMap.putAll(AppConstants.getUserApp());
        OkHttpUtils.getInstance().getMap(url,
                hashMap, activity, new OnBaseDataListener<String>() {

                    @Override
                    public void onNewData(String dataStr) {
                        // An exception thrown by the caller's handler is caught and printed here,
                        // so it never reaches the HTTP layer.
                        try {
                            onBaseDataListener.onNewData(dataStr);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(String code) {
                        onBaseDataListener.onError(code);
                    }
                });
    }
}
