/*
 * Requests one page of contract numbers for a service provider code and returns them, parsed into
 * a SelectContractBean, through the caller's listener.
 */
package com.bradarel.konka.increment.module;

import android.app.Activity;

import com.google.gson.Gson;
import com.bradarel.konka.AppConstants;
import com.bradarel.konka.increment.bean.SelectContractBean;
import com.bradarel.konka.other.base.BaseModule;
import com.bradarel.konka.other.base.OnBaseDataListener;
import com.bradarel.konka.other.utils.OkHttpUtils;

import java.util.HashMap;

public class SelectContractModule extends BaseModule<String, SelectContractBean>{
    public SelectContractModule(Activity activity) {
        super(activity);
    }
    @Override
    public void requestServerDataOne(final OnBaseDataListener<SelectContractBean> onBaseDataListener, String... parm) {

        HashMap<String,String> map = new HashMap<>();

        // parm[0] is the provider code and parm[1] the page number, both sent as given; neither is
        // checked for being empty.
        String serviceProviderCode = parm[0];
        String currentPage = parm[1];


        map.put("serviceProviderCode", serviceProviderCode);
        map.put("currentPage", currentPage);


        // Merged after the two keys, so a user-app key named serviceProviderCode or currentPage
        // would replace it.
        map.putAll(AppConstants.getUserApp());

        OkHttpUtils.getInstance().getMap("http://203.0.113.10:8088/app/task/getYBNumber", map, activity, new OnBaseDataListener<String>() {
            @Override
            public void onNewData(String object) {
                try {
                    SelectContractBean bean = new Gson().fromJson(object, SelectContractBean.class);
                    onBaseDataListener.onNewData(bean);
                } catch (Exception e) {
                    // Also catches an exception from the caller's onNewData, so a failure there is
                    // reported through onError with the fixed message.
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
