/*
 * Fetches one page of service records for a search value, parses the JSON reply into
 * ServiceRecordRootBean and passes it to the caller's listener. parm[0] is the search value and
 * parm[1] the page number, both sent as strings along with the shared user parameters from
 * AppConstants. The raw reply is kept on the bean, and any parse failure is turned into an error
 * message for the listener.
 */
package com.bradarel.konka.query.module;

import android.app.Activity;

import com.google.gson.Gson;
import com.bradarel.konka.AppConstants;
import com.bradarel.konka.other.base.BaseModule;
import com.bradarel.konka.other.base.OnBaseDataListener;
import com.bradarel.konka.other.utils.OkHttpUtils;
import com.bradarel.konka.other.utils.StringUtil;
import com.bradarel.konka.query.bean.ServiceRecordRootBean;
import com.yuyh.library.imgsel.utils.LogUtils;

import java.util.HashMap;

public class ServiceRecordModule extends BaseModule<String,ServiceRecordRootBean> {
    public ServiceRecordModule(Activity activity) {
        super(activity);
    }

    @Override
    public void requestServerDataOne(final OnBaseDataListener<ServiceRecordRootBean> onBaseDataListener, String... parm) {
        String parameter = parm[0];
        HashMap<String,String> hashMap = new HashMap<>();
        // StringUtil.isMobile decides the key: a value it accepts is sent as telephoneNum,
        // anything else as fixNum.
        if (StringUtil.isMobile(parameter)) {//手机号
            LogUtils.e("result", "手机号");
            hashMap.put("telephoneNum", parm[0]);
        } else {//其他
            hashMap.put("fixNum", parm[0]);
        }
        // The page is passed through as given, without any parsing or range check.
        hashMap.put("currentPage", parm[1]);
        hashMap.putAll(AppConstants.getUserApp());

        OkHttpUtils.getInstance().getMap("http://203.0.113.10:8088/konka/task/getArrayFixRecord",
                hashMap, activity, new OnBaseDataListener<String>() {

                    @Override
                    public void onNewData(String dataStr) {
                        try {
                            LogUtils.e("result", "数据：" + dataStr);
                            ServiceRecordRootBean serviceRecordBean = new Gson().fromJson(dataStr, ServiceRecordRootBean.class);
                            // The raw JSON is stored on the bean so that later code can still read
                            // the exact server text.
                            serviceRecordBean.setDataStr(dataStr);
                            onBaseDataListener.onNewData(serviceRecordBean);

                        } catch (Exception e) {
                            e.printStackTrace();
                            // Any exception from parsing, from setDataStr on a null result, or
                            // from the listener's own onNewData ends here, so a listener can get
                            // onNewData and then this fixed error message.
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
