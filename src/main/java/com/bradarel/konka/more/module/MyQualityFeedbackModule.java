/*
 * Submits a quality-fault report as a JSON body built from positional parm values and returns the
 * raw server reply to the caller. Unlike FeedBackModule, every submitter and company field comes
 * from the caller instead of from AppState.
 */
package com.bradarel.konka.more.module;

import android.app.Activity;

import com.bradarel.konka.other.base.BaseModule;
import com.bradarel.konka.other.base.OnBaseDataListener;
import com.bradarel.konka.other.utils.DebugUtils;
import com.bradarel.konka.other.utils.OkHttpUtils;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 功能描述：我要质量反馈
 */

public class MyQualityFeedbackModule extends BaseModule<String,String> {
    public MyQualityFeedbackModule(Activity activity) {
        super(activity);
    }

    @Override
    public void requestServerDataOne(final OnBaseDataListener<String> onBaseDataListener, String... parm) {
        try {
            // parm needs at least 19 values, indices 0 to 18, in the order read below; a shorter
            // array throws ArrayIndexOutOfBoundsException, which the JSONException handler does
            // not catch.
            String submitter = parm[0];
            String submittername = parm[1];
            String company = parm[2];
            String companyname = parm[3];
            String type = parm[4];
            String imei = parm[5];
            String faultmessage = parm[6];
            String faultcause = parm[7];
            String failure = parm[8];
            String platform = parm[9];
            String software = parm[10];
            String version = parm[11];
            String faultdescribe = parm[12];
            String s = parm[13];
            String softwares = parm[14];
            String versions = parm[15];
            String upgrade = parm[16];
            String printing = parm[17];
            String logo = parm[18];
            // Each key is filled from the parm slot read above, so a caller passing values in a
            // different order sends them under the wrong keys without any error.
            JSONObject jsonObject=new JSONObject();
            jsonObject.put("submitter",submitter);
            jsonObject.put("submittername",submittername);
            jsonObject.put("company",company);
            jsonObject.put("companyname",companyname);
            jsonObject.put("type",type);
            jsonObject.put("imei",imei);
            jsonObject.put("faultmessage",faultmessage);
            jsonObject.put("faultcause",faultcause);
            jsonObject.put("failure",failure);
            jsonObject.put("platform",platform);
            jsonObject.put("software",software);
            jsonObject.put("version",version);
            jsonObject.put("faultdescribe",faultdescribe);
            jsonObject.put("softwares",softwares);
            jsonObject.put("versions",versions);
            jsonObject.put("upgrade",upgrade);
            jsonObject.put("printing",printing);
            jsonObject.put("logo",logo);
            // The full body is logged before sending, including the submitter and imei values.
            DebugUtils.printlnLog("质量反馈："+jsonObject.toString());
            // The reply is not parsed here; the caller receives the raw string.
            OkHttpUtils.getInstance().postJson("http://203.0.113.10:8088/app/kmalfunction/insert", jsonObject.toString(), activity, new OnBaseDataListener<String>() {
                @Override
                public void onNewData(String data) {
                    onBaseDataListener.onNewData(data);
                }

                @Override
                public void onError(String code) {
                    onBaseDataListener.onError(code);
                }
            });
        } catch (JSONException e) {
            // If building the JSON fails, nothing is sent and neither caller callback runs.
            e.printStackTrace();
        }

    }
}
