/*
 * Loads one page of contracts for a service provider code and page number taken from the view. A
 * successful reply is handed to setSelectContractBean. A failure, from either the server code or
 * transport, calls isSuccess(false) and shows a message, so the screen can stop loading.
 */
package com.bradarel.konka.increment.presenter;

import android.app.Activity;

import com.bradarel.konka.increment.bean.SelectContractBean;
import com.bradarel.konka.increment.module.SelectContractModule;
import com.bradarel.konka.increment.view.ISelectContractView;
import com.bradarel.konka.other.base.BasePresenter;
import com.bradarel.konka.other.base.IView;
import com.bradarel.konka.other.base.OnBaseDataListener;

public class SelectContractPresenter extends BasePresenter {

    private ISelectContractView iSelectContractView;
    private SelectContractModule selectContractModule;
    public SelectContractPresenter(IView iView) {
        super(iView);
        iSelectContractView = (ISelectContractView) iView;
        selectContractModule = new SelectContractModule((Activity) iView);
    }

    public void getContractList(){
        selectContractModule.requestServerDataOne(new OnBaseDataListener<SelectContractBean>() {
            @Override
            public void onNewData(SelectContractBean newData) {
                // Success calls only setSelectContractBean, not isSuccess(true). The view must end
                // its loading state from there.
                if (newData.code==200){
                    iSelectContractView.setSelectContractBean(newData);
                }else {
                    iSelectContractView.showToask(newData.msg);
                    iSelectContractView.isSuccess(false);
                }
            }

            @Override
            public void onError(String code) {
                // Unlike the non-200 branch, the flag is cleared before the toast is shown.
                iSelectContractView.isSuccess(false);
                iSelectContractView.showToask(code);
            }
        },iSelectContractView.getServiceProviderCode(),iSelectContractView.getCurrentPage());
    }
}
