/*
 * Lets the user pick a location on an AMap map and hands it back through EventBus. The starting
 * point comes from the intent extras lat, lng and address when all three are non-empty, otherwise
 * from the stored last location; the camera centres there with a marker. Tapping the map moves the
 * marker, stores the tapped coordinates and starts a reverse geocode that later fills address. The
 * confirm button posts "selected_location" with the current lat, lng and address and closes the
 * screen. The MapView is forwarded the activity's lifecycle calls.
 */
package com.ixmevio.bestassistant.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.Nullable;

import butterknife.BindView;

import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.geocoder.GeocodeResult;
import com.amap.api.services.geocoder.GeocodeSearch;
import com.amap.api.services.geocoder.RegeocodeQuery;
import com.amap.api.services.geocoder.RegeocodeResult;
import com.ixmevio.bestassistant.R;
import com.ixmevio.bestassistant.model.EventBusModel;
import com.ixmevio.bestassistant.model.LocationModel;
import com.ixmevio.bestassistant.utils.SPUtil;
import com.orhanobut.logger.Logger;

import org.greenrobot.eventbus.EventBus;

/**
 * 选择考勤打卡位置
 */
public class AttendanceMapLocationActivity extends BaseActivity {

    @BindView(R.id.mapview)
    MapView mapview;

    /**
     * Null until the first moveToPosition; it also serves as the guard that sets up the map and
     * its click listener only once.
     */
    private AMap aMap;

    /**
     * Held as strings because they are posted as strings; reading the extras can replace them with
     * null.
     */
    private String lat = "";
    private String lng = "";
    private String address = "";

    @Override
    protected int getContentLayoutRes() {
        return R.layout.activity_attendance_map_location;
    }

    @Override
    protected void initHttpData() {

    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Forwards the saved state so the map view can restore itself, as MapView needs its
        // lifecycle calls from the host activity.
        mapview.onCreate(savedInstanceState);
    }


    @Override
    protected void initView() {
        setMyTitle("位置");
        getMyTitleBarView().setRightText("确认", Color.WHITE, 14f, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // address stays empty until the reverse geocode for the latest tap has returned.
                Logger.i(lat +"," + lng + " " + address);
                EventBusModel eventBusModel = new EventBusModel("selected_location", lat, lng, address);
                EventBus.getDefault().post(eventBusModel);
                removeActivity(AttendanceMapLocationActivity.this);
            }
        });

        Intent intent = getIntent();
        if (intent != null) {
            lat = intent.getStringExtra("lat");
            lng = intent.getStringExtra("lng");
            address = intent.getStringExtra("address");
            // One missing extra discards all three and falls back to the stored location; with
            // none stored the map keeps its own starting view, unmarked, and the fields keep what
            // the intent gave until a tap picks the point.
            if (TextUtils.isEmpty(lat) || TextUtils.isEmpty(lng) || TextUtils.isEmpty(address)) {
                LocationModel locationModel = SPUtil.getAMapLocation();
                if (locationModel != null) {
                    lat = locationModel.getLatitude() + "";
                    lng = locationModel.getLongitude() + "";
                    address = locationModel.getAddress();
                    moveToPosition(locationModel.getLatitude(), locationModel.getLongitude());
                } else {
                    CameraPosition start = mapview.getMap().getCameraPosition();
                    moveToPosition(start.target.latitude, start.target.longitude);
                    aMap.clear(true);
                    aMap.moveCamera(CameraUpdateFactory.newCameraPosition(start));
                }
            } else {
                // All three extras present: the map is centred on the coordinates parsed from the
                // lat and lng strings.
                moveToPosition(Double.parseDouble(lat), Double.parseDouble(lng));
            }
        } else {
            LocationModel locationModel = SPUtil.getAMapLocation();
            if (locationModel != null) {
                lat = locationModel.getLatitude() + "";
                lng = locationModel.getLongitude() + "";
                address = locationModel.getAddress();
                moveToPosition(locationModel.getLatitude(), locationModel.getLongitude());
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        mapview.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        mapview.onPause();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        mapview.onSaveInstanceState(outState);
    }

    /**
     * Only the first call has any effect, since later calls find aMap already set.
     */
    private void moveToPosition(double latitude, double longitude) {
        if (aMap == null) {
            aMap = mapview.getMap();
            LatLng latLng = new LatLng(latitude, longitude); // 纬度，经度
            // Zooms to level 18 and then centres on the point with a marker.
            aMap.moveCamera(CameraUpdateFactory.zoomTo(18));
            aMap.addMarker(new MarkerOptions().position(latLng));
            aMap.moveCamera(CameraUpdateFactory.changeLatLng(latLng));
            aMap.setOnMapClickListener(new AMap.OnMapClickListener() {
                @Override
                public void onMapClick(LatLng latLng) {
                    aMap.moveCamera(CameraUpdateFactory.changeLatLng(latLng));
                    // The earlier marker is cleared before the new one is added, so only the
                    // tapped point is marked.
                    aMap.clear(true);
                    aMap.addMarker(new MarkerOptions().position(latLng));
                    getAddressInfo(latLng.latitude, latLng.longitude);
                }
            });
        }
    }

    private void getAddressInfo(double latitude, double longitude) {
        // The coordinates are stored at once, while address is cleared and filled only when the
        // geocode callback for these coordinates arrives.
        lat = latitude + "";
        lng = longitude + "";
        address = "";
        final String tappedLat = lat;
        final String tappedLng = lng;
        GeocodeSearch geocoderSearch = new GeocodeSearch(this);
        LatLonPoint latLonPoint = new LatLonPoint(latitude, longitude);
        // Looks up an address within 200 metres of the point in AMap's own coordinate system.
        RegeocodeQuery query = new RegeocodeQuery(latLonPoint, 200f, GeocodeSearch.AMAP);
        geocoderSearch.getFromLocationAsyn(query);
        geocoderSearch.setOnGeocodeSearchListener(new GeocodeSearch.OnGeocodeSearchListener() {
            @Override
            public void onRegeocodeSearched(RegeocodeResult result, int rCode) {
                if (rCode != AMapException.CODE_AMAP_SUCCESS || result == null
                        || result.getRegeocodeAddress() == null
                        || !tappedLat.equals(lat) || !tappedLng.equals(lng)) {
                    return;
                }
                String address = result.getRegeocodeAddress().getFormatAddress();
                // Overwrites the field, not the local of the same name, so the next confirm posts
                // this address.
                AttendanceMapLocationActivity.this.address = address;
                Logger.i(address);

            }

            @Override
            public void onGeocodeSearched(GeocodeResult geocodeResult, int i) {

            }
        });
    }

    @Override
    protected void onDestroy() {
        // The map view is destroyed before the activity's own teardown runs.
        if (mapview != null) {
            mapview.onDestroy();
        }
        super.onDestroy();

    }
}
