/*
 * Builds and sends the server requests for answering assigned work: accepting or rejecting repair
 * (fix) orders and logistics (wl) orders, listing mz records for acceptance, and confirming a
 * finished logistics order. The two accept methods share one pattern. An empty batch list means
 * one order described entirely by the positional parm values. A non-empty list yields one JSON
 * entry per bean of the matching type, while the shared status and memo still come from parm. Each
 * method wraps the caller's listener so the server reply or error string is passed straight
 * through, sometimes after logging it.
 */
package com.bradarel.konka.workorders.module;

import android.app.Activity;
import android.text.TextUtils;

import com.bradarel.konka.AppConstants;
import com.bradarel.konka.other.base.BaseModule;
import com.bradarel.konka.other.base.OnBaseDataListener;
import com.bradarel.konka.other.utils.DebugUtils;
import com.bradarel.konka.other.utils.OkHttpUtils;
import com.bradarel.konka.workorders.bean.WorkOrdersBean;

import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * @function 拒绝接单
 */
public class RejectTakeOrderModule extends BaseModule<String, String> {
    public RejectTakeOrderModule(Activity activity) {
        super(activity);
    }

    @Override
    public void requestServerDataOne(final OnBaseDataListener<String> onBaseDataListener, String... parm) {

    }

    /**
     * Parm layout: [0] fixId, [1] status code, [2] memo, [3] last-updated string. In batch mode
     * only [1] and [2] are read, because the id and timestamp come from each bean.
     */
    public void requestServerDataOne(final OnBaseDataListener<String> onBaseDataListener, List<Object> batchAccList, String... parm) {
        JSONObject jsonObject = new JSONObject();
        JSONArray jsonArray = new JSONArray();
        try {
            // An empty list selects the single-order path. For example, parm {"12","X","m","t"}
            // gives one entry with fixId 12, statusLookupCode X, fixWorkflowMemo m and
            // lastUpdatedDateString t.
            if (batchAccList.size() == 0) {
                JSONObject jsonObject2 = new JSONObject();
                jsonObject2.put("fixId", parm[0]);
                jsonObject2.put("statusLookupCode", parm[1]);
                // The memo is added only when the status is not the literal ACCEPED. For that
                // status parm[2] is never read, but the array still needs four slots because
                // parm[3] is read next.
                if (!"ACCEPED".equals(parm[1])) {
                    jsonObject2.put("fixWorkflowMemo", parm[2]);
                }
                jsonObject2.put("lastUpdatedDateString", parm[3]);
                jsonArray.put(jsonObject2);
                jsonObject.put("acceptFixAutoDocumentVO", jsonArray);
                jsonObject.put("userApp", AppConstants.getUserAppJson());
            } else {
                try {
                    // Items that are not FixArrayBean are skipped. A list of three holding two fix
                    // beans produces an array of two entries, and a list with no fix beans posts
                    // an empty array.
                    for (int i = 0; i < batchAccList.size(); i++) {
                        if (batchAccList.get(i) instanceof WorkOrdersBean.DataBean.FixArrayBean) {
                            JSONObject jsonObject2 = new JSONObject();
                            jsonObject2.put("fixId", ((WorkOrdersBean.DataBean.FixArrayBean) batchAccList.get(i)).getFixId());
                            jsonObject2.put("statusLookupCode", parm[1]);
                            if (!"ACCEPED".equals(parm[1])) {
                                jsonObject2.put("fixWorkflowMemo", parm[2]);
                            }
                            jsonObject2.put("lastUpdatedDateString", ((WorkOrdersBean.DataBean.FixArrayBean) batchAccList.get(i)).getLastUpdatedDateString());
                            jsonArray.put(jsonObject2);
                        }
                    }
                    jsonObject.put("acceptFixAutoDocumentVO", jsonArray);
                    jsonObject.put("userApp", AppConstants.getUserAppJson());
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        } catch (JSONException e) {
            // This outer catch covers the single-order path and only logs, so the request below is
            // still posted even if the body lacks the array or userApp.
            e.printStackTrace();
        }
        DebugUtils.printlnLog(jsonObject.toString());
        OkHttpUtils.getInstance().postJson("http://203.0.113.10:8088/konka/task/doAcceptFix", jsonObject.toString(), new OnBaseDataListener<String>() {
            @Override
            public void onNewData(String s) {
                DebugUtils.printlnLog(s);
                onBaseDataListener.onNewData(s);
            }

            @Override
            public void onError(String error) {
                onBaseDataListener.onError(error);
            }
        }, activity);

    }

    /**
     * Parm layout differs from the fix variant: [0] wlId, [1] status code, [2] last-updated
     * string, [3] memo. Batch mode reads only [1] and, when needed, [3].
     */
    public void requestServerDataTwo(final OnBaseDataListener<String> onBaseDataListener, List<Object> batchAccList, String... parm) {
        try {
            JSONObject jsonObjectWl = new JSONObject();
            JSONArray jsonArray = new JSONArray();
            if (batchAccList.size() == 0) {
                JSONObject jsonObject = new JSONObject();
                jsonObject.put("wlId", parm[0]);
                jsonObject.put("wlStatusLookupCode", parm[1]);
                jsonObject.put("lastUpdatedDateString", parm[2]);
                // Here the status is compared with the literal ACCEPTED. Any other status adds the
                // memo from parm[3], so that case needs four values.
                if (!"ACCEPTED".equals(parm[1])) {
                    jsonObject.put("wlWorkflowMemo", parm[3]);
                }
                jsonArray.put(jsonObject);
                jsonObjectWl.put("wlInfoVOApp", jsonArray);
                jsonObjectWl.put("userApp", AppConstants.getUserAppJson());

            } else {
                try {
                    for (int i = 0; i < batchAccList.size(); i++) {
                        // Only WlArrayBean items contribute, and each supplies its own wlId and
                        // timestamp.
                        if (batchAccList.get(i) instanceof WorkOrdersBean.DataBean.WlArrayBean) {
                            JSONObject jsonObject = new JSONObject();
                            jsonObject.put("wlId", ((WorkOrdersBean.DataBean.WlArrayBean) batchAccList.get(i)).getWlId());
                            jsonObject.put("wlStatusLookupCode", parm[1]);
                            jsonObject.put("lastUpdatedDateString", ((WorkOrdersBean.DataBean.WlArrayBean) batchAccList.get(i)).getLastUpdatedDateString());
                            if (!"ACCEPTED".equals(parm[1])) {
                                jsonObject.put("wlWorkflowMemo", parm[3]);
                            }
                            jsonArray.put(jsonObject);
                        }
                    }
                    jsonObjectWl.put("wlInfoVOApp", jsonArray);
                    jsonObjectWl.put("userApp", AppConstants.getUserAppJson());
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
            // This post sits inside the outer try. A JSONException on the single-order path
            // therefore skips the request entirely, and neither listener callback fires.
            OkHttpUtils.getInstance().postJson("http://203.0.113.10:8088/konka/task/doAcceptWl", jsonObjectWl.toString(), activity, new OnBaseDataListener<String>() {
                @Override
                public void onNewData(String s) {
                    onBaseDataListener.onNewData(s);
                }

                @Override
                public void onError(String error) {
                    onBaseDataListener.onError(error);
                }
            });
        } catch (JSONException e) {
            e.printStackTrace();
        }


    }

    @Override
    public void requestServerDataString(final OnBaseDataListener<String> onBaseDataListener, String... parm) {
        // parm[0] becomes the mzIds query value. The shared user-app entries are merged
        // afterwards, so on a key clash they replace it.
        HashMap<String, String> map = new HashMap<>();
        map.put("mzIds", parm[0]);
        map.putAll(AppConstants.getUserApp());
        OkHttpUtils.getInstance().getMap("http://203.0.113.10:8088/konka/task/mzInfoAcceptList", map, activity, new OnBaseDataListener<String>() {
            @Override
            public void onNewData(String s) {
                DebugUtils.printlnLog(s);
                onBaseDataListener.onNewData(s);
            }

            @Override
            public void onError(String error) {
                onBaseDataListener.onError(error);
            }
        });

    }

    @Override
    public void requestServerDataThree(final OnBaseDataListener<String> onBaseDataListener, String... parm) {
        // Expects seven parm values in the order read below. Each one except transFee goes into
        // the query exactly as given.
        String wlId = parm[0];
        String wlFixResult = parm[1];//完工结果
        String wlFixLookupCode = parm[2];
        String transCarrier = parm[3];//物流公司
        String transNum = parm[4];//运单号
        String transFee = parm[5];//运费
        String balanceFlag = parm[6];//是否结算运费(0;不结算;1:结算)
        HashMap<String, String> map = new HashMap<>();
        map.put("wlId", wlId);
        map.put("wlFixResult", wlFixResult);
        map.put("wlFixLookupCode", wlFixLookupCode);
        map.put("transCarrier", transCarrier);
        map.put("transNum", transNum);
        map.put("balanceFlag", balanceFlag);
        // TextUtils.isEmpty treats null and "" alike, so a missing freight fee is sent as "0"
        // rather than left out.
        if (!TextUtils.isEmpty(transFee)) {
            map.put("transFee", transFee);
        }else {
            map.put("transFee", "0");
        }
        // User-app entries are merged last, so any same-named key among them overrides the values
        // put above.
        map.putAll(AppConstants.getUserApp());
        OkHttpUtils.getInstance().getMap("http://203.0.113.10:8088/konka/task/doConfirmWlInfo", map, activity, new OnBaseDataListener<String>() {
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
