/*
 * Response holder with a numeric code, a message, untyped paging totals and a list of lookup
 * entries.
 */
package com.bradarel.konka.other.bean;

import java.util.List;

public class BaseDataBean {

    public String msg;
    public Object totalRecord;
    public Object totalPage;
    public int code;
    public List<DataEntity> data;

    public static class DataEntity {

        public String lookupCode;
        public String lookupType;
        public String lookupTypeNameCN;
    }
}
