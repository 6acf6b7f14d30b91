/*
 * Gets the device position from the platform LocationManager and, for each fix, stores it with a
 * best-effort address and reports its coordinates to the server. getCurrentLocation saves a cached
 * fix at once, then asks every enabled provider for one fresh fix; each fix that arrives goes
 * through saveLocation again. saveLocation queues its work on one RxJava single-thread scheduler,
 * so saves and reports run one at a time in the order fixes arrive.
 */
package com.ixmevio.bestassistant.utils;

import android.annotation.SuppressLint;
import android.content.Context;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Looper;

import com.alibaba.fastjson.JSON;
import com.ixmevio.bestassistant.app.App;
import com.ixmevio.bestassistant.constant.SpConsts;
import com.ixmevio.bestassistant.model.LocationModel;
import com.ixmevio.bestassistant.utils.http.HttpUtils;

import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Locale;

/**
 * 定位: 通过系统的LocationManager取设备的当前位置, 保存到SpConsts.LOCATION_INFO(SPUtil.getAMapLocation读取)并上报服务器
 */
public class LocationUtil {

    /**
     * 先保存最近一次已知的位置, 再请求一次新的定位, 定位到后更新保存的位置
     */
    @SuppressLint("MissingPermission")
    public static void getCurrentLocation() {
        LocationManager manager = (LocationManager) App.instance.getSystemService(Context.LOCATION_SERVICE);
        if (manager == null) return;
        try {
            // Only enabled providers are listed; the first one with a cached fix is saved and the
            // loop stops, so at most one cached fix is stored.
            for (String provider : manager.getProviders(true)) {
                Location last = manager.getLastKnownLocation(provider);
                if (last != null) {
                    saveLocation(last);
                    break;
                }
            }
            for (String provider : manager.getProviders(true)) {
                // One update per enabled provider, delivered on the main looper; when several
                // answer, each fix overwrites the stored one and the last to arrive wins.
                manager.requestSingleUpdate(provider, new LocationListener() {
                    @Override
                    public void onLocationChanged(Location location) {
                        saveLocation(location);
                    }

                    @Override
                    public void onStatusChanged(String provider, int status, Bundle extras) {

                    }

                    @Override
                    public void onProviderEnabled(String provider) {

                    }

                    @Override
                    public void onProviderDisabled(String provider) {

                    }
                }, Looper.getMainLooper());
            }
        } catch (SecurityException e) {
            // 没有定位权限: 保留上一次保存的位置
        }
    }

    /**
     * 保存位置; 地址由系统的Geocoder解析(会访问网络, 所以在后台线程按顺序做), 解析不到时为空
     */
    private static void saveLocation(final Location location) {
        // Geocoder lookups block, so the work leaves the main thread, and the single scheduler
        // keeps two fixes from being written out of order.
        Schedulers.single().scheduleDirect(new Runnable() {
            @Override
            public void run() {
                LocationModel model = new LocationModel();
                model.setLatitude(location.getLatitude());
                model.setLongitude(location.getLongitude());
                // An empty address by default, so the stored JSON has the field even when no
                // address is found.
                model.setAddress("");
                if (Geocoder.isPresent()) {
                    try {
                        // Asks for at most one result, and only the first address line is kept.
                        List<Address> addresses = new Geocoder(App.instance, Locale.CHINA).getFromLocation(location.getLatitude(), location.getLongitude(), 1);
                        if (addresses != null && !addresses.isEmpty() && addresses.get(0).getAddressLine(0) != null) {
                            model.setAddress(addresses.get(0).getAddressLine(0));
                        }
                    } catch (Exception e) {
                        // 地址解析失败: 只保存经纬度
                    }
                }
                SPUtil.put(SpConsts.LOCATION_INFO, JSON.toJSONString(model));
                Map<String, String> map = new HashMap<>();//上报位置, 同事在成员信息的地图上查看(getuserlocation/)
                map.put("latitude", location.getLatitude() + "");
                map.put("longitude", location.getLongitude() + "");
                // The report is sent after the local save with a null callback, so its outcome is
                // not observed here; cached fixes are reported too.
                HttpUtils.POST("senduserlocation/", map, null);
            }
        });
    }
}
