/*
 * Submits a repair's fault and maintenance details as one JSON body to kpay/insertm through
 * postJson, unlike the map-based requests of the sibling modules. The response body is logged,
 * then the raw response or error goes straight to the caller's listener.
 */
package com.bradarel.konka.workorders.module;

import android.app.Activity;

import com.bradarel.konka.other.base.BaseModule;
import com.bradarel.konka.other.base.OnBaseDataListener;
import com.bradarel.konka.other.utils.DebugUtils;
import com.bradarel.konka.other.utils.OkHttpUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class FaultInfoModule extends BaseModule<String, String> {

    public FaultInfoModule(Activity activity) {
        super(activity);
    }

    @Override
    public void requestServerDataOne(final OnBaseDataListener<String> onBaseDataListener, String... parm) {
        JSONObject jsonObject = new JSONObject();
        try {
            // Android's JSONObject.put removes the key for a null value, so a null entry in parm
            // leaves that field out of the body instead of sending null.
            jsonObject.put("id", parm[0]);
            jsonObject.put("phenomenon", parm[1]);//故障现象
            jsonObject.put("cause", parm[2]);//故障原因
            jsonObject.put("number", parm[3]);
            jsonObject.put("description", parm[4]);
            jsonObject.put("remark", parm[5]);
            jsonObject.put("completion", parm[6]);//维修完成度
            jsonObject.put("maintenance", parm[7]);//维修方式
            jsonObject.put("manner", parm[8]);
            jsonObject.put("maintenancedescription", parm[9]);//维修说明
            jsonObject.put("person", parm[10]);
            jsonObject.put("faultPhenomenonName", parm[11]);//故障现象
            jsonObject.put("faultResonName", parm[12]);//故障原因
            jsonObject.put("repairResultName", parm[13]);
            jsonObject.put("repairWayName", parm[14]);//维修方式
            jsonObject.put("components", parm[15]);//配件名称
            jsonObject.put("changeModuleCode", parm[16]);//变更模块
        } catch (JSONException e) {
            e.printStackTrace();
        }
        OkHttpUtils.getInstance().postJson("http://203.0.113.10:8088/konka/kpay/insertm", jsonObject.toString(), activity, new OnBaseDataListener<String>() {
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
