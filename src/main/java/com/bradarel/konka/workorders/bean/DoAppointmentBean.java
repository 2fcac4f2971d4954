/*
 * Wraps the appointment reply as a code, a message and a list whose elements hold only a state
 * string. With an empty or null list there is no data[0] to read.
 */
package com.bradarel.konka.workorders.bean;

import java.util.List;

/**
 * Reply of task/doAppointmentByUser: only data[0].sucState is read ("T" is success).
 */
public class DoAppointmentBean {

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

        public String getSucState() {
            return sucState;
        }
    }
}
