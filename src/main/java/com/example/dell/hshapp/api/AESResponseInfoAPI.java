/*
 * Declares the requests of the encrypted channel. Every method posts a single form-encoded field
 * named para to the same relative path ApiPath.AES, so the path cannot tell operations apart; as
 * declared here, only the para value differs from one call to the next. Api.getAESResponseInfoAPI
 * builds the shared implementation. It passes true as the third argument to XApi.getRetrofit,
 * where the plain ResponseInfoAPI gets false. Each method returns an Observable of HttpResult
 * whose type argument names the bean the payload is read into. DefaultTransformer matches these
 * types: it turns an HttpResult<T> into T and fails when the result code is not "1".
 */
package com.example.dell.hshapp.api;

import com.example.dell.hshapp.mvp.model.KeySwitchBean;
import com.example.dell.hshapp.mvp.model.api.response.AboutUsBean;
import com.example.dell.hshapp.mvp.model.api.response.AppVersionUpdateBean;
import com.example.dell.hshapp.mvp.model.api.response.ArticleContentBean;
import com.example.dell.hshapp.mvp.model.api.response.DragonCoinBean;
import com.example.dell.hshapp.mvp.model.api.response.GoldBean;
import com.example.dell.hshapp.mvp.model.api.response.HttpResult;
import com.example.dell.hshapp.mvp.model.api.response.IndexArticleBean;
import com.example.dell.hshapp.mvp.model.api.response.IsUserReadNewsBean;
import com.example.dell.hshapp.mvp.model.api.response.MoneyBean;
import com.example.dell.hshapp.mvp.model.api.response.MyDragonCoinBean;
import com.example.dell.hshapp.mvp.model.api.response.MyIncomeBean;
import com.example.dell.hshapp.mvp.model.api.response.NewsBean;
import com.example.dell.hshapp.mvp.model.api.response.ObtainGoldBean;
import com.example.dell.hshapp.mvp.model.api.response.PutForwardBean;
import com.example.dell.hshapp.mvp.model.api.response.TimeIntervalBean;
import com.example.dell.hshapp.mvp.model.api.response.UserDistrictIdBean;
import com.example.dell.hshapp.mvp.model.api.response.UserLoginBean;
import com.example.dell.hshapp.mvp.model.api.response.WelfareBean;
import com.example.dell.hshapp.mvp.model.dao.NewsCategoryBean;
import com.example.dell.hshapp.mvp.model.dao.PicBean;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.List;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * AES请求接口
 */

public interface AESResponseInfoAPI {
    /**
     * Untyped variant: the raw HttpResult declares no payload type, so it fits any request sent as
     * para when the caller only needs the result code and message. The same raw return type is
     * used by six other calls: postUserReport, postWriteCode, postDoTelePhoneCharges,
     * postHandleEditPersonalMaterial, postUserCustomCategory and postAliputForward.
     */
    @FormUrlEncoded
    @POST(ApiPath.AES)
    Observable<HttpResult> postAES(@Field("para") String para);

    /**
     * 获取新闻分类
     */
    @FormUrlEncoded
    @POST(ApiPath.AES)
    Observable<HttpResult<ArrayList<NewsCategoryBean>>> getNewsCategory(@Field("para") String para);

    /**
     * 获取广告内容
     */
    @FormUrlEncoded
    @POST(ApiPath.AES)
    Observable<HttpResult<PicBean>> postPic(@Field("para") String para);

    /**
     * 我的模块
     */
    @FormUrlEncoded
    @POST(ApiPath.AES)
    Observable<HttpResult<UserLoginBean>> postMyHome(@Field("para") String para);

    /**
     * 关于我们
     */
    @FormUrlEncoded
    @POST(ApiPath.AES)
    Observable<HttpResult<AboutUsBean>> postAboutUs(@Field("para") String para);

    /**
     * 获取文章详情内容
     */
    @FormUrlEncoded
    @POST(ApiPath.AES)
    Observable<HttpResult<ArticleContentBean>> postArticleContent(@Field("para") String para);

    /**
     * 检测app版本更新
     */
    @FormUrlEncoded
    @POST(ApiPath.AES)
    Observable<HttpResult<AppVersionUpdateBean>> postAppVersionUpdate(@Field("para") String para);

    /**
     * 意见反馈
     */
    @FormUrlEncoded
    @POST(ApiPath.AES)
    Observable<HttpResult> postUserReport(@Field("para") String para);

    /**
     * 阅读领取奖励(增加金币)
     */
    @FormUrlEncoded
    @POST(ApiPath.AES)
    Observable<HttpResult<ObtainGoldBean>> postArticleGold(@Field("para") String para);

    /**
     * 分享后赠送金币
     */
    @FormUrlEncoded
    @POST(ApiPath.AES)
    Observable<HttpResult<ObtainGoldBean>> postShareAfterAddGold(@Field("para") String para);

    /**
     * 分享我的推广收益
     */
    @FormUrlEncoded
    @POST(ApiPath.AES)
    Observable<HttpResult<ObtainGoldBean>> postShareMyIncome(@Field("para") String para);

    /**
     * 获取我的推广收益内容
     */
    @FormUrlEncoded
    @POST(ApiPath.AES)
    Observable<HttpResult<MyIncomeBean>> postMyIncome(@Field("para") String para);

    /**
     * 获取提现内容
     */
    @FormUrlEncoded
    @POST(ApiPath.AES)
    Observable<HttpResult<List<MoneyBean>>> postMyIncomeMoney(@Field("para") String para);

    /**
     * 获取金币转换内容
     */
    @FormUrlEncoded
    @POST(ApiPath.AES)
    Observable<HttpResult<List<GoldBean>>> postMyIncomeGold(@Field("para") String para);

    /**
     * 提现申请
     */
    @FormUrlEncoded
    @POST(ApiPath.AES)
    Observable<HttpResult<PutForwardBean>> postPutForward(@Field("para") String para);

    /**
     * 直接绑定微信
     */
    @FormUrlEncoded
    @POST(ApiPath.AES)
    Observable<HttpResult> postWriteCode(@Field("para") String para);

    /**
     * 话费充值
     */
    @FormUrlEncoded
    @POST(ApiPath.AES)
    Observable<HttpResult> postDoTelePhoneCharges(@Field("para") String para);

    /**
     * 用户登录(获取用户信息)
     */
    @FormUrlEncoded
    @POST(ApiPath.AES)
    Observable<HttpResult<UserLoginBean>> postUserLogin(@Field("para") String para);

    /**
     * 下拉增加的阅读商品接口
     */
    @FormUrlEncoded
    @POST(ApiPath.AES)
    Observable<HttpResult<KeySwitchBean>> postKeySwitch(@Field("para") String para);

    /**
     * 更新个人信息
     */
    @FormUrlEncoded
    @POST(ApiPath.AES)
    Observable<HttpResult> postHandleEditPersonalMaterial(@Field("para") String para);

    /**
     * 蛋币列表
     */
    @FormUrlEncoded
    @POST(ApiPath.AES)
    Observable<HttpResult<List<DragonCoinBean>>> postDragonCoinList(@Field("para") String para);

    /**
     * 在左滑文章后增加阅读文章数量，增加蛋币和金币
     */
    @FormUrlEncoded
    @POST(ApiPath.AES)
    Observable<HttpResult<ObtainGoldBean>> postUnlockSuccess(@Field("para") String para);

    /**
     * 获取首页的所有新闻
     */
    @FormUrlEncoded
    @POST(ApiPath.AES)
    Observable<HttpResult<List<NewsBean>>> postNewIndexArticleList(@Field("para") String para);

    /**
     * 提交用户自定义分类
     */
    @FormUrlEncoded
    @POST(ApiPath.AES)
    Observable<HttpResult> postUserCustomCategory(@Field("para") String para);

    /**
     * 获取文章列表
     */
    @FormUrlEncoded
    @POST(ApiPath.AES)
    Observable<HttpResult<IndexArticleBean>> postIndexArticleList(@Field("para") String para);

    /**
     * 支付宝提现
     */
    @FormUrlEncoded
    @POST(ApiPath.AES)
    Observable<HttpResult> postAliputForward(@Field("para") String para);

    /**
     * 获取广告信息
     */
    @FormUrlEncoded
    @POST(ApiPath.AES)
    Observable<HttpResult<WelfareBean>> postWelfareIndex(@Field("para") String para);

    /**
     * 获取广告时间间隔
     */
    @FormUrlEncoded
    @POST(ApiPath.AES)
    Observable<HttpResult<TimeIntervalBean>> postUserTimeInterval(@Field("para") String para);

    /**
     * 轮播广告时间间隔
     */
    @FormUrlEncoded
    @POST(ApiPath.AES)
    Observable<HttpResult<TimeIntervalBean>> postUserReceiveTimeInterval(@Field("para") String para);

    /**
     * 新闻列表首次打开或者点击向下增加列表
     */
    @FormUrlEncoded
    @POST(ApiPath.AES)
    Observable<HttpResult<IsUserReadNewsBean>> postIsUserReadNews(@Field("para") String para);

    /**
     * 蛋币管理--我的金币
     */
    @FormUrlEncoded
    @POST(ApiPath.AES)
    Observable<HttpResult<MyDragonCoinBean>> postMyDragonCoin(@Field("para") String para);

    /**
     * 用户签到
     */
    @FormUrlEncoded
    @POST(ApiPath.AES)
    Observable<HttpResult<ObtainGoldBean>> postUserSign(@Field("para") String para);

    /**
     * 获取用户区域ID
     */
    @FormUrlEncoded
    @POST(ApiPath.AES)
    Observable<HttpResult<UserDistrictIdBean>> postUserDistrictId(@Field("para") String para);
}
