/*
 * Sends three spare-part requests through OkHttpUtils: signing for an item, fetching a page of the
 * list, and updating an item's status. Each builds a parameter map and adds the user fields from
 * AppConstants.getUserApp(). Parameters arrive as positional String varargs, and their order must
 * match what SparePartPresenter passes. The first and third requests return the raw response
 * string, while the list request parses it into a SparePartBean first.
 */
package com.bradarel.konka.sparepart.module;

import android.app.Activity;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.bradarel.konka.AppConstants;
import com.bradarel.konka.other.base.BaseModule;
import com.bradarel.konka.other.base.OnBaseDataListener;
import com.bradarel.konka.other.utils.OkHttpUtils;
import com.bradarel.konka.sparepart.bean.SparePartBean;

import java.util.HashMap;

public class SparePartModule extends BaseModule<String, String> {

    public SparePartModule(Activity activity) {
        super(activity);
    }

    @Override
    public void requestServerDataOne(final OnBaseDataListener<String> onBaseDataListener, String... parm) {

        // parm must hold at least two values, id first and qianshousj second; fewer throws
        // ArrayIndexOutOfBoundsException before any request is made.
        String id = parm[0];
        String qianshousj = parm[1];

        final HashMap<String, String> hashMap = new HashMap<>();
        hashMap.put("id", id);
        hashMap.put("qianshousj", qianshousj);
        // Added after the request keys, so any key the user map shares with them replaces the
        // value set above.
        hashMap.putAll(AppConstants.getUserApp());
        OkHttpUtils.getInstance().getMap("http://203.0.113.1:8088/konka/task/doReceive", hashMap, activity,
                new OnBaseDataListener<String>() {
                    @Override
                    public void onNewData(String s) {
                        onBaseDataListener.onNewData(s);
                    }

                    @Override
                    public void onError(String error) {
                        onBaseDataListener.onError(error);
                    }
                });
    }

    public void requestServerDataTwo(final OnBaseDataListener<SparePartBean> onBaseDataListener, String... parm) {
        String status = parm[0];
        String month = parm[1];
        String year = parm[2];
        String currentPage = parm[3];  //页码
        // Page size is fixed; only currentPage changes between calls.
        String pageSize = "10"; //条数
        try {
            HashMap<String, String> hashMap = new HashMap<>();
            // Null or empty filters are left out of the query rather than sent blank: status ""
            // and month "5" sends month but no status key, while currentPage and pageSize are
            // always sent.
            if (!TextUtils.isEmpty(status)) {
                hashMap.put("status", status);
            }
            if (!TextUtils.isEmpty(month)) {
                hashMap.put("month", month);
            }

            if (!TextUtils.isEmpty(year)) {
                hashMap.put("year", year);
            }
            hashMap.put("currentPage", currentPage);

            hashMap.put("pageSize", pageSize);

            hashMap.putAll(AppConstants.getUserApp());
            OkHttpUtils.getInstance().getMap("http://203.0.113.1:8088/konka/task/getSpmInfo",
                    hashMap, new OnBaseDataListener<String>() {
                        @Override
                        public void onNewData(String s) {
                            Gson gson = new Gson();
                            SparePartBean sparePartBean;
                            // A body Gson cannot parse produces the same fixed network-error
                            // message as a failed request, so the caller cannot tell the two
                            // apart.
                            try {
                                sparePartBean = gson.fromJson(s, SparePartBean.class);
                            } catch (Exception e) {
                                e.printStackTrace();
                                onBaseDataListener.onError("网络异常");
                                return;
                            }
                            // Called outside the try, so an exception thrown by the caller's
                            // handler is not turned into onError.
                            onBaseDataListener.onNewData(sparePartBean);
                        }

                        @Override
                        public void onError(String error) {
                            onBaseDataListener.onError(error);
                        }
                    }, activity);
        } catch (Exception e) {
            e.printStackTrace();
            onBaseDataListener.onError("网络异常");
        }
    }


    @Override
    public void requestServerDataThree(final OnBaseDataListener<String> onBaseDataListener, String... parm) {
        String workId = parm[0];  //维修工ID
        String status = parm[1];  // 状态
        String id = parm[2];  // 备件ID
        HashMap<String, String> hashMap = new HashMap<>();
        // The request always carries fixId "0"; status and id come from parm[1] and parm[2], so
        // parm needs three values.
        hashMap.put("fixId", "0");
        hashMap.put("status", status);
        hashMap.put("id", id);
        hashMap.putAll(AppConstants.getUserApp());
        OkHttpUtils.getInstance().getMap("http://203.0.113.1:8088/konka/task/updateModuleForSpm", hashMap, activity,
                new OnBaseDataListener<String>() {
                    @Override
                    public void onNewData(String s) {
                        onBaseDataListener.onNewData(s);
                    }

                    @Override
                    public void onError(String error) {
                        onBaseDataListener.onError(error);
                    }
                });
    }


}
