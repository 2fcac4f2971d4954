/*
 * Sends reject or take-order requests for fix, wl and mz orders through RejectTakeOrderModule, and
 * a wl confirmation, then turns each JSON reply into a call on the view. The constructor keeps the
 * host Activity for the module and stores the view under each of the two view interfaces it may
 * implement. The first three request methods report through the IRejectTakeOrderView reference and
 * getWlConfirm reports through the ILogisticsBasicInfoView one. A reply counts as success when its
 * code is 200 and the sucState of its data is "T". Any other outcome, and any module error, shows
 * a message as a toast.
 */
package com.bradarel.konka.workorders.presenter;

import android.app.Activity;

import com.google.gson.Gson;
import com.bradarel.konka.other.base.BasePresenter;
import com.bradarel.konka.other.base.IView;
import com.bradarel.konka.other.base.OnBaseDataListener;
import com.bradarel.konka.workorders.bean.RejectTakeOrderBean;
import com.bradarel.konka.workorders.module.RejectTakeOrderModule;
import com.bradarel.konka.workorders.view.ILogisticsBasicInfoView;
import com.bradarel.konka.workorders.view.IRejectTakeOrderView;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class RejectTakeOrderPresenter extends BasePresenter {

    /**
     * Set only when the view passed in implements IRejectTakeOrderView; otherwise it stays null,
     * and the first three request methods report through it.
     */
    private IRejectTakeOrderView mView;
    /**
     * Set only when the view implements ILogisticsBasicInfoView; getWlConfirm reads its request
     * values from it and reports back to it.
     */
    private ILogisticsBasicInfoView iLogisticsBasicInfoView;
    private Activity activity;
    private RejectTakeOrderModule mModule;

    public RejectTakeOrderPresenter(IView iView) {
        super(iView);
        //这里需要进行强制转换，转换成指定的view，以防止传入参数不是指定的view
        activity = (Activity) iView.getMyContext();
        if(iView instanceof IRejectTakeOrderView){
            this.mView = (IRejectTakeOrderView) iView;
        }
        // The module is built from the Activity taken from the view's context, so getMyContext
        // must return an Activity or the cast above throws ClassCastException.
        mModule = new RejectTakeOrderModule(activity);

        if(iView instanceof ILogisticsBasicInfoView){
            this.iLogisticsBasicInfoView = (ILogisticsBasicInfoView) iView;
        }
    }

    /**
     * Sends fixId, statusLookupCode, fixWorkflowMemo and lastUpdatedDateString as a String array
     * in that fixed order, together with batchAccList, through the module's first request.
     * Reordering the parameters changes what is sent.
     */
    public void getRejectTakeOrderData(List<Object> batchAccList, String fixId, String
            statusLookupCode, String fixWorkflowMemo, String lastUpdatedDateString) {

        mModule.requestServerDataOne(new OnBaseDataListener<String>() {
            @Override
            public void onNewData(String result) {

                // Only the first data entry's sucState and retMsg are read, even though data is a
                // list.
                RejectTakeOrderBean rejectTakeOrderBean = new Gson().fromJson(result, RejectTakeOrderBean.class);
                if (rejectTakeOrderBean.getCode() == 200) {
                    if (rejectTakeOrderBean.getData() != null) {
                        if ("T".equals(rejectTakeOrderBean.getData().get(0).getSucState())) {
                            // On success, a status of ACCEPED or ACCEPTED calls
                            // setRejectTakeOrderSuccess. Any other value, including null, closes
                            // the screen through FinishActivity.
                            if ("ACCEPED".equals(statusLookupCode)|| "ACCEPTED".equals(statusLookupCode)){
                                mView.setRejectTakeOrderSuccess();
                            }else {
                                mView.FinishActivity();
                            }
                        } else {
                            mView.showToask(rejectTakeOrderBean.getData().get(0).getRetMsg());
                        }
                    } else {
                        // A code of 200 with null data shows the top-level msg, the same text as
                        // the non-200 branch below.
                        mView.showToask(rejectTakeOrderBean.getMsg());
                    }
                } else {
                    mView.showToask(rejectTakeOrderBean.getMsg());
                }
            }

            @Override
            public void onError(String error) {
                mView.showToask(error);
            }
        }, batchAccList, new String[]{fixId, statusLookupCode, fixWorkflowMemo, lastUpdatedDateString});

    }

    /**
     * Same flow as getRejectTakeOrderData for the wl id, through the module's second request. In
     * this array lastUpdatedDateString comes before the memo.
     */
    public void getRejectTakeWL(List<Object> batchAccList, String wlId, String
            wlStatusLookupCode, String lastUpdatedDateString, String wlWorkflowMemo) {
        mModule.requestServerDataTwo(new OnBaseDataListener<String>() {
            @Override
            public void onNewData(String result) {

                RejectTakeOrderBean rejectTakeOrderBean = new Gson().fromJson(result, RejectTakeOrderBean.class);
                if (rejectTakeOrderBean.getCode() == 200) {
                    // When code is 200 but data is null, the view is not called at all.
                    if (rejectTakeOrderBean.getData() != null) {
                        if ("T".equals(rejectTakeOrderBean.getData().get(0).getSucState())) {
                            // Only the exact value ACCEPTED leads to setRejectTakeOrderSuccess;
                            // every other status finishes the activity.
                            if("ACCEPTED".equals(wlStatusLookupCode)){
                                mView.setRejectTakeOrderSuccess();
                            }else mView.FinishActivity();
                        } else {
                            mView.showToask(rejectTakeOrderBean.getData().get(0).getRetMsg());
                        }
                    }
                } else {
                    mView.showToask(rejectTakeOrderBean.getMsg());
                }
            }

            @Override
            public void onError(String error) {
                mView.showToask(error);
            }
        }, batchAccList, new String[]{wlId, wlStatusLookupCode, lastUpdatedDateString, wlWorkflowMemo});
    }



    /**
     * Sends only the mz id as a single string argument. Success always calls
     * setRejectTakeOrderSuccess, with no status branch.
     */
    public void getRejectTakeMz(String mzId) {
        mModule.requestServerDataString(new OnBaseDataListener<String>() {
            @Override
            public void onNewData(String result) {
                RejectTakeOrderBean mzBean = new Gson().fromJson(result, RejectTakeOrderBean.class);
                if (mzBean.getCode() == 200) {
                    if (mzBean.getData() != null) {
                        if("T".equals(mzBean.getData().get(0).getSucState())){
                            mView.setRejectTakeOrderSuccess();
                        }else {
                            mView.showToask(mzBean.getData().get(0).getRetMsg());
                        }
                    }
                } else {
                    mView.showToask(mzBean.getMsg());
                }
            }

            @Override
            public void onError(String error) {
                mView.showToask(error);
            }
        }, mzId);
    }

    /**
     * All seven request values are read from the logistics view when the method is called, so
     * iLogisticsBasicInfoView must be set. That means the view given to the constructor implements
     * ILogisticsBasicInfoView.
     */
    public void getWlConfirm() {
        mModule.requestServerDataThree(new OnBaseDataListener<String>() {
            @Override
            public void onNewData(String result) {
                try {
                    // Parsed with org.json rather than Gson, and data is read as a single object
                    // rather than a list.
                    JSONObject jsonObject = new JSONObject(result);
                    if (jsonObject.getInt("code") == 200) {
                        if ("T".equals(jsonObject.getJSONObject("data").getString("sucState"))) {
                            iLogisticsBasicInfoView.setConfirmSuccess(true);

                        }else{
                            iLogisticsBasicInfoView.showToask(jsonObject.getJSONObject("data").getString("retMsg"));
                        }
                    }else{
                        iLogisticsBasicInfoView.showToask(jsonObject.getString("msg"));
                    }
                } catch (JSONException e) {
                    // A malformed or incomplete response is logged and reported; no confirmation.
                    e.printStackTrace();
                    iLogisticsBasicInfoView.showToask("数据解析失败");
                }
            }

            @Override
            public void onError(String error) {
                iLogisticsBasicInfoView.showToask(error);
            }
        }, new String[]{iLogisticsBasicInfoView.getwlId(), iLogisticsBasicInfoView.getwlFixResult(), iLogisticsBasicInfoView.getwlFixLookupCode(), iLogisticsBasicInfoView.gettransCarrier(), iLogisticsBasicInfoView.gettransNum(), iLogisticsBasicInfoView.gettransFee(), iLogisticsBasicInfoView.getBalanceFlag()});
    }
}
