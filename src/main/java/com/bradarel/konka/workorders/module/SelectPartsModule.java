/*
 * Fetches one page of the accessory list with a GET request of fifteen items per page, optionally
 * narrowed by an id. It hands the logged reply or the error string to the caller's listener.
 */
package com.bradarel.konka.workorders.module;

import android.app.Activity;

import com.bradarel.konka.other.base.BaseModule;
import com.bradarel.konka.other.base.OnBaseDataListener;
import com.bradarel.konka.other.utils.DebugUtils;
import com.bradarel.konka.other.utils.OkHttpUtils;

import java.util.HashMap;

/**
 * @function 选择配件
 */
public class SelectPartsModule extends BaseModule<String, String> {
    public SelectPartsModule(Activity activity) {
        super(activity);
    }

    @Override
    public void requestServerDataOne(final OnBaseDataListener<String> onBaseDataListener, String... parm) {
        HashMap<String, String> map = new HashMap<>();
        // parm[0] is sent as the page number exactly as given, while the page size stays fixed at
        // 15 whatever the caller passes.
        map.put("pageNo",parm[0]);
        map.put("pageSize", "15");
        // An empty parm[1] leaves id out of the query, so the list is not narrowed.
        if (!parm[1].isEmpty()){
            map.put("id", parm[1]);
        }

        OkHttpUtils.getInstance().getMap("http://203.0.113.10:8088/konka/kaccessories/list",map,activity, new OnBaseDataListener<String>() {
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


}
