/*
 * Turns the prepay fields a server put in a PayBean into a WeChat OpenSDK PayReq and sends it
 * through an IWXAPI, which hands the payment over to the WeChat app.
 */
package com.bradarel.konka.workorders.pay;

import android.content.Context;

import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

public class WXPay {

    public void sendPay(Context context, PayBean mPayBean) {
        String appId = "YOUR_WX_APP_ID";
        IWXAPI api = WXAPIFactory.createWXAPI(context, null);
        // The app id is registered on the API object before sendReq is called.
        api.registerApp(appId);
        PayReq request = new PayReq();
        request.appId = mPayBean.data.appid;
        request.partnerId = mPayBean.data.partnerid;
        request.prepayId = mPayBean.data.prepayid;
        request.packageValue = "Sign=WXPay";//这个写死的是固定值
        request.nonceStr = mPayBean.data.noncestr;
        request.timeStamp = mPayBean.data.timestamp;
        request.sign = mPayBean.data.sign;
        api.sendReq(request);
    }
}
