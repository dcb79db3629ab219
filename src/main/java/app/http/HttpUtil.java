/*
 * Builds OkHttp requests to the configured hosts and enqueues them on one shared static client,
 * returning the Call. The signed variants run params through ParamSigner. GET and DELETE put the
 * common params, the sign and the caller's params all in the query. POST and upload put the common
 * params and the sign in the query and the caller's params in the body, with the sign still
 * covering both.
 */
package app.http;

import android.util.Log;

import app.config.AppConfig;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;

import org.json.JSONObject;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

public class HttpUtil {

    public static OkHttpClient client = new OkHttpClient();

    public static final MediaType jsonMediaType = MediaType.parse("application/json; charset=utf-8");

    /**
     * A single leading slash is dropped so the path is added as segments after the host, e.g.
     * "/news/list" becomes segments news and list; null values become empty query values, and a
     * null map adds no query.
     */
    public static HttpUrl buildUrl(String scheme, String host, String path, Map<String, Object> params) {
        HttpUrl.Builder httpUrlBuilder = new HttpUrl.Builder();
        httpUrlBuilder.scheme(scheme)
                .host(host)
                .addPathSegments(path.startsWith("/") ? path.substring(1): path);
        if (params != null) {
            for (Map.Entry<String, Object> entry : params.entrySet()) {
                httpUrlBuilder.addQueryParameter(entry.getKey(), null != entry.getValue() ?
                        entry.getValue().toString() : "");
            }
        }
        return httpUrlBuilder.build();
    }


    /**
     * The callback receives the outcome asynchronously on OkHttp's thread; the returned Call can
     * be used to cancel the request.
     */
    public static Call enqueueGet(HttpUrl httpUrl, Callback callback) {
        Request request = new Request.Builder().url(httpUrl).build();
        Call call = client.newCall(request);
        call.enqueue(callback);
        if (callback instanceof ApiCallback) {
            ((ApiCallback) callback).cancel();
        }

        Log.i("HttpUtil", "get request url-->" + request.url());

        return call;
    }

    public static <T> Call getFromHost(String host, String path, Map<String, Object> params, ApiCallback<T> callback) {
        // addCommonParams writes into the caller's map when it is non-null, so the caller's map
        // ends up holding the common params and the sign as well.
        params = ParamSigner.addCommonParams(params);
        params = ParamSigner.addSign(params);
        return enqueueGet(buildUrl("https", host, path, params), callback);
    }

    public static <T> Call getSigned(String path, Map<String, Object> params, ApiCallback<T> callback) {
        String host = AppConfig.apiHost;
        params = ParamSigner.addCommonParams(params);
        // The return value can be dropped because addSign writes the sign into the same map it
        // returns.
        ParamSigner.addSign(params);
        return enqueueGet(buildUrl("https", host, path, params), callback);
    }

    public static <T> Call getHttps(String path, Map<String, Object> params, ApiCallback<T> callback) {
        // No common params or sign are added; the params go into the query unchanged.
        return enqueueGet(buildUrl("https", AppConfig.kpb3Host, path, params), callback);
    }

    public static <T> Call getHttp(String path, Map<String, Object> params, ApiCallback<T> callback) {
        // This works like getHttps but uses plain http and a different configured host.
        return enqueueGet(buildUrl("http", AppConfig.api3Host, path, params), callback);
    }




    /**
     * Null values become empty form fields, and a null map gives an empty form.
     */
    public static FormBody buildFormBody(Map<String, Object> params) {
        FormBody.Builder builder = new FormBody.Builder();
        if (params != null) {
            for (Map.Entry<String, Object> item : params.entrySet()) {
                builder.add(item.getKey(), item.getValue() != null ? item.getValue().toString(): "");
            }
        }

        return builder.build();
    }

    public static Call enqueuePost(HttpUrl url, RequestBody body, Callback callback) {

        Request request = new Request.Builder().url(url).post(body).build();
        Call call = client.newCall(request);
        call.enqueue(callback);
        if (callback instanceof ApiCallback) {
            ((ApiCallback) callback).cancel();
        }

        Log.i("HttpUtil", "post request url-->" + request.url());

        return call;
    }

    // Common params and the sign go into the query; the caller's params form the body
    // and are also covered by the sign.
    public static <T> Call postSigned(String path, Map<String, Object> params, ApiCallback<T> callback) {

        // This is a fresh map, so the common params never end up in the caller's map or in the
        // body.
        Map<String, Object> commonParams = ParamSigner.addCommonParams(null);
        if (params == null || params.size() == 0) {
            commonParams.put("sign", ParamSigner.computeSign(commonParams));
        } else {

            // The sign is computed over a copy that merges common and caller params, with caller
            // values winning on equal keys; only commonParams receives the sign, so it appears in
            // the query but not in the body.
            Map<String, Object> mapSign = new HashMap<>(commonParams);
            mapSign.putAll(params);
            String sign = ParamSigner.computeSign(mapSign);

            commonParams.put("sign", sign);
            StringBuilder logParam = new StringBuilder();
            for(Map.Entry<String,Object> entry:params.entrySet()){
                // Params are logged as key=value pairs, each followed by ***.
                logParam.append(entry.getKey()+"="+entry.getValue() + "***");
            }
            Log.i("HttpUtil", "post request params-->" + logParam);
        }
        // With null or empty params the body is an empty form, and the sign covers the common
        // params alone.
        RequestBody formBody = buildFormBody(params);

        HttpUrl url = buildUrl("https", AppConfig.apiHost, path, commonParams);

        return enqueuePost(url, formBody, callback);
    }

    public static <T> Call postUpload(String path, Map<String, Object> params, Map<String, File> files, ApiCallback<T> callback) {
        Map<String, Object> commonParams = ParamSigner.addCommonParams(null);

        if (params == null || params.size() == 0) {
            commonParams.put("sign", ParamSigner.computeSign(commonParams));
        } else {

            // Signing works exactly as in postSigned; the files are not part of the sign.
            Map<String, Object> mapSign = new HashMap<>(commonParams);
            mapSign.putAll(params);
            String sign = ParamSigner.computeSign(mapSign);

            commonParams.put("sign", sign);
            StringBuilder logParam = new StringBuilder();
            for(Map.Entry<String,Object> entry:params.entrySet()){
                logParam.append(entry.getKey()+"="+entry.getValue() + "***");
            }
            Log.i("HttpUtil", "post upload request params-->" + logParam);
        }

        RequestBody multipartBody = buildMultipart(params, files);
        HttpUrl url = buildUrl("https", AppConfig.apiHost, path, commonParams);
        return enqueuePost(url, multipartBody, callback);
    }

    public static MultipartBody buildMultipart(Map<String, Object> params, Map<String, File> files) {

        MultipartBody.Builder builder = new MultipartBody.Builder();
        builder.setType(MultipartBody.FORM);
        if (params != null) {
            for (Map.Entry<String, Object> item : params.entrySet()) {
                builder.addFormDataPart(item.getKey(), item.getValue() != null ?
                                        item.getValue().toString(): "");
            }
        }

        if (files != null) {
            for (Map.Entry<String, File> item : files.entrySet()) {
                File file = item.getValue();
                // Each file becomes a part named by its map key, carrying the file's own name and
                // a media type taken from its extension.
                builder.addFormDataPart(item.getKey(), file.getName(), RequestBody.create(MimeTypes.getMimeType(file), file));
            }
        }
        return builder.build();
    }

    public static <T> Call postJson(String path, JSONObject json, ApiCallback<T> callback) {
        // The JSON body goes out through enqueuePut to the push host; the empty map means no query
        // params and no sign.
        return enqueuePut(
                buildUrl("https", AppConfig.pushHost, path, new HashMap<String, Object>()),
                RequestBody.create(jsonMediaType, json.toString()),
                callback);
    }

    public static Call enqueueDelete(HttpUrl httpUrl, Callback callback) {
        Request request = new Request.Builder().url(httpUrl).delete().build();
        Call call = client.newCall(request);
        call.enqueue(callback);
        if (callback instanceof ApiCallback) {
            ((ApiCallback) callback).cancel();
        }

        Log.i("HttpUtil", "get request url-->" + request.url());

        return call;
    }

    public static <T> Call deleteSigned(String path, Map<String, Object> params, ApiCallback<T> callback) {
        // Common params are added first so the sign covers them; all params end up in the query.
        return enqueueDelete(buildUrl("https",
                AppConfig.apiHost,
                path,
                ParamSigner.addSign(ParamSigner.addCommonParams(params))), callback);
    }

    public static Call enqueuePut(HttpUrl httpUrl, RequestBody body, Callback callback) {
        Request request = new Request.Builder().url(httpUrl).put(body).build();
        Call call = client.newCall(request);
        call.enqueue(callback);
        if (callback instanceof ApiCallback) {
            ((ApiCallback) callback).cancel();
        }

        Log.i("HttpUtil", "get request url-->" + request.url());

        return call;
    }



}
