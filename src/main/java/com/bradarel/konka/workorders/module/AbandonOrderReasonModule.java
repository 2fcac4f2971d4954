/*
 * Sends two requests about abandoning a work order and logs each response body before forwarding
 * it, or an error, unchanged to the caller's listener. requestServerDataOne sends the close reason
 * to doFixExClose, and requestServerDataTwo sends an SMS notice to sendSms/discarded. Both read
 * positional strings from parm, so callers must supply them in the expected order.
 */
package com.bradarel.konka.workorders.module;

import android.app.Activity;

import com.bradarel.konka.AppConstants;
import com.bradarel.konka.other.base.BaseModule;
import com.bradarel.konka.other.base.OnBaseDataListener;
import com.bradarel.konka.other.utils.DebugUtils;
import com.bradarel.konka.other.utils.OkHttpUtils;

import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class AbandonOrderReasonModule extends BaseModule<String, String> {

    public AbandonOrderReasonModule(Activity activity) {
        super(activity);
    }

    @Override
    public void requestServerDataOne(final OnBaseDataListener<String> onBaseDataListener, String... parm) {
        JSONObject jsonObject = new JSONObject();
        JSONArray jsonArray = new JSONArray();
        try {
            JSONObject jsonObject1 = new JSONObject();
            jsonObject1.put("fixId", parm[0]);
            jsonObject1.put("exCloseReasonCode", parm[1]);
            jsonObject1.put("exCloseRemark", parm[2]);
            jsonArray.put(AppConstants.getUserAppJson());
            jsonObject.put("fixExCloseVOApp", jsonObject1);
            jsonObject.put("userApp", jsonArray);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // The three close fields go into the map first, and the entries from
        // AppConstants.getUserApp are merged after them, replacing any key with the same name.
        HashMap<String, String> map = new HashMap<>();
        map.put("fixId", parm[0]);
        map.put("exCloseReasonCode", parm[1]);
        map.put("exCloseRemark", parm[2]);
        map.putAll(AppConstants.getUserApp());
        OkHttpUtils.getInstance().getMap("http://203.0.113.10:8088/konka/task/doFixExClose", map, activity, new OnBaseDataListener<String>() {
            @Override
            public void onNewData(String data) {
                DebugUtils.printlnLog(data);
                onBaseDataListener.onNewData(data);
            }

            @Override
            public void onError(String error) {
                onBaseDataListener.onError(error);

            }
        });
    }

    @Override
    public void requestServerDataTwo(final OnBaseDataListener<String> onBaseDataListener, String... parm) {
        HashMap<String, String> map = new HashMap<>();
        map.put("fixId", parm[0]);
        map.put("msg", parm[1]);
        map.put("phone", parm[2]);
        map.put("name", parm[3]);
        map.put("id", parm[4]);
        map.put("billType", parm[5]);
        OkHttpUtils.getInstance().getMap("http://203.0.113.10:8088/konka/sendSms/discarded", map, activity, new OnBaseDataListener<String>() {
            @Override
            public void onNewData(String data) {
                DebugUtils.printlnLog(data);
                onBaseDataListener.onNewData(data);
            }

            @Override
            public void onError(String error) {
                onBaseDataListener.onError(error);

            }
        });
    }
}
