/*
 * Submits or looks up warranty purchase records. requestServerDataOne builds a kwarranty JSON
 * object from 28 positional strings plus the logged-in user's details from AppState. It wraps that
 * object with the user-app JSON and the parsed warranty info, then posts it to an update or an
 * insert endpoint depending on the isDetails flag. requestServerDataTwo queries the warranty list
 * for one contract id. Both methods hand the raw reply string to the caller's listener and neither
 * parses it.
 */
package com.bradarel.konka.increment.module;

import android.app.Activity;
import android.text.TextUtils;

import com.bradarel.konka.AppConstants;
import com.bradarel.konka.AppState;
import com.bradarel.konka.other.base.BaseModule;
import com.bradarel.konka.other.base.OnBaseDataListener;
import com.bradarel.konka.other.utils.OkHttpUtils;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

public class CommitBuyInfoModule extends BaseModule<String, String> {
    public CommitBuyInfoModule(Activity activity) {
        super(activity);
    }

    @Override
    public void requestServerDataOne(final OnBaseDataListener<String> onBaseDataListener, String... parm) {
        // parm must hold at least 28 entries in the order read below; a shorter array throws
        // ArrayIndexOutOfBoundsException, which this method does not catch.
        try {
            String pId = parm[0];
            String yId = parm[1];
            String invoice = parm[2];
            String remark = parm[3];
            String costprice = parm[4];
            String costtime = parm[5];
            String contractnum = parm[6];
            String type = parm[7];
            String uid = parm[8];
            String username = parm[9];
            String buy = parm[10];
            String phone = parm[11];
            String extra = parm[12];
            String addr = parm[13];
            String warrantyinfo = parm[14];
            String seriesname = parm[15];
            String warrantytype = parm[16];
            String serial = parm[17];
            String str = parm[18];
            String status = parm[19];
            String wId = parm[20];

            // If isDetails is exactly the string "true", an existing record is edited: wId is sent
            // and the update endpoint is used. Any other value, null included, creates a new
            // record without wId.
            String isDetails = parm[21];

            String fixType = parm[22];
            String pointCompanyName = parm[23];
            String salesType = parm[24];
            String warrantyBusiness = parm[25];
            String warrantyCode = parm[26];
            String warrantyPrice = parm[27];



            JSONObject jsonObject = new JSONObject();
            JSONObject jsonObjectKwarranty = new JSONObject();

            jsonObjectKwarranty.put("pId", pId);
            jsonObjectKwarranty.put("yId", yId);
            jsonObjectKwarranty.put("invoice", invoice);
            // remark and contractnum are sent only when non-empty and are omitted from the object
            // otherwise.
            if (!TextUtils.isEmpty(remark))
                jsonObjectKwarranty.put("remark", remark);
            jsonObjectKwarranty.put("costprice", costprice);
            jsonObjectKwarranty.put("costtime", costtime);
            if (!TextUtils.isEmpty(contractnum))
                jsonObjectKwarranty.put("contractnum", contractnum);
            if ("true".equals(isDetails))
                jsonObjectKwarranty.put("wId", wId);
            jsonObjectKwarranty.put("type", type);
            jsonObjectKwarranty.put("uid", uid);
            jsonObjectKwarranty.put("username", username);
            jsonObjectKwarranty.put("buy", buy);
            jsonObjectKwarranty.put("phone", phone);
            jsonObjectKwarranty.put("addr", addr);
            jsonObjectKwarranty.put("seriesname", seriesname);
            jsonObjectKwarranty.put("warrantytype", warrantytype);
            jsonObjectKwarranty.put("serial", serial);
            jsonObjectKwarranty.put("str", str);
            jsonObjectKwarranty.put("status", status);

            jsonObjectKwarranty.put("fixType", fixType);
            // pointCompanyName and the four payer and company fields below come from AppState's
            // login info, so that info must already be loaded before this call.
            jsonObjectKwarranty.put("pointCompanyName", AppState.getInstance().getLoginInfo().data.paraName);
            jsonObjectKwarranty.put("salesType", salesType);
            jsonObjectKwarranty.put("warrantyBusiness", warrantyBusiness);


            jsonObjectKwarranty.put("warrantyCode", warrantyCode);
            jsonObjectKwarranty.put("warrantyPrice", warrantyPrice);


            jsonObjectKwarranty.put("payperson", AppState.getInstance().getLoginInfo().data.userName);
            jsonObjectKwarranty.put("companyid", AppState.getInstance().getLoginInfo().data.paraSeq);
            jsonObjectKwarranty.put("company", AppState.getInstance().getLoginInfo().data.deptId);
            jsonObjectKwarranty.put("companyName", AppState.getInstance().getLoginInfo().data.deptName);

            // The request body has three top-level keys: kwarranty, userApp and warrantyinfo.
            jsonObject.put("kwarranty", jsonObjectKwarranty);
            jsonObject.put("userApp", AppConstants.getUserAppJson());
            // warrantyinfo must be JSON object text; otherwise this throws JSONException, and
            // since the posts come after this line, nothing is sent.
            jsonObject.put("warrantyinfo", new JSONObject(warrantyinfo));
            // Both branches post the same body and forward the reply unchanged; only the endpoint
            // differs.
            if ("true".equals(isDetails)) {
                OkHttpUtils.getInstance().postJson("http://203.0.113.10:8088/app/kwarranty/update", jsonObject.toString(), activity, new OnBaseDataListener<String>() {
                    @Override
                    public void onNewData(String object) {
                        onBaseDataListener.onNewData(object);
                    }

                    @Override
                    public void onError(String error) {
                        onBaseDataListener.onError(error);
                    }
                });
            } else {
                OkHttpUtils.getInstance().postJson("http://203.0.113.10:8088/app/kwarranty/insert", jsonObject.toString(), activity, new OnBaseDataListener<String>() {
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

        } catch (JSONException e) {
            // A JSON build or parse failure is only printed; the listener is not called.
            e.printStackTrace();
        }

    }

    @Override
    public void requestServerDataTwo(final OnBaseDataListener<String> onBaseDataListener, String... parm) {
        // Builds a GET query for page 1 of the list filtered by CONTRACT_ID, merged with the
        // user-app parameters. putAll runs last, so a user-app key with the same name would
        // overwrite CONTRACT_ID or changePageNumber.
        try {
            String CONTRACT_ID = parm[0];

            HashMap<String,String> jsonObject = new HashMap<>();

            if (jsonObject != null) {
                jsonObject.put("CONTRACT_ID", CONTRACT_ID);
                jsonObject.put("changePageNumber", "1");
                jsonObject.putAll(AppConstants.getUserApp());
            }

            OkHttpUtils.getInstance().getMap("http://203.0.113.10:8088/app/kwarranty/list", jsonObject, new OnBaseDataListener<String>() {
                @Override
                public void onNewData(String object) {
                    // An exception thrown by the caller's own onNewData is caught here and turned
                    // into an onError call with a fixed message.
                    try {
                        onBaseDataListener.onNewData(object);
                    } catch (Exception e) {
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
            // Catches any exception while the query is being built, including a missing parm[0],
            // and reports it with the same fixed message.
            onBaseDataListener.onError("网络异常");
            e.printStackTrace();
        }
    }
}
