/*
 * Runs the stock lookup for the search screen. It reads wuliaobm from the ISpareSearchView and
 * calls SpareSearchModule. The result goes back to the view as data plus a success flag, or as a
 * failure flag plus a toast.
 */
package com.bradarel.konka.sparepart.presenter;

import android.app.Activity;

import com.bradarel.konka.other.base.BasePresenter;
import com.bradarel.konka.other.base.IView;
import com.bradarel.konka.other.base.OnBaseDataListener;
import com.bradarel.konka.sparepart.bean.SpareSearchBean;
import com.bradarel.konka.sparepart.module.SpareSearchModule;
import com.bradarel.konka.sparepart.view.ISpareSearchView;

public class SpareSearchPresenter extends BasePresenter {

    private SpareSearchModule spareSearchModule;

    private ISpareSearchView iSpareSearchView;

    /**
     * The view must be both an Activity and an ISpareSearchView, or a cast throws
     * ClassCastException.
     */
    public SpareSearchPresenter(IView iView) {
        super(iView);
        spareSearchModule = new SpareSearchModule((Activity) iView);
        iSpareSearchView = (ISpareSearchView) iView;
    }

    public void getSpareSearchData() {
        spareSearchModule.requestServerDataOne(new OnBaseDataListener<SpareSearchBean>() {
            @Override
            public void onNewData(SpareSearchBean s) {
                // A parsed reply still counts as a failure unless code is 200, and its msg is then
                // shown.
                if (s.code == 200) {
                    iSpareSearchView.setSpareSearchData(s);
                    iSpareSearchView.isSearchSuccess(true);
                } else {
                    iSpareSearchView.isSearchSuccess(false);
                    iSpareSearchView.showToask(s.msg);
                }

            }

            @Override
            public void onError(String error) {
                iSpareSearchView.isSearchSuccess(false);
                iSpareSearchView.showToask(error);

            }
        }, iSpareSearchView.getWuliaobm());
    }

}
