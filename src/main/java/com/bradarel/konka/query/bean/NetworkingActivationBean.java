/*
 * Holds the activation record of one device: a repair order id, the first and last system start
 * dates, the activation result with its message, and the platform, 3D, driver, series and software
 * values. All values pass through plain getters and setters without checks. Being Serializable
 * with a String or int in each field, the object can be written with Java serialization.
 */
package com.bradarel.konka.query.bean;

import java.io.Serializable;

public class NetworkingActivationBean implements Serializable {
    /**
     * fixId is the only primitive field, so an unset object reports 0 rather than null.
     */
    private int fixId;// 维修单ID
    /**
     * Dates are held as strings, and no parsing or format checking happens here.
     */
    private String firstLoginDate;// 第一次开系统的日期
    private String lastLoginDate;// 最后一次开系统的日期
    private String activeResult;// 激活结果
    private String activeResultMsg;// 激活结果的详细描述
    private String platformName;// 平台名称
    /**
     * is3d is a String rather than a boolean, so callers must compare its text themselves.
     */
    private String is3d;// 是否为3D机型
    private String deviceDriver;// 装备驱动
    private String series;// 系列
    private String softid;// 软件代码


    public int getFixId() {
        return fixId;
    }

    /**
     * Accepts any int, including 0 and negative values.
     */
    public void setFixId(int fixId) {
        this.fixId = fixId;
    }

    public String getFirstLoginDate() {
        return firstLoginDate;
    }

    public void setFirstLoginDate(String firstLoginDate) {
        this.firstLoginDate = firstLoginDate;
    }

    public String getLastLoginDate() {
        return lastLoginDate;
    }

    public void setLastLoginDate(String lastLoginDate) {
        this.lastLoginDate = lastLoginDate;
    }

    public String getActiveResult() {
        return activeResult;
    }

    public void setActiveResult(String activeResult) {
        this.activeResult = activeResult;
    }

    public String getActiveResultMsg() {
        return activeResultMsg;
    }

    public void setActiveResultMsg(String activeResultMsg) {
        this.activeResultMsg = activeResultMsg;
    }

    public String getPlatformName() {
        return platformName;
    }

    public void setPlatformName(String platformName) {
        this.platformName = platformName;
    }

    public String getIs3d() {
        return is3d;
    }

    public void setIs3d(String is3d) {
        this.is3d = is3d;
    }

    public String getDeviceDriver() {
        return deviceDriver;
    }

    public void setDeviceDriver(String deviceDriver) {
        this.deviceDriver = deviceDriver;
    }

    public String getSeries() {
        return series;
    }

    public void setSeries(String series) {
        this.series = series;
    }

    public String getSoftid() {
        return softid;
    }

    public void setSoftid(String softid) {
        this.softid = softid;
    }
}
