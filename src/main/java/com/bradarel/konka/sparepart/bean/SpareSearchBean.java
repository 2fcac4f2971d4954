/*
 * Holds the stock-lookup reply that SpareSearchModule parses with Gson: status code, message,
 * paging totals and one DataEntity per matching record.
 */
package com.bradarel.konka.sparepart.bean;

import java.util.List;

public class SpareSearchBean {

    public int code;
    public String msg;
    public Object totalRecord;
    public Object totalPage;
    public List<DataEntity> data;
    public static class DataEntity {

        public String wuliaobm;
        public String wuliaoms;
        public String cangweibh;
        public String zdprice;
        public double wdprice;
        public String keyongsl;
        public String tfFlag;
        public String tgFlag;

    }
}
