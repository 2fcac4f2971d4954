/*
 * Fetches a page of fix records for the signed-in user, with optional fix-type, month and year
 * filters. It returns the raw response text without parsing, so callers do their own JSON
 * handling.
 */
package com.bradarel.konka.more.module;

import android.app.Activity;
import android.text.TextUtils;

import com.bradarel.konka.AppConstants;
import com.bradarel.konka.other.base.BaseModule;
import com.bradarel.konka.other.base.OnBaseDataListener;
import com.bradarel.konka.other.utils.OkHttpUtils;

import java.util.HashMap;

public class ServiceOrderModule extends BaseModule<String, String> {
    public ServiceOrderModule(Activity activity) {
        super(activity);
    }

    @Override
    public void requestServerDataOne(final OnBaseDataListener<String> onBaseDataListener, String... parm) {
        // The parameters are positional: [0] currentPage, [1] pageSize, [2] fixType, [3] month,
        // [4] year. All five elements must be present, even when a filter is empty.
        String currentPage=parm[0];
        String pageSize=parm[1];
        String fixType=parm[2];
        String month=parm[3];
        String year=parm[4];
        HashMap<String ,String> hashMap=new HashMap<>();
        hashMap.put("currentPage",currentPage);
        hashMap.put("pageSize",pageSize);
        // fixType and month are sent only when non-empty. An empty value drops the key, so the
        // server receives no filter for it.
        if(!TextUtils.isEmpty(fixType)) {
            hashMap.put("fixType", fixType);
        }
        if(!TextUtils.isEmpty(month)) {
            hashMap.put("month", month);
        }
        // The year key is always present, with "0" standing in for an empty value. For example,
        // year "" or null sends year=0, while "2" sends year=2.
        if(!TextUtils.isEmpty(year)) {
            hashMap.put("year", year);
        }else {
            hashMap.put("year", "0");
        }
        // The user fields are added last, so any key that AppConstants.getUserApp() shares with
        // the ones above overwrites the earlier value.
        hashMap.putAll(AppConstants.getUserApp());
        OkHttpUtils.getInstance().getMap("http://203.0.113.10:8088/konka/task/getArrayFixRecordByAclId", hashMap,activity,new OnBaseDataListener<String>() {
            @Override
            public void onNewData(String s) {
                onBaseDataListener.onNewData(s);
            }

            @Override
            public void onError(String s) {
                onBaseDataListener.onError(s);
            }
        });
    }
}
