/*
 * Links a view to ConfigInfoModule: the view supplies the emeiNum, the module runs the lookup, and
 * the reply goes to parseData while errors go to showToask. The view must be both an Activity and
 * an IConfigInfoView, or the casts in the constructor throw ClassCastException.
 */
package com.bradarel.konka.query.presenter;

import android.app.Activity;

import com.bradarel.konka.other.base.BasePresenter;
import com.bradarel.konka.other.base.IView;
import com.bradarel.konka.other.base.OnBaseDataListener;
import com.bradarel.konka.query.module.ConfigInfoModule;
import com.bradarel.konka.query.view.IConfigInfoView;

public class ConfigInfoPresenter extends BasePresenter {
    private ConfigInfoModule configInfoModule;
    private IConfigInfoView iConfigInfoView;

    public ConfigInfoPresenter(IView iView) {
        super(iView);
        configInfoModule = new ConfigInfoModule((Activity) iView);
        iConfigInfoView = (IConfigInfoView) iView;
    }
    /**
     * type must be "1", "2" or "3" to pick an endpoint; with "1" the module sends the value from
     * getEmeiNum under the key sn.
     */
    public void getLifeCycleData(String type){
        configInfoModule.requestServerDataOne(new OnBaseDataListener<String>() {

            @Override
            public void onNewData(String dataStr) {
                iConfigInfoView.parseData(dataStr);
            }

            @Override
            public void onError(String code) {
                iConfigInfoView.showToask(code);
            }
        },new String[]{type,iConfigInfoView.getEmeiNum()});
    }
}
