/*
 * Single shared factory that caches a Retrofit for each combination of base URL, Rx flag and aes
 * flag, so repeated calls with the same arguments return the same object. Each new Retrofit gets
 * its own OkHttpClient with a 15 s connect timeout, 60 s read and write timeouts, and a Gson
 * converter. With aes set, an interceptor replaces each successful body with its decrypted text
 * before Gson reads it.
 */
package com.example.dell.hshapp.base.api;

import com.example.dell.hshapp.kits.AESUtil;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Response;
import okhttp3.ResponseBody;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Builds and keeps one Retrofit per (base URL, flags). With aes set, reply bodies arrive as
 * AESUtil.encrypt(json) text and are decrypted before Gson reads them.
 */
public class XApi {
    private static final MediaType JSON = MediaType.parse("application/json; charset=utf-8");
    private static XApi instance;
    private final Map<String, Retrofit> retrofitMap = new HashMap<>();

    private XApi() {
    }

    public static synchronized XApi getInstance() {
        if (instance == null) {
            instance = new XApi();
        }
        return instance;
    }

    /**
     * synchronized guards the plain HashMap, so two threads cannot both build and store a Retrofit
     * for the same key.
     */
    public synchronized Retrofit getRetrofit(String baseUrl, boolean useRx, boolean aes) {
        String key = baseUrl + "|" + useRx + "|" + aes;
        Retrofit retrofit = retrofitMap.get(key);
        if (retrofit == null) {
            Retrofit.Builder builder = new Retrofit.Builder()
                    .baseUrl(baseUrl)
                    .client(getClient(aes))
                    .addConverterFactory(GsonConverterFactory.create());
            if (useRx) {
                builder.addCallAdapterFactory(RxJava2CallAdapterFactory.create());
            }
            retrofit = builder.build();
            retrofitMap.put(key, retrofit);
        }
        return retrofit;
    }

    private OkHttpClient getClient(boolean aes) {
        OkHttpClient.Builder builder = new OkHttpClient.Builder()
                .connectTimeout(15, TimeUnit.SECONDS)
                .readTimeout(60, TimeUnit.SECONDS)
                .writeTimeout(60, TimeUnit.SECONDS);
        if (aes) {
            builder.addInterceptor(chain -> {
                Response response = chain.proceed(chain.request());
                // Responses without a success status are passed through undecrypted, so their
                // bodies reach the caller exactly as sent.
                if (!response.isSuccessful()) {
                    return response;
                }
                // string() reads the whole body and closes it, which is why a new body has to be
                // built for the returned response.
                String json = AESUtil.decrypt(response.body().string());
                // The new body is labelled as UTF-8 JSON whatever content type the server sent.
                return response.newBuilder().body(ResponseBody.create(JSON, json)).build();
            });
        }
        return builder.build();
    }
}
