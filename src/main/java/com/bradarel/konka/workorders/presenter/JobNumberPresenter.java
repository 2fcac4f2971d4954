/*
 * Fetches a page of job-number data for a repair order and passes the parsed JobNumberBean data to
 * an IJobNumberView, showing msg or an error code otherwise.
 */
package com.bradarel.konka.workorders.presenter;

import android.app.Activity;

import com.google.gson.Gson;
import com.bradarel.konka.other.base.BasePresenter;
import com.bradarel.konka.other.base.IView;
import com.bradarel.konka.other.base.OnBaseDataListener;
import com.bradarel.konka.workorders.bean.JobNumberBean;
import com.bradarel.konka.workorders.module.JobNumberModule;
import com.bradarel.konka.workorders.view.IJobNumberView;

public class JobNumberPresenter extends BasePresenter {

    private Activity activity;
    private JobNumberModule mModule;
    private IJobNumberView mView;

    public JobNumberPresenter(IView iView) {
        super(iView);
        activity = (Activity) iView.getMyContext();
        mView = (IJobNumberView) iView;
        mModule = new JobNumberModule(activity);
    }

    /**
     * fixId, billType and page are sent in that order as strings; page is not parsed or checked
     * here. On code 200 only non-null data reaches setJobNumberInfo, and null data shows nothing.
     */
    public void getJobNumberData(String fixId,String billType,String page) {
        mModule.requestServerDataOne(new OnBaseDataListener<String>() {
            @Override
            public void onNewData(String data) {
                JobNumberBean bean = new Gson().fromJson(data, JobNumberBean.class);
                if (bean.getCode() == 200) {
                    if (bean.getData() != null) {
                        mView.setJobNumberInfo(bean.getData());
                    }
                } else {
                    mView.showToask(bean.getMsg());
                }
            }
            @Override
            public void onError(String code) {
                // The error code string is shown unchanged as the toast text.
                mView.showToask(code);
            }
        }, new String[]{fixId,billType,page});
    }

}
