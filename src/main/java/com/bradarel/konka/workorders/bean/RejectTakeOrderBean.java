/*
 * Wraps the accept and reject replies as a code, a message and a list of outcomes, each with a
 * state and a message. DoBatchAssignBean and UploadFileBean extend it unchanged, so this same
 * shape also serves the dispatch and upload replies.
 */
package com.bradarel.konka.workorders.bean;

import java.util.List;

/**
 * Reply of the accept/reject calls (task/doAcceptFix, doAcceptWl, mzInfoAcceptList): data[0] decides.
 */
public class RejectTakeOrderBean {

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
