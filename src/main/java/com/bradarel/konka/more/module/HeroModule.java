/*
 * Fetches leaderboard data for a year or month period and the current user's medal list. The
 * leaderboard reply is parsed with Gson into HeroBean, while the medal list is passed back as the
 * raw response string.
 */
package com.bradarel.konka.more.module;

import android.app.Activity;

import com.google.gson.Gson;
import com.bradarel.konka.AppConstants;
import com.bradarel.konka.AppState;
import com.bradarel.konka.more.bean.HeroBean;
import com.bradarel.konka.other.base.BaseModule;
import com.bradarel.konka.other.base.OnBaseDataListener;
import com.bradarel.konka.other.utils.OkHttpUtils;

import java.util.HashMap;

/**
 * 功能描述：英雄榜
 */

public class HeroModule extends BaseModule<String,HeroBean>{
    public HeroModule(Activity activity) {
        super(activity);
    }

    @Override
    public void requestServerDataOne(final OnBaseDataListener<HeroBean> onBaseDataListener, String... parm) {
        // parm[0] is the period sent as yearOrMonth; no other parm entries are read.
        String yearOrMonth = parm[0];
        HashMap<String, String> hashMap = new HashMap<>();
        hashMap.put("yearOrMonth",yearOrMonth);

        // The shared user parameters are added after yearOrMonth, so if that map also holds a
        // yearOrMonth key its value overwrites the one set above.
        hashMap.putAll(AppConstants.getUserApp());

        OkHttpUtils.getInstance().getMap("http://203.0.113.10:8088/app/task/getYBFirst", hashMap, activity, new OnBaseDataListener<String>() {
            @Override
            public void onNewData(String data) {
                try {
                    HeroBean heroBean = new Gson().fromJson(data, HeroBean.class);
                    onBaseDataListener.onNewData(heroBean);
                } catch (Exception e) {
                    e.printStackTrace();
                    onBaseDataListener.onError("网络异常");
                }
            }

            @Override
            public void onError(String code) {
                onBaseDataListener.onError(code);
            }
        });
    }

    /**
     * Ignores parm and sends only the login aclId as uId, so AppState's login info must be set
     * first.
     */
    public void requestServerDataTwo(final OnBaseDataListener<String> onBaseDataListener, String... parm) {
        HashMap<String, String> hashMap = new HashMap<>();
        hashMap.put("uId", AppState.getInstance().getLoginInfo().data.aclId);
        // The listener comes before the activity here, choosing the other getMap overload.
        OkHttpUtils.getInstance().getMap("http://203.0.113.10:8088/app/kmedal/list", hashMap, new OnBaseDataListener<String>() {
            @Override
            public void onNewData(String data) {
                onBaseDataListener.onNewData(data);
            }

            @Override
            public void onError(String code) {
                onBaseDataListener.onError(code);
            }
        },activity);

    }
}
