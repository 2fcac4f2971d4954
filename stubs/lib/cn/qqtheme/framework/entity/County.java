/*
 * Stand-in for AndroidPicker's County (cn.qqtheme.framework.entity), written from the app's callers:
 * a county's id, name and city id.
 */
package cn.qqtheme.framework.entity;

public class County {
    private String areaId;
    private String areaName;
    private String cityId;

    public String getAreaId() {
        return areaId;
    }

    public void setAreaId(String areaId) {
        this.areaId = areaId;
    }

    public String getAreaName() {
        return areaName;
    }

    public void setAreaName(String areaName) {
        this.areaName = areaName;
    }

    public void setCityId(String cityId) {
        this.cityId = cityId;
    }
}
