/*
 * Runs the warranty orders screen's server calls through IncrementModule and reports the results
 * to the IIncrementView. Each request reads its arguments from the view at the moment it is sent:
 * status, page, year and month for the list; phone and warranty name for the code; phone, code and
 * wid for the check; wid for a cancel. A success callback fires only when the reply code is 200.
 */
package com.bradarel.konka.increment.presenter;

import android.app.Activity;

import com.bradarel.konka.increment.bean.IncrementBean;
import com.bradarel.konka.increment.module.IncrementModule;
import com.bradarel.konka.increment.view.IIncrementView;
import com.bradarel.konka.other.base.BasePresenter;
import com.bradarel.konka.other.base.IView;
import com.bradarel.konka.other.base.OnBaseDataListener;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The warranty orders list: one page of orders, the SMS code for a pending order, its check, and
 * cancelling an order.
 */
public class IncrementPresenter extends BasePresenter {

    private IIncrementView iIncrementView;
    private IncrementModule incrementModule;

    public IncrementPresenter(IView iView) {
        super(iView);
        // Both casts require the view to implement IIncrementView and its context to be an
        // Activity; otherwise construction throws ClassCastException.
        iIncrementView = (IIncrementView) iView;
        incrementModule = new IncrementModule((Activity) iView.getMyContext());
    }

    public void getIncrementData() {
        incrementModule.requestServerDataOne(new OnBaseDataListener<IncrementBean>() {
            @Override
            public void onNewData(IncrementBean newData) {
                // isSuccessData is called on every outcome, including network errors, so the view
                // can end its loading state either way; failures also toast the server's msg or
                // the error text.
                if (newData.code == 200) {
                    iIncrementView.setIncrementData(newData);
                    iIncrementView.isSuccessData(true);
                } else {
                    iIncrementView.showToask(newData.msg);
                    iIncrementView.isSuccessData(false);
                }
            }

            @Override
            public void onError(String code) {
                iIncrementView.showToask(code);
                iIncrementView.isSuccessData(false);
            }
        }, iIncrementView.getCONTRACT_STATUS(), iIncrementView.getChangePageNumber(), iIncrementView.getYear(), iIncrementView.getMonth());
    }

    public void getCode(String warrantyName) {
        incrementModule.requestServerDataTwo(new OnBaseDataListener<String>() {
            @Override
            public void onNewData(String newData) {
                // Only success reaches the view; a rejected reply is just toasted inside isOk,
                // with no false callback.
                if (isOk(newData)) {
                    iIncrementView.isCodeSuccess(true);
                }
            }

            @Override
            public void onError(String code) {
                iIncrementView.showToask(code);
            }
        }, iIncrementView.getPhone(), warrantyName);
    }

    public void checkCode() {
        incrementModule.requestServerDataThree(new OnBaseDataListener<String>() {
            @Override
            public void onNewData(String newData) {
                if (isOk(newData)) {
                    iIncrementView.isCheckSuccess(true);
                }
            }

            @Override
            public void onError(String code) {
                iIncrementView.showToask(code);
            }
        }, iIncrementView.getPhone(), iIncrementView.getCode(), iIncrementView.getWid());
    }

    public void cancelOrder() {
        incrementModule.cancelOrder(new OnBaseDataListener<String>() {
            @Override
            public void onNewData(String newData) {
                if (isOk(newData)) {
                    iIncrementView.isCancelSuccess(true);
                }
            }

            @Override
            public void onError(String code) {
                iIncrementView.showToask(code);
            }
        }, iIncrementView.getWid());
    }

    /**
     * True for a reply with code 200; any other reply shows its msg.
     */
    private boolean isOk(String newData) {
        // For example, {"code":500,"msg":"busy"} toasts "busy" and returns false. Unparsable text,
        // or a missing code or msg key, throws JSONException, which is only logged, so false comes
        // back with no toast.
        try {
            JSONObject json = new JSONObject(newData);
            if (json.getInt("code") == 200) {
                return true;
            }
            iIncrementView.showToask(json.getString("msg"));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return false;
    }
}
