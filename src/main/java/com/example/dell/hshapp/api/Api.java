/*
 * Hands out lazily created, shared Retrofit proxies for the two service interfaces and builds a
 * one-off client for file downloads. Both getters use double-checked locking on Api.class, so the
 * first caller creates the proxy through XApi and later callers reuse it. download instead builds
 * a fresh OkHttpClient and Retrofit on every call.
 */
package com.example.dell.hshapp.api;

import com.example.dell.hshapp.base.api.XApi;
import com.example.dell.hshapp.mvp.model.api.response.FileResponseBody;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import io.reactivex.Observable;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.Response;
import okhttp3.ResponseBody;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * HttpCenter Api说明
 */

public class Api {
    /**
     * volatile is what makes the double-checked locking correct; without it, another thread could
     * see a non-null reference before the proxy is fully published.
     */
    private static volatile ResponseInfoAPI responseInfoAPI;
    private static volatile AESResponseInfoAPI aesResponseInfoAPI;

    public static ResponseInfoAPI getResponseInfoAPI() {
        if (responseInfoAPI == null) {
            synchronized (Api.class) {
                // Second null check inside the lock: two threads can both pass the outer check,
                // and only the first one to enter should create the proxy.
                if (responseInfoAPI == null) {
                    responseInfoAPI = XApi.getInstance()
                            .getRetrofit(ApiPath.BASE_URL, true, false)
                            .create(ResponseInfoAPI.class);
                }
            }
        }
        return responseInfoAPI;
    }

    public static AESResponseInfoAPI getAESResponseInfoAPI() {
        if (aesResponseInfoAPI == null) {
            synchronized (Api.class) {
                if (aesResponseInfoAPI == null) {
                    // Same base URL as the plain proxy; the third flag, true here and false above,
                    // is the only argument that differs between the two Retrofit instances.
                    aesResponseInfoAPI = XApi.getInstance()
                            .getRetrofit(ApiPath.BASE_URL, true, true)
                            .create(AESResponseInfoAPI.class);
                }
            }
        }
        return aesResponseInfoAPI;
    }

    /**
     * 下载文件
     */
    public static Observable<ResponseBody> download(String fileUrl) {
        // A new client for each download, with an 8-second connect timeout, keeps the
        // body-wrapping interceptor away from the shared proxies.
        OkHttpClient okHttpClient =
                new OkHttpClient.Builder()
                        .connectTimeout(8000L, TimeUnit.MILLISECONDS)
                        .addNetworkInterceptor(
                                chain -> {
                                    // As a network interceptor this sees the server's response,
                                    // whose body is then replaced by a FileResponseBody built from
                                    // the whole response.
                                    Response response = chain.proceed(chain.request());
                                    return response
                                            .newBuilder()
                                            .body(new FileResponseBody(response))
                                            .build();
                                })
                        .build();
        Gson gson = new GsonBuilder().setDateFormat("yyyy-MM-dd HH:mm:ss").create();
        // The Gson converter is not consulted for a ResponseBody result. BASE_URL is only needed
        // by the builder, since download passes its target through @Url.
        return new Retrofit.Builder()
                .client(okHttpClient)
                .baseUrl(ApiPath.BASE_URL)
                .addConverterFactory(GsonConverterFactory.create(gson))
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build()
                .create(ResponseInfoAPI.class)
                .download(fileUrl);
    }
}
