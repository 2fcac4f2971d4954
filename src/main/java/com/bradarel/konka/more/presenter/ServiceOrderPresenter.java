/*
 * Loads service work orders one page at a time, filtered by fix type, month and year.
 * getServiceOrder passes the view's current page, page size, fix type, month and year to the
 * module and gets the reply back as a raw string. Gson parses that string into a WorkOrdersBean.
 * Code 200 hands the bean to the view and reports success, while other codes show msg and report
 * failure. A request error also reports failure and shows its text.
 */
package com.bradarel.konka.more.presenter;

import android.app.Activity;

import com.google.gson.Gson;
import com.bradarel.konka.more.module.ServiceOrderModule;
import com.bradarel.konka.more.view.IServiceOrderView;
import com.bradarel.konka.other.base.BasePresenter;
import com.bradarel.konka.other.base.IView;
import com.bradarel.konka.other.base.OnBaseDataListener;
import com.bradarel.konka.workorders.bean.WorkOrdersBean;

public class ServiceOrderPresenter extends BasePresenter {

    private ServiceOrderModule serviceOrderModule;

    private IServiceOrderView iServiceOrderView;

    public ServiceOrderPresenter(IView iView) {
        super(iView);
        serviceOrderModule = new ServiceOrderModule((Activity) iView);
        iServiceOrderView = (IServiceOrderView) iView;
    }

    public void getServiceOrder() {
        serviceOrderModule.requestServerDataOne(new OnBaseDataListener<String>() {
            @Override
            public void onNewData(String s) {
                try {
                    // For a null or empty body, fromJson returns null and getCode then throws
                    // NullPointerException. That case and malformed JSON both land in the catch,
                    // which reports failure without showing any message.
                    WorkOrdersBean workOrdersBean= new Gson().fromJson(s, WorkOrdersBean.class);
                    if (workOrdersBean.getCode()==200){
                        iServiceOrderView.setServiceOrderBean(workOrdersBean);
                        iServiceOrderView.isSuccess(true);
                    }else {
                        iServiceOrderView.showToask(workOrdersBean.getMsg());
                        iServiceOrderView.isSuccess(false);
                    }
                } catch (Exception e) {
                    iServiceOrderView.isSuccess(false);
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(String string) {
                // Failure is reported before the message is shown, which is the reverse of the
                // order used by the non-200 branch above.
                iServiceOrderView.isSuccess(false);
                iServiceOrderView.showToask(string);
            }
        }, iServiceOrderView.getCurrentPage(), iServiceOrderView.getPageSize(), iServiceOrderView.getFixType(),
                iServiceOrderView.getMonth(), iServiceOrderView.getYear());
    }

}
