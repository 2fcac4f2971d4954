package com.bradarel.konka.workorders.bean;

/**
 * One row of the option picker (NextDetailActivity): the name and id of a fault phenomenon, fault
 * reason or fix type, and whether it has a next level ("T").
 */
public class OptionDetailBean {

    private String faultTypeName;
    private int faultTypeId;
    private String hasChildrenFlag;

    public String getFaultTypeName() {
        return faultTypeName;
    }

    public void setFaultTypeName(String faultTypeName) {
        this.faultTypeName = faultTypeName;
    }

    public int getFaultTypeId() {
        return faultTypeId;
    }

    public void setFaultTypeId(int faultTypeId) {
        this.faultTypeId = faultTypeId;
    }

    public String getHasChildrenFlag() {
        return hasChildrenFlag;
    }

    public void setHasChildrenFlag(String hasChildrenFlag) {
        this.hasChildrenFlag = hasChildrenFlag;
    }
}
