/*
 * Runs the SPM steps for a work order: create, load technician info, confirm that info, and
 * update. Each step uses its own SPMModule request and reports to ISPMView. Replies are parsed
 * with Gson, as CommonBean with a single data object or as SPMInfoBean. A code of 200 plus
 * sucState "T" is success; otherwise the server's retMsg or msg is shown as a toast.
 */
package com.bradarel.konka.workorders.presenter;

import android.app.Activity;

import com.google.gson.Gson;
import com.bradarel.konka.other.base.BasePresenter;
import com.bradarel.konka.other.base.IView;
import com.bradarel.konka.other.base.OnBaseDataListener;
import com.bradarel.konka.workorders.bean.CommonBean;
import com.bradarel.konka.workorders.bean.SPMInfoBean;
import com.bradarel.konka.workorders.module.SPMModule;
import com.bradarel.konka.workorders.view.ISPMView;

public class SPMPresenter extends BasePresenter {

    private ISPMView mView;
    private Activity activity;
    private SPMModule mModule;

    public SPMPresenter(IView iView) {
        super(iView);
        activity = (Activity) iView.getMyContext();
        // The cast is unconditional, so a view that does not implement ISPMView fails here with
        // ClassCastException.
        this.mView = (ISPMView) iView;
        mModule = new SPMModule(activity);
    }

    //调单接口
    public void getCreateSPMData(String  fixId) {
        mModule.requestServerDataOne(new OnBaseDataListener<String>() {
            @Override
            public void onNewData(String result) {
                CommonBean spmBean = new Gson().fromJson(result, CommonBean.class);
                if(spmBean.getCode() == 200){
                    if(spmBean.getData() != null){
                        // On success retMsg is toasted before setCreateSPMSuccess, so the user
                        // sees the server message on both outcomes.
                        if("T".equals(spmBean.getData().getSucState())){
                            mView.showToask(spmBean.getData().getRetMsg());
                            mView.setCreateSPMSuccess();
                        }else {
                            mView.showToask(spmBean.getData().getRetMsg());
                        }
                    }
                }else {
                    mView.showToask(spmBean.getMsg());
                }
            }

            @Override
            public void onError(String error) {
                mView.showToask(error);
            }
        },new String[]{fixId});
    }

    //根据工单id查询技师信息
    public void getGetSPMInfoData(String fixId) {
        mModule.requestServerDataTwo(new OnBaseDataListener<String>() {
            @Override
            public void onNewData(String result) {
                SPMInfoBean spmInfoBean = new Gson().fromJson(result, SPMInfoBean.class);
                if(spmInfoBean.getCode() == 200){
                    // A 200 reply with null data leaves the view untouched; otherwise the parsed
                    // data goes straight to setSPMInfo.
                    if(spmInfoBean.getData() != null){
                        mView.setSPMInfo(spmInfoBean.getData());
                    }
                }else {
                    mView.showToask(spmInfoBean.getMsg());
                }
            }

            @Override
            public void onError(String error) {
                mView.showToask(error);
            }
        },new String[]{fixId});
    }

    //确认技师信息
    public void getCreateSpmJYData(String id,String bindid) {
        // Sends id and bindid in that order. Success reports confirmSPMInfo(true), and nothing
        // calls it with false on failure.
        mModule.requestServerDataThree(new OnBaseDataListener<String>() {
            @Override
            public void onNewData(String result) {
                CommonBean spmBean = new Gson().fromJson(result, CommonBean.class);
                if(spmBean.getCode() == 200){
                    if(spmBean.getData() != null){
                        if("T".equals(spmBean.getData().getSucState())){
                            mView.showToask(spmBean.getData().getRetMsg());
                            mView.confirmSPMInfo(true);
                        }else {
                            mView.showToask(spmBean.getData().getRetMsg());
                        }
                    }
                }else {
                    mView.showToask(spmBean.getMsg());
                }
            }

            @Override
            public void onError(String error) {
                mView.showToask(error);
            }
        },new String[]{id,bindid});
    }

    //调单更新
    public void getUpdateModuleForSpmData(String id, String bindid, String fixId, String status, String wuliaobm) {
        // The five values go as separate string arguments rather than an array.
        mModule.requestServerDataString(new OnBaseDataListener<String>() {
            @Override
            public void onNewData(String result) {
                CommonBean commonBean = new Gson().fromJson(result, CommonBean.class);
                if(commonBean.getCode() == 200){
                    if(commonBean.getData() != null){
                        if("T".equals(commonBean.getData().getSucState())){
                            // The toast text is the sucState value itself, which on this branch is
                            // "T", and no view callback follows.
                            mView.showToask(commonBean.getData().getSucState());
                        }else {
                            mView.showToask(commonBean.getData().getRetMsg());
                        }
                    }
                }else {
                    mView.showToask(commonBean.getMsg());
                }
            }

            @Override
            public void onError(String error) {
                mView.showToask(error);
            }
        },id,bindid,fixId,status,wuliaobm);
    }
}
