/*
 * Links a view to ServiceRecordModule: the view supplies the search value and page, and the
 * presenter sends the parsed reply either to getData or to a toast. The view must be both an
 * Activity and an IServiceRecordView, or the casts in the constructor throw ClassCastException.
 */
package com.bradarel.konka.query.presenter;

import android.app.Activity;

import com.bradarel.konka.other.base.BasePresenter;
import com.bradarel.konka.other.base.IView;
import com.bradarel.konka.other.base.OnBaseDataListener;
import com.bradarel.konka.query.bean.ServiceRecordRootBean;
import com.bradarel.konka.query.module.ServiceRecordModule;
import com.bradarel.konka.query.view.IServiceRecordView;

public class ServiceRecordPresenter extends BasePresenter {
    private ServiceRecordModule serviceRecordModule;
    private IServiceRecordView iServiceRecordView;

    public ServiceRecordPresenter(IView iView) {
        super(iView);
        serviceRecordModule = new ServiceRecordModule((Activity) iView);
        iServiceRecordView = (IServiceRecordView) iView;
    }

    /**
     * The search value and page are read from the view each time this runs, so paging means
     * updating the view's current page and then calling again.
     */
    public void getServiceRecordData() {
        serviceRecordModule.requestServerDataOne(new OnBaseDataListener<ServiceRecordRootBean>() {

            @Override
            public void onNewData(ServiceRecordRootBean dataStr) {
                // A reply can arrive and still fail: only a body code of 200 reaches getData, and
                // any other code shows the server's msg as a toast.
                if (dataStr.getCode() == 200) {
                    iServiceRecordView.getData(dataStr);
                }else {
                    iServiceRecordView.showToask(dataStr.getMsg());
                }
            }

            @Override
            public void onError(String code) {
                // Transport errors and parse failures from the module both end up here as the
                // toast text.
                iServiceRecordView.showToask(code);
            }
        }, new String[]{iServiceRecordView.getParameter(), iServiceRecordView.getCurrentPage()});
    }

}
