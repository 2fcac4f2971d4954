/*
 * Submits a feedback text as a JSON body, tagged with the logged-in user's code, name and
 * department, and returns the parsed FeedBackBean to the caller. The submitter fields come from
 * AppState's login info rather than from parm, so that info must be set before calling.
 */
package com.bradarel.konka.more.module;

import android.app.Activity;

import com.google.gson.Gson;
import com.bradarel.konka.AppState;
import com.bradarel.konka.more.bean.FeedBackBean;
import com.bradarel.konka.other.base.BaseModule;
import com.bradarel.konka.other.base.OnBaseDataListener;
import com.bradarel.konka.other.utils.OkHttpUtils;
import com.yuyh.library.imgsel.utils.LogUtils;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 功能描述：意见反馈
 */

public class FeedBackModule extends BaseModule<String,FeedBackBean>{

    public FeedBackModule(Activity activity) {
        super(activity);
    }

    @Override
    public void requestServerDataOne(final OnBaseDataListener<FeedBackBean> onBaseDataListener, String... parm) {
        JSONObject object = new JSONObject();

        try {
            // Only parm[0] is read, as the description; deptId is concatenated with "" so it is
            // stored in the body as a string.
            object.put("submitter",AppState.getInstance().getLoginInfo().data.userCode);
            object.put("submittername",AppState.getInstance().getLoginInfo().data.userName);
            object.put("company",AppState.getInstance().getLoginInfo().data.deptId+"");
            object.put("companyname",AppState.getInstance().getLoginInfo().data.deptName);
            object.put("description",parm[0]);
        } catch (JSONException e) {
            // If any put fails, the request is still sent with the fields added before the
            // failure.
            e.printStackTrace();
        }
        OkHttpUtils.getInstance().postJson("http://203.0.113.10:8088/app/feedback/insert",object.toString(),activity,new OnBaseDataListener<String>() {
            @Override
            public void onNewData(String data) {
                try {
                    LogUtils.e("result","数据："+data);
                    // Parse failures reach the caller as "网络异常", while transport errors keep their
                    // own code.
                    FeedBackBean feedBackBean = new Gson().fromJson(data, FeedBackBean.class);
                    onBaseDataListener.onNewData(feedBackBean);
                } catch (Exception e) {
                    e.printStackTrace();
                    onBaseDataListener.onError("网络异常");
                }
            }

            @Override
            public void onError(String code) {
                onBaseDataListener.onError(code);
            }
        });
    }

}
