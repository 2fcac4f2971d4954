/*
 * Wraps the dispatch-target reply as a code, a message and a list of points, each with an int id,
 * a code, a name and a net type string. The id, code and name are separate fields, so a list shown
 * by name may still need the id or code to tell two entries apart.
 */
package com.bradarel.konka.workorders.bean;

import java.util.List;

/**
 * Reply of task/queryCustomerArray: the network points an order can be dispatched to.
 */
public class SelectAssignBean {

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

        private int customerId;
        private String customerCode;
        private String customerName;
        private String netType;

        public int getCustomerId() {
            return customerId;
        }

        public String getCustomerCode() {
            return customerCode;
        }

        public String getCustomerName() {
            return customerName;
        }

        public String getNetType() {
            return netType;
        }
    }
}
