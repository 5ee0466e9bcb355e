package com.example.dell.hshapp.ALiYun;

import com.example.dell.hshapp.base.api.XApi;

import io.reactivex.Observable;

import java.util.Map;

import okhttp3.RequestBody;
import retrofit2.http.Body;
import retrofit2.http.HeaderMap;
import retrofit2.http.POST;

/**
 * Client of the outside Aliyun HTTPS service that reading behaviour is reported to. Its headers
 * travel apart from the body.
 */
public class ALiYunApi {
    private static final String BASE_URL = "https://aliyun.example/";
    private static ResponseInfoAPI responseInfoAPI;

    public static synchronized ResponseInfoAPI getResponseInfoAPI() {
        if (responseInfoAPI == null) {
            responseInfoAPI = XApi.getInstance()
                    .getRetrofit(BASE_URL, true, false)
                    .create(ResponseInfoAPI.class);
        }
        return responseInfoAPI;
    }

    public interface ResponseInfoAPI {
        @POST("report")
        Observable<AliYunResponseBean> sendPostHTTPS(@HeaderMap Map<String, String> headers, @Body RequestBody body);
    }
}
