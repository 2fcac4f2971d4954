/*
 * Stand-in for AndroidPicker's AddressPicker (cn.qqtheme.framework.picker), written from the app's
 * callers: a bottom dialog with province, city and county wheels over the list the caller gives.
 * Choosing a province refills the cities, choosing a city refills the counties; submit hands the
 * three chosen entries to the listener. The choice is kept for the next show().
 */
package cn.qqtheme.framework.picker;

import android.app.Activity;

import cn.qqtheme.framework.entity.City;
import cn.qqtheme.framework.entity.County;
import cn.qqtheme.framework.entity.Province;
import cn.qqtheme.framework.widget.WheelView;

import java.util.ArrayList;
import java.util.List;

public class AddressPicker extends WheelDialog {
    public interface OnAddressPickListener {
        void onAddressPicked(Province province, City city, County county);
    }

    private final ArrayList<Province> provinces;
    private int province, city, county;
    private WheelView cityWheel, countyWheel;
    private OnAddressPickListener listener;

    public AddressPicker(Activity activity, ArrayList<Province> provinces) {
        super(activity);
        this.provinces = provinces;
    }

    public void setOnAddressPickListener(OnAddressPickListener listener) {
        this.listener = listener;
    }

    @Override
    protected List<WheelView> makeWheels() {
        WheelView provinceWheel = newWheel();
        cityWheel = newWheel();
        countyWheel = newWheel();
        List<String> names = new ArrayList<>();
        for (Province p : provinces) {
            names.add(p.getAreaName());
        }
        provinceWheel.setItems(names);
        if (province < names.size()) {
            provinceWheel.setSelectedItem(names.get(province));
        }
        fillCities(city, county);
        provinceWheel.setOnWheelListener(new WheelView.OnWheelListener() {
            @Override
            public void onSelected(boolean isUserScroll, int index, String item) {
                province = index;
                fillCities(0, 0);
            }
        });
        cityWheel.setOnWheelListener(new WheelView.OnWheelListener() {
            @Override
            public void onSelected(boolean isUserScroll, int index, String item) {
                city = index;
                fillCounties(0);
            }
        });
        countyWheel.setOnWheelListener(new WheelView.OnWheelListener() {
            @Override
            public void onSelected(boolean isUserScroll, int index, String item) {
                county = index;
            }
        });
        List<WheelView> wheels = new ArrayList<>();
        wheels.add(provinceWheel);
        wheels.add(cityWheel);
        wheels.add(countyWheel);
        return wheels;
    }

    private List<City> cities() {
        return province < provinces.size() ? provinces.get(province).getCities() : new ArrayList<City>();
    }

    private List<County> counties() {
        List<City> cities = cities();
        return city < cities.size() ? cities.get(city).getCounties() : new ArrayList<County>();
    }

    private void fillCities(int cityIndex, int countyIndex) {
        List<String> names = new ArrayList<>();
        for (City c : cities()) {
            names.add(c.getAreaName());
        }
        city = Math.min(cityIndex, Math.max(0, names.size() - 1));
        cityWheel.setItems(names);
        if (!names.isEmpty()) {
            cityWheel.setSelectedItem(names.get(city));
        }
        fillCounties(countyIndex);
    }

    private void fillCounties(int countyIndex) {
        List<String> names = new ArrayList<>();
        for (County c : counties()) {
            names.add(c.getAreaName());
        }
        county = Math.min(countyIndex, Math.max(0, names.size() - 1));
        countyWheel.setItems(names);
        if (!names.isEmpty()) {
            countyWheel.setSelectedItem(names.get(county));
        }
    }

    @Override
    protected void onSubmit() {
        List<City> cities = cities();
        List<County> counties = counties();
        if (listener != null && !cities.isEmpty() && !counties.isEmpty()) {
            listener.onAddressPicked(provinces.get(province), cities.get(city), counties.get(county));
        }
    }
}
