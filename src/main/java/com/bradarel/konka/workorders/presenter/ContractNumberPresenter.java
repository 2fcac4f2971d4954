/*
 * Looks up contract data through ContractNumberModule and routes the same reply to one of two
 * IContractNumberView setters, depending on whether a contract id was given.
 */
package com.bradarel.konka.workorders.presenter;

import android.app.Activity;

import com.google.gson.Gson;
import com.bradarel.konka.other.base.BasePresenter;
import com.bradarel.konka.other.base.IView;
import com.bradarel.konka.other.base.OnBaseDataListener;
import com.bradarel.konka.workorders.bean.ContractNumberBean;
import com.bradarel.konka.workorders.module.ContractNumberModule;
import com.bradarel.konka.workorders.view.IContractNumberView;

public class ContractNumberPresenter extends BasePresenter {

    private ContractNumberModule mModule;
    private Activity activity;

    /**
     * Throws ClassCastException unless the view implements IContractNumberView and its context is
     * an Activity.
     */
    public ContractNumberPresenter(IView iView) {
        super(iView);
        activity = (Activity) iView.getMyContext();
        mView = (IContractNumberView) iView;
        mModule = new ContractNumberModule(activity);
    }

    private IContractNumberView mView;

    /**
     * contractId must be non-null because the callback calls isEmpty on it. Both values are sent
     * even when contractId is empty.
     */
    public void getContractNumberData(String contractNumber, String contractId) {
        mModule.requestServerDataOne(new OnBaseDataListener<String>() {
            @Override
            public void onNewData(String data) {
                ContractNumberBean mContractNumberBean = new Gson().fromJson(data, ContractNumberBean.class);
                if (mContractNumberBean.getCode() == 200) {
                    if (mContractNumberBean.getData() != null) {
                        // An empty contractId selects setContractNumberInfo and any other value
                        // selects setContractIdInfo. For example, ("C01", "") goes to the first
                        // and ("C01", "7") to the second.
                        if (contractId.isEmpty()) {
                            mView.setContractNumberInfo(mContractNumberBean.getData());
                        } else {
                            //查询合同
                            mView.setContractIdInfo(mContractNumberBean.getData());
                        }
                    }
                } else {
                    mView.showToask(mContractNumberBean.getMsg());
                }
            }

            @Override
            public void onError(String jsonObj) {
                mView.showToask(jsonObj);
            }
        }, new String[]{contractNumber, contractId});
    }
}
