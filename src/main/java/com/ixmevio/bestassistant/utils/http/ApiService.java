/*
 * Generic Retrofit endpoints: each takes a path resolved against the client's base address and
 * returns the raw body as an Observable, leaving parsing to the caller. GET sends the map as query
 * parameters, form POST sends it as encoded fields, and the upload POST sends a prebuilt multipart
 * body.
 */
package com.ixmevio.bestassistant.utils.http;

import java.util.Map;

import io.reactivex.Observable;
import okhttp3.MultipartBody;
import okhttp3.ResponseBody;
import retrofit2.http.Body;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.QueryMap;
import retrofit2.http.Url;

/**
 * 通用请求接口, 地址为相对于Api基础地址的路径
 */
public interface ApiService {

    @GET
    Observable<ResponseBody> getRequest(@Url String url, @QueryMap Map<String, String> params);

    @GET
    Observable<ResponseBody> getRequest(@Url String url);

    @FormUrlEncoded
    @POST
    Observable<ResponseBody> postRequest(@Url String url, @FieldMap Map<String, String> params);

    @POST
    Observable<ResponseBody> postRequestWithUpload(@Url String url, @Body MultipartBody body);
}
