/*
 * Gson model of the contract-number reply: an outer code and message around an inner string list
 * that has its own result code.
 */
package com.bradarel.konka.increment.bean;

import java.util.List;

public class SelectContractBean {

    public int code;
    public String msg;
    public Object totalRecord;
    public Object totalPage;
    public DataEntity data;

    public static class DataEntity {

        public List<String> data;
        public String resCode;
        public String resMsg;
    }
}
