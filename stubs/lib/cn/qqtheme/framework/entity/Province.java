/*
 * Stand-in for AndroidPicker's Province (cn.qqtheme.framework.entity), written from the app's callers:
 * a province's id, name and cities, as AddressPicker shows them.
 */
package cn.qqtheme.framework.entity;

import java.util.ArrayList;

public class Province {
    private String areaId;
    private String areaName;
    private ArrayList<City> cities = new ArrayList<>();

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

    public ArrayList<City> getCities() {
        return cities;
    }

    public void setCities(ArrayList<City> cities) {
        this.cities = cities;
    }
}
