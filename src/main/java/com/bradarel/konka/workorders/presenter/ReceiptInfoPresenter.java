/*
 * Submits receipt fee details and added price details from an IReceiptInfoView and reports the
 * outcome back to it. Replies are parsed with org.json: getReceiptInfo needs code 200 and
 * data.sucState T to call isSuccess(true), while addPriceDetails needs only code 200 to call
 * isAddPrice(true). Any other outcome, and any JSONException, ends in showToask. Both methods read
 * every value from the view at call time.
 */
package com.bradarel.konka.workorders.presenter;

import android.app.Activity;

import com.bradarel.konka.other.base.BasePresenter;
import com.bradarel.konka.other.base.IView;
import com.bradarel.konka.other.base.OnBaseDataListener;
import com.bradarel.konka.workorders.module.ReceiptInfoModule;
import com.bradarel.konka.workorders.view.IReceiptInfoView;

import org.json.JSONException;
import org.json.JSONObject;

public class ReceiptInfoPresenter extends BasePresenter {
    private IReceiptInfoView iReceiptInfoView;
    private ReceiptInfoModule receiptInfoModule;
    public ReceiptInfoPresenter(IView iView) {
        super(iView);
        iReceiptInfoView = (IReceiptInfoView) iView;
        // Unlike the other presenters, the view object itself is cast to Activity, so the class
        // implementing IReceiptInfoView must be an Activity, not just return one from
        // getMyContext.
        receiptInfoModule = new ReceiptInfoModule((Activity) iView);
    }

    /**
     * Eleven view values are sent, starting with WlId and ending with LastUpdatedDateString; their
     * index in the array follows the order written.
     */
    public void getReceiptInfo(){
        receiptInfoModule.requestServerDataOne(new OnBaseDataListener<String>() {
            @Override
            public void onNewData(String data) {
                // Parsed with org.json rather than Gson. A missing code, data or sucState key
                // throws JSONException, which is logged and its message shown to the view.
                try {
                    JSONObject obj = new JSONObject(data);
                    // getInt also throws JSONException when code cannot be converted to an int,
                    // which lands in the catch below.
                    int code = obj.getInt("code");
                    if (code == 200){
                        JSONObject map = obj.getJSONObject("data");
                        String sucState = map.getString("sucState");
                        if ("T".equals(sucState)){
                            // Only true is ever passed to isSuccess; every failure goes to
                            // showToask instead.
                            iReceiptInfoView.isSuccess(true);
                        }else{
                            // getString throws too if data has no retMsg, and 数据解析失败 is
                            // shown instead.
                            iReceiptInfoView.showToask(map.getString("retMsg"));
                        }
                    }else{
                        // A non-200 reply with no msg key throws here, so the fixed parse-failure
                        // text is shown instead.
                        iReceiptInfoView.showToask(obj.getString("msg"));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    iReceiptInfoView.showToask("数据解析失败");
                }
            }

            @Override
            public void onError(String code) {
                iReceiptInfoView.showToask(code);
            }
        },new String[]{iReceiptInfoView.getWlId(),iReceiptInfoView.getWlFee(),iReceiptInfoView.getFixFee(),iReceiptInfoView.getFixFeeName(),
                iReceiptInfoView.getModuleFee(),iReceiptInfoView.getModuleFeeName(),iReceiptInfoView.getBuyRepariFee(),
                iReceiptInfoView.getContractId(),iReceiptInfoView.getYbPart(),iReceiptInfoView.getYbPartPrice(),iReceiptInfoView.getLastUpdatedDateString()});
    }

    /**
     * Sends twenty-five view values, from Productmodel to FixNum; isAddPrice(true) follows any
     * code 200 reply, with no sucState check and no data read.
     */
    public void addPriceDetails(){

        receiptInfoModule.requestServerDataTwo(new OnBaseDataListener<String>() {
            @Override
            public void onNewData(String data) {
                try {
                    JSONObject obj = new JSONObject(data);
                    int code = obj.getInt("code");
                    if (code == 200){
                        iReceiptInfoView.isAddPrice(true);
                    }else{
                        // A non-200 reply without a msg key throws here, and the error is logged
                        // and shown.
                        iReceiptInfoView.showToask(obj.getString("msg"));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    iReceiptInfoView.showToask("数据解析失败");
                }

            }

            @Override
            public void onError(String code) {
                // The error code string is shown unchanged.
                iReceiptInfoView.showToask(code);
            }
        },new String[]{iReceiptInfoView.getProductmodel(),iReceiptInfoView.getmaintenance(),iReceiptInfoView.getmileagefeemoney(),
                iReceiptInfoView.getmaintenancemoney(),iReceiptInfoView.getmaterialexpensemoney(),iReceiptInfoView.getwarrantymoney(),
                iReceiptInfoView.getaccessoriesmoney(),iReceiptInfoView.getXfId(),iReceiptInfoView.getUId(),iReceiptInfoView.getcontractid(),
                iReceiptInfoView.getybpart(),iReceiptInfoView.getweixuName(),iReceiptInfoView.getmodulefeename(),
                iReceiptInfoView.gettotalmoney(),iReceiptInfoView.getlogisticsmoney(),iReceiptInfoView.getYbpartJson(),
                iReceiptInfoView.getAclId(),iReceiptInfoView.getNetNature(),iReceiptInfoView.getUserName(),iReceiptInfoView.getUserPhone(),
                iReceiptInfoView.getOutletsOrservice(),iReceiptInfoView.getOutletsNature(),iReceiptInfoView.getBranchCompanyName(),iReceiptInfoView.getJobNumber(),
                iReceiptInfoView.getFixNum()});

    }

}
