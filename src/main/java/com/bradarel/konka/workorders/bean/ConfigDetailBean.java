/*
 * Wraps one DataBean record together with an int code, a message and two paging values. The record
 * is a flat set of string attributes such as size, product code, BOM number, produce year and
 * cycle, and Num/Desc pairs for motherboard, pbc board, soft, master chip, the two screen lines
 * and telecontroller. Nothing is computed or checked, and each accessor reads or writes one field
 * directly. Unlike the list-based wrappers beside it, data here is a single object rather than a
 * list.
 */
package com.bradarel.konka.workorders.bean;

public class ConfigDetailBean {

    /**
     * A single record, not a list, and it stays null until setData runs. Chained calls such as
     * getData().getSize() throw NullPointerException when no record was set.
     */
    private DataBean data;
    /**
     * A primitive int, so an unset code reads as 0 and cannot be told apart from an explicit 0.
     */
    private int code;
    private String msg;
    /**
     * Typed as Object, as is totalRecord, so any value type can be stored here. Readers must check
     * or cast the runtime type before using it as a number.
     */
    private Object totalPage;
    private Object totalRecord;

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

    public static class DataBean {

        /**
         * Every attribute is a String, including produceYear, produceCycle, bomNum and size, so no
         * numeric parsing or range check happens in this class.
         */
        private String size;
        private String dyMatnr;
        private String productCode;
        private String produceCycle;
        private String produceYear;
        private String bomNum;
        private String dyMaktx;
        private String ppMatnr;
        private String ppMaktx;
        /**
         * From here on, attributes come as Num/Desc pairs (motherboard, pbcBoard, soft,
         * masterChip, screenLine1, screenLine2, telecontroller), with platform the one unpaired
         * value among them. Each half of a pair is set on its own, and nothing keeps the two in
         * agreement.
         */
        private String motherboardNum;
        private String motherboardDesc;
        private String pbcBoardNum;
        private String pbcBoardDesc;
        private String softNum;
        private String softDesc;
        private String masterChipNum;
        private String masterChipDesc;
        private String platform;
        private String screenLineNum1;
        private String screenLineDesc1;
        private String screenLineNum2;
        /**
         * This field starts with a capital S, unlike its siblings, yet its accessors are
         * getScreenLineDesc2 and setScreenLineDesc2. The bean property is therefore
         * screenLineDesc2 while the field name is ScreenLineDesc2, and anything matching by field
         * name must use the capitalised form.
         */
        private String ScreenLineDesc2;
        private String telecontrollerNum;
        private String telecontrollerDesc;

        /**
         * The accessors are ordered differently from the field declarations. Order has no effect
         * on behaviour, so look up a member by name, not by position.
         */
        public String getProductCode() {
            return productCode;
        }

        public void setProductCode(String productCode) {
            this.productCode = productCode;
        }

        public String getBomNum() {
            return bomNum;
        }

        public void setBomNum(String bomNum) {
            this.bomNum = bomNum;
        }

        public String getProduceYear() {
            return produceYear;
        }

        public void setProduceYear(String produceYear) {
            this.produceYear = produceYear;
        }

        public String getProduceCycle() {
            return produceCycle;
        }

        public void setProduceCycle(String produceCycle) {
            this.produceCycle = produceCycle;
        }

        public String getSize() {
            return size;
        }

        public void setSize(String size) {
            this.size = size;
        }

        public String getDyMatnr() {
            return dyMatnr;
        }

        public void setDyMatnr(String dyMatnr) {
            this.dyMatnr = dyMatnr;
        }

        public String getDyMaktx() {
            return dyMaktx;
        }

        public void setDyMaktx(String dyMaktx) {
            this.dyMaktx = dyMaktx;
        }

        public String getPpMatnr() {
            return ppMatnr;
        }

        public void setPpMatnr(String ppMatnr) {
            this.ppMatnr = ppMatnr;
        }

        public String getPpMaktx() {
            return ppMaktx;
        }

        public void setPpMaktx(String ppMaktx) {
            this.ppMaktx = ppMaktx;
        }

        public String getMotherboardNum() {
            return motherboardNum;
        }

        public void setMotherboardNum(String motherboardNum) {
            this.motherboardNum = motherboardNum;
        }

        public String getMotherboardDesc() {
            return motherboardDesc;
        }

        public void setMotherboardDesc(String motherboardDesc) {
            this.motherboardDesc = motherboardDesc;
        }

        public String getPbcBoardNum() {
            return pbcBoardNum;
        }

        public void setPbcBoardNum(String pbcBoardNum) {
            this.pbcBoardNum = pbcBoardNum;
        }

        public String getPbcBoardDesc() {
            return pbcBoardDesc;
        }

        public void setPbcBoardDesc(String pbcBoardDesc) {
            this.pbcBoardDesc = pbcBoardDesc;
        }

        public String getSoftNum() {
            return softNum;
        }

        public void setSoftNum(String softNum) {
            this.softNum = softNum;
        }

        public String getSoftDesc() {
            return softDesc;
        }

        public void setSoftDesc(String softDesc) {
            this.softDesc = softDesc;
        }

        public String getMasterChipNum() {
            return masterChipNum;
        }

        public void setMasterChipNum(String masterChipNum) {
            this.masterChipNum = masterChipNum;
        }

        public String getMasterChipDesc() {
            return masterChipDesc;
        }

        public void setMasterChipDesc(String masterChipDesc) {
            this.masterChipDesc = masterChipDesc;
        }

        public String getPlatform() {
            return platform;
        }

        public void setPlatform(String platform) {
            this.platform = platform;
        }

        public String getScreenLineNum1() {
            return screenLineNum1;
        }

        public void setScreenLineNum1(String screenLineNum1) {
            this.screenLineNum1 = screenLineNum1;
        }

        public String getScreenLineDesc1() {
            return screenLineDesc1;
        }

        public void setScreenLineDesc1(String screenLineDesc1) {
            this.screenLineDesc1 = screenLineDesc1;
        }

        public String getScreenLineNum2() {
            return screenLineNum2;
        }

        public void setScreenLineNum2(String screenLineNum2) {
            this.screenLineNum2 = screenLineNum2;
        }

        public String getScreenLineDesc2() {
            return ScreenLineDesc2;
        }

        /**
         * The parameter shadows the field of the same capitalised name, so the this. qualifier is
         * what makes the assignment reach the field.
         */
        public void setScreenLineDesc2(String ScreenLineDesc2) {
            this.ScreenLineDesc2 = ScreenLineDesc2;
        }

        public String getTelecontrollerNum() {
            return telecontrollerNum;
        }

        public void setTelecontrollerNum(String telecontrollerNum) {
            this.telecontrollerNum = telecontrollerNum;
        }

        public String getTelecontrollerDesc() {
            return telecontrollerDesc;
        }

        public void setTelecontrollerDesc(String telecontrollerDesc) {
            this.telecontrollerDesc = telecontrollerDesc;
        }
    }
}
