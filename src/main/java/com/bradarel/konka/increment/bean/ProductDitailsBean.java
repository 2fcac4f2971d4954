package com.bradarel.konka.increment.bean;

import java.util.List;

/**
 * One page of product descriptions: {code, msg, data:[{id, name, producttext}]}, producttext
 * being HTML.
 */
public class ProductDitailsBean {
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
        private String producttext;

        public String getProducttext() {
            return producttext;
        }
    }
}
