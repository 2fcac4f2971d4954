/*
 * Wraps the reminder reply as a code, a message and one DataBean holding three int thresholds.
 * They are plain ints, so one that is never set reads as 0. Nothing here puts them in order, so a
 * caller that expects rising steps must check that itself.
 */
package com.bradarel.konka.workorders.bean;

/**
 * Reply of push/pushTimeInfo: the reminder thresholds (minutes) of one list stage.
 */
public class PushTimeInfoBean {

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

        private int remindedBegin1;
        private int remindedBegin2;
        private int remindedBegin3;

        public int getRemindedBegin1() {
            return remindedBegin1;
        }

        public int getRemindedBegin2() {
            return remindedBegin2;
        }

        public int getRemindedBegin3() {
            return remindedBegin3;
        }
    }
}
