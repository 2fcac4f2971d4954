package com.bradarel.konka.workorders.bean;

/**
 * Common reply of the task service: code and msg, and under data the outcome (sucState "T" or "F")
 * with its message.
 */
public class CommonBean {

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
