package com.bradarel.konka.other.utils;

import android.app.Activity;

import com.google.gson.Gson;
import com.bradarel.konka.other.base.OnBaseDataListener;
import com.bradarel.konka.other.bean.BaseDataBean;
import com.bradarel.konka.other.view.IBaseDataView;

import java.util.HashMap;

public class RequestBaseDataUtils {
    /**
     * Fetches lookup codes for the given lookupType. Code 200 passes the bean to the view; any
     * other code shows the server msg. A parse failure is printed and shown to the view as a
     * toast.
     */
    public void gotoRequest(final Activity activity, String type, final IBaseDataView iBaseDataView) {
        HashMap<String, String> params=new HashMap<>();
        params.put("lookupType",type);
        OkHttpUtils.getInstance().getMap("http://203.0.113.10:8088/app/task/queryLookupCodePropArray", params, new OnBaseDataListener<String>() {
            @Override
            public void onNewData(String json) {
                DebugUtils.printlnLog(json);
                try {
                    Gson gson = new Gson();
                    BaseDataBean baseDataBean = gson.fromJson(json, BaseDataBean.class);
                    if (baseDataBean.code == 200) {
                      iBaseDataView.setBaseData(baseDataBean);
                    } else {
                       iBaseDataView.showToask(baseDataBean.msg);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    iBaseDataView.showToask("数据解析失败");
                }
            }

            @Override
            public void onError(String error) {
                iBaseDataView.showToask(error);
            }
        }, activity);
    }
    /**
     * Same request, but results go to the listener, and a non-200 code becomes onError with the
     * server msg. A parse failure is passed to onError.
     */
    public void gotoRequest02(final Activity activity, String type, final OnBaseDataListener<BaseDataBean> onBaseDataListener) {
        HashMap<String, String> params=new HashMap<>();
        params.put("lookupType",type);
        // This getMap overload takes the activity before the listener, unlike the one in
        // gotoRequest.
        OkHttpUtils.getInstance().getMap("http://203.0.113.10:8088/app/task/queryLookupCodePropArray", params,activity, new OnBaseDataListener<String>() {

            @Override
            public void onNewData(String json) {
                DebugUtils.printlnLog(json);
                try {
                    Gson gson = new Gson();
                    BaseDataBean baseDataBean = gson.fromJson(json, BaseDataBean.class);
                    if (baseDataBean.code == 200) {
                        onBaseDataListener.onNewData(baseDataBean);
                    } else {
                        onBaseDataListener.onError(baseDataBean.msg);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    onBaseDataListener.onError("网络异常");
                }
            }

            @Override
            public void onError(String error) {
                onBaseDataListener.onError(error);
            }
        });
    }
}
