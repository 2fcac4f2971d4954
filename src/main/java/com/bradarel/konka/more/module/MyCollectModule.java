/*
 * Loads one page of the user's collected questions and parses it into MyCollectBean. Both branches
 * send the same token and page parameters and parse the reply the same way. They differ only in
 * which getMap overload receives the activity.
 */
package com.bradarel.konka.more.module;

import android.app.Activity;

import com.google.gson.Gson;
import com.bradarel.konka.more.bean.MyCollectBean;
import com.bradarel.konka.other.base.BaseModule;
import com.bradarel.konka.other.base.OnBaseDataListener;
import com.bradarel.konka.other.utils.OkHttpUtils;

import java.util.HashMap;

/**
 * 功能描述：我的收藏
 */

public class MyCollectModule extends BaseModule<String, MyCollectBean> {
    public MyCollectModule(Activity activity) {
        super(activity);
    }

    @Override
    public void requestServerDataOne(final OnBaseDataListener<MyCollectBean> onBaseDataListener, String... parm) {
        // parm is {token, page}; page must be a decimal integer string, since Integer.parseInt
        // throws NumberFormatException on anything else, including null or empty.
        String token = parm[0];
        String page = parm[1];
        HashMap<String, String> hashMap = new HashMap<>();
        hashMap.put("token",token);
        hashMap.put("page",page);
        // For example, page "2" takes this branch with the activity third, while "1", "0" or any
        // negative value falls to the else branch with the activity last.
        if (Integer.parseInt(page)>1){
            OkHttpUtils.getInstance().getMap("https://api.example/KKTsp/api/ask/myFavList", hashMap, activity, new OnBaseDataListener<String>() {
                @Override
                public void onNewData(String data) {
                    try {
                        MyCollectBean myCollectBean = new Gson().fromJson(data, MyCollectBean.class);
                        onBaseDataListener.onNewData(myCollectBean);
                    } catch (Exception e) {
                        // In both branches a parse failure becomes "网络异常" and server error codes
                        // pass through unchanged.
                        onBaseDataListener.onError("网络异常");
                        e.printStackTrace();
                    }
                }

                @Override
                public void onError(String code) {
                    onBaseDataListener.onError(code);
                }
            });
        }else {
            OkHttpUtils.getInstance().getMap("https://api.example/KKTsp/api/ask/myFavList", hashMap, new OnBaseDataListener<String>() {
                @Override
                public void onNewData(String data) {
                    try {
                        MyCollectBean myCollectBean = new Gson().fromJson(data, MyCollectBean.class);
                        onBaseDataListener.onNewData(myCollectBean);
                    } catch (Exception e) {
                        onBaseDataListener.onError("网络异常");
                        e.printStackTrace();
                    }
                }

                @Override
                public void onError(String code) {
                    onBaseDataListener.onError(code);
                }
            },activity);
        }


    }



}
