/*
 * Submits a work order's fault and repair details through FaultInfoModule and closes the screen on
 * success. Most fields come from IFaultInfoView getters read when the request is built. The
 * phenomenon, reason, completion, fix type, part and new-part selections arrive as arguments. All
 * seventeen values go to the module as one positional String array.
 */
package com.bradarel.konka.workorders.presenter;

import android.app.Activity;

import com.bradarel.konka.other.base.BasePresenter;
import com.bradarel.konka.other.base.IView;
import com.bradarel.konka.other.base.OnBaseDataListener;
import com.bradarel.konka.workorders.module.FaultInfoModule;
import com.bradarel.konka.workorders.view.IFaultInfoView;

import org.json.JSONException;
import org.json.JSONObject;

public class FaultInfoPresenter extends BasePresenter {
    private FaultInfoModule mModule;
    private Activity activity;

    /**
     * Throws ClassCastException unless the view implements IFaultInfoView and its context is an
     * Activity.
     */
    public FaultInfoPresenter(IView iView) {
        super(iView);
        activity = (Activity) iView.getMyContext();
        mView = (IFaultInfoView) iView;
        mModule = new FaultInfoModule(activity);
    }

    private IFaultInfoView mView;

    public void getFaultInfoData(String phenomenon, String reason, String completion, String fixType, String fixPart, String isNewPart) {
        // The array puts the eleven view fields first and the six arguments after them. Reordering
        // either part shifts every later value that requestServerDataOne receives.
        mModule.requestServerDataOne(new OnBaseDataListener<String>() {
            @Override
            public void onNewData(String data) {
                // A malformed body or a missing code or msg key is logged and 数据解析失败 is
                // shown. The screen stays open.
                try {
                    JSONObject json = new JSONObject(data);
                    int code = json.getInt("code");
                    String msg = json.getString("msg");
                    // Success needs only code 200; no sucState is checked here.
                    if (code == 200) {
                        mView.showToask(msg);
                        mView.FinishActivity();
                    } else {
                        mView.showToask(msg);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    mView.showToask("数据解析失败");
                }
            }

            @Override
            public void onError(String jsonObj) {
                mView.showToask(jsonObj);
            }
        }, new String[]{mView.getFixId(), mView.getPhenomenon(), mView.getCause(), mView.getNumber(),
                mView.getDescription(), mView.getRemark(), mView.getCompletion(), mView.getMaintenance(),
                mView.getManner(), mView.getMaintenancedescription(), mView.getPerson(), phenomenon, reason, completion, fixType,
                fixPart, isNewPart});
    }
}
