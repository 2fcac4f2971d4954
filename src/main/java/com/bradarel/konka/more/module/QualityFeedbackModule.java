/*
 * Fetches one page of malfunction records for a user with a GET request and delivers them to the
 * caller as a Gson-parsed QualityFeedbackBean, or as an error string.
 */
package com.bradarel.konka.more.module;

import android.app.Activity;

import com.google.gson.Gson;
import com.bradarel.konka.more.bean.QualityFeedbackBean;
import com.bradarel.konka.other.base.BaseModule;
import com.bradarel.konka.other.base.OnBaseDataListener;
import com.bradarel.konka.other.utils.OkHttpUtils;

import java.util.HashMap;

public class QualityFeedbackModule extends BaseModule<String, QualityFeedbackBean> {

    public QualityFeedbackModule(Activity activity) {
        super(activity);
    }

    @Override
    public void requestServerDataOne(final OnBaseDataListener<QualityFeedbackBean> onBaseDataListener, String... parm) {
        String pageNo=parm[0];
        String uId=parm[1];
        String pageSize=parm[2];
        HashMap<String,String> map=new HashMap<>();
        map.put("pageNo",pageNo);
        map.put("uId",uId);
        map.put("pageSize",pageSize);
        OkHttpUtils.getInstance().getMap("http://203.0.113.10:8088/konka/kmalfunction/list", map,activity,new OnBaseDataListener<String>() {
            @Override
            public void onNewData(String s) {
                try {
                    QualityFeedbackBean  qualityFeedbackBean= new Gson().fromJson(s,QualityFeedbackBean.class);
                    onBaseDataListener.onNewData(qualityFeedbackBean);
                } catch (Exception e) {
                    // A body that Gson cannot map to QualityFeedbackBean goes to onError as a
                    // fixed message. Its stack trace is printed after the listener has been told.
                    onBaseDataListener.onError("网络异常");
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(String s) {
                onBaseDataListener.onError(s);
            }
        });
    }
}
