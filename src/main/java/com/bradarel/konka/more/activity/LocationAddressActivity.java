/*
 * Shows on a map the place named by the "locationAddress" intent extra. onCreate binds the views
 * and, through initDatas, sends that address to the search service's address-to-coordinates
 * lookup. On success the callback moves the camera to the returned point at zoom 18 and drops a
 * marker there, with the address as its snippet. mTencentMap is fetched from the map view in
 * onResume, and the lifecycle methods forward to the map view. A null response or a failed request
 * shows a toast and leaves the map where it was.
 */
package com.bradarel.konka.more.activity;

import android.os.Bundle;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bradarel.konka.AppConstants;
import com.bradarel.konka.R;
import com.bradarel.konka.other.base.CpBaseActivty;
import com.bradarel.konka.other.utils.DebugUtils;
import com.tencent.lbssearch.TencentSearch;
import com.tencent.lbssearch.httpresponse.BaseObject;
import com.tencent.lbssearch.httpresponse.HttpResponseListener;
import com.tencent.lbssearch.object.param.Address2GeoParam;
import com.tencent.lbssearch.object.result.Address2GeoResultObject;
import com.tencent.tencentmap.mapsdk.maps.CameraUpdate;
import com.tencent.tencentmap.mapsdk.maps.CameraUpdateFactory;
import com.tencent.tencentmap.mapsdk.maps.MapView;
import com.tencent.tencentmap.mapsdk.maps.TencentMap;
import com.tencent.tencentmap.mapsdk.maps.model.BitmapDescriptorFactory;
import com.tencent.tencentmap.mapsdk.maps.model.CameraPosition;
import com.tencent.tencentmap.mapsdk.maps.model.LatLng;
import com.tencent.tencentmap.mapsdk.maps.model.Marker;
import com.tencent.tencentmap.mapsdk.maps.model.MarkerOptions;

public class LocationAddressActivity extends CpBaseActivty {

    @BindView(R.id.mapview)
    MapView  mMapview;
    @BindView(R.id.cv_search)
    CardView mCvSearch;
    @BindView(R.id.rc_location)
    RecyclerView mRcLocation;
    @BindView(R.id.tv_commit)
    TextView mTvCommit;
    /**
     * Taken from the map view in onResume and used by the lookup callback to move the camera and
     * add the marker.
     */
    private TencentMap mTencentMap;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_location_address);
        ButterKnife.bind(this);
        initViews();
        initEvents();
        initDatas();
    }


    @Override
    protected void onResume() {
        // The map view is resumed before the map is read from it.
        mMapview.onResume();
        mTencentMap = mMapview.getMap();
        super.onResume();
    }

    @Override
    protected void initViews() {
        supportTitleStatus(true);
        title.setLeftImage(R.mipmap.app_back);
        title.setTitleText("定位经纬度");
    }

    @Override
    protected void initEvents() {

    }

    @Override
    protected void initDatas() {
        // The activity expects an extras bundle that carries the "locationAddress" string, and the
        // same string is read again for the log and the marker snippet.
        Address2GeoParam address2GeoParam = new Address2GeoParam()
                .address(getIntent().getExtras().getString("locationAddress"));
        TencentSearch tencentSearch = new TencentSearch(this);
        tencentSearch.address2geo(address2GeoParam, new HttpResponseListener() {
            @Override
            public void onSuccess(int i, BaseObject baseObject) {
                // A null response is reported like a failed request, and nothing is drawn.
                if (baseObject == null) {
                    showToask("地址解析失败！");
                    return;
                }
                if (baseObject != null) {
                    Address2GeoResultObject geoResult = (Address2GeoResultObject) baseObject;
                    // The text combines the address, the city that LocationActivity stored in
                    // AppConstants.CURCITY and the returned point, and it is only written to the
                    // debug log.
                    String result = "地址转坐标：" + "地址:" + getIntent().getExtras().getString("locationAddress") + "  region:" + AppConstants.CURCITY + "\n\n";
                    // With no result, the map is left as it is and only the log line is written.
                    if (geoResult.result != null) {
                        DebugUtils.printlnLog("location:" + geoResult.result.location.toString());
                        result = result + geoResult.result.location.toString();
                        //解析经纬度不为空直接将地图移动到指定坐标
                        CameraUpdate cameraSigma = CameraUpdateFactory.newCameraPosition(new CameraPosition(new LatLng(geoResult.result.location.lat,
                                geoResult.result.location.lng), 18, 0, 0));
                        mTencentMap.moveCamera(cameraSigma);
                        // The marker is held only in a local variable; its snippet is the address
                        // that was looked up.
                        Marker mMarker = mTencentMap.addMarker(new MarkerOptions()
                                .position(new LatLng(geoResult.result.location.lat,
                                          geoResult.result.location.lng))
                                .snippet(getIntent().getExtras().getString("locationAddress")));
                        mMarker.setIcon(BitmapDescriptorFactory.fromResource(R.mipmap.location_current));
                    }
                    DebugUtils.printlnLog(result);
                }

            }

            @Override
            public void onFailure(int i, String s, Throwable throwable) {
                // Network or service errors show the same toast as a null response.
                showToask("地址解析失败！");
            }
        });
    }


    @Override
    protected void onDestroy() {
        mMapview.onDestroy();
        super.onDestroy();
    }

    @Override
    protected void onPause() {
        mMapview.onPause();
        super.onPause();
    }


    @Override
    protected void onStop() {
        mMapview.onStop();
        super.onStop();
    }

}
