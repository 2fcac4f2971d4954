package com.bradarel.konka.workorders.pay;

/**
 * Reply of wx/wxAppPay and wx/wxAppPays: the prepay order the server made, with the fields the
 * WeChat app needs to pay it.
 */
public class PayBean {

    public int code;
    public String msg;
    public DataBean data;

    public static class DataBean {
        public String appid;
        public String partnerid;
        public String prepayid;
        public String noncestr;
        public String timestamp;
        public String sign;
    }
}
