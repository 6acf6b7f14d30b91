/*
 * Wraps one private SharedPreferences file of string values, with readers that parse stored JSON
 * into UserModel or LocationModel. Missing keys read as the empty string, which the readers turn
 * into null. SynchronizeUserInfo overwrites the stored user JSON after a successful server call
 * and reports the outcome to a listener.
 */
package com.ixmevio.bestassistant.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.alibaba.fastjson.JSONObject;
import com.ixmevio.bestassistant.app.App;
import com.ixmevio.bestassistant.constant.SpConsts;
import com.ixmevio.bestassistant.model.LocationModel;
import com.ixmevio.bestassistant.model.UserModel;
import com.ixmevio.bestassistant.utils.http.Callback;
import com.ixmevio.bestassistant.utils.http.HttpUtils;

/**
 * 本地存储
 */
public class SPUtil {

    private static SharedPreferences getSp() {
        return App.instance.getSharedPreferences("bestassistant", Context.MODE_PRIVATE);
    }

    public static void put(String key, String value) {
        // apply updates memory at once and writes to disk in the background, so a get right after
        // sees the new value.
        getSp().edit().putString(key, value).apply();
    }

    private static String get(String key) {
        // The empty default is the absent marker, so storing an empty string is the same as
        // clearing the key.
        return getSp().getString(key, "");
    }

    /**
     * 已登录的用户, 未登录(未保存或已清空)时为null
     */
    public static UserModel getUser() {
        String json = get(SpConsts.USER_IFNO);
        if (TextUtils.isEmpty(json)) return null;
        return JSONObject.parseObject(json, UserModel.class);
    }

    /**
     * 最近保存的设备位置(LocationUtil.getCurrentLocation), 没有时为null
     */
    public static LocationModel getAMapLocation() {
        String json = get(SpConsts.LOCATION_INFO);
        if (TextUtils.isEmpty(json)) return null;
        return JSONObject.parseObject(json, LocationModel.class);
    }

    /**
     * 从服务器同步用户信息并重新保存
     */
    public static void SynchronizeUserInfo(final OnSynchronizeResultListener listener) {
        HttpUtils.POST("syncuserinfo/", new Callback() {
            @Override
            public void onSucceed(String json, String code, Object model) {
                // The json string is stored as is, and getUser later parses that whole string as a
                // UserModel.
                put(SpConsts.USER_IFNO, json);
                listener.onSynchronizeSuccess();
            }

            @Override
            public void onOtherStatus(String json, String code) {
                // A non-success status and a transport failure both map to onSynchronizeFail, so
                // the listener cannot tell them apart.
                listener.onSynchronizeFail();
            }

            @Override
            public void onFailed(Throwable ex) {
                listener.onSynchronizeFail();
            }

            @Override
            public void onStart() {

            }

            @Override
            public void onFinish() {

            }
        });
    }

    public interface OnSynchronizeResultListener {
        void onSynchronizeSuccess();

        void onSynchronizeFail();
    }
}
