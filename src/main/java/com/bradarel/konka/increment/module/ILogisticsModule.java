/*
 * Fetches a logistics tracking record for an express company code and a tracking number, and
 * delivers it as a LogisticsBean parsed with Gson. Parse failures become an onError call with a
 * fixed message.
 */
package com.bradarel.konka.increment.module;

import android.app.Activity;

import com.google.gson.Gson;
import com.bradarel.konka.increment.bean.LogisticsBean;
import com.bradarel.konka.other.base.BaseModule;
import com.bradarel.konka.other.base.OnBaseDataListener;
import com.bradarel.konka.other.utils.OkHttpUtils;

import java.util.HashMap;

public class ILogisticsModule extends BaseModule<String,LogisticsBean>{
    public ILogisticsModule(Activity activity) {
        super(activity);
    }

    @Override
    public void requestServerDataOne(final OnBaseDataListener<LogisticsBean> onBaseDataListener, String... parm) {
        // parm[0] is the express code and parm[1] the number; both go into the query unchanged,
        // and fewer than two arguments throws before any request is made.
        String expCode = parm[0];
        String expNo = parm[1];

        HashMap<String,String> map = new HashMap<>();
        map.put("expCode",expCode);
        map.put("expNo",expNo);
        OkHttpUtils.getInstance().getMap("http://203.0.113.10:8088/app/commonly/logisticsTrack", map, activity, new OnBaseDataListener<String>() {
            @Override
            public void onNewData(String object) {
                try {
                    LogisticsBean bean = new Gson().fromJson(object, LogisticsBean.class);
                    onBaseDataListener.onNewData(bean);
                } catch (Exception e) {
                    // Also catches exceptions thrown by the caller's onNewData, which are then
                    // reported through onError.
                    e.printStackTrace();
                    onBaseDataListener.onError("网络异常");
                }
            }
            @Override
            public void onError(String error) {
                onBaseDataListener.onError(error);
            }
        });
    }
}
