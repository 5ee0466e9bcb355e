/*
 * Holds the URL pieces every request is built from. BASE_URL is read once, from the system
 * property hshapp.base_url, when the class is initialised, so setting the property later has no
 * effect; without the property it falls back to the default. Retrofit rejects a base URL whose
 * path does not end in "/", so an override must keep that trailing slash. The remaining constants
 * are relative paths resolved against it, or plain operation names. WE_CHAT_PAY carries the
 * {wxddapi} placeholder that postWeChatPay fills through @Path.
 */
package com.example.dell.hshapp.api;

public class ApiPath {
    /**
     * 服务器地址, read from the system property hshapp.base_url
     */
    public static final String BASE_URL = System.getProperty("hshapp.base_url", "https://api.example/");

    /**
     * AES方式请求接口
     */
    public static final String AES = "Api/Mobile";

    /**
     * 阅读领取奖励(增加金币)
     */
    public static final String ARTICLE_GOLD = "articleGold";

    /**
     * 获取文章列表
     */
    public static final String INDEX_ARTICLE_LIST = "indexArticleList";

    /**
     * 用户自定义分类
     */
    public static final String USER_CUSTOM_CATEGORY = "userCustomCategory";

    /**
     * 用户登录(获取用户信息)
     */
    public static final String USER_LOGIN = "userLogin";

    /**
     * 分享后赠送金币
     */
    public static final String SHARE_AFTER_ADD_GOLD = "shareAfterAddGold";

    /**
     * 检测app版本更新
     */
    public static final String APP_VERSION_UPDATE = "appVersionUpdate";

    /**
     * 意见反馈
     */
    public static final String USER_REPORT = "userReport";

    /**
     * 获取文章详情内容
     */
    public static final String ARTICLE_CONTENT = "articleContent";

    /**
     * 在左滑文章后增加阅读文章数量
     */
    public static final String UNLOCK_SUCCESS = "unlockSuccess";

    /**
     * 获取首页的所有新闻
     */
    public static final String NEW_INDEX_ARTICLE_LIST = "newIndexArticleList";

    /**
     * 下拉增加的阅读商品接口
     */
    public static final String KEY_SWITCH = "keySwitch";

    /**
     * 更新个人信息
     */
    public static final String HANDLE_EDIT_PERSONAL_MATERIAL = "handleEditPersonalMaterial";

    /**
     * 直接绑定微信
     */
    public static final String WRITE_CODE = "writeCode";

    /**
     * 获取我的推广收益内容
     */
    public static final String MY_INCOME = "myIncome";

    /**
     * 分享我的推广收益
     */
    public static final String SHARE_MY_INCOME = "shareMyIncome";

    /**
     * 我的模块
     */
    public static final String MY_HOME = "myHome";

    /**
     * 关于我们
     */
    public static final String ABOUT_US = "aboutUs";

    /**
     * 获取广告（轮播）
     */
    public static final String AD = "returnMobileIndexPic";

    /**
     * 蛋币列表
     */
    public static final String DRAGON_COIN_LIST = "dragonCoinList";

    /**
     * 支付宝提现
     */
    public static final String ALI_PUT_FORWARD = "aliputForward";

    /**
     * 提现申请
     */
    public static final String PUT_FORWARD = "putForward";

    /**
     * 获取广告信息
     */
    public static final String WELFARE_INDEX = "welfareIndex";

    /**
     * 获取广告时间间隔
     */
    public static final String USER_TIME_INTERVAL = "userTimeInterval";

    /**
     * 轮播广告时间间隔
     */
    public static final String USER_RECEIVE_TIME_INTERVAL = "userReceiveTimeInterval";

    /**
     * 新闻列表首次打开或者点击向下增加列表
     */
    public static final String IS_USER_READ_NEWS = "isUserReadNews";

    /**
     * 获取用户区域ID
     */
    public static final String USER_DISTRICT_ID = "userDistrictId";

    /**
     * 用户签到
     */
    public static final String USER_SIGN = "userSign";

    /**
     * 蛋币管理--我的金币
     */
    public static final String MY_DRAGON_COIN = "MyDragonCoin";

    /**
     * 话费充值
     */
    public static final String DO_TELE_PHONE_CHARGES = "doTelePhoneCharges";

    /**
     * 获取新闻分类
     */
    public static final String GET_NEWS_CATEGORY = "getNewsCategory";

    /**
     * 微信支付
     */
    public static final String WE_CHAT_PAY = "Api/door/{wxddapi}";

    /**
     * 根据手机号获取用户信息, 发送验证码
     */
    public static final String SEND_CODE = "mobile/common/sendcode";

    /**
     * 上传头像
     */
    public static final String UPLOAD_PORTRAIT = "Mobile/Common/uploadPortrait";

    /**
     * 发送图片反馈信息
     */
    public static final String CREATE_FEEDBACK = "Mobile/Common/createFeedback";

    /**
     * 锁提交到后台接口 时间
     */
    public static final String OPEN_DOOR_LOG = "Api/door/opendoor_log";

    /**
     * 锁提交到后台接口
     */
    public static final String UNLOCK = "Api/door/unlock";

}
