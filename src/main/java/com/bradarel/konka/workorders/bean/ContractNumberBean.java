/*
 * Wraps a list of DataBean rows with an int code, a message and two paging values. Each row holds
 * an int id, string identifiers, two double prices, purchaser and provider names, region names, an
 * attachment, a remark, and a status code plus a status name. The outer class is a plain holder.
 * Only the row class implements Serializable, so rows can be written with Java serialization on
 * their own but the wrapper cannot. All accessors read or write one field with no checks.
 */
package com.bradarel.konka.workorders.bean;

import java.io.Serializable;
import java.util.List;

public class ContractNumberBean {

    private int code;
    private String msg;
    /**
     * Object-typed, so the held value may be of any runtime type and must be checked before
     * numeric use; the same holds for totalRecord.
     */
    private Object totalPage;
    private Object totalRecord;
    /**
     * Null until set. getData returns this same list, so a caller that adds or removes rows
     * changes the bean's contents.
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
     * No serialVersionUID is declared, so the JVM derives one from the class shape. Adding,
     * removing or retyping a field changes it and stops older serialized rows from being read
     * back.
     */
    public static class DataBean implements Serializable{

        /**
         * Field names are upper case with underscores. JavaBeans introspection keeps a name like
         * HTXS_ID unchanged when its first two letters are capitals, so property names derived
         * from the accessors match these field names.
         */
        private int HTXS_ID;
        /**
         * Unlike HTXS_ID, YBHTXS_NUM and CONTRACT_ID are strings, so they keep any leading zeros
         * or letters exactly as given.
         */
        private String YBHTXS_NUM;
        private String CONTRACT_ID;
        /**
         * Both prices are primitive doubles, so an unset price reads as 0.0 and cannot be told
         * apart from a real zero; like HTXS_ID, they can never be null.
         */
        private double CONTRACT_PRICE;
        private double RETAIL_PRICE;
        private String PURCHASER_NAME;
        private String PURCHASER_MOBILE;
        private String SERVICE_PROVIDER_NAME;
        private String EMEI_NUM;
        private String WARRANTY_SERVICE_NAME;
        private String REMARK;
        private String SHENGMC;
        private String SHIMC;
        private String QUXIANMC;
        private String QUXIANDZ;
        private String ATTACHMENT;
        private String PRODUCT_TYPE_NUM;
        private String SERIES_NAME;
        /**
         * Status is kept twice, as CONTRACT_STATUS and CONTRACT_STATUS_NAME. The class does not
         * tie them together, so a caller that changes one must set the other itself.
         */
        private String CONTRACT_STATUS;
        private String CONTRACT_STATUS_NAME;

        public int getHTXS_ID() {
            return HTXS_ID;
        }

        public void setHTXS_ID(int HTXS_ID) {
            this.HTXS_ID = HTXS_ID;
        }

        public String getYBHTXS_NUM() {
            return YBHTXS_NUM;
        }

        public void setYBHTXS_NUM(String YBHTXS_NUM) {
            this.YBHTXS_NUM = YBHTXS_NUM;
        }

        public String getCONTRACT_STATUS() {
            return CONTRACT_STATUS;
        }

        public void setCONTRACT_STATUS(String CONTRACT_STATUS) {
            this.CONTRACT_STATUS = CONTRACT_STATUS;
        }

        public String getCONTRACT_STATUS_NAME() {
            return CONTRACT_STATUS_NAME;
        }

        public void setCONTRACT_STATUS_NAME(String CONTRACT_STATUS_NAME) {
            this.CONTRACT_STATUS_NAME = CONTRACT_STATUS_NAME;
        }

        public String getSERVICE_PROVIDER_NAME() {
            return SERVICE_PROVIDER_NAME;
        }

        public void setSERVICE_PROVIDER_NAME(String SERVICE_PROVIDER_NAME) {
            this.SERVICE_PROVIDER_NAME = SERVICE_PROVIDER_NAME;
        }

        public String getWARRANTY_SERVICE_NAME() {
            return WARRANTY_SERVICE_NAME;
        }

        public void setWARRANTY_SERVICE_NAME(String WARRANTY_SERVICE_NAME) {
            this.WARRANTY_SERVICE_NAME = WARRANTY_SERVICE_NAME;
        }

        public String getPURCHASER_NAME() {
            return PURCHASER_NAME;
        }

        public void setPURCHASER_NAME(String PURCHASER_NAME) {
            this.PURCHASER_NAME = PURCHASER_NAME;
        }

        public String getPURCHASER_MOBILE() {
            return PURCHASER_MOBILE;
        }

        public void setPURCHASER_MOBILE(String PURCHASER_MOBILE) {
            this.PURCHASER_MOBILE = PURCHASER_MOBILE;
        }

        public String getCONTRACT_ID() {
            return CONTRACT_ID;
        }

        public void setCONTRACT_ID(String CONTRACT_ID) {
            this.CONTRACT_ID = CONTRACT_ID;
        }

        public double getCONTRACT_PRICE() {
            return CONTRACT_PRICE;
        }

        public void setCONTRACT_PRICE(double CONTRACT_PRICE) {
            this.CONTRACT_PRICE = CONTRACT_PRICE;
        }

        public double getRETAIL_PRICE() {
            return RETAIL_PRICE;
        }

        public void setRETAIL_PRICE(double RETAIL_PRICE) {
            this.RETAIL_PRICE = RETAIL_PRICE;
        }

        public String getSERIES_NAME() {
            return SERIES_NAME;
        }

        public void setSERIES_NAME(String SERIES_NAME) {
            this.SERIES_NAME = SERIES_NAME;
        }

        public String getPRODUCT_TYPE_NUM() {
            return PRODUCT_TYPE_NUM;
        }

        public void setPRODUCT_TYPE_NUM(String PRODUCT_TYPE_NUM) {
            this.PRODUCT_TYPE_NUM = PRODUCT_TYPE_NUM;
        }

        public String getEMEI_NUM() {
            return EMEI_NUM;
        }

        public void setEMEI_NUM(String EMEI_NUM) {
            this.EMEI_NUM = EMEI_NUM;
        }

        public String getSHENGMC() {
            return SHENGMC;
        }

        public void setSHENGMC(String SHENGMC) {
            this.SHENGMC = SHENGMC;
        }

        public String getSHIMC() {
            return SHIMC;
        }

        public void setSHIMC(String SHIMC) {
            this.SHIMC = SHIMC;
        }

        public String getQUXIANMC() {
            return QUXIANMC;
        }

        public void setQUXIANMC(String QUXIANMC) {
            this.QUXIANMC = QUXIANMC;
        }

        public String getQUXIANDZ() {
            return QUXIANDZ;
        }

        public void setQUXIANDZ(String QUXIANDZ) {
            this.QUXIANDZ = QUXIANDZ;
        }

        public String getREMARK() {
            return REMARK;
        }

        public void setREMARK(String REMARK) {
            this.REMARK = REMARK;
        }

        public String getATTACHMENT() {
            return ATTACHMENT;
        }

        public void setATTACHMENT(String ATTACHMENT) {
            this.ATTACHMENT = ATTACHMENT;
        }
    }
}
