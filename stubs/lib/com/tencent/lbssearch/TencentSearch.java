/*
 * Answers the four request kinds by scanning Places.ALL synchronously inside the call and building
 * the result object, then hands it to succeed or fail, which post the listener callback to a
 * main-looper Handler, so the listener never runs before the method returns, even when called on
 * the main thread. geo2address sorts every place by great-circle distance from the point, takes
 * the nearest for the address and, if poi was asked, up to POI_COUNT of the sorted places within
 * POI_RANGE_METRES. geocode scores a match by the length of the matched title or street, adding
 * 100 when the place lies in the region's city, so the region outweighs name length: with region
 * 广州, 广州塔 scores 103. Keyword search keeps list order and filters by city only when a boundary is
 * given.
 */
package com.tencent.lbssearch;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.tencent.lbssearch.Places.Place;
import com.tencent.lbssearch.httpresponse.BaseObject;
import com.tencent.lbssearch.httpresponse.HttpResponseListener;
import com.tencent.lbssearch.object.Location;
import com.tencent.lbssearch.object.param.Address2GeoParam;
import com.tencent.lbssearch.object.param.DrivingParam;
import com.tencent.lbssearch.object.param.Geo2AddressParam;
import com.tencent.lbssearch.object.param.SearchParam;
import com.tencent.lbssearch.object.result.Address2GeoResultObject;
import com.tencent.lbssearch.object.result.DrivingResultObject;
import com.tencent.lbssearch.object.result.Geo2AddressResultObject;
import com.tencent.lbssearch.object.result.SearchResultObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * Stand-in for the Tencent search SDK's client (a server, replaced by a small working one): geocoding,
 * reverse geocoding with the places around, keyword search and driving distance, computed from the
 * place list in Places. Driving distance is the straight line. A place it does not know fails through
 * the listener's onFailure. Replies come on the main thread, after the call returns.
 */
public class TencentSearch {

    private static final int OK = 200;
    private static final int BAD_REQUEST = 400;
    private static final int NOT_FOUND = 404;
    /** How far from a listed place a point still gets an address. */
    private static final double ADDRESS_RANGE_METRES = 30000;
    /** The places listed around a point: the nearest ones within this range. */
    private static final double POI_RANGE_METRES = 10000;
    private static final int POI_COUNT = 10;

    private final Handler main = new Handler(Looper.getMainLooper());

    public TencentSearch(Context context) {
    }

    public void address2geo(Address2GeoParam param, HttpResponseListener listener) {
        String address = param.address == null ? "" : param.address.replaceAll("\\s", "");
        Location location = address.isEmpty() ? null : geocode(address, param.region);
        if (location == null) {
            fail(listener, NOT_FOUND, "地址解析失败：" + address);
            return;
        }
        Address2GeoResultObject reply = new Address2GeoResultObject();
        reply.result = new Address2GeoResultObject.Address2GeoResult();
        reply.result.location = location;
        succeed(listener, reply);
    }

    public void geo2address(Geo2AddressParam param, HttpResponseListener listener) {
        if (param.location == null) {
            fail(listener, BAD_REQUEST, "缺少坐标");
            return;
        }
        final Location at = param.location;
        List<Place> near = new ArrayList<>(Places.ALL);
        Collections.sort(near, new Comparator<Place>() {
            @Override
            public int compare(Place a, Place b) {
                return Double.compare(metres(at, a), metres(at, b));
            }
        });
        if (metres(at, near.get(0)) > ADDRESS_RANGE_METRES) {
            fail(listener, NOT_FOUND, "坐标解析失败：" + at);
            return;
        }
        Geo2AddressResultObject reply = new Geo2AddressResultObject();
        reply.result = new Geo2AddressResultObject.ReverseAddressResult();
        reply.result.address = near.get(0).address();
        reply.result.pois = new ArrayList<>();
        for (Place p : near) {
            if (!param.poi || reply.result.pois.size() == POI_COUNT || metres(at, p) > POI_RANGE_METRES) {
                break;
            }
            Geo2AddressResultObject.ReverseAddressResult.Poi poi = new Geo2AddressResultObject.ReverseAddressResult.Poi();
            poi.title = p.title;
            poi.address = p.address();
            poi.location = location(p);
            reply.result.pois.add(poi);
        }
        succeed(listener, reply);
    }

    public void search(SearchParam param, HttpResponseListener listener) {
        String keyword = param.keyword == null ? "" : param.keyword.trim();
        if (keyword.isEmpty()) {
            fail(listener, BAD_REQUEST, "关键词不能为空");
            return;
        }
        String region = param.boundary == null ? null : param.boundary.poi;
        SearchResultObject reply = new SearchResultObject();
        reply.data = new ArrayList<>();
        for (Place p : Places.ALL) {
            if ((region == null || inCity(p, region)) && (p.title.contains(keyword) || p.address().contains(keyword))) {
                SearchResultObject.SearchResultData data = new SearchResultObject.SearchResultData();
                data.title = p.title;
                data.address = p.address();
                data.location = location(p);
                reply.data.add(data);
            }
        }
        succeed(listener, reply);
    }

    public void getDirection(DrivingParam param, HttpResponseListener listener) {
        if (param.from == null || param.to == null) {
            fail(listener, BAD_REQUEST, "缺少起点或终点");
            return;
        }
        DrivingResultObject.Route route = new DrivingResultObject.Route();
        route.distance = (float) metres(param.from.lat, param.from.lng, param.to.lat, param.to.lng);
        DrivingResultObject reply = new DrivingResultObject();
        reply.result = new DrivingResultObject.DrivingResult();
        reply.result.routes = Collections.singletonList(route);
        succeed(listener, reply);
    }

    /**
     * The place the address names (by its title, or by its street with its city or district), the
     * region's city first, then the longest name; else the centre of the district it names, else of
     * the city; else null.
     */
    private static Location geocode(String address, String region) {
        Place best = null;
        int bestScore = 0;
        for (Place p : Places.ALL) {
            int named = address.contains(p.title) ? p.title.length() : 0;
            if (address.contains(p.street) && (address.contains(p.district) || address.contains(shortCity(p)))) {
                named = Math.max(named, p.street.length());
            }
            if (named == 0) {
                continue;
            }
            int score = named + (region != null && inCity(p, region) ? 100 : 0);
            if (score > bestScore) {
                best = p;
                bestScore = score;
            }
        }
        if (best != null) {
            return location(best);
        }
        Location centre = centre(address, true);
        return centre != null ? centre : centre(address, false);
    }

    private static Location centre(String address, boolean district) {
        String area = null;
        double lat = 0;
        double lng = 0;
        int n = 0;
        for (Place p : Places.ALL) {
            String name = district ? p.district : shortCity(p);
            if (area == null && address.contains(name)) {
                area = name;
            }
            if (name.equals(area)) {
                lat += p.lat;
                lng += p.lng;
                n++;
            }
        }
        return n == 0 ? null : new Location((float) (lat / n), (float) (lng / n));
    }

    private static boolean inCity(Place p, String region) {
        return region.contains(shortCity(p));
    }

    private static String shortCity(Place p) {
        return p.city.replace("市", "");
    }

    private static Location location(Place p) {
        return new Location((float) p.lat, (float) p.lng);
    }

    private static double metres(Location at, Place p) {
        return metres(at.lat, at.lng, p.lat, p.lng);
    }

    /** Great-circle distance. */
    private static double metres(double lat1, double lng1, double lat2, double lng2) {
        double dLat = Math.toRadians(lat2 - lat1);
        double dLng = Math.toRadians(lng2 - lng1);
        double a = Math.sin(dLat / 2) * Math.sin(dLat / 2)
                + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.sin(dLng / 2) * Math.sin(dLng / 2);
        return 2 * 6371000 * Math.asin(Math.sqrt(a));
    }

    private void succeed(final HttpResponseListener listener, final BaseObject reply) {
        main.post(new Runnable() {
            @Override
            public void run() {
                listener.onSuccess(OK, reply);
            }
        });
    }

    private void fail(final HttpResponseListener listener, final int status, final String message) {
        main.post(new Runnable() {
            @Override
            public void run() {
                listener.onFailure(status, message, null);
            }
        });
    }
}
