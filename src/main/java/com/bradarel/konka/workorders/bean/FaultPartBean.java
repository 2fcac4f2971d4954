package com.bradarel.konka.workorders.bean;

import java.util.List;

/**
 * Fault parts of a product series (queryFaultPartPropArray). The parts come under the reason names
 * faultReasonId and faultReasonName.
 */
public class FaultPartBean {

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
        private int faultReasonId;
        private String faultReasonName;

        public int getFaultReasonId() {
            return faultReasonId;
        }

        public String getFaultReasonName() {
            return faultReasonName;
        }
    }
}
