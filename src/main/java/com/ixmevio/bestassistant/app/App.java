/*
 * Application subclass that stores itself in the static instance on creation, registers an Android
 * log adapter for Logger and keeps a static list of open activities. addActivity records an
 * activity once. removeActivity drops an activity and finishes it, and removeAllActivity does that
 * for every entry.
 */
package com.ixmevio.bestassistant.app;

import android.app.Activity;
import android.app.Application;

import com.ixmevio.bestassistant.R;
import com.orhanobut.logger.AndroidLogAdapter;
import com.orhanobut.logger.Logger;

import java.util.ArrayList;
import java.util.List;

/**
 * 应用入口: 保存全局实例与主题色, 管理打开的Activity
 */
public class App extends Application {

    public static App instance;
    public static int mainColor = R.color.main_color;//主题色的资源id
    private static final List<Activity> activities = new ArrayList<>();//打开的Activity集合

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        Logger.addLogAdapter(new AndroidLogAdapter());
    }

    public static void addActivity(Activity activity) {
        if (!activities.contains(activity)) activities.add(activity);
    }

    /**
     * 移除并结束Activity
     */
    public static void removeActivity(Activity activity) {
        activities.remove(activity);
        if (!activity.isFinishing()) activity.finish();
    }

    /**
     * 结束所有Activity
     */
    public static void removeAllActivity() {
        // The loop walks a copy because removeActivity changes the list, which would throw
        // ConcurrentModificationException on the live list.
        for (Activity activity : new ArrayList<>(activities)) removeActivity(activity);
    }
}
