/*
 * Wraps the material-fee reply as a code, a message and a list of items. Each item has a material
 * name, one size string and a fee range as two doubles. The getters keep the underscore names
 * begin_money and end_money, unlike MainTainBean's beginMoney and endMoney.
 */
package com.bradarel.konka.workorders.bean;

import java.util.List;

/**
 * Material fee items (kpay/kmaterialsList): the material, the sizes it covers and its fee range.
 */
public class MaterialListBean {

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
        private String materials;
        private String size;
        private double begin_money;
        private double end_money;

        public String getMaterials() {
            return materials;
        }

        public String getSize() {
            return size;
        }

        public double getBegin_money() {
            return begin_money;
        }

        public double getEnd_money() {
            return end_money;
        }
    }
}
