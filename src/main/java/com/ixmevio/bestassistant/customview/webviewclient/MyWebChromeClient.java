/*
 * Chrome client for the SDK WebView that keeps the BaseActivity it was built with; both overridden
 * callbacks, progress and title, only pass through to the superclass, so page handling matches the
 * default client.
 */
package com.ixmevio.bestassistant.customview.webviewclient;

import android.net.Uri;
import android.webkit.ValueCallback;

import com.ixmevio.bestassistant.activity.BaseActivity;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebView;

public class MyWebChromeClient extends WebChromeClient {
    private BaseActivity baseActivity;

    public MyWebChromeClient(BaseActivity baseActivity) {
        this.baseActivity = baseActivity;
    }

    @Override
    public void onProgressChanged(WebView webView, int i) {
        super.onProgressChanged(webView, i);
    }

    private ValueCallback<Uri> uploadMessage;
    private ValueCallback<Uri[]> uploadMessageAboveL;

    @Override
    public void onReceivedTitle(WebView webView, String s) {
        super.onReceivedTitle(webView, s);

    }
}
