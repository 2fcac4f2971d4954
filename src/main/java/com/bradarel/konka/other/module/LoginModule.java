/*
 * Sends a login request with a user code and password to a fixed server endpoint. The raw response
 * text or the error code goes to the caller's listener, and the response is logged first.
 */
package com.bradarel.konka.other.module;

import android.app.Activity;

import com.bradarel.konka.other.base.BaseModule;
import com.bradarel.konka.other.base.OnBaseDataListener;
import com.bradarel.konka.other.utils.DebugUtils;
import com.bradarel.konka.other.utils.OkHttpUtils;

import java.util.HashMap;

public class LoginModule extends BaseModule<String,String> {

    public LoginModule(Activity activity) {
        super(activity);
    }

    @Override
    public void requestServerDataOne(final OnBaseDataListener<String> onBaseDataListener, String... parm) {

        // parm must hold at least two values, user code then password, or indexing throws
        // ArrayIndexOutOfBoundsException.
        String userCode = parm[0];
        String userPwd = parm[1];
        HashMap<String, String> maps = new HashMap<>();
        maps.put("userCode", userCode);

        maps.put("userPwd",userPwd);
        OkHttpUtils.getInstance().getMap("http://203.0.113.10:8088/konka/task/loginApp",  maps, activity,new OnBaseDataListener<String>() {
            @Override
            public void onNewData(String result) {
                // The wrapping listener only adds logging; both the data and the error codes reach
                // the caller unchanged.
                DebugUtils.printlnLog(result);
                onBaseDataListener.onNewData(result);
            }

            @Override
            public void onError(String code) {
                onBaseDataListener.onError(code);
            }
        });



    }

}
