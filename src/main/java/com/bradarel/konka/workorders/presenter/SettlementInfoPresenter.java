/*
 * Loads settlement data for ISettlementInfoView through three SettlementInfoModule requests: a
 * mileage value, a maintenance fee list and a material fee list. The mileage reply is read with
 * org.json, and its data is passed on as a raw string. The two fee lists are parsed with Gson and
 * must be non-empty to reach the view. Any non-200 code or module error becomes a toast of the
 * server message or error text.
 */
package com.bradarel.konka.workorders.presenter;

import android.app.Activity;

import com.google.gson.Gson;
import com.bradarel.konka.other.base.BasePresenter;
import com.bradarel.konka.other.base.IView;
import com.bradarel.konka.other.base.OnBaseDataListener;
import com.bradarel.konka.workorders.bean.MainTainBean;
import com.bradarel.konka.workorders.bean.MaterialListBean;
import com.bradarel.konka.workorders.module.SettlementInfoModule;
import com.bradarel.konka.workorders.view.ISettlementInfoView;

import org.json.JSONException;
import org.json.JSONObject;

public class SettlementInfoPresenter extends BasePresenter {

    private ISettlementInfoView mView;
    private Activity activity;
    private SettlementInfoModule mModule;

    public SettlementInfoPresenter(IView iView) {
        super(iView);
        activity = (Activity) iView.getMyContext();
        this.mView = (ISettlementInfoView) iView;
        mModule = new SettlementInfoModule(activity);
    }

    /**
     * Six values go as an array in parameter order: aclId, deptId, wordId, wordType, servType and
     * finally distance.
     */
    public void getGetMileageData(String aclId, String deptId, String wordId, String wordType,
                                  String servType, String distance) {
        mModule.requestServerDataOne(new OnBaseDataListener<String>() {
            @Override
            public void onNewData(String result) {
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    // code and msg are both read before the code check. If either is missing, the
                    // catch below is reached and shows the error, even when code is 200.
                    int code = jsonObject.getInt("code");
                    String msg = jsonObject.getString("msg");
                    if(code == 200){
                        // data is handed to setMileageInfo as text, without further parsing here.
                        mView.setMileageInfo(jsonObject.getString("data"));
                    }else {
                        mView.showToask(msg);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    mView.showToask("数据解析失败");
                }
            }

            @Override
            public void onError(String error) {
                mView.showToask(error);
            }
        },new String[]{aclId,deptId,wordId,wordType,servType,distance});
    }

    /**
     * Sends page, aclId and deptId in that order through the module's second request.
     */
    public void getGetMaintainData(String page, String aclId, String deptId) {
        mModule.requestServerDataTwo(new OnBaseDataListener<String>() {
            @Override
            public void onNewData(String result) {
                MainTainBean bean = new Gson().fromJson(result, MainTainBean.class);
                if (bean.getCode() == 200) {
                    // An empty list is treated like a missing one. It shows a fixed "maintenance
                    // fee not configured yet" toast instead of calling setMainTainInfo.
                    if (bean.getData() != null && bean.getData().size() > 0) {
                        mView.setMainTainInfo(bean.getData());
                    } else {
                        mView.showToask("暂未配置维修费！");
                    }
                } else {
                    mView.showToask(bean.getMsg());
                }
            }

            @Override
            public void onError(String error) {
                mView.showToask(error);
            }
        }, new String[]{page, aclId, deptId});
    }

    /**
     * The material fee list takes only page and aclId, with no deptId.
     */
    public void getKmaterialsListData(String page, String aclId) {
        mModule.requestServerDataThree(new OnBaseDataListener<String>() {
            @Override
            public void onNewData(String result) {
                MaterialListBean bean = new Gson().fromJson(result, MaterialListBean.class);
                if(bean.getCode() == 200){
                    // An empty or null list shows a fixed "material fee not configured yet" toast,
                    // so setMaterialListInfo only ever receives at least one entry.
                    if(bean.getData() != null && bean.getData().size()>0){
                        mView.setMaterialListInfo(bean.getData());
                    }else {
                        mView.showToask("暂未配置材料费！");
                    }
                }else {
                    mView.showToask(bean.getMsg());
                }
            }

            @Override
            public void onError(String error) {
                mView.showToask(error);
            }
        },new String[]{page,aclId});
    }
}
