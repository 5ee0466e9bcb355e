/*
 * Declares the plain, unwrapped requests. Each endpoint has its own path under BASE_URL and
 * returns its bean directly rather than an HttpResult, so DefaultTransformer does not apply. Form,
 * multipart and path-templated posts are mixed here. Api.getResponseInfoAPI creates the shared
 * proxy, while Api.download builds a separate one only to call download.
 */
package com.example.dell.hshapp.api;

import com.example.dell.hshapp.mvp.model.api.response.LockBean;
import com.example.dell.hshapp.mvp.model.api.response.SendCodeBean;
import com.example.dell.hshapp.mvp.model.api.response.UploadPortraitBean;
import com.example.dell.hshapp.mvp.model.api.response.WeChatPayBean;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

import okhttp3.MultipartBody;
import okhttp3.ResponseBody;

import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Path;
import retrofit2.http.Streaming;
import retrofit2.http.Url;

/**
 * 创建Api接口
 */

public interface ResponseInfoAPI {

    /**
     * 微信支付
     */
    @FormUrlEncoded
    @POST(ApiPath.WE_CHAT_PAY)
    Observable<WeChatPayBean> postWeChatPay(@FieldMap Map<String, String> map, @Path("wxddapi") String wxddapi);

    /**
     * 新建意见反馈，可附带多张图片
     */
    @Multipart
    @POST(ApiPath.CREATE_FEEDBACK)
    Observable<UploadPortraitBean> postCreateFeedback(@Part List<MultipartBody.Part> multipartBodyList);

    /**
     * 更新头像
     */
    @Multipart
    @POST(ApiPath.UPLOAD_PORTRAIT)
    Observable<UploadPortraitBean> postUploadPortrait(@Part MultipartBody.Part img,
                                                      @Part MultipartBody.Part uid);

    /**
     * 根据手机号获取用户信息, 发送验证码
     */
    @FormUrlEncoded
    @POST(ApiPath.SEND_CODE)
    Observable<SendCodeBean> postSendCode(@Field("username") String phone);

    /**
     * 上传开门记录
     */
    @FormUrlEncoded
    @POST(ApiPath.OPEN_DOOR_LOG)
    Observable<UploadPortraitBean> postOpenDoorLog(@FieldMap Map<String, Object> map);

    /**
     * 向后台发送锁的状态
     */
    @FormUrlEncoded
    @POST(ApiPath.UNLOCK)
    Observable<LockBean> postLockMessage(@Field("user_id") String user_id);

    @Streaming
    @GET
    Observable<ResponseBody> download(@Url String fileUrl);
}
