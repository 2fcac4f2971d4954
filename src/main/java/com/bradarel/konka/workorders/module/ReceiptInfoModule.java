/*
 * Sends fee data for a fix in two forms. The first method puts eleven positional values into a
 * query map, leaves out blank fee fields, adds the user's app entries and passes the map to
 * OkHttpUtils.getMap. The second builds a JSON object with a nested kpaymentMoney object, a parsed
 * accessories array and payer and company details from the logged-in user, then sends it with
 * postJson. Neither method logs the response; both forward the raw string or error message to the
 * caller's listener unchanged.
 */
package com.bradarel.konka.workorders.module;

import android.app.Activity;
import android.text.TextUtils;

import com.bradarel.konka.AppConstants;
import com.bradarel.konka.AppState;
import com.bradarel.konka.other.base.BaseModule;
import com.bradarel.konka.other.base.OnBaseDataListener;
import com.bradarel.konka.other.utils.OkHttpUtils;

import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ReceiptInfoModule extends BaseModule<String, String> {
    public ReceiptInfoModule(Activity activity) {
        super(activity);
    }

    /**
     * Reads parm[0] to parm[10] into named locals, so callers must pass exactly this order: wlId
     * first and lastUpdatedDateString last.
     */
    @Override
    public void requestServerDataOne(final OnBaseDataListener<String> onBaseDataListener, String... parm) {
        String wlId = parm[0];
        String wlFee = parm[1];
        String fixFee = parm[2];
        String fixFeeName = parm[3];
        String moduleFee = parm[4];
        String moduleFeeName = parm[5];
        String buyRepariFee = parm[6];
        String contractId = parm[7];
        String ybPart = parm[8];
        String ybPartPrice = parm[9];
        String lastUpdatedDateString = parm[10];

        HashMap<String, String> parms = new HashMap<>();
        parms.put("wlId", wlId);
        parms.put("wlFee", wlFee);
        // TextUtils.isEmpty is true for both null and an empty string. The four fee and fee-name
        // values are therefore left out of the query when blank, while every other value is always
        // put, even if null.
        if (!TextUtils.isEmpty(fixFee)) {
            parms.put("fixFee", fixFee);
        }
        if (!TextUtils.isEmpty(fixFeeName)) {
            parms.put("fixFeeName", fixFeeName);
        }
        if (!TextUtils.isEmpty(moduleFee)) {
            parms.put("moduleFee", moduleFee);
        }
        if (!TextUtils.isEmpty(moduleFeeName)) {
            parms.put("moduleFeeName", moduleFeeName);
        }
        parms.put("buyRepariFee", buyRepariFee);
        parms.put("contractId", contractId);
        parms.put("ybPart", ybPart);
        parms.put("ybPartPrice", ybPartPrice);
        parms.put("lastUpdatedDateString", lastUpdatedDateString);
        // User app entries are merged after all the fee fields and override any key they share
        // with them.
        parms.putAll(AppConstants.getUserApp());


        OkHttpUtils.getInstance().getMap("http://203.0.113.10:8088/app/task/updateBackWl", parms, activity,
                new OnBaseDataListener<String>() {
                    @Override
                    public void onNewData(String s) {
                        onBaseDataListener.onNewData(s);
                    }

                    @Override
                    public void onError(String erroMsg) {
                        onBaseDataListener.onError(erroMsg);
                    }
                });
    }

    /**
     * Builds the payment record from parm positions up to 24, so parm needs at least 25 elements.
     * Optional money and name fields are added only when non-empty.
     */
    @Override
    public void requestServerDataTwo(final OnBaseDataListener<String> onBaseDataListener, String... parm) {

        JSONObject jsonObject = new JSONObject();

        try {
            JSONObject jsonObject1 = new JSONObject();
            // worktype is set to "3" in every payload. The other nested money fields come from
            // parm by position.
            jsonObject1.put("worktype", "3");
            jsonObject1.put("productmodel", parm[0]);
            jsonObject1.put("maintenance", parm[1]);
            jsonObject1.put("mileagefeemoney", parm[2]);
            if (!TextUtils.isEmpty(parm[3])) {
                jsonObject1.put("maintenancemoney", parm[3]);
            }
            if (!TextUtils.isEmpty(parm[4])) {
                jsonObject1.put("materialexpensemoney", parm[4]);
            }
            if (!TextUtils.isEmpty(parm[5])) {
                jsonObject1.put("warrantymoney", parm[5]);
            }
            jsonObject1.put("xfId", parm[7]);
            jsonObject1.put("uId", parm[8]);

            // parm[15] must be JSON array text. It is parsed and attached to the top-level object,
            // not to the nested money object. Malformed text throws JSONException, which skips the
            // postJson call further down, so no request is sent and the listener is never called.
            if (!TextUtils.isEmpty(parm[15])) {
                JSONArray jsonArray = new JSONArray(parm[15]);
                jsonObject.put("accessoriesmoney", jsonArray);
            }
            if (!TextUtils.isEmpty(parm[9])) {
                jsonObject1.put("contractid", parm[9]);
            }
            if (!TextUtils.isEmpty(parm[10])) {
                jsonObject1.put("ybpart", parm[10]);
            }
            if (!TextUtils.isEmpty(parm[11])) {
                jsonObject1.put("weixuName", parm[11]);
            }
            if (!TextUtils.isEmpty(parm[12])) {
                jsonObject1.put("modulefeename", parm[12]);

            }
            jsonObject1.put("totalmoney", parm[13]);
            jsonObject1.put("logisticsmoney", parm[14]);
            // Top-level fields come from parm[16] to parm[24]. The nested money object is attached
            // under kpaymentMoney, and its earlier contents are carried along with it.
            jsonObject.put("aclId", parm[16]);
            jsonObject.put("netNature", parm[17]);
            jsonObject.put("userName", parm[18]);
            jsonObject.put("userPhone", parm[19]);
            jsonObject.put("outletsOrservice", parm[20]);
            jsonObject.put("outletsNature", parm[21]);
            jsonObject.put("branchCompanyName", parm[22]);
            jsonObject.put("jobNumber", parm[23]);
            jsonObject.put("remarks", "");
            jsonObject.put("fixNum", parm[24]);
            jsonObject.put("kpaymentMoney", jsonObject1);

            // paymentAppListStr is sent as an array with exactly one fixed text entry.
            JSONArray jsonArray1 = new JSONArray();
            jsonArray1.put("物流单作业编号取消");
            jsonObject.put("paymentAppListStr", jsonArray1);
            // Payer and company fields are read from the login info held by AppState. That info
            // must be loaded before this call, because each read dereferences getLoginInfo().data.
            jsonObject.put("payPerson", AppState.getInstance().getLoginInfo().data.userName);
            jsonObject.put("companyid", AppState.getInstance().getLoginInfo().data.paraSeq);

            jsonObject.put("company", AppState.getInstance().getLoginInfo().data.deptId);
            jsonObject.put("companyName", AppState.getInstance().getLoginInfo().data.deptName);
            jsonObject.put("payPerson", AppState.getInstance().getLoginInfo().data.userName);


            // The request is sent from inside the try block, only after every field above has been
            // added.
            OkHttpUtils.getInstance().postJson("http://203.0.113.10:8088/app/kpay/insert", jsonObject.toString(),
                    activity, new OnBaseDataListener<String>() {
                        @Override
                        public void onNewData(String s) {
                            onBaseDataListener.onNewData(s);
                        }

                        @Override
                        public void onError(String erroMsg) {
                            onBaseDataListener.onError(erroMsg);
                        }
                    });
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
