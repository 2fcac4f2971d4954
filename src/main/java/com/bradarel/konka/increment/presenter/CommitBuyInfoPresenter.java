/*
 * Drives three server calls for a purchase-record screen: submitting the purchase info, loading
 * contract details, and sending and checking a verification code for the buyer's phone. Each call
 * reads its inputs from the view and writes the outcome back to it as a success flag or a toast.
 * The purchase and contract calls go through CommitBuyInfoModule, and the code calls go through
 * IncrementModule.
 */
package com.bradarel.konka.increment.presenter;

import android.app.Activity;

import com.bradarel.konka.increment.module.CommitBuyInfoModule;
import com.bradarel.konka.increment.module.IncrementModule;
import com.bradarel.konka.increment.view.ICommitBuyInfoView;
import com.bradarel.konka.increment.view.IcheckCodeView;
import com.bradarel.konka.other.base.BasePresenter;
import com.bradarel.konka.other.base.IView;
import com.bradarel.konka.other.base.OnBaseDataListener;

import org.json.JSONException;
import org.json.JSONObject;

public class CommitBuyInfoPresenter extends BasePresenter {

    private CommitBuyInfoModule commitBuyInfoModule;
    private ICommitBuyInfoView iCommitBuyInfoView;
    /**
     * Null unless the view also implements IcheckCodeView. getCode and checkCode dereference it,
     * so calling them on any other view throws NullPointerException.
     */
    private IcheckCodeView icheckCodeView;
    private IncrementModule incrementModule;
    public CommitBuyInfoPresenter(IView iView) {
        super(iView);
        commitBuyInfoModule = new CommitBuyInfoModule((Activity) iView);
        if(iView instanceof IcheckCodeView){
            icheckCodeView = (IcheckCodeView) iView;
        }
        // Cast with no check, so every view given to this presenter must implement
        // ICommitBuyInfoView and be an Activity.
        iCommitBuyInfoView = (ICommitBuyInfoView) iView;
        incrementModule = new IncrementModule((Activity) iView);
    }

    public void commitBuyInfo(){
        // The module reads these 28 values by position, so their order must match what it expects.
        commitBuyInfoModule.requestServerDataOne(new OnBaseDataListener<String>() {
            @Override
            public void onNewData(String newData) {
                try {
                    JSONObject json = new JSONObject(newData);
                    if(json.getInt("code")==200){
                        // With status "2", code 200 alone is not enough: the nested data.resCode
                        // must be "success", or data.resMsg is shown.
                        if ("2".equals(iCommitBuyInfoView.getStatus())){
                            JSONObject data = json.getJSONObject("data");
                            if ("success".equals(data.getString("resCode"))){
                                iCommitBuyInfoView.setAddSuccess(true);
                                // isNull is true both when "id" is absent and when it is JSON
                                // null, so the id is set only when the server returned one.
                                if (!data.isNull("id")){
                                    iCommitBuyInfoView.setIncrementId(data.getString("id"));
                                }
                            }else {
                                iCommitBuyInfoView.showToask(data.getString("resMsg"));
                            }
                        }else {
                            // For any status other than "2", code 200 is treated as success,
                            // without looking at "data".
                            iCommitBuyInfoView.setAddSuccess(true);
                        }
                    }else {
                        iCommitBuyInfoView.showToask(json.getString("msg"));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    iCommitBuyInfoView.showToask("数据解析失败");
                }
            }

            @Override
            public void onError(String code) {
                iCommitBuyInfoView.showToask(code);
            }
        }, iCommitBuyInfoView.getPid(),iCommitBuyInfoView.getYid(),iCommitBuyInfoView.getInvoice()
                ,iCommitBuyInfoView.getRemark(),iCommitBuyInfoView.getCostprice(),iCommitBuyInfoView.getCosttime()
                ,iCommitBuyInfoView.getContractnum(),iCommitBuyInfoView.getType(),iCommitBuyInfoView.getUid()
                ,iCommitBuyInfoView.getUsername(),iCommitBuyInfoView.getBuy(),iCommitBuyInfoView.getPhone()
                ,iCommitBuyInfoView.getArea(),iCommitBuyInfoView.getAddr(),iCommitBuyInfoView.getWarrantyinfo()
                ,iCommitBuyInfoView.getSeriesname(),iCommitBuyInfoView.getWarrantytype(),iCommitBuyInfoView.getSerial()
                ,iCommitBuyInfoView.getStr(),iCommitBuyInfoView.getStatus(),iCommitBuyInfoView.getWid()
                ,iCommitBuyInfoView.getIsDetails(),iCommitBuyInfoView.getFixType(), iCommitBuyInfoView.getPointCompanyName()
                , iCommitBuyInfoView.getSalesType(), iCommitBuyInfoView.getWarrantyBusiness()
                , iCommitBuyInfoView.getWarrantyCode(), iCommitBuyInfoView.getWarrantyPrice()

        );
    }

    public void getContractDetails(){
        commitBuyInfoModule.requestServerDataTwo(new OnBaseDataListener<String>() {
            @Override
            public void onNewData(String newData) {
            }

            @Override
            public void onError(String code) {
                iCommitBuyInfoView.showToask(code);
            }
        },iCommitBuyInfoView.getContractnum());
    }

    /**
     * Sends the buyer's phone and the caller's string. Success sets isCodeSuccess(true), and any
     * other code shows the server message.
     */
    public void getCode(String str){
        incrementModule.requestServerDataTwo(new OnBaseDataListener<String>() {
            @Override
            public void onNewData(String newData) {
                try {
                    JSONObject json = new JSONObject(newData);
                    if(json.getInt("code")==200){
                        icheckCodeView.isCodeSuccess(true);
                    }else {
                        icheckCodeView.showToask(json.getString("msg"));
                    }
                } catch (JSONException e) {
                    // A malformed reply is only printed, so the user sees neither a toast nor a
                    // success flag.
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(String code) {
                icheckCodeView.showToask(code);
            }
        }, icheckCodeView.getBuyPhone(),str);
    }

    /**
     * Submits the phone and the code the user typed. Code 200 sets isCheckSuccess(true), and any
     * other code shows the server's message.
     */
    public void checkCode(){
        incrementModule.requestServerDataThree(new OnBaseDataListener<String>() {
            @Override
            public void onNewData(String newData) {
                try {
                    JSONObject json = new JSONObject(newData);
                    if(json.getInt("code")==200){
                        icheckCodeView.isCheckSuccess(true);
                    }else {
                        icheckCodeView.showToask(json.getString("msg"));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(String code) {
                icheckCodeView.showToask(code);
            }
        }, icheckCodeView.getBuyPhone(),icheckCodeView.getBuyCode(),"");
    }
}
