/*
 * Wraps a list of DataBean rows with an int code, a message and two paging values. Each row is one
 * fix workflow entry with the fix and entry ids, a status name, the employee and the department as
 * id/name pairs, a creation date string, an enable flag, and creator and updater department ids.
 * The row fields match ILogisticsWorkProgressBean.DataEntity except for the memo, which has no
 * place here. All accessors read or write one field with no checks.
 */
package com.bradarel.konka.workorders.bean;

import java.util.List;

public class IModuleWorkProgressBean {

    private int code;
    private String msg;
    /**
     * Object-typed like totalRecord, so readers must check the runtime type before treating it as
     * a count.
     */
    private Object totalPage;
    private Object totalRecord;
    /**
     * Null until set. getData returns that same list, so edits made through it change the bean.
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

    public static class DataBean {

        /**
         * The int ids here and below default to 0 when never set, so 0 cannot signal absence apart
         * from a genuine zero id.
         */
        private int fixWorkflowInfoId;
        private int fixId;
        private String fixStatusLookupCodeName;
        private int fixWorkflowEmployee;
        /**
         * Pairs with the int fixWorkflowEmployee. The two are set independently, and nothing keeps
         * them in agreement.
         */
        private String fixWorkflowEmployeeName;
        /**
         * An int flag, unlike enableFlag, which is a String. No range is enforced, so any int
         * value is accepted.
         */
        private int fixWorkflowDeptFlag;
        private int fixWorkflowDeptId;
        private String fixWorkflowDeptName;
        /**
         * Stored as text with no date parsing or format check, so ordering by it is plain string
         * ordering.
         */
        private String createdDateString;
        /**
         * Free text rather than a boolean, so callers decide which values count as enabled.
         */
        private String enableFlag;
        private int regsierId;
        private int createdByDept;
        private int lastUpdatedDept;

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
    }
}
