/*
 * Requests a file of a given type for a work order through DownloadModule, passing fixId and
 * fileType in that order, and shows any error text the module reports as a toast on IDownloadView.
 */
package com.bradarel.konka.workorders.presenter;

import android.app.Activity;

import com.bradarel.konka.other.base.BasePresenter;
import com.bradarel.konka.other.base.IView;
import com.bradarel.konka.other.base.OnBaseDataListener;
import com.bradarel.konka.workorders.module.DownloadModule;
import com.bradarel.konka.workorders.view.IDownloadView;

public class DownloadPresenter extends BasePresenter {

    private DownloadModule mModule;
    private Activity activity;

    /**
     * Throws ClassCastException unless the view implements IDownloadView and its context is an
     * Activity.
     */
    public DownloadPresenter(IView iView) {
        super(iView);
        activity = (Activity) iView.getMyContext();
        mView = (IDownloadView) iView;
        mModule = new DownloadModule(activity);
    }

    private IDownloadView mView;

    public void getDownloadData(String fixId, String fileType) {
        mModule.requestServerDataOne(new OnBaseDataListener<String>() {
            @Override
            public void onNewData(String data) {
            }

            @Override
            public void onError(String jsonObj) {
                mView.showToask(jsonObj);
            }
        }, new String[]{fixId, fileType});
    }
}
