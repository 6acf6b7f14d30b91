package com.ixmevio.bestassistant.utils;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import com.ixmevio.bestassistant.app.App;
import com.ixmevio.bestassistant.utils.http.MD5Utils;

import java.io.File;

/**
 * 通用工具
 */
public class CommentUtil {

    private static Toast toast;

    /**
     * 只保留一个Toast, 新的提示替换旧的
     */
    public static void showSingleToast(String message) {
        if (toast != null) toast.cancel();
        toast = Toast.makeText(App.instance, message, Toast.LENGTH_SHORT);
        toast.show();
    }

    public static void startActivity(Context context, Class<?> clazz) {
        context.startActivity(new Intent(context, clazz));
    }

    /**
     * 一秒内的重复点击只响应第一次
     */
    public static void preventRepeatedClick(View view, final View.OnClickListener listener) {
        view.setOnClickListener(new View.OnClickListener() {
            private long lastClick = 0;

            @Override
            public void onClick(View v) {
                long now = System.currentTimeMillis();
                if (now - lastClick < 1000) return;
                lastClick = now;
                listener.onClick(v);
            }
        });
    }

    public static String MD5(String str) {
        return MD5Utils.encrypt(str);
    }

    /**
     * 应用的文件根目录
     */
    public static File getAppRootPath(Context context) {
        File dir = context.getExternalFilesDir(null);
        return dir != null ? dir : context.getFilesDir();
    }
}
