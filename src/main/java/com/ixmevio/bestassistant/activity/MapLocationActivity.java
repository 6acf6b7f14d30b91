/*
 * Shows one user's position on an AMap map, with a marker labelled by that user's name. initView
 * registers with EventBus and asks the server for the location of the user id passed in the
 * intent. The answer's coordinates are posted as a "receive_location" event, which handleEventBus parses
 * and hands to moveToPosition. The map view's lifecycle calls are forwarded from the activity's
 * own onCreate, onResume, onPause, onSaveInstanceState and onDestroy.
 */
package com.ixmevio.bestassistant.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import butterknife.BindView;

import com.alibaba.fastjson.JSONObject;
import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.MarkerOptions;
import com.ixmevio.bestassistant.R;
import com.ixmevio.bestassistant.model.EventBusModel;
import com.ixmevio.bestassistant.utils.http.Callback;
import com.ixmevio.bestassistant.utils.http.HttpUtils;
import com.orhanobut.logger.Logger;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MapLocationActivity extends BaseActivity{
    @BindView(R.id.mapview)
    MapView mapview;
    private AMap aMap;

    /**
     * Used as the marker title and in the page title. It is replaced by the intent's "name" extra,
     * which may be null.
     */
    private String name="";


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The map view must already be bound when super.onCreate returns, since it is used right
        // after.
        mapview.onCreate(savedInstanceState);
    }

    @Override
    protected int getContentLayoutRes() {
        return R.layout.activity_map_location;
    }

    @Override
    protected void initView() {
        EventBus.getDefault().register(this);
        setMyTitle("获取位置中。。。");
        Intent intent=getIntent();
        if (intent!=null){
            name=intent.getStringExtra("name");
            String user_id=intent.getStringExtra("id");
            requestUserLocation(user_id);
        }
    }

    @Override
    protected void initHttpData() {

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

    private void requestUserLocation(String id) {
        Map<String, String> map = new HashMap<>();
        map.put("userid", id);

        HttpUtils.POST("getuserlocation/", map, new Callback() {
            @Override
            public void onStart() {

            }

            @Override
            public void onSucceed(String json, String code, Object object) {
                //服务器返回该成员最近上报(senduserlocation/)的位置, 交给receive_location处理
                JSONObject data = JSONObject.parseObject(json).getJSONObject("data");
                EventBus.getDefault().post(new EventBusModel("receive_location", data.getString("latitude"), data.getString("longitude")));
            }

            @Override
            public void onFinish() {

            }

            @Override
            public void onOtherStatus(String json, String code) {

            }

            @Override
            public void onFailed(Throwable throwable) {
            }
        });
    }

    /**
     * 移动地图到指定位置
     */
    private void moveToPosition(double latiude,double longitude) {
        // Only the first call does anything: it fetches the map, zooms to level 18, adds the
        // marker and centres the camera. Later calls find aMap set and return, so the marker stays
        // at the first position received.
        if (aMap == null) {
            aMap = mapview.getMap();
            LatLng position= new LatLng(latiude, longitude);
            aMap.moveCamera(CameraUpdateFactory.zoomTo(18));
            Bitmap bitmap = BitmapFactory.decodeResource(getResources(),R.drawable.map_xiaoren,null);
            aMap.addMarker(new MarkerOptions().position(position).title(name).snippet("我在这里")).setIcon(BitmapDescriptorFactory.fromBitmap(bitmap));
            aMap.moveCamera(CameraUpdateFactory.changeLatLng(position));
        }
    }

    /**
     * 处理EventBus事件
     *
     * @param eventBusModel
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleEventBus(EventBusModel eventBusModel) {
        switch (eventBusModel.getCode()) {
            case "receive_location"://接收位置
                if (!TextUtils.isEmpty(name)){
                    setMyTitle(name+"的位置");
                }
                // Latitude comes in the first object and longitude in the second, both as strings.
                // The casts sit outside the try, so a non-string value is not caught here.
                String lat=(String)eventBusModel.getObject();
                String lon=(String)eventBusModel.getSecondObject();
                try {
                    // A null or non-numeric string makes parseDouble throw; the error is logged
                    // and the map is left untouched. For example, "31.2" and "121.5" log
                    // "31.2,121.5" and place the marker there.
                    double j=Double.parseDouble(lat);
                    double w=Double.parseDouble(lon);
                    String mg=j+","+w;
                    Logger.i(mg);
                    moveToPosition(j,w);
                } catch (Exception e) {
                    Logger.e(e.toString());
                }

                break;
        }
    }

    @Override
    protected void onDestroy() {
        //解除刷新位置
        EventBus.getDefault().unregister(this);
        //在activity执行onDestroy时执行mapView.onDestroy();
        if (mapview!=null){
            // The null check covers a view that was never bound. The map view is destroyed before
            // super.onDestroy runs, and after the EventBus unregister, so no location event
            // reaches it during teardown.
            mapview.onDestroy();
        }
        super.onDestroy();
    }
}
