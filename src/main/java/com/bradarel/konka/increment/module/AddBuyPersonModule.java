/*
 * Sends a new purchaser record to the server. requestServerDataOne reads eleven positional
 * strings, copies each into a JSON object under a fixed key, and posts it through the shared
 * OkHttpUtils instance. The raw reply string or error text goes straight to the caller's listener,
 * with no parsing here.
 */
package com.bradarel.konka.increment.module;

import android.app.Activity;

import com.bradarel.konka.other.base.BaseModule;
import com.bradarel.konka.other.base.OnBaseDataListener;
import com.bradarel.konka.other.utils.OkHttpUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class AddBuyPersonModule extends BaseModule<String,String>{
    public AddBuyPersonModule(Activity activity) {
        super(activity);
    }

    @Override
    public void requestServerDataOne(final OnBaseDataListener<String> onBaseDataListener, String... parm) {
        // Only JSONException is caught here; a call with fewer than eleven arguments throws
        // ArrayIndexOutOfBoundsException before any request is made, and that exception reaches
        // the caller.
        try {
            String pPhone = parm[0];
            String pName = parm[1];
            String pProvince = parm[2];
            String pProvincename = parm[3];
            String pCity = parm[4];
            String pCityname = parm[5];
            String pArea = parm[6];
            String pAreaname = parm[7];
            String pAddress = parm[8];
            String pUsercode = parm[9];
            String pUsername = parm[10];

            JSONObject jsonObject = new JSONObject();

            jsonObject.put("pPhone", pPhone);
            jsonObject.put("pName", pName);
            jsonObject.put("pProvince", pProvince);
            jsonObject.put("pProvincename", pProvincename);
            jsonObject.put("pCity", pCity);
            jsonObject.put("pCityname", pCityname);
            jsonObject.put("pArea", pArea);
            jsonObject.put("pAreaname", pAreaname);
            jsonObject.put("pAddress", pAddress);
            jsonObject.put("pUsercode", pUsercode);
            jsonObject.put("pUsername", pUsername);
            // The post is made with the activity handed to the base constructor, and its results
            // arrive through this wrapper, which forwards both callbacks unchanged.
            OkHttpUtils.getInstance().postJson("http://203.0.113.10:8088/app/kpurchaser/insert", jsonObject.toString(), activity, new OnBaseDataListener<String>() {
                @Override
                public void onNewData(String object) {
                    onBaseDataListener.onNewData(object);
                }

                @Override
                public void onError(String error) {
                    onBaseDataListener.onError(error);
                }
            });

        } catch (JSONException e) {
            // A JSON build failure is only printed; neither listener callback fires, so the caller
            // gets no reply.
            e.printStackTrace();
        }
    }
}
