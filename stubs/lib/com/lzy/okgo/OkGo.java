/*
 * Stand-in for the OkGo HTTP library (com.lzy.okgo), which no registry serves. Only what the app
 * calls: init with the application, the application context, and cancelTag, which cancels the
 * calls made through its OkHttpClient with that tag.
 */
package com.lzy.okgo;

import android.app.Application;
import android.content.Context;

import okhttp3.Call;
import okhttp3.OkHttpClient;

public class OkGo {

    private static OkGo okGo;
    private static Application context;
    private OkHttpClient okHttpClient = new OkHttpClient();

    public static void init(Application app) {
        context = app;
    }

    public static Context getContext() {
        return context;
    }

    public static synchronized OkGo getInstance() {
        if (okGo == null) {
            okGo = new OkGo();
        }
        return okGo;
    }

    public OkHttpClient getOkHttpClient() {
        return okHttpClient;
    }

    public OkGo setOkHttpClient(OkHttpClient client) {
        okHttpClient = client;
        return this;
    }

    public void cancelTag(Object tag) {
        for (Call call : okHttpClient.dispatcher().queuedCalls()) {
            if (tag.equals(call.request().tag())) {
                call.cancel();
            }
        }
        for (Call call : okHttpClient.dispatcher().runningCalls()) {
            if (tag.equals(call.request().tag())) {
                call.cancel();
            }
        }
    }
}
