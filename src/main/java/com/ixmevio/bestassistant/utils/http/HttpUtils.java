/*
 * Sends signed GET, POST and multipart upload requests through the ApiService created from
 * Api.INSTANCE, downloads files to app storage, and turns each JSON reply into Callback events.
 * GET, POST and upload first drop null parameters and add utoken, timestamp and the atoken
 * signature via encryption, then send on the io scheduler and deliver on the Android main thread.
 * A Disposable is stored in Api under a request key when the call is subscribed and removed in
 * onComplete, and the forceRequest overloads check that registry before starting a call. Replies
 * whose code is 200, 201 or 202 go to handRequestResult; other codes go to one of two
 * handleOtherStatus overloads, chosen by isHandleError. Two OkHttp interceptors are also defined
 * here: one logs each exchange and one replaces the User-Agent header.
 */
package com.ixmevio.bestassistant.utils.http;

import android.text.TextUtils;
import android.util.Log;

import com.alibaba.fastjson.util.IOUtils;
import com.ixmevio.bestassistant.app.App;
import com.ixmevio.bestassistant.model.UserModel;
import com.ixmevio.bestassistant.utils.CommentUtil;
import com.ixmevio.bestassistant.utils.EncryptionUtils;
import com.ixmevio.bestassistant.utils.SPUtil;
import com.orhanobut.logger.Logger;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.Charset;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;

import okio.Buffer;
import okio.BufferedSource;

import org.json.JSONException;
import org.json.JSONObject;

public class HttpUtils {


    private Callback callback;

    /**
     * get请求
     *
     * @param url
     * @param params
     * @param isHandleError 是否处理错误码
     * @param callback
     */
    public static void GET(String url, Map<String, String> params, boolean isHandleError, Class<?> tClass, Callback callback) {
        // An empty or null url only logs and returns, so the callback gets no event at all, not
        // even onStart.
        if (TextUtils.isEmpty(url)) {
            Logger.e("请求地址不能为空");
            return;
        }
        // A null map is replaced so that encryption below has a map to add the signing fields to.
        if (params == null) {
            params = new HashMap<>();
        }
        // The key is taken before encryption adds fields to params, so it leaves out timestamp and
        // atoken; e.g. url "a/b" with {id=1} gives "a/b{id=1}", the same key the forceRequest
        // overload builds before calling in.
        String key = url + params.toString();
        //添加验证参数
        encryption(params);

        // The request runs on the io scheduler and every observer method below runs on the main
        // thread, so callbacks may update the UI directly.
        Api.INSTANCE.getInstance().create(ApiService.class).getRequest(url, params)
                .subscribeOn(Schedulers.io())//在io线程进行网络操作
                .observeOn(AndroidSchedulers.mainThread())//在主线程处理结果
                .subscribe(new Observer<ResponseBody>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        if (callback != null) {
                            callback.onStart();
                        }
                        // While this entry exists, the forceRequest overload with forceRequest
                        // false treats the same url and params as already running; onComplete
                        // removes it again.
                        Api.INSTANCE.addDisposable(key, d);
                    }

                    @Override
                    public void onNext(ResponseBody responseBody) {
                        // With no callback the body is never read or parsed.
                        if (callback != null) {
                            String result = "";
                            try {
                                // string() reads the whole body into memory in one go; a read
                                // failure lands in the IOException branch and reaches onFailed.
                                result = responseBody.string();
                                //校验是否为合法json
                                new JSONObject(result);

                                // The JSONObject built just above is thrown away: its only job is
                                // to make non-JSON text throw JSONException. getSinglePara yields
                                // "" when the reply has no code field.
                                String status = JsonUtils.getSinglePara(result, "code");
                                // A reply with no code field skips the status checks and reaches
                                // handRequestResult as a success with an empty status.
                                if (!TextUtils.isEmpty(status)) {
                                    // With isHandleError, a code outside 200 to 202 only shows a
                                    // toast for 401 or 402 and the callback hears nothing but
                                    // onFinish; without it, the callback's onOtherStatus receives
                                    // the body and the code.
                                    if (isHandleError) {
                                        //处理常用异常
                                        if ("200".equals(status)
                                                || "201".equals(status)
                                                || "202".equals(status)) {

                                            handRequestResult(status, result, tClass, callback);

                                        } else {

                                            handleOtherStatus(result);

                                        }
                                    } else {
                                        //不处理常用异常
                                        if ("200".equals(status)
                                                || "201".equals(status)
                                                || "202".equals(status)) {

                                            handRequestResult(status, result, tClass, callback);

                                        } else {

                                            handleOtherStatus(status, result, callback);

                                        }
                                    }
                                } else {
                                    handRequestResult(status, result, tClass, callback);
                                }
                            } catch (IOException e) {
                                if (callback != null) {
                                    callback.onFailed(e);
                                }
                            } catch (JSONException e) {
                                // Reached when the body is not a JSON object, e.g. an HTML error
                                // page or a bare JSON array.
                                Logger.e("不合法的json：" + result);
                                callback.onFailed(e);
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Any error emitted by the request observable ends up here. The toast
                        // shows even when callback is null, and onFinish is not called on this
                        // path.
                        CommentUtil.showSingleToast("网络异常,请稍后重试");
                        if (callback != null) {
                            callback.onFailed(e);
                        }
                    }

                    @Override
                    public void onComplete() {
                        // onFinish runs only on normal completion, after onNext has handled the
                        // body.
                        if (callback != null) {
                            callback.onFinish();
                        }
                        //移除请求列表
                        Api.INSTANCE.removeDisposable(key);
                    }
                });
    }


    /**
     * get请求
     *
     * @param url
     * @param params
     * @param callback
     */
    public static void GET(String url, Map<String, String> params, Class<?> tClass, Callback callback) {
        // Defaults isHandleError to true, so codes outside 200 to 202 end in a 401 or 402 toast or
        // nothing, never in onOtherStatus.
        GET(url, params, true, tClass, callback);
    }

    /**
     * get请求
     *
     * @param url           请求地址
     * @param params        请求参数
     * @param tClass        请求需要转换的对象
     * @param forceRequest  是否强制执行
     * @param callback      回调
     */
    public static void GET(String url, Map<String, String> params, Class<?> tClass, boolean forceRequest, Callback callback) {
        // params must not be null here, because toString is called on it before the null check in
        // the main GET. The key matches the one the main GET builds, so the same url and params
        // already in flight are skipped unless forceRequest is set.
        String key = url + params.toString();
        if (forceRequest) {
            GET(url, params, tClass, callback);
        } else {
            // A skipped request fires no callback at all, so a caller that waits for onFinish will
            // keep waiting.
            if (!Api.INSTANCE.isExitRequest(key)) {
                GET(url, params, tClass, callback);
            }
        }
    }

    /**
     * get请求
     *
     * @param url
     * @param tClass
     * @param callback
     */
    public static void GET(String url, Class<?> tClass, Callback callback) {
        GET(url, null, tClass, callback);
    }

    /**
     * get请求
     *
     * @param url
     * @param callback
     */
    public static void GET(String url, Callback callback) {
        // With both params and tClass null, the callback gets the raw body string both as data and
        // as the parsed object.
        GET(url, null, null, callback);
    }

    /**
     * get请求
     *
     * @param url
     * @param params
     * @param callback
     */
    public static void GET(String url, Map<String, String> params, Callback callback) {
        GET(url, params, null, callback);
    }

    /**
     * 下载文件
     *
     * @param url
     * @param callback
     */
    public static void DOWNLOAD_FILE(final String url, final Callback callback) {
        // The URL is fetched without params or signing. The body is written to disk inside map, so
        // the file I/O stays on the io thread, and only the saved path crosses to the main thread.
        Api.INSTANCE.getInstance().create(ApiService.class).getRequest(url)
                .subscribeOn(Schedulers.io())//在io线程进行网络操作
                .map(new Function<ResponseBody, String>() {
                    @Override
                    public String apply(ResponseBody responseBody) throws IOException {//在io线程写文件
                        String[] split = url.split("\\.");
                        String postfix = split[split.length - 1];
                        // The file name comes from the URL through MD5Utils.encrypt, and writeFile
                        // deletes any existing file at the resulting path before writing.
                        String name = MD5Utils.encrypt(url);
                        String savePath = CommentUtil.getAppRootPath(App.instance).getPath() + "/bssmallvideo/" + name + "." + postfix;
                        Log.i("lyk", savePath);
                        return writeFile(responseBody, savePath);
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())//在主线程处理结果
                .subscribe(new Observer<String>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        if (callback != null) {
                            callback.onStart();
                        }
                        // Downloads are registered under the bare url, with no params in the key.
                        Api.INSTANCE.addDisposable(url, d);
                    }

                    @Override
                    public void onNext(String path) {
                        if (callback != null) {
                            // On success the saved path is passed as the data string, with a fixed
                            // "200" status and an empty string as the object.
                            callback.onSucceed(path, "200", "");
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (callback != null) {
                            callback.onFailed(e);
                        }
                    }

                    @Override
                    public void onComplete() {
                        if (callback != null) {
                            callback.onFinish();
                        }
                        //移除请求列表
                        Api.INSTANCE.removeDisposable(url);
                    }
                });
    }

    /**
     * post请求
     *
     * @param url
     * @param params
     * @param isHandleError 是否处理错误码
     * @param callback
     */

    public static void POST(String url, Map<String, String> params, boolean isHandleError, Class<?> tClass, Callback callback) {
        if (TextUtils.isEmpty(url)) {
            Logger.e("请求地址不能为空");
            return;
        }
        if (params == null) {
            params = new HashMap<>();
        }
        // As in GET, the key is taken before signing adds fields to params.
        String key = url + params.toString();
        //添加验证参数
        encryption(params);
        Api.INSTANCE.getInstance().create(ApiService.class).postRequest(url, params)
                .subscribeOn(Schedulers.io())//在io线程进行网络操作
                .observeOn(AndroidSchedulers.mainThread())//在主线程处理结果
                .subscribe(new Observer<ResponseBody>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        if (callback != null) {
                            callback.onStart();
                        }
                        Api.INSTANCE.addDisposable(key, d);
                    }

                    @Override
                    public void onNext(ResponseBody responseBody) {
                        if (callback != null) {
                            String result = "";
                            try {
                                result = responseBody.string();
                                //校验是否为合法json
                                new JSONObject(result);
                                // Unlike GET, an empty status gets no branch of its own here: it
                                // is not 200 to 202, so a reply without a code goes to a
                                // handleOtherStatus overload.
                                String status = JsonUtils.getSinglePara(result, "code");
                                if (isHandleError) {
                                    //处理常用异常
                                    if ("200".equals(status)
                                            || "201".equals(status)
                                            || "202".equals(status)) {

                                        handRequestResult(status, result, tClass, callback);

                                    } else {

                                        handleOtherStatus(result);

                                    }
                                } else {
                                    //不处理常用异常
                                    if ("200".equals(status)
                                            || "201".equals(status)
                                            || "202".equals(status)) {

                                        handRequestResult(status, result, tClass, callback);

                                    } else {

                                        handleOtherStatus(status, result, callback);

                                    }
                                }
                            } catch (IOException e) {
                                if (callback != null) {
                                    callback.onFailed(e);
                                }
                            } catch (JSONException e) {
                                Logger.e("不合法的json：" + result);
                                callback.onFailed(e);
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Same failure path as GET: the toast always shows, then onFailed runs,
                        // and onFinish is skipped.
                        CommentUtil.showSingleToast("网络异常,请稍后重试");
                        if (callback != null) {
                            callback.onFailed(e);
                        }
                    }

                    @Override
                    public void onComplete() {
                        if (callback != null) {
                            callback.onFinish();
                        }
                        //移除请求列表
                        Api.INSTANCE.removeDisposable(key);
                    }
                });
    }

    /**
     * post请求
     *
     * @param url
     * @param params
     * @param callback
     */
    public static void POST(String url, Map<String, String> params, Class<?> tClass, Callback callback) {
        // Defaults isHandleError to true, as the GET overload does.
        POST(url, params, true, tClass, callback);
    }

    /**
     * post请求
     *
     * @param url           请求地址
     * @param params        请求参数
     * @param tClass        请求需要转换的对象
     * @param forceRequest  是否强制执行
     * @param callback      回调
     */
    public static void POST(String url, Map<String, String> params, Class<?> tClass, boolean forceRequest, Callback callback) {
        // Like the GET version, params must be non-null here, and a skipped call gets no callback.
        String key = url + params.toString();
        if (forceRequest) {
            POST(url, params, tClass, callback);
        } else {
            if (!Api.INSTANCE.isExitRequest(key)) {
                POST(url, params, tClass, callback);
            }
        }
    }

    /**
     * post请求
     *
     * @param url
     * @param tClass
     * @param callback
     */
    public static void POST(String url, Class<?> tClass, Callback callback) {
        POST(url, null, tClass, callback);
    }

    /**
     * post请求
     *
     * @param url
     * @param callback
     */
    public static void POST(String url, Callback callback) {
        POST(url, null, null, callback);
    }

    /**
     * post请求
     *
     * @param url
     * @param params
     * @param callback
     */
    public static void POST(String url, Map<String, String> params, Callback callback) {
        POST(url, params, null, callback);
    }

    //同步锁防止重复请求
    public synchronized static void POST_WHITH_UPLOAD(String url,
                                                      Map<String, String> params,
                                                      Map<String, String> fileparams,
                                                      Map<String, List<String>> fileListParams,
                                                      boolean forceRequest,
                                                      boolean isHandleError,
                                                      Class<?> tClass,
                                                      Callback callback) {

        // Both upload overloads are static synchronized, so they share the class lock. Uploads are
        // keyed by the bare url, which the 7-argument overload registers, so while one upload to a
        // url is in flight any other to the same url is skipped unless forceRequest is set.
        if (forceRequest) {
            POST_WHITH_UPLOAD(url, params, fileparams, fileListParams, isHandleError, tClass, callback);
        } else {
            if (!Api.INSTANCE.isExitRequest(url)) {
                POST_WHITH_UPLOAD(url, params, fileparams, fileListParams, isHandleError, tClass, callback);
            }
        }

    }


    /**
     * 上传文件请求
     *
     * @param url           请求地址
     * @param isHandleError 是否处理错误状态
     * @param callback      请求回调
     */
    public synchronized static void POST_WHITH_UPLOAD(String url,
                                                      Map<String, String> params,
                                                      Map<String, String> fileparams,
                                                      Map<String, List<String>> fileListParams,
                                                      boolean isHandleError,
                                                      Class<?> tClass,
                                                      Callback callback) {
        if (TextUtils.isEmpty(url)) {
            Logger.e("请求地址不能为空");
            return;
        }
        if (params == null) {
            params = new HashMap<>();
        }
        //添加验证参数
        Logger.i("加密前数据:" + com.alibaba.fastjson.JSONObject.toJSONString(params));
        // Signing happens before the form is built, so utoken, timestamp and atoken become
        // ordinary text parts next to the caller's fields. The file parts are not part of the
        // signature.
        encryption(params);
        ApiService apiService = Api.INSTANCE.getInstance().create(ApiService.class);
        //创建RequestBody
        MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM);
        //添加参数
        Set<String> keys = params.keySet();
        // Each remaining parameter becomes a plain text form field.
        for (final String key1 : keys) {
            builder.addFormDataPart(key1, params.get(key1));
        }
        //添加文件
        Set<String> fileKeys = fileparams.keySet();
        for (final String key2 : fileKeys) {
            File sourceFile  = new File(fileparams.get(key2));
            Log.i("lyk", sourceFile.getPath());
            // The file is not read here: OkHttp reads it when the body is written, so a missing or
            // unreadable file surfaces only when the request is sent.
            RequestBody requestBody = RequestBody.create(MediaType.parse("image/*"), sourceFile);
            builder.addFormDataPart(key2, sourceFile.getName(), requestBody);
        }

        // fileListParams must not be null; each key repeats its field name once per path. An empty
        // path is replaced by an empty placeholder file, so each list entry still yields a part
        // unless that file cannot be created.
        Set<String> fileListKeys = fileListParams.keySet();
        for (String key3 : fileListKeys) {
            List<String> pathList = fileListParams.get(key3);
            for (int i = 0; i < pathList.size(); i++) {
                String path = pathList.get(i);
                if (!TextUtils.isEmpty(path)) {
                    File sourceFile = new File(path);
                    Log.i("lyk", sourceFile.getPath());
                    RequestBody requestBody = RequestBody.create(MediaType.parse("image/*"), sourceFile);
                    builder.addFormDataPart(key3, sourceFile.getName(), requestBody);
                } else {
                    // The placeholder path is built under the app files directory and reused on
                    // later calls once it exists.
                    File sourceFile = new File(App.instance.getFilesDir().getPath() + "emptyfilelyk");
                    if (sourceFile.exists()) {
                        Log.i("lyk", sourceFile.getPath());
                        RequestBody requestBody = RequestBody.create(MediaType.parse("image/*"), sourceFile);
                        builder.addFormDataPart(key3, sourceFile.getName(), requestBody);
                    } else {
                        try {
                            // createNewFile makes a zero-byte file. If it fails, the entry is
                            // dropped with only a log line, so the server receives one part fewer.
                            sourceFile.createNewFile();
                            Log.i("lyk", sourceFile.getPath());
                            RequestBody requestBody = RequestBody.create(MediaType.parse("image/*"), sourceFile);
                            builder.addFormDataPart(key3, sourceFile.getName(), requestBody);
                        } catch (IOException e) {
                            Logger.i("上传文件创建空文件失败");
                        }
                    }

                }
            }
        }
        // This bare-url key is the one the 8-argument overload checks.
        String key = url;
        //开始请求
        apiService.postRequestWithUpload(url, builder.build())
                .subscribeOn(Schedulers.io())//在io线程进行网络操作
                .observeOn(AndroidSchedulers.mainThread())//在主线程处理结果
                .subscribe(new Observer<ResponseBody>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        if (callback != null) {
                            callback.onStart();
                        }
                        Api.INSTANCE.addDisposable(key, d);
                    }

                    @Override
                    public void onNext(ResponseBody responseBody) {
                        if (callback != null) {
                            String result = "";
                            try {
                                result = responseBody.string();
                                //校验是否为合法json
                                new JSONObject(result);
                                // Status handling is the same as in POST, with no separate branch
                                // for a missing code.
                                String status = JsonUtils.getSinglePara(result, "code");
                                if (isHandleError) {
                                    //处理常用异常
                                    if ("200".equals(status)
                                            || "201".equals(status)
                                            || "202".equals(status)) {

                                        handRequestResult(status, result, tClass, callback);

                                    } else {

                                        handleOtherStatus(result);

                                    }
                                } else {
                                    //不处理常用异常
                                    if ("200".equals(status)
                                            || "201".equals(status)
                                            || "202".equals(status)) {

                                        handRequestResult(status, result, tClass, callback);

                                    } else {

                                        handleOtherStatus(status, result, callback);

                                    }
                                }
                            } catch (IOException e) {
                                if (callback != null) {
                                    callback.onFailed(e);
                                }
                            } catch (JSONException e) {
                                Logger.e("不合法的json：" + result);
                                callback.onFailed(e);
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        CommentUtil.showSingleToast("网络异常,请稍后重试");
                        if (callback != null) {
                            callback.onFailed(e);
                        }
                    }

                    @Override
                    public void onComplete() {
                        if (callback != null) {
                            callback.onFinish();
                        }
                        //移除请求列表
                        Api.INSTANCE.removeDisposable(key);
                    }
                });
    }


    /**
     * 处理别的异常
     */
    public static void handleOtherStatus(String result) {
        // Reparses the body to get code and desc.
        String status = JsonUtils.getSinglePara(result, "code");
        String msg = JsonUtils.getSinglePara(result, "desc");
        // getSinglePara returns "" rather than null for a missing field, so this switch cannot
        // throw. Only 401 and 402 show desc; every other code is dropped silently and the callback
        // is not told.
        switch (status) {
            case "401":
            case "402":
                CommentUtil.showSingleToast(msg);
                break;
            default:
                break;
        }
    }

    /**
     * 处理别的异常
     */
    public static void handleOtherStatus(String status, String result, Callback callback) {
        // Always shows desc as a toast, which is "" when the field is missing, then passes the
        // body and code to onOtherStatus. callback must be non-null, which the onNext callers
        // guarantee.
        CommentUtil.showSingleToast(JsonUtils.getSinglePara(result, "desc"));
        callback.onOtherStatus(result, status);
    }

    /**
     * Success is delivered first, then desc is shown as a toast only for code 201, so a 201 reply
     * both reaches onSucceed and shows its message. With tClass, fastjson maps the whole body onto
     * that class; without it, the raw body string is passed as the object as well.
     */
    private static void handRequestResult(String status, String data, Class<?> tClass, Callback callback) {

        if (tClass != null) {
            Object o = com.alibaba.fastjson.JSONObject.parseObject(data, tClass);
            callback.onSucceed(data, status, o);
        } else {
            callback.onSucceed(data, status, data);
        }


        String msg = JsonUtils.getSinglePara(data, "desc");
        switch (status) {
            case "201":
                CommentUtil.showSingleToast(msg);
                break;

        }

    }

    /**
     * 写下载的文件(在io线程)
     *
     * @param responseBody
     * @param savePath     保存到本地的路径
     * @return 保存的路径
     */
    private static String writeFile(ResponseBody responseBody, String savePath) throws IOException {
        //获取输入流
        InputStream is = responseBody.byteStream();
        //文件对象
        File file = new File(savePath);
        //判断文件是否存在，存在则先删除
        if (file.exists()) {
            // Any earlier file at this path is removed first, so a repeat download of the same URL
            // replaces it.
            file.delete();
        }
        FileOutputStream fos = null;//输出流
        try {
            //创建输出流
            fos = new FileOutputStream(file);
            // Copies in 1 KB chunks. read returns how many bytes it filled, and only that many are
            // written; e.g. a 2500-byte body is written as 1024, 1024 and 452.
            byte[] buf = new byte[1024];
            int ch = -1;
            while ((ch = is.read(buf)) != -1) {
                fos.write(buf, 0, ch);
            }
            // The explicit closes cover the success path. The finally block also runs on failure,
            // and fastjson's IOUtils.close skips null streams and ignores errors on close.
            is.close();
            fos.close();
            return file.getPath();
        } finally {
            IOUtils.close(is);
            IOUtils.close(fos);
        }
    }

    /*
     *请求前加密
     *
     * @param map 请求参数
     */
    public static void encryption(Map<String, String> map) {
        // Changes the caller's map in place, so the fields added below stay in it after the
        // request is sent.
        map.values().removeAll(Collections.singleton((String) null));//没有的参数(如未传入的customerid)不发送, Retrofit的FieldMap不接受null
        // When a user is stored, getData() must return non-null for the utoken lookup.
        UserModel user = SPUtil.getUser();
        if (user != null) {
            map.put("utoken", user.getData().getUtoken());
        }
        //当前时间
        map.put("timestamp", "" + System.currentTimeMillis());
        //按照字母升序
        Map<String, String> sortedMap = EncryptionUtils.sortMapByKey(map);
        //转为json字符串
        String json = com.alibaba.fastjson.JSONObject.toJSONString(sortedMap);
        // 去除符号中间的空格
        String str = replaceBlank(json + "YOUR_SIGN_SALT");
        // The signature is the MD5 of the key-sorted JSON of every field, including timestamp,
        // followed by the salt, with all whitespace and "&nbsp;" removed; e.g. {b=2, a=1} signs
        // {"a":"1","b":"2"} plus the timestamp entry and the salt. Spaces inside values are
        // stripped too, so "a b" is signed as "ab". atoken is added after hashing, so it is never
        // part of the signed text.
        String str1 = str.replace(" ", "");
        String atoken = CommentUtil.MD5(str1);
        Logger.i(atoken);
        map.put("atoken", atoken);
    }

    //去处空字符串
    public static String replaceBlank(String str) {
        // Null input gives null back.
        String dest = null;
        if (str == null) {
            return dest;
        } else {
            // The pattern deletes whitespace runs and literal "&nbsp;". Because \s* also matches
            // the empty string, replaceAll inserts nothing at those empty matches; e.g. "a \t
            // b&nbsp;c" becomes "abc".
            Pattern p = Pattern.compile("\\s*|\t|\r|\n|&nbsp;");
            Matcher m = p.matcher(str);
            dest = m.replaceAll("");
            return dest;
        }
    }

    //加密字符串
    public static String getEncryptionStr(Map<String, String> map) {
        // Uses the same fields and salt as encryption but returns the hash instead of storing it.
        // It does not drop null values, and it removes spaces only from the salt, not from the
        // JSON. It still adds utoken and timestamp to the caller's map.
        UserModel user = SPUtil.getUser();
        if (user != null) {
            map.put("utoken", user.getData().getUtoken());
        }
        //当前时间
        map.put("timestamp", "" + System.currentTimeMillis());
        //按照字母升序
        Map<String, String> sortedMap = EncryptionUtils.sortMapByKey(map);
        //转为json字符串
        String json = com.alibaba.fastjson.JSONObject.toJSONString(sortedMap);
        // 去除符号中间的空格
        String str1x = "YOUR_SIGN_SALT";
        String str = json + str1x.replace(" ", "");
        String atoken = CommentUtil.MD5(str);

        return atoken;
    }


    /**
     * 日志添加响应头
     */
    public static class MyLogInterceptor implements Interceptor {
        /**
         * Adds a JSON Content-Type header to each request, logs the url, method, headers, request
         * body and response text, and returns the response unchanged.
         */
        @Override
        public Response intercept(Chain chain) throws IOException {
            //在这里你可以做一些想做的事,比如token失效,重新获取token的操作
            Request request = chain.request()
                    .newBuilder()
                    .addHeader("Content-Type", "application/json;charset=UTF-8")
                    .build();
            //这个chain里面包含了request和response，所以你要什么都可以从这里拿
            String url = request.url().url().toString();
            String method = request.method();
            Map<String, List<String>> headerMap = request.headers().toMultimap();
            RequestBody requestBody = request.body();
            // getRequestBody writes the body into a separate buffer, so a file part is read once
            // here for the log and again when it is actually sent.
            String body = HttpUtils.getRequestBody(requestBody);
            Response response = chain.proceed(request);
            BufferedSource source = response.body().source();
            // Requesting Long.MAX_VALUE makes the source buffer the whole body. Reading a clone of
            // that buffer logs the text and leaves the original bytes for the caller to consume.
            source.request(Long.MAX_VALUE);
            Buffer buffer = source.buffer();
            String result = buffer.clone().readString(IOUtils.UTF8);
            String str = "请求地址:" + url + "\n" +
                    "请求方法:" + method + "\n" +
                    "请求头:" + headerMap + "\n" +
                    "请求体:" + body + "\n" +
                    "请求结果:" + result;
            Logger.i(str);
            return response;
        }

    }

    /**
     * 获取请求体
     */
    public static String getRequestBody(RequestBody requestBody) {
        // Returns the body decoded with its content type's charset, falling back to UTF-8. It
        // returns a fixed placeholder text when there is no body, and "" when writing the body
        // fails.
        String responseBody;
        try {
            Buffer buffer = new Buffer();
            if (requestBody != null) {
                requestBody.writeTo(buffer);
                Charset charset = Charset.forName("UTF-8");
                MediaType contentType = requestBody.contentType();
                if (contentType != null) {
                    // charset(charset) returns the fallback when the media type names no charset;
                    // e.g. plain application/json decodes as UTF-8.
                    charset = contentType.charset(charset);
                }
                responseBody = buffer.readString(charset);
            } else {
                responseBody = "请求体为空";
            }
        } catch (Exception e) {
            String error = e.toString();
            Logger.e(error);
            responseBody = "";
        }
        return responseBody;
    }


    /**
     * Each request leaves with a single fixed User-Agent. The old one is removed first because
     * addHeader appends instead of replacing.
     */
    public static class UserAgentInterceptor implements Interceptor {
        @Override
        public Response intercept(Chain chain) throws IOException {
            //这个chain里面包含了request和response，所以你要什么都可以从这里拿
            Request request = chain.request()
                    .newBuilder()
                    .removeHeader("User-Agent")//移除旧的
                    .addHeader("User-Agent", "kkcast")//添加设置请求头 user-agent
                    .build();
            return chain.proceed(request);
        }
    }
}
