/*
 * Talks to the warranty-order service for the logged-in user. requestServerDataOne loads one page
 * of that user's orders, optionally filtered by status and month, and parses it into an
 * IncrementBean. requestServerDataTwo sends an SMS verification code and requestServerDataThree
 * checks it, while cancelOrder cancels one order by wId. Apart from the first method, all of them
 * hand back the raw reply string.
 */
package com.bradarel.konka.increment.module;

import android.app.Activity;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.bradarel.konka.AppState;
import com.bradarel.konka.increment.bean.IncrementBean;
import com.bradarel.konka.other.base.BaseModule;
import com.bradarel.konka.other.base.OnBaseDataListener;
import com.bradarel.konka.other.utils.OkHttpUtils;

import java.util.HashMap;

public class IncrementModule extends BaseModule<String, IncrementBean> {
    public IncrementModule(Activity activity) {
        super(activity);
    }

    @Override
    public void requestServerDataOne(final OnBaseDataListener<IncrementBean> onBaseDataListener, String... parm) {
        // Expects status, page number, year and month in that order; an empty status or year
        // leaves that filter out of the query.
        try {
            String CONTRACT_STATUS = parm[0];
            String changePageNumber = parm[1];
            String year = parm[2];
            String month = parm[3];

            HashMap<String,String> jsonObject = new HashMap<>();

            if (jsonObject != null) {
                if (!TextUtils.isEmpty(CONTRACT_STATUS))
                    jsonObject.put("status", CONTRACT_STATUS);
                jsonObject.put("pageNo", changePageNumber);
                // Page size is fixed at 10, so pageNo counts pages of ten orders.
                jsonObject.put("pageSize", "10");
                if (!TextUtils.isEmpty(year))
                    jsonObject.put("time", year + "-" + month + "-01");
                // uId is always the logged-in user's aclId, so only that user's orders are
                // requested.
                jsonObject.put("uId", AppState.getInstance().getLoginInfo().data.aclId);
            }

            OkHttpUtils.getInstance().getMap("http://203.0.113.10:8088/app/kwarranty/list", jsonObject, new OnBaseDataListener<String>() {
                @Override
                public void onNewData(String object) {
                    try {
                        IncrementBean incrementBean = new Gson().fromJson(object, IncrementBean.class);
                        onBaseDataListener.onNewData(incrementBean);
                    } catch (Exception e) {
                        // Covers both a malformed reply and an exception from the caller's
                        // onNewData, reporting each with the same fixed message.
                        onBaseDataListener.onError("网络异常");
                        e.printStackTrace();
                    }

                }

                @Override
                public void onError(String error) {
                    onBaseDataListener.onError(error);
                }
            }, activity);
        } catch (Exception e) {
            onBaseDataListener.onError("网络异常");
            e.printStackTrace();
        }
    }

    /**
     * Asks the server to send a verification SMS to phone; attr1 carries the logged-in user name,
     * attr2 the given name and attr3 a fixed label.
     */
    public void requestServerDataTwo(final OnBaseDataListener<String> onBaseDataListener, String... parm) {
        String phone = parm[0];
        String name = parm[1];
        HashMap<String,String> map = new HashMap<>();
        map.put("phone", phone);
        map.put("attr1", AppState.getInstance().getLoginInfo().data.userName);
        map.put("attr2", name);
        map.put("attr3", "易保通");
        OkHttpUtils.getInstance().getMap("http://203.0.113.10:8088/app/sendSms/verificationk", map, activity, new OnBaseDataListener<String>() {
            @Override
            public void onNewData(String object) {
                onBaseDataListener.onNewData(object);
            }

            @Override
            public void onError(String error) {
                onBaseDataListener.onError(error);
            }
        });
    }

    /**
     * Checks the code the user typed for phone; wId is added to the query only when it is
     * non-empty.
     */
    public void requestServerDataThree(final OnBaseDataListener<String> onBaseDataListener, String... parm) {
        String phone = parm[0];
        String code = parm[1];
        String wId = parm[2];
        HashMap<String,String> map = new HashMap<>();
        map.put("phone", phone);
        map.put("code", code);
        if (!TextUtils.isEmpty(wId))
            map.put("wId", wId);
        OkHttpUtils.getInstance().getMap("http://203.0.113.10:8088/app/sendSms/isCode", map, activity, new OnBaseDataListener<String>() {
            @Override
            public void onNewData(String object) {
                onBaseDataListener.onNewData(object);
            }

            @Override
            public void onError(String error) {
                onBaseDataListener.onError(error);
            }
        });
    }

    /**
     * Sends only wId; the reply is passed back unparsed, so the caller must read the result code
     * itself.
     */
    public void cancelOrder(final OnBaseDataListener<String> onBaseDataListener, String... parm) {
        String wId = parm[0];
        HashMap<String,String> map = new HashMap<>();
        map.put("wId",wId);
        OkHttpUtils.getInstance().getMap("http://203.0.113.10:8088/app/kwarranty/cancel", map, activity, new OnBaseDataListener<String>() {
            @Override
            public void onNewData(String object) {
                onBaseDataListener.onNewData(object);
            }

            @Override
            public void onError(String error) {
                onBaseDataListener.onError(error);
            }
        });
    }

}
