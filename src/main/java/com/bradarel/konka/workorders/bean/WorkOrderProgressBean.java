/*
 * Holds a status code, a message, two untyped paging values and a list of workflow entries, with
 * getters and setters only. Each entry pairs int identifiers with String names, a memo, a date
 * string and a flag. Values are stored and returned as given, with no copying or checks.
 */
package com.bradarel.konka.workorders.bean;

import java.util.List;

/**
 * Unlike the other envelope types, its data field is a list of entries rather than a single
 * record.
 */
public class WorkOrderProgressBean {

    private int code;
    private String msg;
    /**
     * Untyped paging values that are null by default. Check the runtime type before casting.
     */
    private Object totalPage;
    private Object totalRecord;
    /**
     * Null until setData is called, so callers should treat null and an empty list as separate
     * cases before iterating.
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

    /**
     * Returns the stored list itself, so changes made through it, or through the list passed to
     * setData, affect this bean.
     */
    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * Each entry holds int identifiers and String labels. The getters are listed in a different
     * order from the fields, which has no effect on behaviour.
     */
    public static class DataBean {

        /**
         * An int here, while DataEntity in WlWorkOrderDetailBean holds fixId as a String. Linking
         * the two needs a conversion, and an unset value reads as 0.
         */
        private int fixId;
        private String fixStatusLookupCodeName;
        private int fixWorkflowEmployee;
        private String fixWorkflowEmployeeName;
        /**
         * Numeric, not boolean, so its meaning rests on the value stored. It defaults to 0.
         */
        private int fixWorkflowDeptFlag;
        private int fixWorkflowDeptId;
        private String fixWorkflowDeptName;
        private String fixWorkflowMemo;
        private int regsierId;
        private int createdByDept;
        private int lastUpdatedDept;
        /**
         * A date kept as text and never parsed here. It is null until set.
         */
        private String createdDateString;
        /**
         * Unlike the numeric fields around it, this flag is a String, so checks compare exact
         * text.
         */
        private String enableFlag;
        private int fixWorkflowInfoId;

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
