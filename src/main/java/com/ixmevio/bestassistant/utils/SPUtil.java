package com.ixmevio.bestassistant.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.alibaba.fastjson.JSONObject;
import com.ixmevio.bestassistant.app.App;
import com.ixmevio.bestassistant.constant.SpConsts;
import com.ixmevio.bestassistant.model.UserModel;

/**
 * 本地存储
 */
public class SPUtil {

    private static SharedPreferences getSp() {
        return App.instance.getSharedPreferences("bestassistant", Context.MODE_PRIVATE);
    }

    public static void put(String key, String value) {
        getSp().edit().putString(key, value).apply();
    }

    private static String get(String key) {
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
}
