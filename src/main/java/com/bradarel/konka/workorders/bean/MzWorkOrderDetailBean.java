/*
 * Carries one work-order detail response: an envelope of code, msg and two paging values, wrapping
 * a single DataBean record made of plain strings and ints. Every accessor only stores or returns
 * its field, with no parsing, defaults or validation, so any checks fall to the code that reads
 * the bean. Field names matter, because the existing comment ties at least one field's spelling to
 * its JSON key, and renaming a field can stop it from being filled. Dates, codes and flags all
 * stay as the raw strings they were set to.
 */
package com.bradarel.konka.workorders.bean;

public class MzWorkOrderDetailBean {

    /**
     * The single detail record. It stays null until setData is called, so callers must check it
     * before reading any of its fields.
     */
    private DataBean data;
    /**
     * Reads 0 when never set, so a 0 here cannot be told apart from an unset code. Nothing in this
     * class interprets its value.
     */
    private int code;
    private String msg;

    /**
     * Typed as Object, so it can hold whatever value it is given, including null. Readers must
     * check the runtime type before casting.
     */
    private Object totalPage;
    /**
     * Works like totalPage: no numeric type is imposed, so a caller that expects a number must
     * test and cast the value itself.
     */
    private Object totalRecord;

    /**
     * Returns the stored record itself, not a copy, so setters called on the result change this
     * bean's data.
     */
    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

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
     * One flat record of the detail. Every member is an independent field with its own getter and
     * setter, and nothing keeps related fields in step.
     */
    public static class DataBean {

        /**
         * One of three separate emei number fields, alongside mzEmeiNum and pcbiEmeiNum. Setting
         * one never changes the others.
         */
        private String emeiNum;
        /**
         * Kept as the raw string it was set to, with no date format parsed or checked. The same
         * holds for mzCreateDate, lastUpdatedDateString, createdDate and pcbiCreateDate.
         */
        private String buyDate;
        /**
         * The code and its display name are stored separately, so setting fixTypeCode does not
         * update fixTypeCodeName and callers must set both to keep them matching. The same holds
         * for the fixObjectCode, mzFactoryCode, waiGuanChuPanCode, pcbiFactoryCode and
         * statusLookupCode pairs.
         */
        private String fixTypeCode;
        private String fixTypeCodeName;


        private String seriesName;
        private String fixObjectCode;
        private String fixObjectCodeName;
        private String sizeCode;
        private String mzEmeiNum;
        private String mzFactoryCodeName;
        private String mzNum;

        /**
         * Together with mzEmeiNum, mzFactoryCodeName and mzNum above, these mz-prefixed fields
         * parallel the pcbi-prefixed ones at the end, except that mzNum has no pcbi counterpart.
         * The two groups are set and read separately, so a caller copying values between them must
         * do it field by field.
         */
        private String mzMaterialCode;
        private String mzModel;
        private String mzFactoryCode;
        private String mzCreateDate;
        private String netAcceptName;//网点 验收人
        /**
         * A string code. The int faultPartId further down is a separate field, so setting one
         * leaves the other unchanged. faultReasonCode and faultReasonId behave the same way.
         */
        private String faultPartCode;
        private String faultPhenomenaCode1;
        private String faultReasonCode;

        private String faultRemark;
        /**
         * Holds the last-update time only as text; this record has no date-typed field for it.
         */
        private String lastUpdatedDateString;
        private String recordCreateMan;
        /**
         * A string status code. Its readable name sits in the capitalised StatusLookupCodeName
         * field below and is stored independently.
         */
        private String statusLookupCode;
        // JSON key starts with an upper-case letter
        private String StatusLookupCodeName;

        private String waiGuanChuPanCode;
        private String waiGuanChuPanCodeName;





        private String sourceFixNum;
        private String toBatchNum;
        private String productName;

        /**
         * Reads 0 when never set, so a 0 from getFaultPartId() may mean there was no value. The
         * same holds for faultReasonId, regsierId, createdByDept and lastUpdatedDept.
         */
        private int faultPartId;
        private int faultReasonId;
        private String wlNum;

        /**
         * Held as a string rather than a boolean, so callers compare the raw text themselves.
         */
        private String enableFlag;//	是否启用
        private int regsierId;//	注册人	Y	Integer

        private int createdByDept;//	创建单位	N	Integer
        private String createdDate;//	创建时间	N	String

        private int lastUpdatedDept;//	上次修改单位	N	Integer

        /**
         * Plain text held exactly as set; nothing here imposes any structure on it.
         */
        private String returnString;
        private String scApproveName;//审核人名称
        /**
         * The pcbi-prefixed fields from here on mirror the mz-prefixed group above and are
         * likewise only stored and returned.
         */
        private String pcbiMaterialCode;
        private String pcbiModel;
        private String pcbiEmeiNum;
        private String pcbiFactoryCode;
        private String pcbiFactoryCodeName;
        private String pcbiCreateDate;

        public int getFaultReasonId() {
            return faultReasonId;
        }

        public void setFaultReasonId(int faultReasonId) {
            this.faultReasonId = faultReasonId;
        }

        public int getFaultPartId() {
            return faultPartId;
        }

        public void setFaultPartId(int faultPartId) {
            this.faultPartId = faultPartId;
        }

        public String getToBatchNum() {
            return toBatchNum;
        }

        public void setToBatchNum(String toBatchNum) {
            this.toBatchNum = toBatchNum;
        }

        public String getMzNum() {
            return mzNum;
        }

        public void setMzNum(String mzNum) {
            this.mzNum = mzNum;
        }

        public String getSourceFixNum() {
            return sourceFixNum;
        }

        public void setSourceFixNum(String sourceFixNum) {
            this.sourceFixNum = sourceFixNum;
        }

        public String getScApproveName() {
            return scApproveName;
        }

        public void setScApproveName(String scApproveName) {
            this.scApproveName = scApproveName;
        }

        public String getNetAcceptName() {
            return netAcceptName;
        }

        public void setNetAcceptName(String netAcceptName) {
            this.netAcceptName = netAcceptName;
        }

        public String getSeriesName() {
            return seriesName;
        }

        public void setSeriesName(String seriesName) {
            this.seriesName = seriesName;
        }

        public String getProductName() {
            return productName;
        }

        public void setProductName(String productName) {
            this.productName = productName;
        }

        public String getEmeiNum() {
            return emeiNum;
        }

        public void setEmeiNum(String emeiNum) {
            this.emeiNum = emeiNum;
        }

        public String getBuyDate() {
            return buyDate;
        }

        public void setBuyDate(String buyDate) {
            this.buyDate = buyDate;
        }

        public String getFixTypeCode() {
            return fixTypeCode;
        }

        public void setFixTypeCode(String fixTypeCode) {
            this.fixTypeCode = fixTypeCode;
        }

        public String getFixTypeCodeName() {
            return fixTypeCodeName;
        }

        public void setFixTypeCodeName(String fixTypeCodeName) {
            this.fixTypeCodeName = fixTypeCodeName;
        }

        public String getFixObjectCode() {
            return fixObjectCode;
        }

        public void setFixObjectCode(String fixObjectCode) {
            this.fixObjectCode = fixObjectCode;
        }

        public String getFixObjectCodeName() {
            return fixObjectCodeName;
        }

        public void setFixObjectCodeName(String fixObjectCodeName) {
            this.fixObjectCodeName = fixObjectCodeName;
        }

        public String getSizeCode() {
            return sizeCode;
        }

        public void setSizeCode(String sizeCode) {
            this.sizeCode = sizeCode;
        }

        public String getMzMaterialCode() {
            return mzMaterialCode;
        }

        public void setMzMaterialCode(String mzMaterialCode) {
            this.mzMaterialCode = mzMaterialCode;
        }

        public String getMzModel() {
            return mzModel;
        }

        public void setMzModel(String mzModel) {
            this.mzModel = mzModel;
        }

        public String getMzEmeiNum() {
            return mzEmeiNum;
        }

        public void setMzEmeiNum(String mzEmeiNum) {
            this.mzEmeiNum = mzEmeiNum;
        }

        public String getMzFactoryCode() {
            return mzFactoryCode;
        }

        public void setMzFactoryCode(String mzFactoryCode) {
            this.mzFactoryCode = mzFactoryCode;
        }

        public String getMzFactoryCodeName() {
            return mzFactoryCodeName;
        }

        public void setMzFactoryCodeName(String mzFactoryCodeName) {
            this.mzFactoryCodeName = mzFactoryCodeName;
        }

        public String getMzCreateDate() {
            return mzCreateDate;
        }

        public void setMzCreateDate(String mzCreateDate) {
            this.mzCreateDate = mzCreateDate;
        }

        public String getPcbiMaterialCode() {
            return pcbiMaterialCode;
        }

        public void setPcbiMaterialCode(String pcbiMaterialCode) {
            this.pcbiMaterialCode = pcbiMaterialCode;
        }

        public String getPcbiModel() {
            return pcbiModel;
        }

        public void setPcbiModel(String pcbiModel) {
            this.pcbiModel = pcbiModel;
        }

        public String getPcbiEmeiNum() {
            return pcbiEmeiNum;
        }

        public void setPcbiEmeiNum(String pcbiEmeiNum) {
            this.pcbiEmeiNum = pcbiEmeiNum;
        }

        public String getPcbiFactoryCode() {
            return pcbiFactoryCode;
        }

        public void setPcbiFactoryCode(String pcbiFactoryCode) {
            this.pcbiFactoryCode = pcbiFactoryCode;
        }

        public String getPcbiFactoryCodeName() {
            return pcbiFactoryCodeName;
        }

        public void setPcbiFactoryCodeName(String pcbiFactoryCodeName) {
            this.pcbiFactoryCodeName = pcbiFactoryCodeName;
        }

        public String getPcbiCreateDate() {
            return pcbiCreateDate;
        }

        public void setPcbiCreateDate(String pcbiCreateDate) {
            this.pcbiCreateDate = pcbiCreateDate;
        }

        public String getWaiGuanChuPanCode() {
            return waiGuanChuPanCode;
        }

        public void setWaiGuanChuPanCode(String waiGuanChuPanCode) {
            this.waiGuanChuPanCode = waiGuanChuPanCode;
        }

        public String getWaiGuanChuPanCodeName() {
            return waiGuanChuPanCodeName;
        }

        public void setWaiGuanChuPanCodeName(String waiGuanChuPanCodeName) {
            this.waiGuanChuPanCodeName = waiGuanChuPanCodeName;
        }

        public String getFaultPhenomenaCode1() {
            return faultPhenomenaCode1;
        }

        public void setFaultPhenomenaCode1(String faultPhenomenaCode1) {
            this.faultPhenomenaCode1 = faultPhenomenaCode1;
        }

        public String getFaultReasonCode() {
            return faultReasonCode;
        }

        public void setFaultReasonCode(String faultReasonCode) {
            this.faultReasonCode = faultReasonCode;
        }

        public String getFaultPartCode() {
            return faultPartCode;
        }

        public void setFaultPartCode(String faultPartCode) {
            this.faultPartCode = faultPartCode;
        }

        public String getFaultRemark() {
            return faultRemark;
        }

        public void setFaultRemark(String faultRemark) {
            this.faultRemark = faultRemark;
        }

        public String getStatusLookupCode() {
            return statusLookupCode;
        }

        public void setStatusLookupCode(String statusLookupCode) {
            this.statusLookupCode = statusLookupCode;
        }

        public String getStatusLookupCodeName() {
            return StatusLookupCodeName;
        }

        /**
         * The parameter has the same capitalised spelling as the field, so the this. prefix is
         * needed; without it the parameter would be assigned to itself and the field would stay
         * unchanged.
         */
        public void setStatusLookupCodeName(String StatusLookupCodeName) {
            this.StatusLookupCodeName = StatusLookupCodeName;
        }

        public String getRecordCreateMan() {
            return recordCreateMan;
        }

        public void setRecordCreateMan(String recordCreateMan) {
            this.recordCreateMan = recordCreateMan;
        }

        public String getReturnString() {
            return returnString;
        }

        public void setReturnString(String returnString) {
            this.returnString = returnString;
        }

        public String getLastUpdatedDateString() {
            return lastUpdatedDateString;
        }

        public void setLastUpdatedDateString(String lastUpdatedDateString) {
            this.lastUpdatedDateString = lastUpdatedDateString;
        }

        public String getWlNum() {
            return wlNum;
        }

        public void setWlNum(String wlNum) {
            this.wlNum = wlNum;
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

        public String getCreatedDate() {
            return createdDate;
        }

        public void setCreatedDate(String createdDate) {
            this.createdDate = createdDate;
        }

        /**
         * Returns 0 when the setter was never called, as createdByDept does.
         */
        public int getLastUpdatedDept() {
            return lastUpdatedDept;
        }

        public void setLastUpdatedDept(int lastUpdatedDept) {
            this.lastUpdatedDept = lastUpdatedDept;
        }
    }
}
