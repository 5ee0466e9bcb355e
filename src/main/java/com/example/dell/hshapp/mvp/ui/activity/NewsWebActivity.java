/*
 * Shows one news article: it reads an article id and trace id from the launching intent, asks the
 * presenter for the article, and fills the header views, a web view of the article body and a list
 * of related news mixed with native ads. A reading reward is requested only when two things have
 * both happened: the presenter's countdown has called timeOut and the scroll position has reached
 * 100% of a computed height. The asynchronous callbacks are tied together by shared fields such as
 * hasGetGold, pageFinish, dataBeanList and nativeExpressADViewList. Ads load when the page starts,
 * the list is rebuilt whenever articles or ads arrive, and font changes wait until the page has
 * finished loading. Sharing, reporting, a two-finger spread gesture for font size, and image taps
 * sent from page script are handled here too.
 */
package com.example.dell.hshapp.mvp.ui.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.MenuInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.PopupMenu;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.sdk.android.man.MANHitBuilders;
import com.alibaba.sdk.android.man.MANService;
import com.alibaba.sdk.android.man.MANServiceProvider;
import com.example.dell.hshapp.R;
import com.example.dell.hshapp.base.BaseActivity;
import com.example.dell.hshapp.injector.component.DaggerNewsWebComponent;
import com.example.dell.hshapp.injector.module.NewsWebModule;
import com.example.dell.hshapp.kits.Kits;
import com.example.dell.hshapp.kits.L;
import com.example.dell.hshapp.kits.SharedPref;
import com.example.dell.hshapp.mvp.contract.NewsWebContract;
import com.example.dell.hshapp.mvp.model.api.response.ArticleContentBean;
import com.example.dell.hshapp.mvp.model.api.response.NewsBean;
import com.example.dell.hshapp.mvp.model.api.response.ObtainGoldBean;
import com.example.dell.hshapp.mvp.presenter.NewsWebPresenter;
import com.example.dell.hshapp.mvp.ui.adapter.NewsAdapter;
import com.example.dell.hshapp.router.Router;
import com.example.dell.hshapp.widget.ArcProgress;
import com.example.dell.hshapp.widget.ChangeFontPopupWindow;
import com.example.dell.hshapp.widget.GestureGuidanceDialog;
import com.example.dell.hshapp.widget.GoldDialog;
import com.example.dell.hshapp.widget.LoginToSharePopupWindow;
import com.example.dell.hshapp.widget.OnImageCenter;
import com.example.dell.hshapp.widget.ProgressWebView;
import com.example.dell.hshapp.widget.ShareDialog;
import com.example.dell.hshapp.widget.SmartScrollView;
import com.example.dell.hshapp.widget.VerifyDialog;
import com.jakewharton.rxbinding2.view.RxView;
import com.qq.e.ads.nativ.ADSize;
import com.qq.e.ads.nativ.NativeExpressAD;
import com.qq.e.ads.nativ.NativeExpressADView;
import com.qq.e.comm.util.AdError;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

import java.util.ArrayList;
import java.util.List;

public class NewsWebActivity extends BaseActivity<NewsWebPresenter> implements NewsWebContract.View, UMShareListener, NativeExpressAD.NativeExpressADListener,
        SmartScrollView.ISmartScrollChangedListener, LoginToSharePopupWindow.OnClickListener, NewsAdapter.OnItemClickListener, View.OnTouchListener,
        ChangeFontPopupWindow.OnFontSizeChangeListener{

    @BindView(R.id.ib_left_button)
    ImageButton ibLeftButton;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.ib_right_button)
    ImageButton ibRightButton;
    @BindView(R.id.ap_time)
    ArcProgress apTime;
    @BindView(R.id.ap_location)
    ArcProgress apLocation;
    @BindView(R.id.fl_progress)
    FrameLayout flProgress;
    @BindView(R.id.iv_line)
    ImageView ivLine;
    @BindView(R.id.rl_title)
    RelativeLayout rlTitle;
    @BindView(R.id.tv_news_title)
    TextView tvNewsTitle;
    @BindView(R.id.tv_news_time)
    TextView tvNewsTime;
    @BindView(R.id.tv_news_username)
    TextView tvNewsUsername;
    @BindView(R.id.tv_news_from)
    TextView tvNewsFrom;
    @BindView(R.id.tv_subtitle)
    TextView tvSubtitle;
    @BindView(R.id.wv_news)
    ProgressWebView wvNews;
    @BindView(R.id.tv_news_des)
    TextView tvNewsDes;
    @BindView(R.id.iv_news_share_des_delete)
    ImageView ivNewsShareDesDelete;
    @BindView(R.id.tv_news_share_des)
    TextView tvNewsShareDes;
    @BindView(R.id.rl_news_share_des)
    RelativeLayout rlNewsShareDes;
    @BindView(R.id.rv_ads)
    RecyclerView rvAds;
    @BindView(R.id.tv_share)
    TextView tvShare;
    @BindView(R.id.tv_share_count)
    TextView tvShareCount;
    @BindView(R.id.tv_right_button)
    TextView tvRightButton;
    @BindView(R.id.rl_share)
    RelativeLayout rlShare;
    @BindView(R.id.ssv_contain)
    SmartScrollView ssvContain;

    /**
     * Article id from the intent extra "SKIP_TAG"; it stays 0 when the intent has no extras, and
     * is used for reports, gold requests and analytics.
     */
    private long aid;
    /**
     * Set by timeOut; readTaskFinish needs this and isScrollToBottom both true before it asks for
     * gold.
     */
    private boolean isTimeOut;
    /**
     * Set once when scroll progress reaches 100; after that onScrolledY returns early and the
     * location ring is no longer updated.
     */
    private boolean isScrollToBottom;
    private VerifyDialog verifyDialog;
    private ShareDialog shareDialog;
    private List<NewsBean> newsBeanList;
    /**
     * Raw list that holds both NewsBean and NativeExpressADView items; onItemClick casts an entry
     * only after the adapter reports a non-ad type.
     */
    private List dataBeanList;
    /**
     * Recreated empty by getAds each time a page starts loading and null before that;
     * changeDataList treats null the same as no ads.
     */
    private ArrayList<NativeExpressADView> nativeExpressADViewList;
    private ArticleContentBean articleContentBean;
    private LoginToSharePopupWindow loginToSharePopupWindow;
    private NewsAdapter newsAdapter;
    /**
     * Guards readTaskFinish so the gold request is posted at most once per activity.
     */
    private boolean readFinish;
    //确定进入NewsWeb页面已经领取金币
    private boolean hasGetGold;
    private ChangeFontPopupWindow changeFontPopupWindow;
    private int fontSizeType;//字体大小
    private double nLenStart;//两指放下时距离
    /**
     * Set in onPageFinished; changeFontSize refuses until then because setFont is a function of
     * the loaded page.
     */
    private boolean pageFinish;
    @Override
    protected int getLayoutId() {
        return R.layout.activity_news_web;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // Without extras no article is requested and aid stays 0.
        if(getIntent().getExtras() != null){
            aid = getIntent().getExtras().getLong("SKIP_TAG", 0);
            String traceId = getIntent().getExtras().getString("SKIP_DATA_TAG","");
            mPresenter.postArticleContent(aid,traceId);
        }
        tvTitle.setText("新闻详情");
        // For guests, whether the reward was already collected is looked up locally; the answer
        // comes back through isDBHasAid.
        if(!mPresenter.hasLogin()){
            mPresenter.isDBHasAid(aid);
        }
        initRecycleView();
        changeFontPopupWindow = new ChangeFontPopupWindow(this,rlShare);
        aliYunStatistics(aid);

        // Exposes this activity's @JavascriptInterface methods, here imgClick, to page script
        // under the name android_interface.
        wvNews.addJavascriptInterface(this, "android_interface");
        wvNews.setWebViewClient(new ProgressWebView.MyWebViewClient(){
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                pageFinish = true;
                // Reward UI starts only after the body has rendered, using whatever hasGetGold
                // holds at that moment; the stored font is applied after pageFinish is set so
                // changeFontSize accepts it.
                initProgress();
                //改变字体大小
                fontSizeType = mPresenter.getFontSizeType();
                changeFontSize(fontSizeType);
                showGestureGuidancePop();
            }
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                // Each page start requests ads again, which also resets nativeExpressADViewList to
                // an empty list.
                getAds();
            }
        });
    }
    private void initRecycleView() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        rvAds.setLayoutManager(layoutManager);
        rvAds.setNestedScrollingEnabled(false);
        // dataBeanList is still null here; the real list is handed over later through setData in
        // changeDataList.
        newsAdapter = new NewsAdapter(dataBeanList,this);
        rvAds.setAdapter(newsAdapter);
    }
    //判断是否显示手势引导页
    private void showGestureGuidancePop(){
        // Once the presenter records that the guide was dismissed, it is never built again.
        if(mPresenter.gestureGuidanceHasShow()){
            return;
        }
        // The shown flag is saved only inside the click handler, so it is set only when the user
        // taps the guide.
        GestureGuidanceDialog dialog = new GestureGuidanceDialog(this);
        dialog.setOnClickListener(() ->{
            mPresenter.setGestureGuidanceHasShow();
            dialog.dismiss();
        });
    }
    private void aliYunStatistics(long aid){
        // Custom analytics event "read_news" carrying the article id as a string property.
        MANHitBuilders.MANCustomHitBuilder customHitBuilder = new MANHitBuilders.MANCustomHitBuilder("read_news");
        customHitBuilder.setProperty("aid",String.valueOf(aid));
        /**
         * 用户定制(可选)
         * 该方法用来设置自定义用户信息字段特性或用户unique Id。
         * 注意:该接口设置字段与云梯系统中的关键字有冲突的风险，用户调用的情况下需要自己保证配置的字段跟云梯系统的关键字不会冲突。*/
        MANService manService = MANServiceProvider.getService();
        // Attaches the presenter's uid as user id, with an empty account name, before the event is
        // sent.
        manService.getMANAnalytics().updateUserAccount("",mPresenter.getUid());
        manService.getMANAnalytics().getDefaultTracker().send(customHitBuilder.build());
    }
    @Override
    protected void initInjector() {
        // Builds the injection component and fills mPresenter, which every other method of this
        // activity calls.
        DaggerNewsWebComponent.builder()
                .applicationComponent(getAppComponent())
                .newsWebModule(new NewsWebModule(this))
                .build()
                .inject(this);
    }

    @Override
    protected void initListener() {
        super.initListener();
        // Each click stream is bound to the activity lifecycle so its subscription ends with the
        // activity.
        RxView.clicks(ibLeftButton).compose(bindLifecycle()).subscribe(aVoid -> {
            Router.pop(this);
        });
        RxView.clicks(ibRightButton).compose(bindLifecycle()).subscribe(aVoid -> {
            showMenuWindow();
        });
        RxView.clicks(ivNewsShareDesDelete).compose(bindLifecycle()).subscribe(aVoid -> {
            rlNewsShareDes.setVisibility(View.GONE);
        });
        RxView.clicks(tvShare).compose(bindLifecycle()).subscribe(aVoid -> {
            share();
        });
        ssvContain.setScanScrollChangedListener(this);
         // Relies on newsAdapter and changeFontPopupWindow, which are created in initData; if
         // either is still null this throws.
         newsAdapter.setOnItemClickListener(this);
         ssvContain.setOnTouchListener(this);
        changeFontPopupWindow.setOnFontSizeChangeListener(this);
    }
    private void getAds(){
        nativeExpressADViewList = new ArrayList<>();
        // Full-width, auto-height native ads; results arrive in onADLoaded because this activity
        // is the listener.
        NativeExpressAD adManager = new NativeExpressAD(getAppComponent().getContext(),getMyADSize(), "YOUR_AD_APP_ID", "YOUR_NEWS_WEB_AD_POS_ID", this);
        // The first request asks for two ads.
        adManager.loadAD(2);
    }
    private ADSize getMyADSize(){
        return new ADSize(ADSize.FULL_WIDTH,ADSize.AUTO_HEIGHT);
    }
    private void showMenuWindow() {
        PopupMenu popupMenu = new PopupMenu(this, ibRightButton);
        MenuInflater inflater = popupMenu.getMenuInflater();
        inflater.inflate(R.menu.group_list_menu, popupMenu.getMenu());
        // Maps menu ids to report or share; any item, including unknown ones, dismisses the popup
        // and reports the click as handled.
        popupMenu.setOnMenuItemClickListener(item -> {
            switch (item.getItemId()) {
                case R.id.table_report:
                    report();
                    break;
                case R.id.table_share:
                    share();
                    break;
                default:
                    break;
            }
            popupMenu.dismiss();
            return true;
        });
        popupMenu.show();
    }
    private void report(){
        // Reporting needs login and a confirmation in the dialog; guests are sent to the login
        // screen instead.
        if(mPresenter.hasLogin()){
            verifyDialog = new VerifyDialog(this);
            verifyDialog.setTitle("提示");
            verifyDialog.setContent("确定要举报么?");
            verifyDialog.setOnVerifyClickListener(() -> {
                mPresenter.postUserReport(aid);
            });
            verifyDialog.show();
        }else {
            Router.newIntent(this).to(LoginActivity.class).launch();
        }

    }
    private void share(){
        // articleContentBean stays null until the article content has arrived, so early taps only
        // show a toast.
        if(articleContentBean == null){
            showToast("暂不能分享");
            return;
        }
        if(!mPresenter.hasLogin()){
            // Guests see the login prompt only once; the flag is saved before returning, so the
            // next call, including the one from onCancelClick, goes straight on to sharing.
            boolean hasShow = SharedPref.getInstance(this).getBoolean("LOGIN_TO_SHARE_HAS_SHOW",false);
            if(!hasShow){
                loginToSharePopupWindow = new LoginToSharePopupWindow(this,rlTitle);
                loginToSharePopupWindow.setOnClickListener(this);
                SharedPref.getInstance(this).putBoolean("LOGIN_TO_SHARE_HAS_SHOW",true);
                return;
            }
        }
        UMImage thumb =  new UMImage(context,"https://www.app.example/Public/logo2.png");

        // Share card built from the article's share URL, title and summary with a fixed logo
        // thumbnail; passing this as listener routes results to onResult, onError and onCancel.
        UMWeb web = new UMWeb(articleContentBean.getShare_url());
        web.setTitle(articleContentBean.getTitle());//标题
        web.setThumb(thumb);  //缩略图
        web.setDescription(articleContentBean.getSummary());//描述
        shareDialog = new ShareDialog(this,web,this);
    }
    @Override
    public void postArticleContentSucceed(ArticleContentBean articleContentBean) {
        this.articleContentBean = articleContentBean;
        tvNewsTitle.setText(articleContentBean.getTitle());
        if(TextUtils.isEmpty(articleContentBean.getFromurl())){
            tvSubtitle.setVisibility(View.GONE);
        }else {
            tvSubtitle.setVisibility(View.VISIBLE);
            tvSubtitle.setText(articleContentBean.getFromurl());
        }
        tvNewsTime.setText(articleContentBean.getDateline());
        tvNewsUsername.setText(articleContentBean.getUsername());
        tvNewsFrom.setText(articleContentBean.getTitle_from());
        tvTitle.setText(articleContentBean.getTitle_from());
        tvNewsDes.setText(articleContentBean.getSummary());
        // The content field is a URL; loading it fires onPageStarted, which loads ads, and
        // onPageFinished, which starts the reward countdown.
        wvNews.loadUrl(articleContentBean.getContent());
        tvShareCount.setText(articleContentBean.getShare_num());

        newsBeanList = articleContentBean.getData_list();
        // For logged-in users the server's is_user_read == 1 marks the reward as already
        // collected; guests keep the value from the local DB.
        if(mPresenter.hasLogin()){
            hasGetGold = articleContentBean.getIs_user_read() == 1;
        }
        // Calls size() on newsBeanList directly, so a null data list throws here; an empty list
        // leaves the list view unchanged.
        if(newsBeanList.size() > 0){
            changeDataList();
        }

    }
    /**
     * Merges news and ads into a new list; it runs after the article arrives and after each ad
     * batch, so whichever comes later sees both. Example with 5 news and 2 ads: i=0 inserts at 1
     * and number becomes 2, i=1 inserts at 3, giving N A N A N N N. With 3 news and 3 ads the
     * third ad is skipped because size 5 is not greater than index 5.
     */
    private void changeDataList(){
        dataBeanList = new ArrayList<>();
        if(newsBeanList!= null && newsBeanList.size() > 0 && nativeExpressADViewList != null && nativeExpressADViewList.size() > 0){
            if(newsBeanList.size() >=3){
                dataBeanList.addAll(newsBeanList);
                int number = 1;
                for (int i = 0; i < nativeExpressADViewList.size(); i++) {

                    if(dataBeanList.size()> i+number){
                        dataBeanList.add(i+number, nativeExpressADViewList.get(i));
                        number++;
                    }
                }
            }else{
                // With fewer than three news items, all ads are simply appended after them.
                dataBeanList.addAll(newsBeanList);
                dataBeanList.addAll(nativeExpressADViewList);
            }

        }else if(nativeExpressADViewList != null && nativeExpressADViewList.size() > 0){
            dataBeanList.addAll(nativeExpressADViewList);
        }else if(newsBeanList != null){
            dataBeanList.addAll(newsBeanList);
        }
        // The adapter is handed the fresh list each time; the old dataBeanList object is dropped.
        newsAdapter.setData(dataBeanList);
    }
    @Override
    public void postUserReportSucceed() {
        showToast("举报成功!");
    }

    @Override
    public void timeOut() {
        // The presenter's countdown has ended; this counts only if the scroll has already reached
        // the bottom.
        isTimeOut = true;
        readTaskFinish();
    }

    @Override
    public void isDBHasAid(boolean hasGetGold) {
        this.hasGetGold = hasGetGold;
    }

    private void initProgress(){
        // When the reward is already collected, the countdown is never started here, so timeOut
        // does not follow from this path.
        if(hasGetGold){
            flProgress.setVisibility(View.GONE);
        }else {
            flProgress.setVisibility(View.VISIBLE);
            apTime.setOnCenterDraw(new OnImageCenter(this,R.mipmap.icon_red_packet));
            // The presenter then drives countDownTime ticks and finally calls timeOut.
            mPresenter.countDownStart();
        }

    }
    @Override
    public void postArticleGoldSucceed(ObtainGoldBean obtainGoldBean) {
        showGoldDialog("阅读完成", obtainGoldBean.getGold_num());
    }

    @Override
    public void postShareAfterAddGoldSucceed(ObtainGoldBean obtainGoldBean) {
        showGoldDialog("分享成功", obtainGoldBean.getGold_num());
    }

    @Override
    public void countDownTime(int second) {
        // The second value is used directly as the arc's progress.
        apTime.setProgress(second);
    }

    private void showGoldDialog(String msg,long goldNum){
        new GoldDialog(this,false,msg,goldNum);
    }
    @Override
    public void onResult(SHARE_MEDIA share_media) {
        // Every share callback closes the dialog first if it is still open.
        if(shareDialog != null && shareDialog.isShowing()){
            shareDialog.dismiss();
        }
        showToast("分享成功");
        if(mPresenter.hasLogin()){
            // Only logged-in users are credited with gold for sharing.
            mPresenter.postShareAfterAddGold(aid);
        }
    }

    @Override
    public void onError(SHARE_MEDIA share_media, Throwable throwable) {
        if(shareDialog != null && shareDialog.isShowing()){
            shareDialog.dismiss();
        }
        showToast("分享失败");
    }

    @Override
    public void onCancel(SHARE_MEDIA share_media) {
        if(shareDialog != null && shareDialog.isShowing()){
            shareDialog.dismiss();
        }
        showToast("分享取消");
    }

    @Override
    public void onADLoaded(List<NativeExpressADView> list) {
        // Both checks read the size before anything is added, so the first batch triggers one
        // extra request for a single ad from a second position and is stored whole. The later
        // callback sees a non-empty list and keeps only that batch's last ad; for example, 2 ads
        // then 1 ad gives 3 in total.
        if(nativeExpressADViewList.size() == 0){
            NativeExpressAD adManager = new NativeExpressAD(getAppComponent().getContext(),getMyADSize(), "YOUR_AD_APP_ID", "YOUR_NEWS_WEB_EXCELLENT_AD_POS_ID", this);
            adManager.loadAD(1);
        }
        if(nativeExpressADViewList.size() ==0){
            nativeExpressADViewList.addAll(list);
            changeDataList();
        }else {
            nativeExpressADViewList.add(list.get(list.size() -1));
            changeDataList();
        }

    }

    @Override
    public void onADClosed(NativeExpressADView nativeExpressADView) {
        // Only the displayed list loses the ad; nativeExpressADViewList still holds it.
        dataBeanList.remove(nativeExpressADView);
        newsAdapter.notifyDataSetChanged();
    }

    @Override
    public void onADExposure(NativeExpressADView nativeExpressADView) {

    }

    @Override
    public void onADClicked(NativeExpressADView nativeExpressADView) {

    }

    @Override
    public void onADLeftApplication(NativeExpressADView nativeExpressADView) {

    }

    @Override
    public void onADOpenOverlay(NativeExpressADView nativeExpressADView) {

    }

    @Override
    public void onADCloseOverlay(NativeExpressADView nativeExpressADView) {

    }

    @Override
    public void onNoAD(AdError adError) {

    }

    @Override
    public void onRenderSuccess(NativeExpressADView nativeExpressADView) {

    }

    @Override
    public void onRenderFail(NativeExpressADView nativeExpressADView) {

    }


    @Override
    public void onStart(SHARE_MEDIA share_media) {

    }
    @Override
    public void onScrolledToBottom() {
        L.e(TAG,"onScrolledToBottom");
    }

    @Override
    public void onScrolledToTop() {
        L.e(TAG,"onScrolledToTop");
    }

    @Override
    public void onScrolledY(int y) {
        // Tracking stops once the reward is collected or the bottom has been reached, so the
        // location ring keeps its last value.
        if(hasGetGold || isScrollToBottom){
            return;
        }
        int progress =  getProgress(y);
        apLocation.setProgress(progress);
        // Reaching 100 sets the bottom flag once; readTaskFinish posts gold only if the countdown
        // has also timed out.
        if(!readFinish && progress >= 100){
            isScrollToBottom = true;
            readTaskFinish();
        }

    }

    /**
     * Percentage of scroll offset y over the scrollable height, truncated toward zero; a height of
     * 0 gives 0, and values above 100 are possible. Example: y=900 and height 1200 give 75.
     */
    int getProgress(int y){
        //得到最大换页高度
        int potLenght = getMaxProgressHeight();
        int progress = 0;
        if(potLenght != 0){
            progress = (int) (((float)y/(float)potLenght) * 100);
        }
        return progress;
    }

    /**
     * Distance the article bottom lies below the visible area between the title bar and share bar,
     * plus two list rows when there are at least two items and a first row is laid out. Example:
     * screen 1920, title 150, share 130 leaves 1640; a web view at top 400 with height 3000 gives
     * 3400-1640=1760, and a 300px row makes 2360.
     */
    private int getMaxProgressHeight(){
        int[] screenSizes = Kits.Dimens.getScreenSize(this);
        int screenHeight = screenSizes[1];
        int titleHeight = Kits.Dimens.getViewHeight(rlTitle);
        int shareHeight  = Kits.Dimens.getViewHeight(rlShare);

        int webViewHeight = Kits.Dimens.getViewHeight(wvNews);
        int webViewTop = wvNews.getTop();
        int allHeight =  screenHeight - titleHeight - shareHeight;

        if(dataBeanList != null && dataBeanList.size() >= 2 && rvAds.getChildAt(0) != null){
            int recycleViewHeight = Kits.Dimens.getViewHeight(rvAds.getChildAt(0));
            return  (webViewHeight + webViewTop - allHeight) + recycleViewHeight * 2;
        }else {
            return  (webViewHeight + webViewTop - allHeight);
        }

    }
    private void readTaskFinish(){
        // Called from both timeOut and onScrolledY, so whichever condition is met second triggers
        // the request.
        if(isTimeOut && isScrollToBottom){
            if(!readFinish){
                mPresenter.postArticleGold(aid);
            }
            // Set even when the post is skipped, so later calls never post again.
            readFinish = true;
        }
    }

    @Override
    public void onCancelClick() {
        // Dismisses the prompt and retries sharing; the prompt flag is already saved, so this time
        // the share dialog opens.
        loginToSharePopupWindow.dismiss();
        share();

    }

    @Override
    public void onToLoginClick() {
        loginToSharePopupWindow.dismiss();
        Router.newIntent(this).to(LoginActivity.class).launch();
    }

    @Override
    public void onItemClick(int position,int type) {
        // Ad rows are ignored; position indexes dataBeanList, where ads take up slots too.
        if(type != NewsAdapter.ADS_TYPE){
            NewsBean newsBean = (NewsBean) dataBeanList.get(position);
            // Type "1" items are ad links opened in ActivityWebActivity with the uid appended,
            // which needs a login.
            if("1".equals(newsBean.getType())){
                if(mPresenter.hasLogin()){
                    Router.newIntent(getActivity())
                            .to(ActivityWebActivity.class)
                            .putString("SKIP_TAG",newsBean.getTitle())
                            .putString("SKIP_DATA_TAG",newsBean.getAd_link() + "&uid="  + mPresenter.getUid())
                            .launch();
                    // This screen is closed after the next one is launched.
                    Router.pop(this);
                }else {
                    Router.newIntent(getActivity())
                            .to(LoginActivity.class)
                            .launch();
                }

            }else {
                long newAid = newsBean.getAid();
                if(!mPresenter.hasLogin()){
                    // Guests record the opened article locally so its reward state can be looked
                    // up later.
                    mPresenter.writeNewsStateToDB(newAid);
                }
                // Marks the item as clicked and redraws only that row, and only the first time.
                if(newsBean.getIs_click() != 1){
                    newsBean.setIs_click(1);
                    newsAdapter.notifyItemChanged(position);
                }
                // Opens a new instance of this activity for the chosen article with its id and
                // trace id, then closes the current one.
                Router.newIntent(getActivity())
                        .to(NewsWebActivity.class)
                        .putLong("SKIP_TAG",newAid)
                        .putString("SKIP_DATA_TAG",newsBean.getTrace_id())
                        .launch();
                Router.pop(this);
            }
        }

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwards results to the share SDK so share flows started from here can complete.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onDestroy() {
        wvNews.destroy();
        super.onDestroy();
        wvNews.destroy();
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        switch (v.getId()){
            case R.id.ssv_contain:
                int pointCount = event.getPointerCount();
                // Masking removes the pointer-index bits; a second finger landing with exactly two
                // pointers records the start distance.
                if((event.getAction() & MotionEvent.ACTION_MASK) == MotionEvent.ACTION_POINTER_DOWN && 2 == pointCount){
                    // 当屏幕上已经有一个点被按住，此时再按下其他点时触发。
                    nLenStart = getDistance(event);// 获取两点按下时的距离
                }
                else if((event.getAction() & MotionEvent.ACTION_MASK) == MotionEvent.ACTION_MOVE && 2 == pointCount){
                    // 两指移动时，当前距离比按下时大于10则显示字体调节
                    if(getDistance(event) > (nLenStart + 10)){
                        showChangeFontPop();
                        L.e("双指分开");
                    }
                    // Two-finger moves are consumed so the scroll view does not scroll; every
                    // other event returns false and goes on to the scroll view.
                    return  true;
                }
                break;
        }
        return false;
    }

    private void showChangeFontPop(){
        // Not reopened while visible; the popup opens with the stored font type.
        if(changeFontPopupWindow.isShowing()){
            return;
        }
        changeFontPopupWindow.show(mPresenter.getFontSizeType());
    }

    /** 触屏监听,两点的距离 */
    private double getDistance(MotionEvent event) {
        // Coordinates are truncated to int before subtraction; example: (100,200) and (400,600)
        // give 300 and 400, so a distance of 500.
        int x = Math.abs((int) event.getX(0) - (int) event.getX(1));
        int y = Math.abs((int) event.getY(0) - (int) event.getY(1));
        return Math.sqrt((double) x * x + (double) y * y);
    }
    @Override
    public void onFontSizeChange(int type) {
        changeFontSize(type);
    }
    private void changeFontSize(int type){
        // setFont is defined by the loaded page, so nothing is applied before onPageFinished.
        if(pageFinish){
            // evaluateJavascript is used from API 19, and a javascript: URL load below that; both
            // paths save the type through the presenter.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                wvNews.evaluateJavascript("javascript:setFont(" + type + " )", value -> {
                });
                mPresenter.setFontSizeType(type);
            } else {
                wvNews.loadUrl("javascript:setFont(" + type + " )");
                mPresenter.setFontSizeType(type);
            }
            ViewGroup.LayoutParams layoutParams = wvNews.getLayoutParams();
            // Resetting the height to wrap content lets the web view remeasure after the text size
            // changes; the scroll then returns to the top.
            layoutParams.height = FrameLayout.LayoutParams.WRAP_CONTENT;
            wvNews.setLayoutParams(layoutParams);
            ssvContain.scrollTo(0,0);
        }else {
            showToast("请等待页面加载完成");
        }

    }
    @JavascriptInterface
    public void imgClick(String imgListString, String position){
        L.e(TAG,"imgListJson::"+imgListString + ":::: position::"+position);
        L.e(imgListString);

        ArrayList<String> imgArray = mPresenter.getImgList(imgListString);

        Router.newIntent(this)
                .to(ImageActivity.class)
                .putSerializable("pic",imgArray)
                .putInt("position",Integer.parseInt(position))
                .putBoolean("showDownload", true)
                .launch();


    }
}
