/*
 * Loads the url extra into the WebView bound from the layout. The title extra becomes the title
 * bar text, or the title is empty when that extra is missing or empty. Nothing is loaded when the
 * activity has no intent.
 */
package com.ixmevio.bestassistant.activity;

import android.content.Intent;
import android.text.TextUtils;

import butterknife.BindView;

import com.ixmevio.bestassistant.R;
import com.ixmevio.bestassistant.utils.WebViewUtils;
import com.tencent.smtt.sdk.WebView;

public class WebViewActivity extends BaseActivity {
    @BindView(R.id.webView)
    WebView webView;

    @Override
    protected void initHttpData() {

    }

    @Override
    protected int getContentLayoutRes() {

        return R.layout.activity_web_view;
    }

    @Override
    protected void initView() {

        Intent intent = getIntent();
        if(intent != null){
            String title = intent.getStringExtra("title");
            if(!TextUtils.isEmpty(title)){
                setMyTitle(title);
            }else{
                setMyTitle("");
            }

            String url = intent.getStringExtra("url");
            // A missing url extra is passed on as null; the last two arguments are always null
            // here.
            WebViewUtils.getWebViewPage(this, webView, url, null, null);
        }
    }

}
