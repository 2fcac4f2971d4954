/*
 * Shows a map centred on the device's position and lists nearby places so the user can pick one.
 * onResume starts location updates, which arrive in onLocationChanged. The first successful fix
 * moves the camera and asks the search service to turn the coordinates into an address with nearby
 * places, which then fill mList. A row tap records mSelectPos, and the commit button posts the
 * chosen place as a LocationBean on the default EventBus and closes the screen. Each fix also
 * redraws the single position marker, and onPause stops the updates that onResume started.
 */
package com.bradarel.konka.more.activity;

import android.os.Bundle;
import android.support.v7.widget.CardView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bradarel.konka.AppConstants;
import com.bradarel.konka.R;
import com.bradarel.konka.more.adapter.LocationAdapter;
import com.bradarel.konka.more.bean.LocationBean;
import com.bradarel.konka.other.base.CpBaseActivty;
import com.bradarel.konka.other.utils.ClickUtils;
import com.bradarel.konka.other.utils.DebugUtils;
import com.lzy.okgo.OkGo;
import com.tencent.lbssearch.TencentSearch;
import com.tencent.lbssearch.httpresponse.BaseObject;
import com.tencent.lbssearch.httpresponse.HttpResponseListener;
import com.tencent.lbssearch.object.Location;
import com.tencent.lbssearch.object.param.Geo2AddressParam;
import com.tencent.lbssearch.object.result.Geo2AddressResultObject;
import com.tencent.map.geolocation.TencentLocation;
import com.tencent.map.geolocation.TencentLocationListener;
import com.tencent.map.geolocation.TencentLocationManager;
import com.tencent.map.geolocation.TencentLocationRequest;
import com.tencent.tencentmap.mapsdk.maps.CameraUpdate;
import com.tencent.tencentmap.mapsdk.maps.CameraUpdateFactory;
import com.tencent.tencentmap.mapsdk.maps.MapView;
import com.tencent.tencentmap.mapsdk.maps.TencentMap;
import com.tencent.tencentmap.mapsdk.maps.UiSettings;
import com.tencent.tencentmap.mapsdk.maps.model.BitmapDescriptorFactory;
import com.tencent.tencentmap.mapsdk.maps.model.CameraPosition;
import com.tencent.tencentmap.mapsdk.maps.model.LatLng;
import com.tencent.tencentmap.mapsdk.maps.model.Marker;
import com.tencent.tencentmap.mapsdk.maps.model.MarkerOptions;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

/**
 * Registers itself as the location listener, so the location manager calls onLocationChanged and
 * onStatusUpdate on this instance.
 */
public class LocationActivity extends CpBaseActivty implements TencentLocationListener {

    @BindView(R.id.mapview)
    MapView                        mMapview;
    @BindView(R.id.cv_search)
    CardView                       mCvSearch;
    @BindView(R.id.rc_location)
    RecyclerView                   mRcLocation;
    @BindView(R.id.tv_commit)
    TextView                       mTvCommit;
    /**
     * Taken from the map view in onResume and used by onLocationChanged to move the camera and add
     * the marker.
     */
    private TencentMap             mTencentMap;
    /**
     * Set in onResume; onPause uses it to remove this listener, and the activity lifecycle runs
     * onResume before onPause.
     */
    private TencentLocationManager mLocationManager;
    /**
     * The camera move and the place lookup run only on the first successful fix of this instance,
     * and again on the next fix after a failed lookup.
     * Later fixes only move the marker.
     */
    private boolean                isFirstLocation = true;
    /**
     * The one marker that shows the current fix; it is replaced on every successful fix.
     */
    private Marker                 mMarker;
    /**
     * Nearby places from the last successful address lookup, in the order the service returned
     * them; the commit button reads the chosen entry from here.
     */
    private List<Geo2AddressResultObject.ReverseAddressResult.Poi> mList = new ArrayList<>();
    private LocationAdapter mAdapter;
    /**
     * Set when any row is tapped; nothing in this class resets it.
     */
    private boolean                   isSelect        = false;
    /**
     * Index into mList of the row the user tapped, or -1 until a row is tapped; the commit button
     * ignores clicks while it is -1.
     */
    private int mSelectPos = -1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_location);
        // Binding must happen before the init calls, because they use bound views such as
        // mRcLocation.
        ButterKnife.bind(this);
        initViews();
        initEvents();
        initDatas();
    }

    @Override
    protected void initViews() {
        supportTitleStatus(true);
        title.setLeftImage(R.mipmap.app_back);
        title.setTitleText("定位经纬度");
        // A fresh list is created before the adapter is built, so the adapter is given the same
        // instance that the lookup callback later clears and fills.
        mList = new ArrayList<>();
        LinearLayoutManager manager = new LinearLayoutManager(OkGo.getContext());
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        mRcLocation.setLayoutManager(manager);
        mAdapter = new LocationAdapter(OkGo.getContext(), mList);
        mRcLocation.setAdapter(mAdapter);
        mAdapter.setType(1);

    }

    @Override
    protected void initEvents() {
        // A row tap stores its position, marks it as selected through the adapter and enables the
        // commit button; the type and childPos arguments are not used.
        mAdapter.setOnClickListener(new ClickUtils.OnClickListener() {
            @Override
            public void onClick(View view, int type, int position, int childPos) {
                isSelect = true;
                mSelectPos = position;
                mAdapter.setSelectPosition(position);
                if (isSelect) {
                    mTvCommit.setEnabled(true);
                } else {
                    mTvCommit.setEnabled(false);
                }
            }
        });
    }

    @Override
    protected void initDatas() {

    }

    @Override
    protected void onDestroy() {
        mMapview.onDestroy();
        super.onDestroy();
    }

    @Override
    protected void onPause() {
        // Pauses the map view and removes location updates, so no fixes arrive while the screen is
        // not in front; onResume requests them again.
        mMapview.onPause();
        mLocationManager.removeUpdates(this);
        super.onPause();
    }

    @Override
    protected void onResume() {
        // The map and the location manager are fetched again on every resume. The request asks for
        // results at administrative-area level, every 5000 ms, with heading. It passes the main
        // looper so that onLocationChanged runs on the UI thread, where it can touch the map and
        // the adapter.
        mMapview.onResume();
        mTencentMap = mMapview.getMap();
        mLocationManager = TencentLocationManager.getInstance(this);
        mLocationManager.requestLocationUpdates(TencentLocationRequest.create().setRequestLevel(TencentLocationRequest.REQUEST_LEVEL_ADMIN_AREA)
                .setInterval(5000).setAllowDirection(true), this, getMainLooper());
        UiSettings mapUiSettings = mTencentMap.getUiSettings();
        mapUiSettings.setMyLocationButtonEnabled(true);
        super.onResume();
    }

    @Override
    protected void onStop() {
        mMapview.onStop();
        super.onStop();
    }

    @Override
    public void onLocationChanged(TencentLocation location, int error, String reason) {
        // Only ERROR_OK fixes are used; any other code shows a toast and leaves the map, the
        // marker and the list unchanged.
        if (error == TencentLocation.ERROR_OK) {
            //定位成功
            AppConstants.CURCITY = location.getCity();
            final double latitude = location.getLatitude();//纬度
            double longitude = location.getLongitude();//经度
            // The heading is in the extras because the request enabled setAllowDirection; here it
            // is only logged, cast to int.
            double direction = location.getExtra().getDouble(TencentLocation.EXTRA_DIRECTION);
            DebugUtils.printlnLog(location.getAddress() + "===");
            DebugUtils.printlnLog(location.getDistrict() + "===");
            DebugUtils.printlnLog(location.getStreet() + "===");
            DebugUtils.printlnLog(location.getStreetNo() + "===");
            StringBuffer sb = new StringBuffer();
            sb.append("纬度=")
                    .append(latitude)
                    .append(",经度=")
                    .append(longitude)
                    .append("\n方向=")
                    .append((int) direction)
            ;
            DebugUtils.printlnLog(sb.toString());
            //设置地图中心
            if (isFirstLocation) {
                // Centres the camera on the fix at zoom level 18, with no tilt and no rotation.
                CameraUpdate cameraSigma = CameraUpdateFactory.newCameraPosition(new CameraPosition(new LatLng(latitude, longitude), 18, 0, 0));
                mTencentMap.moveCamera(cameraSigma);
                // Cleared before the asynchronous lookup returns, so fixes that arrive every 5 s
                // while it is pending do not start more lookups.
                isFirstLocation = false;
                // The coordinates are narrowed to float for the query and kept final so the
                // callback can use them.
                final float lat = (float) latitude;
                final float lng = (float) longitude;
                Geo2AddressParam param = new Geo2AddressParam()
                        .location(new Location()
                                .lat(lat)
                                .lng(lng)
                        );
                // Asks the service to include nearby places in the result, which onSuccess puts in
                // the list.
                param.get_poi(true);
                TencentSearch tencentSearch = new TencentSearch(this);
                tencentSearch.geo2address(param, new HttpResponseListener() {
                    @Override
                    public void onSuccess(int i, BaseObject baseObject) {
                        Geo2AddressResultObject geoResult = (Geo2AddressResultObject) baseObject;
                        String result = "坐标转地址：lat:" + String.valueOf(lat) + "  lng:" + String.valueOf(lng) + "\n\n";
                        // The list is emptied before it is refilled, so it holds only this
                        // lookup's places; if the result is null, the list stays empty.
                        mList.clear();
                        if (geoResult.result != null) {
                            DebugUtils.printlnLog("address:" + geoResult.result.address);
                            result = result + geoResult.result.address;

                            // Each place is appended and the adapter is notified after every add,
                            // so the rows keep the service's order.
                            for (Geo2AddressResultObject.ReverseAddressResult.Poi data : geoResult.result.pois) {
                                DebugUtils.printlnLog("title:" + data.title + ":" + data.address);
                                result = result + data.address + "\n";
                                mList.add(data);
                                mAdapter.notifyDataSetChanged();
                            }
                        }

                    }

                    // A failed lookup sets the flag again, so the next successful fix retries it.
                    @Override
                    public void onFailure(int i, String s, Throwable throwable) {
                        isFirstLocation = true;
                    }
                });
            }

            //标注当前位置
            LatLng latLng = new LatLng(latitude, longitude);
            // Removing the old marker first keeps exactly one position marker on the map.
            if (mMarker != null) {
                mMarker.remove();
            }
            // The marker uses the city as its title and a fixed snippet; the current-position icon
            // is set right after it is added.
            mMarker = mTencentMap.addMarker(new MarkerOptions()
                    .position(latLng)
                    .title(location.getCity())
                    .snippet("你的当前位置"));
            mMarker.setIcon(BitmapDescriptorFactory.fromResource(R.mipmap.location_current));

        } else {
            //定位失败
            toast("定位失败，请开启定位权限");
        }
    }

    /**
     * Status changes from the location providers are ignored.
     */
    @Override
    public void onStatusUpdate(String s, int i, String s1) {

    }

    @OnClick({R.id.tv_commit, R.id.cv_search})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_commit:
                // Copies the address, title and coordinates of the chosen place into a
                // LocationBean, posts it on the default EventBus for subscribers of that type,
                // then closes this screen.
                if (mSelectPos != -1)
                {
                    LocationBean bean = new LocationBean();
                    bean.setAddress(mList.get(mSelectPos).address);
                    bean.setTitle(mList.get(mSelectPos).title);
                    bean.setLatitude(mList.get(mSelectPos).location.lat);
                    bean.setLongitude(mList.get(mSelectPos).location.lng);
                    EventBus.getDefault().post(bean);
                    finish();
                }
                break;
            case R.id.cv_search:
                // Opens the search screen through openActivity_, which this class inherits from
                // CpBaseActivty.
                openActivity_(locationSearchActivity.class);
                break;
        }
    }
}
