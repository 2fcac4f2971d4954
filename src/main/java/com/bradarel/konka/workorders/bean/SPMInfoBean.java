/*
 * Holds a paged list response: an int code, a message, two untyped paging values and a list of
 * DataBean rows, matching the sample in the class comment. Accessors only store and return their
 * fields. The list returned by getData() is therefore the bean's own list, and it is null until
 * set. Each row carries a fixNum, three separate status strings, two int fields and some plain
 * identifiers.
 */
package com.bradarel.konka.workorders.bean;

import java.util.List;

public class SPMInfoBean {

    /**
     * data : [{"id":1,"fixNum":"ABC","status":"A","sqwuliaobm":"fdssgfsd","sqwuliaoms":"dsgfds","sqwuliaosl":3,"daohuosl":2,"taskStatus":"A","waybillTaskStatus":"A","bindid":"askdfjlsdjf"}]
     * code : 1
     * msg :  操作成功
     * totalPage : null
     * totalRecord : null
     */

    private int code;
    private String msg;
    /**
     * Object-typed, so it can hold null, as in the sample, or any other value, and callers must
     * check its type before use. totalRecord below works the same way.
     */
    private Object totalPage;
    private Object totalRecord;
    /**
     * Null until setData is called. The sample shows one element, but no size is enforced.
     */
    private List<DataBean> data;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public Object getTotalPage() {
        return totalPage;
    }

    public void setTotalPage(Object totalPage) {
        this.totalPage = totalPage;
    }

    public Object getTotalRecord() {
        return totalRecord;
    }

    public void setTotalRecord(Object totalRecord) {
        this.totalRecord = totalRecord;
    }

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * One row. status, taskStatus and waybillTaskStatus are three independent strings, so changing
     * one leaves the others as they were.
     */
    public static class DataBean {
        /**
         * id : 1
         * fixNum : ABC
         * status : A
         * sqwuliaobm : fdssgfsd
         * sqwuliaoms : dsgfds
         * sqwuliaosl : 3
         * daohuosl : 2
         * taskStatus : A
         * waybillTaskStatus : A
         * bindid : askdfjlsdjf
         */

        private int id;
        private String fixNum;
        private String status;
        private String sqwuliaobm;
        private String sqwuliaoms;
        /**
         * sqwuliaosl and daohuosl are separate ints, and nothing here enforces any relation
         * between them. The sample's 3 and 2 are simply stored as given, and a value that is never
         * set reads 0.
         */
        private int sqwuliaosl;
        private int daohuosl;
        private String taskStatus;
        private String waybillTaskStatus;
        /**
         * Kept as a plain string; nothing here checks its format or uniqueness.
         */
        private String bindid;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getFixNum() {
            return fixNum;
        }

        public void setFixNum(String fixNum) {
            this.fixNum = fixNum;
        }

        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public String getSqwuliaobm() {
            return sqwuliaobm;
        }

        public void setSqwuliaobm(String sqwuliaobm) {
            this.sqwuliaobm = sqwuliaobm;
        }

        public String getSqwuliaoms() {
            return sqwuliaoms;
        }

        public void setSqwuliaoms(String sqwuliaoms) {
            this.sqwuliaoms = sqwuliaoms;
        }

        public int getSqwuliaosl() {
            return sqwuliaosl;
        }

        public void setSqwuliaosl(int sqwuliaosl) {
            this.sqwuliaosl = sqwuliaosl;
        }

        public int getDaohuosl() {
            return daohuosl;
        }

        public void setDaohuosl(int daohuosl) {
            this.daohuosl = daohuosl;
        }

        public String getTaskStatus() {
            return taskStatus;
        }

        public void setTaskStatus(String taskStatus) {
            this.taskStatus = taskStatus;
        }

        public String getWaybillTaskStatus() {
            return waybillTaskStatus;
        }

        public void setWaybillTaskStatus(String waybillTaskStatus) {
            this.waybillTaskStatus = waybillTaskStatus;
        }

        public String getBindid() {
            return bindid;
        }

        /**
         * Stores whatever string it is given, null included.
         */
        public void setBindid(String bindid) {
            this.bindid = bindid;
        }
    }
}
