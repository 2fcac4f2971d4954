/*
 * Wraps the fee-item reply as a code, a message and a list of items whose string fields are named
 * attribute1 to attribute9, with 2 and 4 absent. Only DataBean is Serializable, so a single item
 * can travel as a Serializable extra while the outer reply cannot. Every value, the price
 * included, is a string, so code that sums or compares prices must parse it and handle null or bad
 * text.
 */
package com.bradarel.konka.workorders.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Fee items (作业编号) of an order (queryFixFeeItem): attribute1 number, attribute3 payment id,
 * attribute5 code, attribute6 name, attribute7 description, attribute8 price, attribute9 contract id.
 */
public class JobNumberBean {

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

    public static class DataBean implements Serializable {
        private String attribute1;
        private String attribute3;
        private String attribute5;
        private String attribute6;
        private String attribute7;
        private String attribute8;
        private String attribute9;

        public String getAttribute1() {
            return attribute1;
        }

        public String getAttribute3() {
            return attribute3;
        }

        public String getAttribute5() {
            return attribute5;
        }

        public String getAttribute6() {
            return attribute6;
        }

        public String getAttribute7() {
            return attribute7;
        }

        public String getAttribute8() {
            return attribute8;
        }

        public String getAttribute9() {
            return attribute9;
        }
    }
}
