/*
 * Models the paged warranty-order list that IncrementModule parses with Gson: a status code, a
 * message, record and page counts, and one DataEntity per order.
 */
package com.bradarel.konka.increment.bean;

import java.io.Serializable;
import java.util.List;

public class IncrementBean implements Serializable {

    public int code;
    public String msg;
    public int totalRecord;
    public int totalPage;

    public List<DataEntity> data;

    /**
     * Must also implement Serializable, because the outer bean's data list holds these and Java
     * serialization writes the whole object graph.
     */
    public static class DataEntity implements Serializable{
        public String yId;
        public String type;
        public String buy;
        public String phone;
        public String isdelete;
        public String wId;
        public String contractnum;
        public String costprice;
        public String warrantytype;
        public String warrantyinfo;
        public String fixType;
        /**
         * status is an int, so a non-numeric value in the reply makes the Gson parse fail.
         */
        public int status;
        public String str;
        public String addr;
        public String username;
        public String invoice;
        public long creationTime;
        public String area;
        public String remark;
        public String serial;
        public String seriesname;
        public String pId;
        public String costtime;
        public String uid;
    }
}
