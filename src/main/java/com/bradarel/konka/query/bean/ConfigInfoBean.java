/*
 * Holds one product's configuration as plain strings: product and BOM codes, production year,
 * cycle and size, then a code and description pair for each component. Every field starts null and
 * is read and written only through its getter and setter. These store and return values as given,
 * with no validation or copying. The class is Serializable, and since every field is a String the
 * whole object can be written with Java serialization.
 */
package com.bradarel.konka.query.bean;

import java.io.Serializable;

/**
 * Only the implicit no-argument constructor exists, so an instance is filled by calling setters
 * one field at a time.
 */
public class ConfigInfoBean implements Serializable {
    private String productCode;// 商品编码
    private String bomNum;// BOM编码
    /**
     * Year, cycle and size are kept as strings, so no number parsing or range checking happens
     * here.
     */
    private String produceYear;// 生产年份
    private String produceCycle;// 生产周期
    private String size;// 尺寸
    /**
     * From here on, fields come in pairs of a code field followed by its description field. Each
     * field is set on its own, so one half of a pair may be null while the other is filled.
     */
    private String dyMatnr;// 电源-编码
    private String dyMaktx;// 电源-描述
    private String ppMatnr;// 屏排-编码
    private String ppMaktx;// 屏排-描述
    private String motherboardNum;// 主板-编码
    private String motherboardDesc;// 主板-描述
    private String pbcBoardNum;// 副板-编码
    private String pbcBoardDesc;// 副板-描述
    private String softNum;// 软件-编码
    private String softDesc;// 软件-描述
    private String masterChipNum;// 主芯片-编码
    private String masterChipDesc;// 主芯片-描述
    /**
     * platform is the only component field without a paired code or description.
     */
    private String platform;// 平台
    private String screenLineNum1;// 排线/LVDS线1-编码
    private String screenLineDesc1;// 排线/LVDS线1-描述
    private String screenLineNum2;// 排线/LVDS线2-编码
    /**
     * This field name begins with an uppercase S, unlike its neighbours, but its accessors are
     * still named getScreenLineDesc2 and setScreenLineDesc2.
     */
    private String ScreenLineDesc2;// 排线/LVDS线2-描述
    private String telecontrollerNum;// 遥控器-编码
    private String telecontrollerDesc;// 遥控器-描述

    /**
     * Getters return the stored reference, so an unset field gives null rather than an empty
     * string.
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

    /**
     * Reads the uppercase ScreenLineDesc2 field; there is no lowercase field of that name.
     */
    public String getScreenLineDesc2() {
        return ScreenLineDesc2;
    }

    /**
     * No this prefix is needed here: the parameter name differs from the field only in the case of
     * its first letter, and Java treats that as a different name.
     */
    public void setScreenLineDesc2(String screenLineDesc2) {
        ScreenLineDesc2 = screenLineDesc2;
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

    /**
     * Nothing in this class derives a description from its code; each value is stored exactly as
     * given.
     */
    public void setTelecontrollerDesc(String telecontrollerDesc) {
        this.telecontrollerDesc = telecontrollerDesc;
    }
}
