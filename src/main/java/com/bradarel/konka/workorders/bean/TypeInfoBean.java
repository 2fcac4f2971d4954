package com.bradarel.konka.workorders.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Product models of a series (queryProductSeriesPropArray); a picked row is handed back as a Serializable extra.
 */
public class TypeInfoBean {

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
        private int seriesId;
        private String seriesName;

        public int getSeriesId() {
            return seriesId;
        }

        public String getSeriesName() {
            return seriesName;
        }
    }
}
