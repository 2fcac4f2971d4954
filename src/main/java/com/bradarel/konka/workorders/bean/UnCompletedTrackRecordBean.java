/*
 * Wraps the tracking reply as a code, a message and a list of records. Each record holds the user
 * code, the date, a reason code and a description, all as strings. The reason stays a code and the
 * date stays unparsed text; nothing here turns either into a display value.
 */
package com.bradarel.konka.workorders.bean;

import java.util.List;

/**
 * Reply of task/getFixOvertimeTrackArray: the uncompleted-tracking records of one order.
 */
public class UnCompletedTrackRecordBean {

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

        private String userCode;
        private String notFinishedDate;
        private String notFinishedReasonCode;
        private String trackDesc;

        public String getUserCode() {
            return userCode;
        }

        public String getNotFinishedDate() {
            return notFinishedDate;
        }

        public String getNotFinishedReasonCode() {
            return notFinishedReasonCode;
        }

        public String getTrackDesc() {
            return trackDesc;
        }
    }
}
