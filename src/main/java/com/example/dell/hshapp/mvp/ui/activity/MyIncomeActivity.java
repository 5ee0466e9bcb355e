/*
 * Shows the user's income screen with two tabs, one for gold records and one for balance records,
 * which share one RecyclerView and one adapter. A pull-to-refresh asks the presenter for the whole
 * income summary, which replaces both lists and fills the ratio, gold and balance texts. Loading
 * more asks for the next page of only the tab in view, and the matching success or fail callback
 * appends rows or steps that tab's page back. Each tab keeps its own page number and list, so
 * switching tabs just hands the other list to the adapter. The share button opens a dialog whose
 * result callbacks close it and report the share to the presenter.
 */
package com.example.dell.hshapp.mvp.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.example.dell.hshapp.R;
import com.example.dell.hshapp.base.BaseActivity;
import com.example.dell.hshapp.injector.component.DaggerMyIncomeComponent;
import com.example.dell.hshapp.injector.module.MyIncomeModule;
import com.example.dell.hshapp.kits.T;
import com.example.dell.hshapp.mvp.contract.MyIncomeContract;
import com.example.dell.hshapp.mvp.model.api.response.GoldBean;
import com.example.dell.hshapp.mvp.model.api.response.MoneyBean;
import com.example.dell.hshapp.mvp.model.api.response.MyIncomeBean;
import com.example.dell.hshapp.mvp.model.api.response.ObtainGoldBean;
import com.example.dell.hshapp.mvp.presenter.MyIncomePresenter;
import com.example.dell.hshapp.mvp.ui.adapter.MyIncomeAdapter;
import com.example.dell.hshapp.router.Router;
import com.example.dell.hshapp.widget.BeginnerGuidanceDialog;
import com.example.dell.hshapp.widget.GoldDialog;
import com.example.dell.hshapp.widget.ShareDialog;
import com.jakewharton.rxbinding2.view.RxView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

import java.util.ArrayList;
import java.util.List;

public class MyIncomeActivity extends BaseActivity<MyIncomePresenter> implements MyIncomeContract.View, OnRefreshLoadMoreListener, TabLayout.OnTabSelectedListener, UMShareListener {

    @BindView(R.id.ib_left_button)
    ImageButton ibLeftButton;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.ib_right_button)
    ImageButton ibRightButton;
    @BindView(R.id.rl_title)
    RelativeLayout rlTitle;
    @BindView(R.id.tv_ratio_gold)
    TextView tvRatioGold;
    @BindView(R.id.tv_ratio_money)
    TextView tvRatioMoney;
    @BindView(R.id.tv_gold)
    TextView tvGold;
    @BindView(R.id.tv_gold_num)
    TextView tvGoldNum;
    @BindView(R.id.tv_balance)
    TextView tvBalance;
    @BindView(R.id.btn_extract_money)
    Button btnExtractMoney;
    @BindView(R.id.tl_income)
    TabLayout tlIncome;
    @BindView(R.id.rv_gold_balance)
    RecyclerView rvGoldBalance;
    @BindView(R.id.iv_empty)
    ImageView ivEmpty;
    @BindView(R.id.sl_refresh)
    SmartRefreshLayout slRefresh;
    @BindView(R.id.btn_share_income)
    Button btnShareIncome;

    /**
     * Page numbers start at 1. Each is bumped before a load-more call and stepped back when that
     * page fails or comes back empty, so it points at the last page that returned rows.
     */
    private int goldPageId = 1;
    private int moneyPageId = 1;
    private boolean isLoadMore = false;
    /**
     * True while the gold tab (position 0) is selected. It chooses which list the adapter shows
     * and which page counter load-more uses.
     */
    private boolean isGold = true;
    private List<GoldBean> goldBeanList = new ArrayList<>();
    private List<MoneyBean> moneyBeanList = new ArrayList<>();

    private List dataBeanList;
    private MyIncomeAdapter myIncomeAdapter;
    private ShareDialog shareDialog;
    /**
     * Last income summary. It stays null until the first refresh succeeds, and until then share()
     * only shows the zero-balance toast.
     */
    private MyIncomeBean myIncomeBean;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Hands every result to the share SDK before the withdraw check, so shares that return
        // through another app can be finished.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
        // WITHDRAW_DEPOSIT is the request code used to open the withdraw screen. A successful
        // withdrawal reloads both lists from page 1.
        if (requestCode == WithdrawDepositActivity.WITHDRAW_DEPOSIT && resultCode == RESULT_OK) {
            goldPageId = 1;
            moneyPageId = 1;
            mPresenter.postMyIncome();
        }
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        ibRightButton.setVisibility(View.GONE);
        tvTitle.setText("我的收入");
        tlIncome.addTab(tlIncome.newTab().setText("金币"));
        tlIncome.addTab(tlIncome.newTab().setText("余额"));
        setIndicator(this, tlIncome, 50, 50);

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rvGoldBalance.setLayoutManager(linearLayoutManager);
        myIncomeAdapter = new MyIncomeAdapter(this, dataBeanList);
        rvGoldBalance.setAdapter(myIncomeAdapter);

        // Loads the first data by triggering a refresh rather than calling the presenter directly,
        // so the refresh spinner shows and onRefresh makes the request.
        slRefresh.autoRefresh();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_income;
    }

    @Override
    protected void initInjector() {
        // Builds the injection graph from the app-wide component and a module holding this view,
        // then fills the presenter. Every mPresenter call depends on this having run.
        DaggerMyIncomeComponent
                .builder()
                .applicationComponent(getAppComponent())
                .myIncomeModule(new MyIncomeModule(this))
                .build()
                .inject(this);
    }

    @Override
    protected void initListener() {
        super.initListener();
        slRefresh.setOnRefreshLoadMoreListener(this);
        // Each click stream is composed with bindLifecycle before subscribing; the back button
        // pops this screen through the router.
        RxView.clicks(ibLeftButton).compose(bindLifecycle()).subscribe(o -> Router.pop(this));

        // Opens the withdraw screen for a result. A RESULT_OK back on that request code reloads
        // everything in onActivityResult.
        RxView.clicks(btnExtractMoney).compose(bindLifecycle()).subscribe(o ->
                Router.newIntent(this).to(WithdrawDepositActivity.class).requestCode(WithdrawDepositActivity.WITHDRAW_DEPOSIT).launch());
        RxView.clicks(btnShareIncome).compose(bindLifecycle()).subscribe(o -> {
            share();
        });
        tlIncome.addOnTabSelectedListener(this);
    }

    /**
     * Shares only when a summary is loaded and its balance text is not exactly "0元"; otherwise it
     * shows a toast. The dialog gets this activity as its listener, so the outcome arrives in
     * onResult, onError or onCancel.
     */
    private void share() {
        String share_income_url_pic = "https://www.app.example/Public/logo2.png";
        // The check compares text, so a balance written in any other form, such as "0.00元", counts
        // as non-zero.
        if (myIncomeBean != null && !"0元".equals(myIncomeBean.getUser_money())) {
            UMImage image = new UMImage(context, share_income_url_pic);
            UMWeb web = new UMWeb(myIncomeBean.getShare_income_url());
            web.setTitle("我赚了" + myIncomeBean.getUser_money() + "，阅读文章就可以赚钱！亲测可以提现！");
            web.setThumb(image);
            // The dialog is kept in a field because the share callbacks dismiss it.
            shareDialog = new ShareDialog(this, web, this);
        } else {
            showToast("当前余额为0元,做任务赚更多金币再分享哦～");
        }
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        if (isGold) {
            goldPageId++;
            mPresenter.postMyIncomeGold(goldPageId);
        } else {
            moneyPageId++;
            mPresenter.postMyIncomeMoney(moneyPageId);
        }
        isLoadMore = true;
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // Both counters go back to 1 because postMyIncomeSucceed replaces both lists from one
        // summary.
        goldPageId = 1;
        moneyPageId = 1;
        mPresenter.postMyIncome();
    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        // Tab 0 is gold and any other tab is balance. The adapter gets that tab's list, then the
        // empty view and load-more are set for it.
        isGold = tab.getPosition() == 0;
        myIncomeAdapter.setData(isGold ? goldBeanList : moneyBeanList, isGold);
        showEmpty();
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {

    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {

    }

    /**
     * When the current tab's list has no rows, this shows the empty image, hides the list and
     * turns load-more off; otherwise it does the reverse.
     */
    void showEmpty() {
        if (isGold) {
            if (goldBeanList.size() == 0) {
                slRefresh.setEnableLoadMore(false);
                ivEmpty.setVisibility(View.VISIBLE);
                rvGoldBalance.setVisibility(View.GONE);
            } else {
                slRefresh.setEnableLoadMore(true);
                ivEmpty.setVisibility(View.GONE);
                rvGoldBalance.setVisibility(View.VISIBLE);
            }
        } else {
            if (moneyBeanList.size() == 0) {
                slRefresh.setEnableLoadMore(false);
                ivEmpty.setVisibility(View.VISIBLE);
                rvGoldBalance.setVisibility(View.GONE);
            } else {
                slRefresh.setEnableLoadMore(true);
                ivEmpty.setVisibility(View.GONE);
                rvGoldBalance.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public void postMyIncomeSucceed(MyIncomeBean myIncomeBean) {
        this.myIncomeBean = myIncomeBean;
        // These lists replace the held ones, so rows added by earlier load-more calls are dropped,
        // matching the page counters reset before the request.
        goldBeanList = myIncomeBean.getGold_lsit();
        moneyBeanList = myIncomeBean.getMoney_lsit();
        showEmpty();
        myIncomeAdapter.setData(isGold ? myIncomeBean.getGold_lsit() : myIncomeBean.getMoney_lsit(), isGold);
        tvRatioGold.setText(myIncomeBean.getRatio_1());
        tvRatioMoney.setText(myIncomeBean.getRatio_2());
        tvGoldNum.setText(String.valueOf(myIncomeBean.getGold_num()));
        tvBalance.setText(String.valueOf(myIncomeBean.getUser_money()));
        // Ends the refresh spinner after a 100 ms delay; the load-more paths end their spinner the
        // same way.
        slRefresh.finishRefresh(100);
        // The guide dialog shows only when is_first is the string "0"; any other value, including
        // null, skips it.
        if ("0".equals(myIncomeBean.getIs_first())) {
            BeginnerGuidanceDialog beginnerGuidanceDialog = new BeginnerGuidanceDialog(this, "首次分享收入可获得", myIncomeBean.getShare_gold_num(), BeginnerGuidanceDialog.Type.MY_INCOME);
            beginnerGuidanceDialog.show();
        }
    }

    @Override
    public void postMyIncomeGoldFail(String message) {
        showToast(message);
        // Steps the page back so the next load-more asks for the same page again. For example, a
        // failed page 3 leaves goldPageId at 2.
        goldPageId--;
        slRefresh.finishLoadMore(100);
        isLoadMore = false;
    }

    @Override
    public void postMyIncomeGoldSucceed(List<GoldBean> dataBeanList) {
        slRefresh.finishLoadMore(100);
        isLoadMore = false;
        if (dataBeanList.size() > 0) {
            int oldSize = goldBeanList.size();
            int newSize = dataBeanList.size();
            goldBeanList.addAll(dataBeanList);
            // New rows start right after the old end. With 20 existing rows and 10 received,
            // positions 20 to 29 are inserted, if the gold list is the one shown.
            if (isGold) myIncomeAdapter.notifyItemRangeInserted(oldSize, newSize);
        } else {
            // An empty page steps the counter back to the last page that had rows. Load-more stays
            // enabled, so another pull asks for that page again.
            goldPageId--;
            showToast("没有更多");
        }
    }

    @Override
    public void postMyIncomeMoneyFail(String message) {
        showToast(message);
        moneyPageId--;
        slRefresh.finishLoadMore(100);
        isLoadMore = false;
    }

    @Override
    public void postMyIncomeMoneySucceed(List<MoneyBean> dataBeanList) {
        slRefresh.finishLoadMore(100);
        isLoadMore = false;
        if (dataBeanList.size() > 0) {
            int oldSize = moneyBeanList.size();
            int newSize = dataBeanList.size();
            moneyBeanList.addAll(dataBeanList);
            // Rows are added even while the gold tab is in view, but the adapter is notified only
            // when this list is the one shown. Switching tabs later hands it the whole list.
            if (!isGold) myIncomeAdapter.notifyItemRangeInserted(oldSize, newSize);
        } else {
            moneyPageId--;
            showToast("没有更多");
        }
    }

    @Override
    public void postShareMyIncomeSucceed(ObtainGoldBean gold) {
        // The gold from the share reward goes to a GoldDialog with its number converted to long.
        new GoldDialog(this, false, "分享成功", gold.getGold_num().longValue());
    }

    @Override
    public void onStart(SHARE_MEDIA platform) {

    }

    @Override
    public void onResult(SHARE_MEDIA platform) {
        // Success closes the dialog, then reports the share to the presenter, whose reply comes
        // back in postShareMyIncomeSucceed.
        shareDialog.dismiss();
        T.getInstance().showShort("分享成功");
        mPresenter.postShareMyIncome();
    }

    @Override
    public void onError(SHARE_MEDIA platform, Throwable t) {
        // An error or a cancel closes the dialog but reports nothing to the presenter.
        shareDialog.dismiss();
        T.getInstance().showShort("分享失败");
    }

    @Override
    public void onCancel(SHARE_MEDIA platform) {
        shareDialog.dismiss();
        T.getInstance().showShort("分享取消");
    }
}
