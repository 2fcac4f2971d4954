/*
 * Connects the spare-part screen to SparePartModule: each public method reads its inputs from the
 * ISparePartView, starts one request and turns the reply into view calls. singFor and delete parse
 * a raw JSON reply by hand and count it as successful only when code is 200 and data.sucState is
 * "T". getSPMList receives an already parsed SparePartBean. Errors from every request are shown
 * through showToask.
 */
package com.bradarel.konka.sparepart.presenter;

import android.app.Activity;
import android.content.Context;

import com.bradarel.konka.other.base.BasePresenter;
import com.bradarel.konka.other.base.IView;
import com.bradarel.konka.other.base.OnBaseDataListener;
import com.bradarel.konka.sparepart.bean.SparePartBean;
import com.bradarel.konka.sparepart.module.SparePartModule;
import com.bradarel.konka.sparepart.view.ISparePartView;

import org.json.JSONException;
import org.json.JSONObject;

public class SparePartPresenter extends BasePresenter {

    private SparePartModule sparePartModule;

    private ISparePartView iSparePartView;

    /**
     * The view must itself be an Activity and an ISparePartView; otherwise one of these casts
     * throws ClassCastException.
     */
    public SparePartPresenter(IView iView) {
        super(iView);
        sparePartModule = new SparePartModule((Activity) iView);
        iSparePartView = (ISparePartView) iView;
    }

    /**
     * The module uses the given context, which must be an Activity, while the view must still
     * implement ISparePartView.
     */
    public SparePartPresenter(IView iView, Context context) {
        super(iView, context);
        sparePartModule = new SparePartModule((Activity) context);
        iSparePartView = (ISparePartView) iView;
    }

    public void singFor() {
        sparePartModule.requestServerDataOne(new OnBaseDataListener<String>() {
            @Override
            public void onNewData(String s) {
                try {
                    JSONObject jsonObject = new JSONObject(s);
                    // getInt and getJSONObject throw JSONException when a key is missing or has
                    // the wrong type, which lands in the catch below as a parse-failure toast.
                    if (jsonObject.getInt("code") == 200) {
                        JSONObject object = jsonObject.getJSONObject("data");
                        // A code of 200 is not enough: the inner sucState must equal "T",
                        // otherwise the server's retMsg is shown instead.
                        if ("T".equals(object.getString("sucState"))) {
                            iSparePartView.setSingForSuccess(true);
                        } else {
                            iSparePartView.showToask(object.getString("retMsg"));
                        }
                    } else {
                        iSparePartView.showToask(jsonObject.getString("msg"));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    iSparePartView.showToask("数据解析失败");
                }

            }

            @Override
            public void onError(String error) {
                iSparePartView.showToask(error);
            }
        }, iSparePartView.getWorkId(), iSparePartView.getQianshousj());
    }


    public void getSPMList() {
        sparePartModule.requestServerDataTwo(new OnBaseDataListener<SparePartBean>() {


            @Override
            public void onNewData(SparePartBean s) {
                if (s.code == 200) {
                    // The bean is set on the view before the success flag is raised.
                    iSparePartView.setSparePartBean(s);
                    iSparePartView.setSparePartSuccess(true);

                } else {
                    iSparePartView.showToask(s.msg);
                    iSparePartView.setSparePartSuccess(false);
                }
            }

            @Override
            public void onError(String error) {
                iSparePartView.showToask(error);
                iSparePartView.setSparePartSuccess(false);
            }
        }, iSparePartView.getStatus(), iSparePartView.getMonth(), iSparePartView.getYear(), iSparePartView.getCurrentPage());
    }


    public void delete() {
        sparePartModule.requestServerDataThree(new OnBaseDataListener<String>() {
            @Override
            public void onNewData(String s) {
                try {
                    JSONObject jsonObject = new JSONObject(s);
                    if (jsonObject.getInt("code") == 200) {
                        JSONObject object = jsonObject.getJSONObject("data");
                        if ("T".equals(object.getString("sucState"))) {
                            // On success the view is asked to reload its data, rather than
                            // receiving a flag as in singFor.
                            iSparePartView.refreshData(true);
                        } else {
                            iSparePartView.showToask(object.getString("retMsg"));
                        }
                    } else {
                        iSparePartView.showToask(jsonObject.getString("msg"));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    iSparePartView.showToask("数据解析失败");
                }
            }

            @Override
            public void onError(String error) {
                iSparePartView.showToask(error);
            }
        }, iSparePartView.getFixId(), iSparePartView.getStatusString(), iSparePartView.getSPMId());
    }

}
