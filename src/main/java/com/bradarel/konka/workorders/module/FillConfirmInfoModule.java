/*
 * Submits a fix confirmation to the server and checks an emeiNum value against a series. Both
 * submit methods follow one flow. They resolve the relative day word in the visit time (parm[3])
 * to a yyyy-MM-dd date, then pack positional parm values and the user's app data into a nested
 * JSONObject. Finally they send the text through OkHttpUtils.postJson, and the second method adds
 * an arrival-or-leave record to the same request. Each wraps the caller's listener to log the raw
 * response before forwarding it, errors pass through unchanged, and nothing is stored on the
 * instance between calls.
 */
package com.bradarel.konka.workorders.module;

import android.app.Activity;

import com.bradarel.konka.AppConstants;
import com.bradarel.konka.other.base.BaseModule;
import com.bradarel.konka.other.base.OnBaseDataListener;
import com.bradarel.konka.other.utils.DebugUtils;
import com.bradarel.konka.other.utils.OkHttpUtils;

import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

public class FillConfirmInfoModule extends BaseModule<String, String> {
    public FillConfirmInfoModule(Activity activity) {
        super(activity);
    }

    /**
     * Sends the confirmation fields alone. parm must hold at least 15 elements, because indexes 0
     * to 14 are read without any length check.
     */
    @Override
    public void requestServerDataOne(final OnBaseDataListener<String> onBaseDataListener, String... parm) {
        String newTime ;
        // Replace "today" / "tomorrow" in the visit time with the actual date
        if (parm[3].contains("今天")){
            // Adding zero days leaves the date as is, so this branch yields the current device
            // date, formatted in the default time zone.
            Date date1 = new Date();
            Calendar ca = new GregorianCalendar();
            ca.setTime(date1);
            ca.add(Calendar.DATE, 0);
            date1 = ca.getTime();
            java.text.SimpleDateFormat formatter = new java.text.SimpleDateFormat("yyyy-MM-dd");
            String dateString = formatter.format(date1);
            // String.replace swaps every occurrence of the keyword. For example, "今天 14:00"
            // becomes the current date as yyyy-MM-dd followed by " 14:00".
            newTime = parm[3].replace("今天", dateString);
        }else if (parm[3].contains("明天")){
            Date date1 = new Date();
            Calendar ca = new GregorianCalendar();
            ca.setTime(date1);
            // Adding one day through Calendar rolls correctly over month and year ends before the
            // date is formatted.
            ca.add(Calendar.DATE, 1);
            date1 = ca.getTime();
            java.text.SimpleDateFormat formatter = new java.text.SimpleDateFormat("yyyy-MM-dd");
            String dateString = formatter.format(date1);
            newTime = parm[3].replace("明天", dateString);

        }else {
            // Only one keyword is handled per call: if 今天 is present, any 明天 is left as is. Text
            // with neither word, such as an already formatted date, is sent unchanged.
            newTime = parm[3];
        }

        // The payload nests the confirmation fields under confirmFixAutoDocumentVO, next to the
        // user's app JSON. The caller's argument order must match these indexes exactly.
        JSONObject jsonObject =new JSONObject();
        try {
            JSONObject jsonObject1 = new JSONObject();
            jsonObject1.put("fixId", parm[0]);
            jsonObject1.put("productId", parm[1]);
            jsonObject1.put("emeiNum", parm[2]);
            jsonObject1.put("visitDate", newTime);
            jsonObject1.put("repeatCheckLookupCode", parm[4]);
            jsonObject1.put("cannotFixedReasonCode", parm[5]);
            jsonObject1.put("billCode", parm[6]);
            jsonObject1.put("lastUpdatedDateString", parm[7]);
            jsonObject1.put("engFlag", parm[8]);
            jsonObject1.put("modelMachine",parm[9]);
            jsonObject1.put("backupMachineFlag",parm[10]);
            jsonObject1.put("buyAddress",parm[11]);
            jsonObject1.put("buyDate",parm[12]);
            jsonObject1.put("balanceFlag",parm[13]);
            jsonObject1.put("faultTypeId",parm[14]);
            // The workflow memo is sent as an empty string on this path.
            jsonObject1.put("fixWorkflowMemo","");


            jsonObject.put("confirmFixAutoDocumentVO",jsonObject1);
            jsonObject.put("userApp", AppConstants.getUserAppJson());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // The whole object is serialised to text here. The wrapper logs the reply and forwards it,
        // or the error message, to the caller.
        OkHttpUtils.getInstance().postJson("http://203.0.113.10:8088/app/task/doSaveFixer", jsonObject.toString(), activity, new OnBaseDataListener<String>() {
            @Override
            public void onNewData(String s) {
                DebugUtils.printlnLog(s);
                onBaseDataListener.onNewData(s);
            }

            @Override
            public void onError(String erroMsg) {
                onBaseDataListener.onError(erroMsg);
            }
        });

    }

    /**
     * Sends the same confirmation fields plus statusLookupCode and readyFlag, together with a
     * record of arriving at or leaving the user's home. parm needs at least 21 elements, since
     * parm[20] is read.
     */
    @Override
    public void requestServerDataTwo(final OnBaseDataListener<String> onBaseDataListener, String... parm) {
        String newTime ;
        // Replace "today" / "tomorrow" in the visit time with the actual date
        if (parm[3].contains("今天")){
            Date date1 = new Date();
            Calendar ca = new GregorianCalendar();
            ca.setTime(date1);
            ca.add(Calendar.DATE, 0);
            date1 = ca.getTime();
            java.text.SimpleDateFormat formatter = new java.text.SimpleDateFormat("yyyy-MM-dd");
            String dateString = formatter.format(date1);
            newTime = parm[3].replace("今天", dateString);
        }else if (parm[3].contains("明天")){
            Date date1 = new Date();
            Calendar ca = new GregorianCalendar();
            ca.setTime(date1);
            ca.add(Calendar.DATE, 1);
            date1 = ca.getTime();
            java.text.SimpleDateFormat formatter = new java.text.SimpleDateFormat("yyyy-MM-dd");
            String dateString = formatter.format(date1);
            newTime = parm[3].replace("明天", dateString);

        }else {
            newTime = parm[3];
        }

        JSONObject jsonObject =new JSONObject();
        try {
            JSONObject jsonObject1 = new JSONObject();
            jsonObject1.put("fixId", parm[0]);
            jsonObject1.put("productId", parm[1]);
            jsonObject1.put("emeiNum", parm[2]);
            jsonObject1.put("visitDate", newTime);
            jsonObject1.put("repeatCheckLookupCode", parm[4]);
            jsonObject1.put("cannotFixedReasonCode", parm[5]);
            jsonObject1.put("billCode", parm[6]);
            jsonObject1.put("lastUpdatedDateString", parm[7]);
            jsonObject1.put("engFlag", parm[8]);
            jsonObject1.put("modelMachine",parm[9]);
            jsonObject1.put("backupMachineFlag",parm[10]);
            jsonObject1.put("buyAddress",parm[11]);
            jsonObject1.put("buyDate",parm[12]);
            jsonObject1.put("balanceFlag",parm[13]);
            jsonObject1.put("faultTypeId",parm[14]);
            jsonObject1.put("statusLookupCode",parm[15]);
            jsonObject1.put("readyFlag",parm[16]);

            JSONObject jsonObject2 = new JSONObject();
            // A parm[20] equal to "T" marks a leave record (type lea). Any other value, null
            // included, marks an arrival (type arr). Address and coordinates come from parm[17]
            // and parm[18] in both cases.
            if ("T".equals(parm[20])){
                jsonObject2.put("address",parm[17]);
                jsonObject2.put("addrssXy",parm[18]);
                jsonObject2.put("type","lea");
            }else {
                jsonObject2.put("address",parm[17]);
                jsonObject2.put("addrssXy",parm[18]);
                jsonObject2.put("type","arr");
            }
            // The home-visit record reuses parm[7], the same lastUpdatedDateString as the
            // confirmation object.
            jsonObject2.put("lastUpdatedDateString",parm[7]);



            jsonObject.put("confirmFixAutoDocumentVO",jsonObject1);
            jsonObject.put("fixerArrLeaUserhomeFixAutoDocumentVO",jsonObject2);
            jsonObject.put("userApp", AppConstants.getUserAppJson());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Both objects go to one endpoint in a single request, so the confirmation and the
        // arrival/leave record are submitted together.
        OkHttpUtils.getInstance().postJson("http://203.0.113.10:8088/app/task/doSaveFixerCorfirmAndLeaUserhome", jsonObject.toString(), activity, new OnBaseDataListener<String>() {
            @Override
            public void onNewData(String s) {
                DebugUtils.printlnLog(s);
                onBaseDataListener.onNewData(s);
            }

            @Override
            public void onError(String erroMsg) {
                onBaseDataListener.onError(erroMsg);
            }
        });

    }

    /**
     * Checks an emeiNum against a series id and a flag taken from parm[0] to parm[2], then logs
     * and forwards the server's reply.
     */
    @Override
    public void requestServerDataThree(final OnBaseDataListener<String> onBaseDataListener, String... parm) {
        HashMap<String, String> parms = new HashMap<>();
        parms.put("emeiNum", parm[0]);
        parms.put("seriesId", parm[1]);
        parms.put("balaceFlag", parm[2]);
        OkHttpUtils.getInstance().getMap("http://203.0.113.10:8088/app/task/checkEmeiNumber", parms, activity, new OnBaseDataListener<String>() {
            @Override
            public void onNewData(String s) {
                DebugUtils.printlnLog(s);
                onBaseDataListener.onNewData(s);
            }

            @Override
            public void onError(String erroMsg) {
                onBaseDataListener.onError(erroMsg);
            }
        });
    }
}
