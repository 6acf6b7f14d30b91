/*
 * Configures a com.tencent.smtt WebView for one page: it turns on JavaScript and DOM storage,
 * installs the given or default clients, then loads the url.
 */
package com.ixmevio.bestassistant.utils;

import android.app.Activity;

import com.ixmevio.bestassistant.activity.BaseActivity;
import com.ixmevio.bestassistant.customview.webviewclient.MyWebChromeClient;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;

public class WebViewUtils {

    /**
     * 在webView中打开url, client与chromeClient为null时用默认的
     */
    public static void getWebViewPage(Activity activity, WebView webView, String url,
                                      WebViewClient client, WebChromeClient chromeClient) {
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        webView.setWebViewClient(client != null ? client : new WebViewClient());
        // The default chrome client casts activity to BaseActivity, so passing any other Activity
        // with a null chromeClient throws ClassCastException.
        webView.setWebChromeClient(chromeClient != null ? chromeClient : new MyWebChromeClient((BaseActivity) activity));
        webView.loadUrl(url);
    }
}
