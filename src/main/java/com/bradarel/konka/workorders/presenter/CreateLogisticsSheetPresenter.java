/*
 * Asks the server, through CreateLogisticsSheetModule, to create a logistics sheet for the work
 * order the view holds, and reports the outcome to ICreateLogisticsSheetView. The reply is read
 * field by field with JSONObject instead of a Gson bean, so a missing field lands in the catch
 * rather than in a null check.
 */
package com.bradarel.konka.workorders.presenter;

import android.app.Activity;

import com.bradarel.konka.other.base.BasePresenter;
import com.bradarel.konka.other.base.IView;
import com.bradarel.konka.other.base.OnBaseDataListener;
import com.bradarel.konka.workorders.module.CreateLogisticsSheetModule;
import com.bradarel.konka.workorders.view.ICreateLogisticsSheetView;

import org.json.JSONException;
import org.json.JSONObject;

public class CreateLogisticsSheetPresenter extends BasePresenter {

    private CreateLogisticsSheetModule mModule;
    private Activity activity;

    /**
     * Throws ClassCastException unless the view implements ICreateLogisticsSheetView and its
     * context is an Activity.
     */
    public CreateLogisticsSheetPresenter(IView iView) {
        super(iView);
        activity = (Activity) iView.getMyContext();
        mView = (ICreateLogisticsSheetView) iView;
        mModule = new CreateLogisticsSheetModule(activity);
    }

    private ICreateLogisticsSheetView mView;

    public void getCreateLogisticsSheetData() {
        // The fix id, getIsDragBackSelf value and last-updated date are read from the view when
        // the request is built, and are sent in that order.
        mModule.requestServerDataOne(new OnBaseDataListener<String>() {
            @Override
            public void onNewData(String data) {
                System.out.println("====" + data);
                try {
                    JSONObject json = new JSONObject(data);
                    int code = json.getInt("code");
                    if (code == 200) {
                        // getJSONObject and getString throw if data, sucState or retMsg is
                        // missing. The catch logs it and shows a parse-failure message.
                        JSONObject dataObject = json.getJSONObject("data");
                        String sucState = dataObject.getString("sucState");
                        if ("T".equals(sucState)) {
                            // Success is reported only through isSuccess(true). No path passes
                            // false; failures go through showToask.
                            mView.isSuccess(true);
                        } else {
                            mView.showToask(dataObject.getString("retMsg"));
                        }
                    } else {
                        // A non-200 code reads the top-level msg. If that key is missing, the
                        // catch shows the parse-failure message instead.
                        mView.showToask(json.getString("msg"));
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
        }, new String[]{mView.getFixId(), mView.getIsDragBackSelf(), mView.getLastUpdatedDateString()});
    }
}
