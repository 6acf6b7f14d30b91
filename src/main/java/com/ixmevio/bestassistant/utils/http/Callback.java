/*
 * Receives the stages of one request; the raw text and the code come with both success and other
 * statuses, the parsed model only with success.
 */
package com.ixmevio.bestassistant.utils.http;

/**
 * 请求回调: json为服务器返回的原文, code为返回码, model为按请求的类解析出的对象
 */
public interface Callback<T> {

    void onStart();

    void onSucceed(String json, String code, T model);

    void onOtherStatus(String json, String code);

    void onFailed(Throwable ex);

    void onFinish();
}
