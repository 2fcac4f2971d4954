/*
 * getInstance builds one OkHttpClient, whose interceptor passes every URL through rewrite, and
 * installs it in OkGo; code that reads OkGo's client, as GlideServerModule does, calls getInstance
 * first. Each public method only builds a Request and its tag: a query string, a form, JSON or a
 * multipart body. send then enqueues the request, opening the loading dialog when it has an
 * activity. deliver posts the outcome to the main thread and closes that dialog before calling the
 * listener.
 */
package com.bradarel.konka.other.utils;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.bradarel.konka.other.base.OnBaseDataListener;
import com.lzy.okgo.OkGo;

import java.io.File;
import java.io.IOException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * The app's HTTP calls, on the one OkHttpClient that OkGo holds. Replies reach the listener on the
 * main thread: onNewData with the body of a 2xx reply, onError with a message otherwise. The forms
 * that take an Activity show a loading dialog on it until the reply; the others take a tag that
 * OkGo.cancelTag cancels by.
 *
 * When the system property konka.server is set (e.g. http://127.0.0.1:8088), every request goes to
 * that origin with its own path and query; the hosts coded in the app are then never called.
 */
public class OkHttpUtils {

    /**
     * Read on every request, so setting or clearing the property takes effect without rebuilding
     * the client.
     */
    public static final String SERVER_PROPERTY = "konka.server";
    private static final MediaType JSON = MediaType.parse("application/json; charset=utf-8");
    /**
     * Created lazily by getInstance, which is synchronized so two threads can't each build a
     * client.
     */
    private static OkHttpUtils okHttpUtils;
    private final OkHttpClient client;
    /**
     * Main-looper handler, so deliver reaches listeners on the UI thread from OkHttp's worker
     * threads.
     */
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    private OkHttpUtils() {
        // Connect timeout 15 s, read timeout 30 s; an application interceptor runs once per call,
        // and the URL it rewrites is the one actually fetched.
        client = new OkHttpClient.Builder()
                .connectTimeout(15, TimeUnit.SECONDS)
                .readTimeout(30, TimeUnit.SECONDS)
                .addInterceptor(new Interceptor() {
                    @Override
                    public Response intercept(Chain chain) throws IOException {
                        Request request = chain.request();
                        return chain.proceed(request.newBuilder().url(rewrite(request.url().toString())).build());
                    }
                })
                .build();
        // Code that uses OkGo or its client shares these timeouts and the rewrite.
        OkGo.getInstance().setOkHttpClient(client);
    }

    public static synchronized OkHttpUtils getInstance() {
        if (okHttpUtils == null) {
            okHttpUtils = new OkHttpUtils();
        }
        return okHttpUtils;
    }

    /**
     * The address a URL of the app is really fetched from (see the class comment).
     */
    public static String rewrite(String url) {
        String server = System.getProperty(SERVER_PROPERTY);
        HttpUrl httpUrl = HttpUrl.parse(url);
        // An unset or empty property, or a URL OkHttp can't parse, leaves the URL unchanged.
        if (TextUtils.isEmpty(server) || httpUrl == null) {
            return url;
        }
        HttpUrl origin = HttpUrl.parse(server);
        return httpUrl.newBuilder().scheme(origin.scheme()).host(origin.host()).port(origin.port()).build().toString();
    }

    public void getMap(String url, HashMap<String, String> params, Activity activity, OnBaseDataListener<String> listener) {
        // Params go into the query string; the activity is both the dialog owner and the tag.
        send(new Request.Builder().url(withQuery(url, params)).tag(activity).build(), activity, listener);
    }

    public void getMap(String url, HashMap<String, String> params, OnBaseDataListener<String> listener, Object tag) {
        // A null activity means no loading dialog.
        send(new Request.Builder().url(withQuery(url, params)).tag(tag).build(), null, listener);
    }

    public void get(String url, Activity activity, OnBaseDataListener<String> listener) {
        send(new Request.Builder().url(url).tag(activity).build(), activity, listener);
    }

    public void post02(String url, HashMap<String, String> params, Activity activity, OnBaseDataListener<String> listener) {
        // Form-encoded body built by form, with null values dropped.
        send(new Request.Builder().url(url).post(form(params)).tag(activity).build(), activity, listener);
    }

    public void post02(String url, HashMap<String, String> params, OnBaseDataListener<String> listener, Object tag) {
        send(new Request.Builder().url(url).post(form(params)).tag(tag).build(), null, listener);
    }

    public void postJson(String url, String json, Activity activity, OnBaseDataListener<String> listener) {
        send(new Request.Builder().url(url).post(RequestBody.create(JSON, json)).tag(activity).build(), activity, listener);
    }

    public void postJson(String url, String json, OnBaseDataListener<String> listener, Object tag) {
        send(new Request.Builder().url(url).post(RequestBody.create(JSON, json)).tag(tag).build(), null, listener);
    }

    /**
     * JSON post without a loading dialog, for background work (services) and the main screen.
     */
    public void postJson1(String url, String json, Context context, OnBaseDataListener<String> listener) {
        // The context serves only as the tag; send gets a null activity, so no dialog is shown
        // even when the context is an Activity.
        send(new Request.Builder().url(url).post(RequestBody.create(JSON, json)).tag(context).build(), null, listener);
    }

    public void postJson2(String url, String json, OnBaseDataListener<String> listener) {
        // No tag and no dialog, so the caller has no tag to cancel this call by.
        send(new Request.Builder().url(url).post(RequestBody.create(JSON, json)).build(), null, listener);
    }

    /**
     * Multipart post: the form fields, then each file as a part named "file".
     */
    public void postFile(String url, HashMap<String, String> params, List<File> files, Activity activity, OnBaseDataListener<String> listener) {
        // FORM gives a multipart/form-data body.
        MultipartBody.Builder body = new MultipartBody.Builder().setType(MultipartBody.FORM);
        if (params != null) {
            for (Map.Entry<String, String> entry : params.entrySet()) {
                // Fields with a null value are skipped rather than sent.
                if (entry.getValue() != null) {
                    body.addFormDataPart(entry.getKey(), entry.getValue());
                }
            }
        }
        // files must not be null; an empty list sends only the fields. Each file is read from disk
        // when the call runs, so it must still exist then.
        for (File file : files) {
            // Every file part has the same name, "file", so the server gets them as one repeated
            // field; only the file's own name is sent, without its folder.
            body.addFormDataPart("file", file.getName(), RequestBody.create(MediaType.parse("application/octet-stream"), file));
        }
        send(new Request.Builder().url(url).post(body.build()).tag(activity).build(), activity, listener);
    }

    private static String withQuery(String url, HashMap<String, String> params) {
        HttpUrl httpUrl = HttpUrl.parse(url);
        // A URL that can't be parsed is used as given, without the params.
        if (httpUrl == null) {
            return url;
        }
        HttpUrl.Builder builder = httpUrl.newBuilder();
        if (params != null) {
            for (Map.Entry<String, String> entry : params.entrySet()) {
                if (entry.getValue() != null) {
                    // addQueryParameter percent-encodes keys and values, so the value 1 b goes out
                    // as 1%20b; parameter order follows HashMap iteration and isn't fixed.
                    builder.addQueryParameter(entry.getKey(), entry.getValue());
                }
            }
        }
        return builder.build().toString();
    }

    private static RequestBody form(HashMap<String, String> params) {
        // Null or empty params give an empty form body, still sent as a POST.
        FormBody.Builder builder = new FormBody.Builder();
        if (params != null) {
            for (Map.Entry<String, String> entry : params.entrySet()) {
                if (entry.getValue() != null) {
                    builder.add(entry.getKey(), entry.getValue());
                }
            }
        }
        return builder.build();
    }

    private void send(Request request, Activity activity, final OnBaseDataListener<String> listener) {
        // No dialog when there is no activity or it is finishing.
        final Dialog dialog = activity != null && !activity.isFinishing() ? DialogUtils.showLoadingDialog(activity) : null;
        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, final IOException e) {
                // Cancelled calls land here too and still reach onError, with 请求已取消 instead of the
                // network message.
                deliver(dialog, listener, null, call.isCanceled() ? "请求已取消" : "网络连接失败，请稍后重试");
                DebugUtils.printlnLog(e.getMessage());
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                String body;
                try {
                    // Read on OkHttp's worker thread, since string() does I/O and also closes the
                    // body; a missing body counts as an empty string.
                    body = response.body() != null ? response.body().string() : "";
                } catch (IOException e) {
                    deliver(dialog, listener, null, call.isCanceled() ? "请求已取消" : "网络连接失败，请稍后重试");
                    DebugUtils.printlnLog(e.getMessage());
                    return;
                }
                // isSuccessful covers codes 200 to 299; any other code drops the body and reports,
                // for example, 服务器错误(404).
                if (response.isSuccessful()) {
                    deliver(dialog, listener, body, null);
                } else {
                    deliver(dialog, listener, null, "服务器错误(" + response.code() + ")");
                }
            }
        });
    }

    private void deliver(final Dialog dialog, final OnBaseDataListener<String> listener, final String data, final String error) {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                // The loading dialog is cancelable, so the user may already have closed it with
                // back.
                if (dialog != null && dialog.isShowing()) {
                    dialog.dismiss();
                }
                // Exactly one of data and error is non-null, so each call reaches exactly one
                // listener method, once.
                if (error == null) {
                    // data can be an empty string when the reply had no body.
                    listener.onNewData(data);
                } else {
                    listener.onError(error);
                }
            }
        });
    }
}
