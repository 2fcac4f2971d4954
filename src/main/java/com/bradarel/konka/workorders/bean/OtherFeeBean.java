/*
 * Holds one entered fee and its remark as two package-visible strings, with no parsing or
 * validation of the fee.
 */
package com.bradarel.konka.workorders.bean;

public class OtherFeeBean {
    String inputFee;
    String inputRemark;

    public String getInputRemark() {
        return inputRemark;
    }

    public void setInputRemark(String inputRemark) {
        this.inputRemark = inputRemark;
    }

    public String getInputFee() {
        return inputFee;
    }

    public void setInputFee(String inputFee) {
        this.inputFee = inputFee;
    }
}
