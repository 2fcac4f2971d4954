/*
 * Posts the user name, password and sid as a form to Http.AUTH, with a loading dialog on the
 * module's activity. The raw reply text, or the error message, goes straight to the caller's
 * listener.
 */
package com.bradarel.konka.other.module;

import android.app.Activity;

import com.bradarel.konka.Http;
import com.bradarel.konka.other.base.BaseModule;
import com.bradarel.konka.other.base.OnBaseDataListener;
import com.bradarel.konka.other.utils.DebugUtils;
import com.bradarel.konka.other.utils.OkHttpUtils;

import java.util.HashMap;

/**
 * 功能描述：绑定售后社区账号，获取社区 token（Http.AUTH）。参数依次为用户名、密码、sid
 */

public class BindingAccountModule extends BaseModule<String, String> {

    public BindingAccountModule(Activity activity) {
        super(activity);
    }

    @Override
    public void requestServerDataOne(final OnBaseDataListener<String> onBaseDataListener, String... parm) {
        // parm must hold at least three values in this order; fewer throws
        // ArrayIndexOutOfBoundsException before any request is made.
        HashMap<String, String> maps = new HashMap<>();
        maps.put("userName", parm[0]);
        maps.put("password", parm[1]);
        maps.put("sid", parm[2]);
        OkHttpUtils.getInstance().post02(Http.AUTH, maps, activity, new OnBaseDataListener<String>() {
            @Override
            public void onNewData(String result) {
                // The raw reply is logged only in debug builds (see DebugUtils) and is passed on
                // unparsed.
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
