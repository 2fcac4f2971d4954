/*
 * Wraps the accessory reply as a code, a message and a list of parts, each with two ids, a name
 * and a fee range as doubles. DataBean is Serializable and has the only setter here, so a part can
 * carry the fee the user typed, as a string, wherever it is passed.
 */
package com.bradarel.konka.workorders.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Accessories (kaccessories/list) with their fee range; inputMoney holds the fee the user types in.
 */
public class SelectPartsBean {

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
        private String id;
        private String accessoriesid;
        private String accessoriesname;
        private double beginmoney;
        private double endmoney;
        /**
         * It starts as an empty string, not null, so it can be read before any input without a
         * null check.
         */
        private String inputMoney = "";

        public String getId() {
            return id;
        }

        public String getAccessoriesid() {
            return accessoriesid;
        }

        public String getAccessoriesname() {
            return accessoriesname;
        }

        public double getBeginmoney() {
            return beginmoney;
        }

        public double getEndmoney() {
            return endmoney;
        }

        public String getInputMoney() {
            return inputMoney;
        }

        public void setInputMoney(String inputMoney) {
            this.inputMoney = inputMoney;
        }
    }
}
