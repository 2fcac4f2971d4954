/*
 * Builds the assignment requests for work orders. It can list customers for a customerCode and
 * series, list acl entries for a deptId, and dispatch repair, logistics and mz orders singly or in
 * batches. The three dispatch methods share one pattern: an empty batch list means one order fully
 * described by positional parm values; otherwise each bean of the matching type becomes one JSON
 * entry, while the shared choices still come from parm. A numeric flag in parm decides whether
 * aclId is sent for repair and logistics orders. Replies and errors pass through unchanged to the
 * caller's listener.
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
 * @function 指派
 */
public class SelectAssignModule extends BaseModule<String, String> {
    public SelectAssignModule(Activity activity) {
        super(activity);
    }

    @Override
    public void requestServerDataOne(final OnBaseDataListener<String> onBaseDataListener, String... parm) {
        // parm[0] and parm[1] are always sent. serviceLookupCode is added only when parm[2] is
        // neither null nor empty, as tested by TextUtils.isEmpty.
        HashMap<String, String> map = new HashMap<>();
        map.put("customerCode", parm[0]);
        map.put("rootSeriesId", parm[1]);
        if (!TextUtils.isEmpty(parm[2])){
            map.put("serviceLookupCode", parm[2]);
        }
        map.putAll(AppConstants.getUserApp());
        // This getMap overload takes the listener before the activity, unlike the other calls in
        // this class.
        OkHttpUtils.getInstance().getMap("http://203.0.113.10:8088/konka/task/queryCustomerArray", map, new OnBaseDataListener<String>() {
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


    @Override
    public void requestServerDataTwo(final OnBaseDataListener<String> onBaseDataListener, String... parm) {
        HashMap<String, String> map = new HashMap<>();
        // The query carries deptId from parm[0] alone.
        map.put("deptId", parm[0]);
        OkHttpUtils.getInstance().getMap("http://203.0.113.10:8088/konka/task/queryCustomerAclArray", map, activity, new OnBaseDataListener<String>() {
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

    /**
     * 批量指派
     */
    public void requestServerDataFix(final OnBaseDataListener<String> onBaseDataListener, List<Object> batchList, String... parm) {
        // Parm layout: [0] fixId, [1] short-message flag, [2] customerId, [3] aclId, [4]
        // assignedOrBackDraft, [5] mobile, [6] last-updated string, [7] an integer flag. Batch
        // mode takes fixId, mobile and the timestamp from each bean instead of [0], [5] and [6].
        JSONObject jsonObject = new JSONObject();
        JSONArray jsonArray = new JSONArray();
        if (batchList.size() == 0) {
            try {
                JSONObject FixAssignVOAppProp = new JSONObject();
                FixAssignVOAppProp.put("fixId", parm[0]);
                FixAssignVOAppProp.put("sendShortmsgFlag", parm[1]);
                FixAssignVOAppProp.put("customerId", parm[2]);
                // parm[7] must parse as an integer, or Integer.parseInt throws
                // NumberFormatException, which the JSONException catch does not handle. A value of
                // 1 omits aclId, and any other number, such as 2, adds parm[3].
                if (Integer.parseInt(parm[7]) != 1) {
                    FixAssignVOAppProp.put("aclId", parm[3]);
                }
                FixAssignVOAppProp.put("assignedOrBackDraft", parm[4]);
                FixAssignVOAppProp.put("mobile", parm[5]);
                FixAssignVOAppProp.put("lastUpdatedDateString", parm[6]);
                jsonArray.put(FixAssignVOAppProp);
                jsonObject.put("fixAssignVOAppProp", jsonArray);
                jsonObject.put("userApp", AppConstants.getUserAppJson());

            } catch (JSONException e) {
                // A JSON failure is only logged, and the post below still runs with whatever was
                // built.
                e.printStackTrace();
            }
        } else {//多个
            try {
                for (int i = 0; i < batchList.size(); i++) {
                    // Non-FixArrayBean items are skipped. Each kept bean supplies its own fixId,
                    // uses its purchaser telephone as mobile, and supplies its own timestamp.
                    if (batchList.get(i) instanceof WorkOrdersBean.DataBean.FixArrayBean) {

                        JSONObject FixAssignVOAppProp = new JSONObject();
                        FixAssignVOAppProp.put("fixId", ((WorkOrdersBean.DataBean.FixArrayBean) batchList.get(i)).getFixId());
                        FixAssignVOAppProp.put("sendShortmsgFlag", parm[1]);
                        FixAssignVOAppProp.put("customerId", parm[2]);
                        if (Integer.parseInt(parm[7]) != 1) {
                            FixAssignVOAppProp.put("aclId", parm[3]);
                        }
                        FixAssignVOAppProp.put("assignedOrBackDraft", parm[4]);
                        FixAssignVOAppProp.put("mobile", ((WorkOrdersBean.DataBean.FixArrayBean) batchList.get(i)).getPurchaserTelphone());

                        FixAssignVOAppProp.put("lastUpdatedDateString", ((WorkOrdersBean.DataBean.FixArrayBean) batchList.get(i)).getLastUpdatedDateString());
                        jsonArray.put(FixAssignVOAppProp);
                    }
                }
                jsonObject.put("fixAssignVOAppProp", jsonArray);
                jsonObject.put("userApp", AppConstants.getUserAppJson());

            } catch (JSONException e) {
                e.printStackTrace();
            }

        }

        // The body holds the entries under fixAssignVOAppProp plus userApp. Both catches sit above
        // this call, so the body is posted whether or not building succeeded.
        OkHttpUtils.getInstance().postJson("http://203.0.113.10:8088/konka/task/doBatchAssign", jsonObject.toString(), activity, new OnBaseDataListener<String>() {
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

    //物流指派

    /**
     * 批量指派
     */
    public void requestServerData(final OnBaseDataListener<String> onBaseDataListener, List<Object> batchList, String... parm) {
        // Parm layout: [0] wlId, [1] netId, [2] aclId, [3] short-message flag, [4] telNum, [5]
        // last-updated string, [6] integer flag. Batch mode reads wlId, purchaser phone and
        // timestamp from each WlArrayBean instead of [0], [4] and [5].
        try {
            JSONObject jsonObject = new JSONObject();
            JSONArray jsonArray = new JSONArray();
            if (batchList.size() == 0) {
                JSONObject jsonObjectWlInfo = new JSONObject();
                jsonObjectWlInfo.put("wlId", parm[0]);
                jsonObjectWlInfo.put("netId", parm[1]);
                // A flag of 1 leaves aclId out, while for example "0" adds parm[2]. A non-numeric
                // flag throws NumberFormatException out of this method.
                if (Integer.parseInt(parm[6]) != 1) {
                    jsonObjectWlInfo.put("aclId", parm[2]);
                }
                jsonObjectWlInfo.put("sendShortmsgFlag", parm[3]);
                jsonObjectWlInfo.put("telNum", parm[4]);
                jsonObjectWlInfo.put("lastUpdatedDateString", parm[5]);
                jsonArray.put(jsonObjectWlInfo);
                jsonObject.put("wlInfoVOApp", jsonArray);
                jsonObject.put("userApp", AppConstants.getUserAppJson());
            } else {//多个
                try {
                    for (int i = 0; i < batchList.size(); i++) {
                        // Only WlArrayBean items contribute; every other item in the list is
                        // passed over.
                        if (batchList.get(i) instanceof WorkOrdersBean.DataBean.WlArrayBean) {
                            JSONObject jsonObjectWlInfo = new JSONObject();
                            jsonObjectWlInfo.put("wlId", ((WorkOrdersBean.DataBean.WlArrayBean) batchList.get(i)).getWlId());
                            jsonObjectWlInfo.put("netId", parm[1]);
                            if (Integer.parseInt(parm[6]) != 1) {
                                jsonObjectWlInfo.put("aclId", parm[2]);
                            }
                            jsonObjectWlInfo.put("sendShortmsgFlag", parm[3]);
                            jsonObjectWlInfo.put("telNum", ((WorkOrdersBean.DataBean.WlArrayBean) batchList.get(i)).getPurchaserPhone());
                            jsonObjectWlInfo.put("lastUpdatedDateString", ((WorkOrdersBean.DataBean.WlArrayBean) batchList.get(i)).getLastUpdatedDateString());
                            jsonArray.put(jsonObjectWlInfo);
                        }
                    }
                    jsonObject.put("wlInfoVOApp", jsonArray);
                    jsonObject.put("userApp", AppConstants.getUserAppJson());

                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }
            // This post is inside the outer try. A JSONException on the single-order path skips it
            // and no callback fires, whereas batch-path failures are caught inside and the post
            // still runs.
            OkHttpUtils.getInstance().postJson("http://203.0.113.10:8088/konka/task/doBatchAssignWl", jsonObject.toString(), activity, new OnBaseDataListener<String>() {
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

    public void requestServerString(final OnBaseDataListener<String> onBaseDataListener, List<Object> batchList, final String... parm) {
        try {
            // Parm layout: [0] mzId, [1] netAcceptCode, [2] netAcceptNum, [3] netAcceptName, [4]
            // aclId, [5] integer flag. Batch mode replaces only mzId with each MzArrayBean's own
            // id.
            JSONObject jsonObject = new JSONObject();
            JSONArray jsonArray = new JSONArray();
            if (batchList.size() == 0) {
                JSONObject MzAssignVOApp = new JSONObject();
                MzAssignVOApp.put("mzId", parm[0]);
                MzAssignVOApp.put("netAcceptCode", parm[1]);
                // parm[5] is still parsed here, so it must be numeric, yet aclId is taken from
                // parm[4] on both branches.
                if (Integer.parseInt(parm[5]) == 1) {
                    MzAssignVOApp.put("aclId", parm[4]);
                } else {
                    MzAssignVOApp.put("aclId", parm[4]);
                }
                MzAssignVOApp.put("netAcceptNum", parm[2]);
                MzAssignVOApp.put("netAcceptName", parm[3]);
                jsonArray.put(MzAssignVOApp);
                // The array key here begins with a capital M, unlike the lower-case array keys of
                // the other dispatch bodies.
                jsonObject.put("MzAssignVOApp", jsonArray);
                jsonObject.put("userApp", AppConstants.getUserAppJson());
            } else {//多个
                try {
                    for (int i = 0; i < batchList.size(); i++) {
                        if (batchList.get(i) instanceof WorkOrdersBean.DataBean.MzArrayBean) {
                            JSONObject MzAssignVOApp = new JSONObject();
                            MzAssignVOApp.put("mzId", ((WorkOrdersBean.DataBean.MzArrayBean) batchList.get(i)).getMzId());
                            MzAssignVOApp.put("netAcceptCode", parm[1]);
                            if (Integer.parseInt(parm[5]) == 1) {
                                MzAssignVOApp.put("aclId", parm[4]);
                            } else {
                                MzAssignVOApp.put("aclId", parm[4]);
                            }
                            MzAssignVOApp.put("netAcceptNum", parm[2]);
                            MzAssignVOApp.put("netAcceptName", parm[3]);
                            jsonArray.put(MzAssignVOApp);
                        }
                    }
                    jsonObject.put("MzAssignVOApp", jsonArray);
                    jsonObject.put("userApp", AppConstants.getUserAppJson());

                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
            // The same failure rule as the logistics dispatch applies: a single-path JSON error
            // skips this post, but a batch-path one does not.
            OkHttpUtils.getInstance().postJson("http://203.0.113.10:8088/konka/task/mzInfoDispatchList", jsonObject.toString(), activity, new OnBaseDataListener<String>() {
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
        } catch (JSONException e) {
            e.printStackTrace();
        }


    }
}
