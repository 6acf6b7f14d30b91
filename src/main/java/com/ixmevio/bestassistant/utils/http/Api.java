/*
 * Holds the app's single Retrofit client and a map of running request subscriptions keyed by a
 * caller's string. getInstance reads the base address on each call and rebuilds the client
 * whenever that address differs from the cached one, so setting the system property redirects the
 * next request. Callers register with addDisposable, drop with removeDisposable and ask
 * isExitRequest before repeating a key. Every method locks the single enum instance.
 */
package com.ixmevio.bestassistant.utils.http;

import com.ixmevio.bestassistant.R;
import com.ixmevio.bestassistant.app.App;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import io.reactivex.disposables.Disposable;
import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;

/**
 * Retrofit单例与进行中的请求列表。服务器基础地址取系统属性 bestassistant.baseUrl, 否则取资源 base_url
 */
public enum Api {
    INSTANCE;

    private Retrofit retrofit;
    private final Map<String, Disposable> disposables = new HashMap<>();//进行中的请求

    public static String getBaseUrl() {
        return System.getProperty("bestassistant.baseUrl", App.instance.getString(R.string.base_url));
    }

    public synchronized Retrofit getInstance() {
        String baseUrl = getBaseUrl();
        // The comparison is by string, so the cached client is reused only while its base address
        // prints exactly as the current one.
        if (retrofit == null || !retrofit.baseUrl().toString().equals(baseUrl)) {
            OkHttpClient client = new OkHttpClient.Builder()
                    .connectTimeout(15, TimeUnit.SECONDS)
                    .readTimeout(30, TimeUnit.SECONDS)
                    .addInterceptor(new HttpUtils.UserAgentInterceptor())
                    .addInterceptor(new HttpUtils.MyLogInterceptor())
                    .build();
            retrofit = new Retrofit.Builder()
                    .baseUrl(baseUrl)
                    .client(client)
                    .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                    .build();
        }
        return retrofit;
    }

    public synchronized void addDisposable(String key, Disposable disposable) {
        disposables.put(key, disposable);
    }

    public synchronized void removeDisposable(String key) {
        disposables.remove(key);
    }

    /**
     * 同一请求是否还在进行中
     */
    public synchronized boolean isExitRequest(String key) {
        Disposable disposable = disposables.get(key);
        // A disposed entry that was never removed reads as finished, so the same key may start
        // again.
        return disposable != null && !disposable.isDisposed();
    }
}
