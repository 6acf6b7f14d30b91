/*
 * Opens the system share chooser with a plain-text message; iconRes is not used.
 */
package com.ixmevio.sharelib;

import android.app.Activity;
import android.content.Intent;

/**
 * 分享: 用系统的分享面板发送标题、内容和链接
 */
public class ShareUtil {

    /**
     * @param iconRes 分享图标; 系统分享面板只发送文字, 不带图标
     */
    public static void share(Activity activity, int iconRes, String title, String text, String url) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_SUBJECT, title);
        // Text and link share one extra, separated by a newline, since only text is sent.
        intent.putExtra(Intent.EXTRA_TEXT, text + "\n" + url);
        // createChooser shows the picker every time, titled with the share title.
        activity.startActivity(Intent.createChooser(intent, title));
    }
}
