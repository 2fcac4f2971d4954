/*
 * Fetches one page of work orders from the task service and hands them back as a parsed
 * SelectWorkOrderBean. The filters sent depend on the logged-in user's department type, not on the
 * status values the caller passes. The page number comes from the caller, and the page size is
 * fixed at 10. The HTTP reply reaches the caller's listener either as a bean from Gson or as an
 * error string.
 */
package com.bradarel.konka.increment.module;

import android.app.Activity;

import com.google.gson.Gson;
import com.bradarel.konka.AppConstants;
import com.bradarel.konka.AppState;
import com.bradarel.konka.increment.bean.SelectWorkOrderBean;
import com.bradarel.konka.other.base.BaseModule;
import com.bradarel.konka.other.base.OnBaseDataListener;
import com.bradarel.konka.other.utils.OkHttpUtils;

import java.util.HashMap;

public class SelectWorkOrderModule extends BaseModule<String, SelectWorkOrderBean> {

    public SelectWorkOrderModule(Activity activity) {
        super(activity);
    }

    @Override
    public void requestServerDataOne(OnBaseDataListener<SelectWorkOrderBean> onBaseDataListener, String... parm) {
        // Expects at least five strings in the order SelectWorkOrderPresenter passes them; fewer
        // throws ArrayIndexOutOfBoundsException before any request.
        String statusLookupCodes = parm[0];
        String wlstatusLookupCodes = parm[1];
        String mzstatusLookupCodes = parm[2];
        String readyFlag = parm[3];
        String currentPage = parm[4];
        HashMap<String, String> map = new HashMap<>();
        // Needs a login with non-null data. "KJ_14" sends the three status filters as empty
        // strings, and "KJ_13" sends fixed codes plus readyFlag "T". Any other department type
        // sends none of these four keys.
        if ("KJ_14".equals(AppState.getInstance().getLoginInfo().data.deptTypeId)) {
            map.put("statusLookupCodes", "");//维修状态
            map.put("wlstatusLookupCodes", "");//物流状态
            map.put("mzstatusLookupCodes", "");//免责审核状态
        } else if ("KJ_13".equals(AppState.getInstance().getLoginInfo().data.deptTypeId)) {
            map.put("statusLookupCodes", "ACCEPED");//维修状态
            map.put("wlstatusLookupCodes", "SENT_PUR");//物流状态
            map.put("mzstatusLookupCodes", "ACCEPTED");//免责审核状态
            map.put("readyFlag", "T");//配件备齐
        }
        // For example, currentPage "3" with pageSize "10" asks for the server's records 21 to 30.
        map.put("currentPage", currentPage);//当前页
        map.put("pageSize", "10");//每页条数
        // Added last, so any key the user/app map shares with the entries above replaces them.
        map.putAll(AppConstants.getUserApp());
        // Integer.parseInt throws NumberFormatException on a non-numeric page, such as an empty
        // string, before any request is sent.
        if (Integer.parseInt(currentPage) == 1) {
            OkHttpUtils.getInstance().getMap("http://203.0.113.10:8088/konka/task/getArrayFix", map, new OnBaseDataListener<String>() {
                @Override
                public void onNewData(String newData) {
                    try {
                        // The caller's onNewData runs inside the same try. An exception thrown
                        // there is also reported as "网络异常" (network error), not only a bad JSON
                        // reply.
                        SelectWorkOrderBean selectWorkOrderBean = new Gson().fromJson(newData, SelectWorkOrderBean.class);
                        onBaseDataListener.onNewData(selectWorkOrderBean);
                    } catch (Exception e) {
                        onBaseDataListener.onError("网络异常");
                        e.printStackTrace();
                    }
                }

                @Override
                public void onError(String code) {
                    // The transport's error string is passed through unchanged.
                    onBaseDataListener.onError(code);
                }
            }, activity);
        }else {
            OkHttpUtils.getInstance().getMap("http://203.0.113.10:8088/konka/task/getArrayFix", map, new OnBaseDataListener<String>() {
                @Override
                public void onNewData(String newData) {
                    try {
                        SelectWorkOrderBean selectWorkOrderBean = new Gson().fromJson(newData, SelectWorkOrderBean.class);
                        onBaseDataListener.onNewData(selectWorkOrderBean);
                    } catch (Exception e) {
                        onBaseDataListener.onError("网络异常");
                        e.printStackTrace();
                    }
                }

                @Override
                public void onError(String code) {
                    onBaseDataListener.onError(code);
                }
            }, activity);
        }


    }
}
