/*
 * Loads one page of work orders for the picker screen through SelectWorkOrderModule. It reads four
 * filter values and the page number from the view and reports the outcome both as data and as an
 * isSuccess flag. The module chooses the filters actually sent from the login's department type.
 */
package com.bradarel.konka.increment.presenter;

import android.app.Activity;

import com.bradarel.konka.increment.bean.SelectWorkOrderBean;
import com.bradarel.konka.increment.module.SelectWorkOrderModule;
import com.bradarel.konka.increment.view.ISelectWorkOrderView;
import com.bradarel.konka.other.base.BasePresenter;
import com.bradarel.konka.other.base.IView;
import com.bradarel.konka.other.base.OnBaseDataListener;

public class SelectWorkOrderPresenter extends BasePresenter {

    private SelectWorkOrderModule selectWorkOrderModule;
    private ISelectWorkOrderView iSelectWorkOrderView;
    public SelectWorkOrderPresenter(IView iView) {
        super(iView);
        iSelectWorkOrderView = (ISelectWorkOrderView) iView;
        selectWorkOrderModule = new SelectWorkOrderModule((Activity) iView);
    }

    public void getWorkOrder(){
        // Success delivers the bean before isSuccess(true), so the view has the new page before it
        // reacts to the flag.
        selectWorkOrderModule.requestServerDataOne(new OnBaseDataListener<SelectWorkOrderBean>() {
            @Override
            public void onNewData(SelectWorkOrderBean newData) {
                if (newData.code==200){
                    iSelectWorkOrderView.setWorkOrder(newData);
                    iSelectWorkOrderView.isSuccess(true);
                }else {
                    iSelectWorkOrderView.showToask(newData.msg);
                    iSelectWorkOrderView.isSuccess(false);
                }
            }

            // Transport errors and non-200 replies both end with isSuccess(false), so the view
            // always gets a flag after each request.
            @Override
            public void onError(String code) {
                iSelectWorkOrderView.showToask(code);
                iSelectWorkOrderView.isSuccess(false);
            }
        },iSelectWorkOrderView.getStatusLookupCodes(),iSelectWorkOrderView.getWlstatusLookupCodes(),
                iSelectWorkOrderView.getMzstatusLookupCodes(),iSelectWorkOrderView.getReadyFlag(),
                iSelectWorkOrderView.getCurrentPage());
    }
}
