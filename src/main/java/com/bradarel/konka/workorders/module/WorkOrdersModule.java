/*
 * Serves the work-order list screens: it fetches filtered, paged lists, pins an order to the top,
 * and books appointment times for one or many orders. The list query takes a tab index from
 * parm[0], combines it with the deptTypeId of the login info in AppState to choose status filters,
 * then adds paging and the getUserApp fields. The appointment call turns a relative day word in
 * the time text into a concrete date and posts a JSON body instead of query parameters. Each
 * callback logs a successful body before forwarding it; errors are forwarded untouched.
 */
package com.bradarel.konka.workorders.module;

import android.app.Activity;

import com.bradarel.konka.AppConstants;
import com.bradarel.konka.AppState;
import com.bradarel.konka.other.base.BaseModule;
import com.bradarel.konka.other.base.OnBaseDataListener;
import com.bradarel.konka.other.utils.DebugUtils;
import com.bradarel.konka.other.utils.OkHttpUtils;
import com.bradarel.konka.other.utils.StringUtil;
import com.bradarel.konka.workorders.bean.WorkOrdersBean;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 工单Module
 */
public class WorkOrdersModule extends BaseModule<String, String> {

    public WorkOrdersModule(Activity activity) {
        super(activity);
    }

    //工单列表
    @Override
    public void requestServerDataOne(final OnBaseDataListener<String> onBaseDataListener, String... parm) {
        HashMap<String, String> params = new HashMap<>();
        // parm[0] must be an integer string, or NumberFormatException is thrown before any
        // request. Values outside 0 to 5 match no branch below, so only the search, paging and
        // user fields are sent.
        int workOrderModuleTypeTag = Integer.parseInt(parm[0]);

        //搜索内容为手机号时按手机号查询，否则按工单号查询
        if (parm.length >= 3) {
            String pmOrder = parm[2];
            if (StringUtil.isMobile(pmOrder)) {
                params.put("purchaserMobile", pmOrder);
            } else {
                params.put("fixNum", pmOrder);
            }
        }
        // Each tab sets filters for the order, wl and mz statuses; only deptTypeId KJ_14 and KJ_13
        // are handled and any other value adds no filter. getLoginInfo().data must be non-null
        // here, or the call throws NullPointerException.
        if (workOrderModuleTypeTag == 0) {
            if ("KJ_14".equals(AppState.getInstance().getLoginInfo().data.deptTypeId)) {
                params.put("statusLookupCodes", "SUBMIT,BACK_SUBMIT");
                params.put("wlstatusLookupCodes", "DISPATCHING,REJECT");
                params.put("mzstatusLookupCodes", "DISPATCHING");
            } else if ("KJ_13".equals(AppState.getInstance().getLoginInfo().data.deptTypeId)) {
                params.put("statusLookupCodes", "ACCEPED");
                // Empty values are put rather than left out, so these keys are still sent, just
                // with nothing in them.
                params.put("wlstatusLookupCodes", "");
                params.put("mzstatusLookupCodes", "");
            }
        }
        if (workOrderModuleTypeTag == 1) {
            if ("KJ_14".equals(AppState.getInstance().getLoginInfo().data.deptTypeId)) {
                params.put("statusLookupCodes", "");
                params.put("wlstatusLookupCodes", "");
                params.put("mzstatusLookupCodes", "");
            } else if ("KJ_13".equals(AppState.getInstance().getLoginInfo().data.deptTypeId)) {
                params.put("statusLookupCodes", "ASSIGNED");
                params.put("wlstatusLookupCodes", "DISPATCHED");
                params.put("mzstatusLookupCodes", "DISPATCHED");
            }
        }
        if (workOrderModuleTypeTag == 2) {
            if ("KJ_14".equals(AppState.getInstance().getLoginInfo().data.deptTypeId)) {
                params.put("statusLookupCodes", "");
                params.put("wlstatusLookupCodes", "");
                params.put("mzstatusLookupCodes", "");
                // For KJ_13 tabs 2 and 3 both send status ACCEPED and differ in
                // fixReservationOperFlag, F here and T in tab 3, which also adds a wl filter and
                // readyFlag F; readyFlag is T in tab 4.
                params.put("fixReservationOperFlag", "");
            } else if ("KJ_13".equals(AppState.getInstance().getLoginInfo().data.deptTypeId)) {
                params.put("statusLookupCodes", "ACCEPED");
                params.put("wlstatusLookupCodes", "");
                params.put("mzstatusLookupCodes", "");
                params.put("fixReservationOperFlag", "F");
            }
        }
        if (workOrderModuleTypeTag == 3) {
            if ("KJ_14".equals(AppState.getInstance().getLoginInfo().data.deptTypeId)) {
                params.put("statusLookupCodes", "");
                params.put("wlstatusLookupCodes", "SENT_COMP,COMP_RECEIVED");
                params.put("mzstatusLookupCodes", "");
                params.put("fixReservationOperFlag", "");
            } else if ("KJ_13".equals(AppState.getInstance().getLoginInfo().data.deptTypeId)) {
                params.put("statusLookupCodes", "ACCEPED");
                params.put("wlstatusLookupCodes", "ACCEPTED,DRAG_BACKED,SENT_NET,SENDING_PUR");
                params.put("mzstatusLookupCodes", "");
                params.put("readyFlag", "F");
                params.put("fixReservationOperFlag", "T");
            }
        }
        if (workOrderModuleTypeTag == 4) {
            if ("KJ_14".equals(AppState.getInstance().getLoginInfo().data.deptTypeId)) {
                params.put("statusLookupCodes", "");
                params.put("wlstatusLookupCodes", "");
                params.put("mzstatusLookupCodes", "FINISHED");
            } else if ("KJ_13".equals(AppState.getInstance().getLoginInfo().data.deptTypeId)) {
                params.put("statusLookupCodes", "ACCEPED");
                params.put("wlstatusLookupCodes", "SENT_PUR");
                params.put("mzstatusLookupCodes", "ACCEPTED");
                params.put("readyFlag", "T");
            }
        }
        if (workOrderModuleTypeTag == 5) {
            if ("KJ_14".equals(AppState.getInstance().getLoginInfo().data.deptTypeId)) {
                params.put("statusLookupCodes", "");
                params.put("wlstatusLookupCodes", "");
                params.put("mzstatusLookupCodes", "");
            } else if ("KJ_13".equals(AppState.getInstance().getLoginInfo().data.deptTypeId)) {
                params.put("statusLookupCodes", "FINISHED,EXPCLOSE");
                params.put("wlstatusLookupCodes", "FINISHED");
                params.put("mzstatusLookupCodes", "");
                params.put("balanceFlag", "B");
                params.put("paidFlag", "F");
            }
        }
        // parm[1] is the page number and is read for every tab; page size is fixed at 10, and the
        // getUserApp fields are merged last so they override any key of the same name set above.
        params.put("currentPage", parm[1]);
        params.put("pageSize", "10");
        params.putAll(AppConstants.getUserApp());
        // This getMap call passes the listener before the activity, the reverse of the argument
        // order used by the other modules.
        OkHttpUtils.getInstance().getMap("http://203.0.113.1:8088/konka/task/getArrayFix", params, new OnBaseDataListener<String>() {
            @Override
            public void onNewData(String result) {
                DebugUtils.printlnLog(result);
                onBaseDataListener.onNewData(result);
            }

            @Override
            public void onError(String result) {
                onBaseDataListener.onError(result);
            }

        }, activity);
    }

    //工单置顶
    @Override
    public void requestServerDataTwo(final OnBaseDataListener<String> onBaseDataListener, String... parm) {
        HashMap<String, String> params = new HashMap<>();
        // parm[0] is the order id and parm[1] its bill type; both are required.
        params.put("fixId", parm[0]);
        params.put("billType", parm[1]);
        params.putAll(AppConstants.getUserApp());
        OkHttpUtils.getInstance().getMap("http://203.0.113.1:8088/konka/task/doFixTop", params, new OnBaseDataListener<String>() {
            @Override
            public void onNewData(String result) {
                DebugUtils.printlnLog(result);
                onBaseDataListener.onNewData(result);
            }

            @Override
            public void onError(String result) {
                onBaseDataListener.onError(result);
            }
        }, activity);
    }

    //预约工单，batchList 为空时按 parm 中的单个工单预约
    public void requestServerDataThree(final OnBaseDataListener<String> onBaseDataListener, List<Object> batchList, String... parm) {
        String time;
        // Only the first matching word is handled: text containing 今天 gets today's date as
        // yyyy-MM-dd, otherwise 明天 gets tomorrow's, and every occurrence of that word is replaced,
        // so 明天 14:00 becomes tomorrow's date followed by 14:00; text with neither word is sent as
        // given.
        if (parm[1].contains("今天")) {
            Date date = new Date();// new Date()为获取当前系统时间，也可使用当前时间戳
            // 创建一个Calendar用于存储系统时间
            Calendar calender = new GregorianCalendar();
            calender.setTime(date);
            calender.add(calender.DATE, 0);
            date = calender.getTime();
            // Formats in the device's default time zone, so the date follows the local calendar
            // day.
            SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");
            String dateString = formatter.format(date);
            time = parm[1].replace("今天", dateString);
        } else if (parm[1].contains("明天")) {
            Date date = new Date();// new Date()为获取当前系统时间，也可使用当前时间戳
            // 创建一个Calendar用于存储系统时间
            Calendar calender = new GregorianCalendar();
            calender.setTime(date);
            // 把日期往后增加一天.整数往后推,负数往前移动
            calender.add(calender.DATE, 1);
            // 这个时间就是日期往后推一天的结果
            date = calender.getTime();
            SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");
            String dateString = formatter.format(date);
            time = parm[1].replace("明天", dateString);
        } else {
            time = parm[1];
        }
        JSONObject jsonObject = new JSONObject();
        JSONArray jsonArray = new JSONArray();
        try {
            // batchList must not be null, since size() is called on it before anything else.
            if (batchList.size() != 0) {
                try {
                    for (int i = 0; i < batchList.size(); i++) {
                        // Elements that are not FixArrayBean are skipped without notice; if none
                        // qualify, an empty array is still posted.
                        if ((batchList.get(i) instanceof WorkOrdersBean.DataBean.FixArrayBean)) {
                            JSONObject object = new JSONObject();
                            object.put("fixId", ((WorkOrdersBean.DataBean.FixArrayBean) batchList.get(i)).getFixId());
                            object.put("fixReservationDate", time);
                            object.put("lastUpdatedDateString", ((WorkOrdersBean.DataBean.FixArrayBean) batchList.get(i)).getLastUpdatedDateString());
                            jsonArray.put(object);
                        }
                    }
                    // Both branches build the same body: reservationFixAutoDocumentVO holds one
                    // object per order with fixId, fixReservationDate and lastUpdatedDateString,
                    // and userApp holds getUserAppJson.
                    jsonObject.put("reservationFixAutoDocumentVO", jsonArray);
                    jsonObject.put("userApp", AppConstants.getUserAppJson());
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            } else {
                // Single mode reads parm[0] as fixId and parm[2] as lastUpdatedDateString, so parm
                // needs three values; batch mode still reads parm[1] for the time.
                JSONObject object = new JSONObject();
                object.put("fixId", parm[0]);
                object.put("fixReservationDate", time);
                object.put("lastUpdatedDateString", parm[2]);
                jsonArray.put(object);
                jsonObject.put("reservationFixAutoDocumentVO", jsonArray);
                jsonObject.put("userApp", AppConstants.getUserAppJson());
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

        DebugUtils.printlnLog(jsonObject.toString());
        OkHttpUtils.getInstance().postJson1("http://203.0.113.1:8088/konka/task/doAppointmentByUser", jsonObject.toString(), activity, new OnBaseDataListener<String>() {
            @Override
            public void onNewData(String result) {
                DebugUtils.printlnLog(result);
                onBaseDataListener.onNewData(result);
            }

            @Override
            public void onError(String result) {
                onBaseDataListener.onError(result);
            }
        });
    }


}
