/*
 * Holds a query response made of a status string, a message and a list of ResultListBean rows,
 * shaped like the sample in the class comment. Each accessor stores or returns its field directly,
 * with no checks. The list is handed out as the same object, so changes made through
 * getResultList() show up in the bean. Rows keep ids, counts and departments as ints, and people
 * and dates as strings.
 */
package com.bradarel.konka.workorders.bean;

import java.util.List;

public class QueryUsedMaterialInfoBean {

    /**
     * sucState : 1
     * retMsg : 1
     * resultList : [{"id":"1","ckNum":"","fixNum":"ewrwer123","billType":"月结单","wlSl":"1234567","enableFlag":"Y","regsierId":"","createdByDept":"","createdByEmployee":"","createdDate":"","lastUpdatedEmployee":"","lastUpdatedDept":"","lastUpdatedDate":""}]
     */

    private String sucState;
    /**
     * Message text, kept exactly as set. Nothing here links it to sucState.
     */
    private String retMsg;
    /**
     * Stays null until setResultList is called, so an unset bean differs from one that holds an
     * empty list. Callers should check for null before iterating.
     */
    private List<ResultListBean> resultList;

    public String getSucState() {
        return sucState;
    }

    public void setSucState(String sucState) {
        this.sucState = sucState;
    }

    public String getRetMsg() {
        return retMsg;
    }

    public void setRetMsg(String retMsg) {
        this.retMsg = retMsg;
    }

    public List<ResultListBean> getResultList() {
        return resultList;
    }

    /**
     * Stores the given list reference, not a copy, so later changes to the caller's list are
     * visible through this bean.
     */
    public void setResultList(List<ResultListBean> resultList) {
        this.resultList = resultList;
    }

    /**
     * One row of the result list. Besides the keys shown in the sample, it also declares wdNum and
     * wlNum.
     */
    public static class ResultListBean {
        /**
         * id : 1
         * ckNum :
         * fixNum : ewrwer123
         * billType : 月结单
         * wlSl : 1234567
         * enableFlag : Y
         * regsierId :
         * createdByDept :
         * createdByEmployee :
         * createdDate :
         * lastUpdatedEmployee :
         * lastUpdatedDept :
         * lastUpdatedDate :
         */

        private int id;
        private String wdNum;
        private String ckNum;
        private String wlNum;
        private String fixNum;
        private String billType;
        /**
         * Held as an int, so it reads 0 when never set and cannot hold a value outside the int
         * range.
         */
        private int wlSl;
        private String enableFlag;
        /**
         * Like createdByDept and lastUpdatedDept, this is an int that reads 0 when unset. The
         * matching createdByEmployee and lastUpdatedEmployee fields are strings that read null
         * instead.
         */
        private int regsierId;
        private String createdByEmployee;
        private int createdByDept;
        /**
         * The date is kept as a raw string. Neither this field nor lastUpdatedDate is parsed or
         * checked here.
         */
        private String createdDate;
        private String lastUpdatedEmployee;
        private int lastUpdatedDept;
        private String lastUpdatedDate;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getWdNum() {
            return wdNum;
        }

        public void setWdNum(String wdNum) {
            this.wdNum = wdNum;
        }

        public String getCkNum() {
            return ckNum;
        }

        public void setCkNum(String ckNum) {
            this.ckNum = ckNum;
        }

        public String getWlNum() {
            return wlNum;
        }

        public void setWlNum(String wlNum) {
            this.wlNum = wlNum;
        }

        public String getFixNum() {
            return fixNum;

        }


        public void setFixNum(String fixNum) {
            this.fixNum = fixNum;
        }

        public String getBillType() {
            return billType;
        }

        public void setBillType(String billType) {
            this.billType = billType;
        }

        /**
         * Returns the stored int as is. A 0 can mean either a real zero or a value that was never
         * set.
         */
        public int getWlSl() {
            return wlSl;
        }

        public void setWlSl(int wlSl) {
            this.wlSl = wlSl;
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

        public String getCreatedByEmployee() {
            return createdByEmployee;
        }

        public void setCreatedByEmployee(String createdByEmployee) {
            this.createdByEmployee = createdByEmployee;
        }

        public int getCreatedByDept() {
            return createdByDept;
        }

        public void setCreatedByDept(int createdByDept) {
            this.createdByDept = createdByDept;
        }

        public String getCreatedDate() {
            return createdDate;
        }

        public void setCreatedDate(String createdDate) {
            this.createdDate = createdDate;
        }

        public String getLastUpdatedEmployee() {
            return lastUpdatedEmployee;
        }

        public void setLastUpdatedEmployee(String lastUpdatedEmployee) {
            this.lastUpdatedEmployee = lastUpdatedEmployee;
        }

        public int getLastUpdatedDept() {
            return lastUpdatedDept;
        }

        public void setLastUpdatedDept(int lastUpdatedDept) {
            this.lastUpdatedDept = lastUpdatedDept;
        }

        public String getLastUpdatedDate() {
            return lastUpdatedDate;
        }

        /**
         * Accepts any string, including null or empty, without checks.
         */
        public void setLastUpdatedDate(String lastUpdatedDate) {
            this.lastUpdatedDate = lastUpdatedDate;
        }
    }
}
