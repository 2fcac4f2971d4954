/*
 * Holds shared constants (JSON keys for code, msg and data responses, intent extra keys, click and
 * status codes) plus mutable static location and reminder fields, and two helpers that turn the
 * login stored by AppState into request parameters. Both helpers call
 * AppState.getInstance().getLoginInfo(), which parses the cached login JSON on every call, and
 * copy the same seven user fields under the same keys, one into a HashMap and one into a
 * JSONObject. Each helper returns null when no login is stored, when its data part is absent, or
 * when building fails.
 */
package com.bradarel.konka;

import com.bradarel.konka.other.bean.LoginBean;
import com.bradarel.konka.other.bean.UserAppBean;

import java.util.HashMap;

import org.json.JSONObject;

public class AppConstants {
    public static final String ADD_STATE = "添加成功";
    public static final int CLICK_ITEM = 0;
    /**
     * CLICK_MORE has the same value, 1, as STATUS_1, so a switch that mixes values from both
     * groups cannot tell them apart.
     */
    public static final int CLICK_MORE = 1;
    public static final int CLICK_PIC1 = 1001;
    public static final int CLICK_PIC2 = 1002;
    public static final int CLICK_PIC3 = 1003;
    public static final int CLICK_PIC4 = 1004;

    /**
     * Unlike most fields here, these three are not final; they start empty and any caller may
     * overwrite them at runtime.
     */
    public static String CURCITY = "";
    public static String CURDISTRICT = "";
    public static String CURPROVINCE = "";
    public static final String CONFIG_INFO = "ConfigInfoSearch";
    public static final int STATUS_1 = 1;
    public static final int CLICK_2 = 2;
    public static final int CLICK_3 = 3;
    public static final int CLICK_4 = 4;
    public static final int CLICK_5 = 5;
    public static final int CLICK_6 = 6;
    public static final int CLICK_7 = 7;
    public static final int CLICK_8 = 8;
    public static final int CLICK_9 = 9;
    public static final String LIFE_CYCLE = "LifeCycleSearch";
    public static final String NETWORKING_ACTIVATION = "NetworkingActivationSearch";
    public static final int OUT_TIME_CODE = 201;

    /**
     * Mutable counters that start at 0 and can be written from anywhere in the process.
     */
    public static int  REMINDEDBEGIN1= 0;
    public static int  REMINDEDBEGIN2= 0;
    public static int  REMINDEDBEGIN3= 0;
    /**
     * The int codes 200 and 201 are compared against numeric status values, while SUCCESS is the
     * string "0", so code fields compare against different constants depending on their type.
     */
    public static final int SUCCESS_CODE = 200;
    public static final String SUCCESS = "0";
    public static final String CODE = "code";
    public static final String MSG = "msg";
    public static final String DATA = "data";
    public static final String LIVEID = "liveId";
    public static final String MVID = "mvId";
    public static final String LIVENAME = "liveName";
    public static final String LIVEURL = "liveUrl";
    public static final String LIVEHEAD = "liveHead";
    public static final String ROOMID = "roomId";
    public static final String USERID = "userId";
    /**
     * The value is the literal JSON key and differs in spelling from the constant name; keep it
     * exactly as is, because lookups only match this text.
     */
    public static final String COMMENTNUM = "commenrnum";
    public static final String LOOKNUM = "looknum";
    public static final String COMMENT = "comment";
    public static final String PIC = "pic";
    public static final String PRIZENO = "prizeNo";
    public static final String MONEY = "money";

    public static final String TITLE = "title";
    public static final String TYPE = "type";
    public static final String TIME = "time";
    public static final String PLACE = "place";
    public static final String PERSON = "person";


    public static final String INTENT_DATA = "intent_data";
    public static final String INTENT_OTHER = "intent_other";
    public static final String INTENT_TITLE = "intent_title";
    public static final String INTENT_POSITION = "intent_position";
    public static final String INTENT_TYPE = "intent_type";


    public static final String RESULT_STATE = "success";
    public static final String APP_ID = "YOUR_WECHAT_APP_ID";
    public static final String LAB = "lab";



    /**
     * 获取登录信息
     *
     * @return HashMap
     */
    public static HashMap<String, String> getUserApp() {
        // getLoginInfo deserializes the stored JSON again on each call, so the map always reflects
        // the most recently saved login.
        LoginBean loginBean = AppState.getInstance().getLoginInfo();
        if (loginBean != null && loginBean.data != null) {
            try {
                UserAppBean bean = new UserAppBean(loginBean.data.userCode, loginBean.data.userName, loginBean.data.deptId + "",
                        loginBean.data.deptCode, loginBean.data.deptTypeId, loginBean.data.oldDeptTypeId, loginBean.data.languageLookupCode);
                HashMap<String, String> map = new HashMap<String, String>();
                map.put("userCode", loginBean.data.userCode);
                map.put("userName", loginBean.data.userName);
                // Concatenating with "" turns deptId into text; if deptId is a null reference, the
                // entry becomes the string "null" rather than a null value.
                map.put("deptId", (loginBean.data.deptId) + "");
                map.put("deptCode", loginBean.data.deptCode);
                map.put("deptTypeId", loginBean.data.deptTypeId);
                map.put("oldDeptTypeId", loginBean.data.oldDeptTypeId);
                map.put("companyLookupCode", loginBean.data.companyLookupCode);
                return map;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // Reached when nothing is stored, when data is missing, or after an exception, so callers
        // must handle null.
        return null;
    }

    /**
     *获取JSONObject作为参数
     */
    public static JSONObject getUserAppJson() {
        // Follows the same lookup and null rules as getUserApp, but builds a JSONObject for
        // callers that send a JSON body.
        LoginBean loginBean = AppState.getInstance().getLoginInfo();
        if (loginBean != null && loginBean.data != null) {
            try {
                JSONObject jsonObject = new JSONObject();
                // org.json's put removes the key when the value is null, so missing fields are
                // absent here, whereas the HashMap version keeps them as null entries.
                jsonObject.put("userCode", loginBean.data.userCode);
                jsonObject.put("userName", loginBean.data.userName);
                jsonObject.put("deptId", (loginBean.data.deptId) + "");
                jsonObject.put("deptCode", loginBean.data.deptCode);
                jsonObject.put("deptTypeId", loginBean.data.deptTypeId);
                jsonObject.put("oldDeptTypeId", loginBean.data.oldDeptTypeId);
                jsonObject.put("companyLookupCode", loginBean.data.companyLookupCode);
                return jsonObject;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // Null means no usable login, just as in getUserApp.
        return null;
    }
}
