package com.bradarel.konka.workorders.bean;

import java.util.List;

/**
 * Reply of uploadAttachment: one outcome (sucState "T"/"F", retMsg) per uploaded file.
 */
public class UploadFileBean {

    private int code;
    private String msg;
    private List<DataBean> data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public List<DataBean> getData() {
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
