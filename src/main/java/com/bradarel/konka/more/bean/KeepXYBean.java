package com.bradarel.konka.more.bean;

/**
 * 功能描述：保存经纬度结果 {code, msg, data:{sucState, retMsg}}
 */

public class KeepXYBean {
    private int code;
    private String msg;
    private DataBean data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String sucState;
        private String retMsg;

        public String getSucState() {
            return sucState;
        }

        public String getRetMsg() {
            return retMsg;
        }
    }
}
