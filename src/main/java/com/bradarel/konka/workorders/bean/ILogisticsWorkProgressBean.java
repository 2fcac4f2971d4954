/*
 * Wraps a list of DataEntity rows with an int code, a message and two paging values. Each row is
 * one fix workflow entry, giving the fix and entry ids, a status name, the employee and the
 * department as id/name pairs, a creation date string, an enable flag, creator and updater
 * department ids, and a memo. Every accessor reads or writes a single field directly, with no
 * checks or derived values.
 */
package com.bradarel.konka.workorders.bean;

import java.util.List;

public class ILogisticsWorkProgressBean {

    private int code;
    private String msg;
    /**
     * Held as Object, as is totalRecord, so the runtime type is not fixed here and readers must
     * check it before use.
     */
    private Object totalPage;
    private Object totalRecord;
    /**
     * Null until setData runs. The getter returns the stored list itself rather than a copy.
     */
    private List<DataEntity> data;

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

    public List<DataEntity> getData() {
        return data;
    }

    public void setData(List<DataEntity> data) {
        this.data = data;
    }

    public static class DataEntity {

        /**
         * All id and department fields are primitive int, so an absent value reads as 0 rather
         * than null. Take care with 0 wherever it could also be a real id.
         */
        private int fixWorkflowInfoId;
        private int fixId;
        private String fixStatusLookupCodeName;
        /**
         * The employee is held twice, as the int fixWorkflowEmployee and the text
         * fixWorkflowEmployeeName, and the department likewise as an id plus a name. Nothing here
         * keeps each pair consistent.
         */
        private int fixWorkflowEmployee;
        private String fixWorkflowEmployeeName;
        private int fixWorkflowDeptFlag;
        private int fixWorkflowDeptId;
        private String fixWorkflowDeptName;
        /**
         * Kept as text with no parsing, so its format is whatever the setter received, and sorting
         * by it is plain string ordering.
         */
        private String createdDateString;
        /**
         * A String rather than a boolean, so any text can be stored and callers must compare it
         * against the expected value themselves.
         */
        private String enableFlag;
        private int regsierId;
        private int createdByDept;
        private int lastUpdatedDept;
        /**
         * Present in DataEntity but not in IModuleWorkProgressBean.DataBean, which otherwise has
         * the same row fields.
         */
        private String fixWorkflowMemo;

        public int getFixWorkflowInfoId() {
            return fixWorkflowInfoId;
        }

        public void setFixWorkflowInfoId(int fixWorkflowInfoId) {
            this.fixWorkflowInfoId = fixWorkflowInfoId;
        }

        public int getFixId() {
            return fixId;
        }

        public void setFixId(int fixId) {
            this.fixId = fixId;
        }

        public String getFixStatusLookupCodeName() {
            return fixStatusLookupCodeName;
        }

        public void setFixStatusLookupCodeName(String fixStatusLookupCodeName) {
            this.fixStatusLookupCodeName = fixStatusLookupCodeName;
        }

        public int getFixWorkflowEmployee() {
            return fixWorkflowEmployee;
        }

        public void setFixWorkflowEmployee(int fixWorkflowEmployee) {
            this.fixWorkflowEmployee = fixWorkflowEmployee;
        }

        public String getFixWorkflowEmployeeName() {
            return fixWorkflowEmployeeName;
        }

        public void setFixWorkflowEmployeeName(String fixWorkflowEmployeeName) {
            this.fixWorkflowEmployeeName = fixWorkflowEmployeeName;
        }

        public int getFixWorkflowDeptFlag() {
            return fixWorkflowDeptFlag;
        }

        public void setFixWorkflowDeptFlag(int fixWorkflowDeptFlag) {
            this.fixWorkflowDeptFlag = fixWorkflowDeptFlag;
        }

        public int getFixWorkflowDeptId() {
            return fixWorkflowDeptId;
        }

        public void setFixWorkflowDeptId(int fixWorkflowDeptId) {
            this.fixWorkflowDeptId = fixWorkflowDeptId;
        }

        public String getFixWorkflowDeptName() {
            return fixWorkflowDeptName;
        }

        public void setFixWorkflowDeptName(String fixWorkflowDeptName) {
            this.fixWorkflowDeptName = fixWorkflowDeptName;
        }

        public String getCreatedDateString() {
            return createdDateString;
        }

        public void setCreatedDateString(String createdDateString) {
            this.createdDateString = createdDateString;
        }

        public String getEnableFlag() {
            return enableFlag;
        }

        public void setEnableFlag(String enableFlag) {
            this.enableFlag = enableFlag;
        }

        public int getRegsierId() {
            return regsierId;
        }

        public void setRegsierId(int regsierId) {
            this.regsierId = regsierId;
        }

        public int getCreatedByDept() {
            return createdByDept;
        }

        public void setCreatedByDept(int createdByDept) {
            this.createdByDept = createdByDept;
        }

        public int getLastUpdatedDept() {
            return lastUpdatedDept;
        }

        public void setLastUpdatedDept(int lastUpdatedDept) {
            this.lastUpdatedDept = lastUpdatedDept;
        }

        public String getFixWorkflowMemo() {
            return fixWorkflowMemo;
        }

        public void setFixWorkflowMemo(String fixWorkflowMemo) {
            this.fixWorkflowMemo = fixWorkflowMemo;
        }

    }
}
