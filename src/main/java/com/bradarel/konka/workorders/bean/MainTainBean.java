/*
 * Wraps the repair-fee reply as a code, a message and a list of items. Each item gives its
 * screen-size range as two strings and its fee range as two doubles, and a double that is never
 * set stays 0.0. Nothing here checks that begin is at most end, for either sizes or money.
 */
package com.bradarel.konka.workorders.bean;

import java.util.List;

/**
 * Repair fee items (kpay/getMaintain): the item, the screen sizes it covers and its fee range.
 */
public class MainTainBean {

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
        private String maintenanceTimes;
        private String beginSize;
        private String endSize;
        private double beginMoney;
        private double endMoney;

        public String getMaintenanceTimes() {
            return maintenanceTimes;
        }

        public String getBeginSize() {
            return beginSize;
        }

        public String getEndSize() {
            return endSize;
        }

        public double getBeginMoney() {
            return beginMoney;
        }

        public double getEndMoney() {
            return endMoney;
        }
    }
}
