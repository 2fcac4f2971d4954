/*
 * Looks up shipment tracking for an express company code and tracking number taken from the view.
 * It shows the returned LogisticsBean when the reply code is 200, and otherwise shows a toast with
 * the server message or transport error. ILogisticsModule parses the reply before this presenter
 * sees it.
 */
package com.bradarel.konka.increment.presenter;

import android.app.Activity;

import com.bradarel.konka.increment.bean.LogisticsBean;
import com.bradarel.konka.increment.module.ILogisticsModule;
import com.bradarel.konka.other.base.BasePresenter;
import com.bradarel.konka.other.base.IView;
import com.bradarel.konka.other.base.OnBaseDataListener;
import com.bradarel.konka.sparepart.view.ILogisticsView;

public class LogisticsPresenter extends BasePresenter {

    private ILogisticsView iLogisticsView;
    private ILogisticsModule iLogisticsModule;
    public LogisticsPresenter(IView iView) {
        super(iView);
        // The view must implement ILogisticsView and be an Activity, or construction throws
        // ClassCastException.
        iLogisticsView = (ILogisticsView) iView;
        iLogisticsModule = new ILogisticsModule((Activity) iView);
    }

    public void getLogistics(){
        iLogisticsModule.requestServerDataOne(new OnBaseDataListener<LogisticsBean>() {
            @Override
            public void onNewData(LogisticsBean newData) {
                // The module has already parsed the reply, so only the numeric code decides
                // between showing data and showing a message.
                if (newData.getCode()==200){
                    iLogisticsView.setLogisticsBean(newData);
                }else {
                    iLogisticsView.showToask(newData.getMsg());
                }
            }

            @Override
            public void onError(String code) {
                iLogisticsView.showToask(code);
            }
        }, iLogisticsView.getExpCode(),iLogisticsView.getExpNo());
    }
}
