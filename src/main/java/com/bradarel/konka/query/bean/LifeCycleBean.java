/*
 * Carries one product's lifecycle lookup as strings: an EMEI number followed by five value fields,
 * each paired with a companion Prop field. All fields are independent, start null and pass through
 * their getters and setters unchanged. Nothing links a value to its Prop or checks either one.
 */
package com.bradarel.konka.query.bean;

import java.io.Serializable;

/**
 * Only the implicit no-argument constructor exists, so each of the thirteen fields is filled by a
 * separate setter call.
 */
public class LifeCycleBean implements Serializable {
    /**
     * emeiNum is the only field without a Prop companion.
     */
    private String emeiNum;// EMEI号
    private String productCode;// 商品编号
    private String productCodeProp;// 商品编号属性
    private String productName;// 商品名称
    private String productNameProp;// 商品名称属性
    private String systemPlatform;// 系统平台
    private String systemPlatformProp;// 系统平台属性
    /**
     * The three info slots are fixed fields rather than a list, so a fourth entry has no place in
     * this object.
     */
    private String info1;// 信息1
    private String info1Prop;// 信息1属性
    private String info2;// 信息2
    private String info2Prop;// 信息2属性
    private String info3;// 信息3
    private String info3Prop;// 信息3属性

    /**
     * Getters return exactly what was set, null included.
     */
    public String getEmeiNum() {
        return emeiNum;
    }

    public void setEmeiNum(String emeiNum) {
        this.emeiNum = emeiNum;
    }

    public String getProductCode() {
        return productCode;
    }

    public void setProductCode(String productCode) {
        this.productCode = productCode;
    }

    public String getProductCodeProp() {
        return productCodeProp;
    }

    public void setProductCodeProp(String productCodeProp) {
        this.productCodeProp = productCodeProp;
    }

    public String getProductName() {
        return productName;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public String getProductNameProp() {
        return productNameProp;
    }

    public void setProductNameProp(String productNameProp) {
        this.productNameProp = productNameProp;
    }

    public String getSystemPlatform() {
        return systemPlatform;
    }

    public void setSystemPlatform(String systemPlatform) {
        this.systemPlatform = systemPlatform;
    }

    public String getSystemPlatformProp() {
        return systemPlatformProp;
    }

    public void setSystemPlatformProp(String systemPlatformProp) {
        this.systemPlatformProp = systemPlatformProp;
    }

    public String getInfo1() {
        return info1;
    }

    public void setInfo1(String info1) {
        this.info1 = info1;
    }

    public String getInfo1Prop() {
        return info1Prop;
    }

    public void setInfo1Prop(String info1Prop) {
        this.info1Prop = info1Prop;
    }

    public String getInfo2() {
        return info2;
    }

    public void setInfo2(String info2) {
        this.info2 = info2;
    }

    public String getInfo2Prop() {
        return info2Prop;
    }

    public void setInfo2Prop(String info2Prop) {
        this.info2Prop = info2Prop;
    }

    public String getInfo3() {
        return info3;
    }

    public void setInfo3(String info3) {
        this.info3 = info3;
    }

    public String getInfo3Prop() {
        return info3Prop;
    }

    /**
     * Like every setter here, this overwrites the field with no checks, so passing null clears it.
     */
    public void setInfo3Prop(String info3Prop) {
        this.info3Prop = info3Prop;
    }
}
