package com.bradarel.konka.workorders.bean;

/**
 * Reply of task/AddFixRemarkInfo: data.sucState "T" is success, data.retMsg the message.
 */
public class AddRemarkBean {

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
