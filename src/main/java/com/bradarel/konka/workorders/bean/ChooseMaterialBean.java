/*
 * Holds a status string, a message string and a list of ResultListBean rows, where each row
 * carries four string values. Every method is a plain getter or setter that reads or writes one
 * field, with no validation and no defaults beyond null.
 */
package com.bradarel.konka.workorders.bean;

import java.util.List;

public class ChooseMaterialBean {

    private String sucState;
    private String retMsg;
    /**
     * Stays null until setResultList is called. The getter hands back the stored list itself, so
     * any change made through it is seen by every holder of this bean.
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

    public void setResultList(List<ResultListBean> resultList) {
        this.resultList = resultList;
    }

    public static class ResultListBean {

        /**
         * Accessor-based property names come out as xiaoshouwlms, xiaoshouwlbm and xiaoshouwlsl,
         * while field-based access sees the daohuo names; only ckNum has the same name both ways.
         */
        private String daohuowlms;
        private String ckNum;
        private String daohuowlbm;
        private String daohuowlsl;

        // The xiaoshou* accessors read and write the daohuo* fields.
        public String getXiaoshouwlbm() {
            return daohuowlbm;
        }

        public void setXiaoshouwlbm(String xiaoshouwlbm) {
            this.daohuowlbm = xiaoshouwlbm;
        }

        public String getCkNum() {
            return ckNum;
        }

        public void setCkNum(String ckNum) {
            this.ckNum = ckNum;
        }

        public String getXiaoshouwlsl() {
            return daohuowlsl;
        }

        public void setXiaoshouwlsl(String xiaoshouwlsl) {
            this.daohuowlsl = xiaoshouwlsl;
        }

        public String getXiaoshouwlms() {
            return daohuowlms;
        }

        public void setXiaoshouwlms(String xiaoshouwlms) {
            this.daohuowlms = xiaoshouwlms;
        }
    }
}
