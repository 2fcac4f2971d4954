/*
 * Queries which warranty products can be bought for a given purchase date, with optional company
 * and series filters, and parses the reply into an IProductBuyBean for the caller.
 */
package com.bradarel.konka.increment.module;

import android.app.Activity;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.bradarel.konka.AppConstants;
import com.bradarel.konka.increment.bean.IProductBuyBean;
import com.bradarel.konka.other.base.BaseModule;
import com.bradarel.konka.other.base.OnBaseDataListener;
import com.bradarel.konka.other.utils.OkHttpUtils;

import java.util.HashMap;

public class ProductBuyModule extends BaseModule<String,IProductBuyBean>{
    public ProductBuyModule(Activity activity) {
        super(activity);
    }

    @Override
    public void requestServerDataOne(final OnBaseDataListener<IProductBuyBean> onBaseDataListener, String... parm) {
        // Expects five arguments in this order; buyDate and price_lower_limit are always sent,
        // while companyName and series_name are sent only when non-empty.
        String buyDate = parm[0];
        String companyName = parm[1];
        String series_name = parm[2];
        String series_id = parm[3];
        String price_lower_limit = parm[4];

        HashMap<String,String> map = new HashMap<>();
        map.put("buyDate",buyDate);
        if(!TextUtils.isEmpty(companyName)){
            map.put("companyName",companyName);
        }
        if(!TextUtils.isEmpty(series_name)){
            map.put("series_name",series_name);
        }
        map.put("price_lower_limit",price_lower_limit);
        // User-app parameters are merged last, so any key they share with the entries above
        // replaces that entry.
        map.putAll(AppConstants.getUserApp());
        OkHttpUtils.getInstance().getMap("http://203.0.113.10:8088/app/task/queryCanBuyYB", map, activity, new OnBaseDataListener<String>() {
            @Override
            public void onNewData(String object) {
                try {
                    IProductBuyBean iProductBuyBean = new Gson().fromJson(object, IProductBuyBean.class);
                    onBaseDataListener.onNewData(iProductBuyBean);
                } catch (Exception e) {
                    // Reached on malformed JSON or on an exception from the caller's onNewData;
                    // both are reported with one fixed message.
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
