/*
 * Fetches message data from two endpoints. requestServerDataOne builds a paged query from five
 * positional parameters, parses the JSON reply into MyMessageBean with Gson and passes the bean
 * on. requestServerDataTwo sends three parameters and passes the raw text on. Both forward error
 * codes to the caller's listener unchanged.
 */
package com.bradarel.konka.other.module;

import android.app.Activity;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.bradarel.konka.other.base.BaseModule;
import com.bradarel.konka.other.base.OnBaseDataListener;
import com.bradarel.konka.other.bean.MyMessageBean;
import com.bradarel.konka.other.utils.OkHttpUtils;

import java.util.HashMap;

/**
 * 我的留言
 */

public class MyMessageModule extends BaseModule<String, MyMessageBean> {

    public MyMessageModule(Activity activity) {
        super(activity);
    }

    @Override
    public void requestServerDataOne(final OnBaseDataListener<MyMessageBean> onBaseDataListener, String... parm) {
        // Needs five values in this order: aclId, type, informType, pageNum, pageSize; fewer
        // throws ArrayIndexOutOfBoundsException.
        String aclId = parm[0];
        String type = parm[1];
        String informType = parm[2];
        String pageNum = parm[3];
        String pageSize = parm[4];
        HashMap<String, String> maps = new HashMap<>();

        // Null or empty filters are left out of the query, while pageNum and pageSize are always
        // put, even when null or empty.
        if (!TextUtils.isEmpty(aclId)) {
            maps.put("aclId", aclId);
        }
        if (!TextUtils.isEmpty(type)) {
            maps.put("type", type);
        }
        if (!TextUtils.isEmpty(informType)) {
            maps.put("informType", informType);
        }
        maps.put("pageNum", pageNum);
        maps.put("pageSize", pageSize);

        // This overload takes the listener before the activity, the reverse of the other requests
        // here.
        OkHttpUtils.getInstance().getMap("http://203.0.113.10:8088/konka/message/list", maps, new OnBaseDataListener<String>() {

            @Override
            public void onNewData(String data) {
                try {
                    // The try also covers the caller's onNewData, so malformed JSON and an
                    // exception thrown by the caller both turn into the same fixed error message.
                    MyMessageBean myMessageBean = new Gson().fromJson(data, MyMessageBean.class);
                    onBaseDataListener.onNewData(myMessageBean);
                } catch (Exception e) {
                    onBaseDataListener.onError("网络异常");
                    e.printStackTrace();
                }

            }

            @Override
            public void onError(String code) {
                onBaseDataListener.onError(code);
            }

        }, activity);


    }
    public void requestServerDataTwo(final OnBaseDataListener<String> onBaseDataListener, String... parm) {
        HashMap<String,String> params = new HashMap<>();
        // Expects limit, page and token in that order; the reply is passed on without parsing.
        params.put("limit",parm[0]);
        params.put("page",parm[1]);
        params.put("token",parm[2]);
        OkHttpUtils.getInstance().getMap("https://www.service-host.example/KKTsp/api/custom/getAskMessage", params,
                activity,new OnBaseDataListener<String>() {

                    @Override
                    public void onNewData(String data) {
                        onBaseDataListener.onNewData(data);
                    }

                    @Override
                    public void onError(String code) {
                        onBaseDataListener.onError(code);
                    }

                });
    }

}
