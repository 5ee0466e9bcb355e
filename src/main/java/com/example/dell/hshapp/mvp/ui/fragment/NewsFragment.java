/*
 * Shows a paged list of news items for one category in a pull-to-refresh list and mixes native
 * express ads into that same list. A refresh or load-more sends pageId and categoryId to the
 * presenter, which answers through postNewIndexArticleListSucceed or postNewIndexArticleListFail.
 * These append to or replace dataBeanList, close the spinner and, unless a load-more came back
 * empty, request two ads. When ads arrive, addADToList inserts them into dataBeanList and records
 * their indexes in adMap. Closing an ad removes it and rebuilds adMap by scanning the list, so
 * dataBeanList holds both NewsBean and NativeExpressADView objects and is what the adapter is
 * given.
 */
package com.example.dell.hshapp.mvp.ui.fragment;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;

import com.example.dell.hshapp.R;
import com.example.dell.hshapp.base.BaseLazyFragment;
import com.example.dell.hshapp.injector.component.DaggerNewsFragmentComponent;
import com.example.dell.hshapp.injector.module.NewsFragmentModule;
import com.example.dell.hshapp.kits.CommonUtils;
import com.example.dell.hshapp.kits.L;
import com.example.dell.hshapp.mvp.LayoutManager.FastScrollLinearLayoutManager;
import com.example.dell.hshapp.mvp.contract.NewsFragmentContract;
import com.example.dell.hshapp.mvp.model.api.response.NewsBean;
import com.example.dell.hshapp.mvp.presenter.NewsFragmentPresenter;
import com.example.dell.hshapp.mvp.ui.activity.ActivityWebActivity;
import com.example.dell.hshapp.mvp.ui.activity.LoginActivity;
import com.example.dell.hshapp.mvp.ui.activity.NewsWebActivity;
import com.example.dell.hshapp.mvp.ui.adapter.NewsAdapter;
import com.example.dell.hshapp.router.Router;
import com.example.dell.hshapp.widget.ImageAutoLoadRecycleView;
import com.qq.e.ads.nativ.ADSize;
import com.qq.e.ads.nativ.NativeExpressAD;
import com.qq.e.ads.nativ.NativeExpressADView;
import com.qq.e.comm.util.AdError;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class NewsFragment extends BaseLazyFragment<NewsFragmentPresenter> implements NewsFragmentContract.View,OnRefreshLoadMoreListener, NewsAdapter.OnItemClickListener, NativeExpressAD.NativeExpressADListener {
    @BindView(R.id.rv_news)
    ImageAutoLoadRecycleView rvNews;
    @BindView(R.id.sl_refresh)
    SmartRefreshLayout slRefresh;
    @BindView(R.id.iv_news_empty)
    ImageView ivNewsEmpty;
    /**
     * Page to request next: reset to 1 on refresh, raised before a load-more and lowered again
     * when that load fails or returns nothing, so it names the last page that yielded items.
     */
    private int pageId = 1;
    /**
     * Category sent with each request, read from the "argument" entry; -1 when none was set.
     */
    private int categoryId;
    /**
     * Tells the shared success and fail callbacks whether the answer belongs to a load-more or a
     * refresh; together with isRefresh it also blocks refreshData while a request is running.
     */
    private boolean isLoadMore;
    private boolean isRefresh;
    private NewsAdapter newsAdapter;
    /**
     * Mixed list of NewsBean and NativeExpressADView objects whose indexes are the adapter
     * positions, so every insert or removal must be followed by the matching notify call.
     */
    private List dataBeanList;
    private List<NativeExpressADView> adList;
    /**
     * Set when a load-more returned no items; it stops the ad request for that response.
     */
    private boolean isNoMore;
    /**
     * Maps each inserted ad view to its current index in dataBeanList; onADClosed reads it to know
     * which row to remove.
     */
    private HashMap<NativeExpressADView, Integer> adMap;
    /**
     * Index of the last inserted ad; ads for later pages are placed 6 and 12 rows after it.
     */
    private int endAdPosition;

    /**
     * Stores the category under the key "argument", which getArgument, initData and onRefresh read
     * back.
     */
    public static NewsFragment newInstance(int argument) {
        NewsFragment fragment = new NewsFragment();
        Bundle args = new Bundle();
        args.putInt("argument", argument);
        fragment.setArguments(args);
        return fragment;
    }

    public int getArgument() {
        return getArguments().getInt("argument", -1);
    }

    @Override
    protected void initInjector() {
        // Builds the component from the app component and a module given this fragment as the
        // view, then injects the presenter into mPresenter.
        DaggerNewsFragmentComponent
                .builder()
                .applicationComponent(getAppComponent())
                .newsFragmentModule(new NewsFragmentModule(this))
                .build()
                .inject(this);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // adMap, the list and the adapter are created before autoRefresh starts the first load, so
        // the callbacks that follow find them ready.
        adMap = new HashMap<>();
        categoryId = getArguments().getInt("argument", -1);
        LinearLayoutManager linearLayoutManager = new FastScrollLinearLayoutManager(getActivity());
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rvNews.setLayoutManager(linearLayoutManager);
        dataBeanList = new ArrayList();
        newsAdapter = new NewsAdapter(dataBeanList, getActivity());
        rvNews.setAdapter(newsAdapter);
        L.e(TAG, "argument::" + categoryId);
        slRefresh.autoRefresh();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_news;
    }

    @Override
    protected void initListener() {
        super.initListener();
        slRefresh.setOnRefreshLoadMoreListener(this);
        newsAdapter.setOnItemClickListener(this);
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // Load-more runs only when online; offline, the footer closes after 100 ms and pageId
        // stays unchanged.
        if (CommonUtils.isNetworkAvailable()) {
            isLoadMore = true;
            pageId++;
            mPresenter.postNewIndexArticleList(pageId, categoryId);
        } else {
            slRefresh.finishLoadMore(100);
        }
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // Refresh resets to page 1 and rereads the category. The request is sent even when
        // offline, but in that case the header is closed and isRefresh cleared at once.
        isRefresh = true;
        pageId = 1;
        categoryId = getArguments().getInt("argument", -1);
        mPresenter.postNewIndexArticleList(pageId, categoryId);
        if (!CommonUtils.isNetworkAvailable()) {
            slRefresh.finishRefresh(100);
            isRefresh = false;
        }
    }

    @Override
    public void onItemClick(int position, int type) {
        switch (type) {
            // Clicks on ads are ignored.
            case NewsAdapter.ADS_TYPE:
                break;
            default:
                // position indexes the mixed list; the cast holds because ad rows take the
                // ADS_TYPE branch above.
                NewsBean newsBean = (NewsBean) dataBeanList.get(position);
                // Items of type "1" open in ActivityWebActivity only for a logged-in user, with
                // "&uid=" and the user id appended to the link; otherwise the login screen opens.
                if ("1".equals(newsBean.getType())) {
                    if (mPresenter.hasLogin()) {
                        Router.newIntent(getActivity())
                                .to(ActivityWebActivity.class)
                                .putString("SKIP_TAG", newsBean.getTitle())
                                .putString("SKIP_DATA_TAG", newsBean.getAd_link() + "&uid=" + mPresenter.getUid())
                                .launch();
                    } else {
                        Router.newIntent(getActivity())
                                .to(LoginActivity.class)
                                .launch();
                    }
                } else {
                    // For other items, the presenter stores the read state under aid only when no
                    // user is logged in. The row is marked clicked and redrawn only on its first
                    // click, then the article opens with its aid and trace id.
                    long aid = newsBean.getAid();
                    if (!mPresenter.hasLogin()) {
                        mPresenter.writeNewsStateToDB(aid);
                    }
                    if (newsBean.getIs_click() != 1) {
                        newsBean.setIs_click(1);
                        newsAdapter.notifyItemChanged(position);
                    }
                    Router.newIntent(getActivity())
                            .to(NewsWebActivity.class)
                            .putLong("SKIP_TAG", aid)
                            .putString("SKIP_DATA_TAG", newsBean.getTrace_id())
                            .launch();
                }
                break;
        }
    }

    private void initNativeExpressAD() {

        // Full width with automatic height, so the ad fits a list row.
        ADSize adSize = new ADSize(ADSize.FULL_WIDTH, ADSize.AUTO_HEIGHT);
        // Alternates ad positions by page parity: page 1 uses POS_ID_1, page 2 uses POS_ID_0, and
        // so on. Two ads are requested, matching the adList.size() == 2 checks in addADToList.
        if (pageId % 2 == 0) {
            NativeExpressAD nativeExpressAD0 = new NativeExpressAD(getAppComponent().getContext(), adSize, "YOUR_GDT_APP_ID", "YOUR_GDT_POS_ID_0", this);
            nativeExpressAD0.loadAD(2);
        } else {
            NativeExpressAD nativeExpressAD1 = new NativeExpressAD(getAppComponent().getContext(), adSize, "YOUR_GDT_APP_ID", "YOUR_GDT_POS_ID_1", this);
            nativeExpressAD1.loadAD(2);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // slRefresh is checked because the views may not be bound; closing both header and footer
        // keeps neither spinning while paused.
        if (slRefresh != null) {
            slRefresh.finishLoadMore(100);
            slRefresh.finishRefresh(100);
        }
    }

    /**
     * Worked example: page 1 with 20 items puts ad0 at 3 and then ad1 at 9, where 9 counts the
     * first ad, and sets endAdPosition to 9. With 5 items only ad0 goes in, at 3, and with fewer
     * than 3 items nothing is added. On a later page with endAdPosition 9 and 42 items, ads go in
     * at 15 and 21, and endAdPosition becomes 21.
     */
    private void addADToList() {
        if (pageId == 1) {
            if (adList.size() == 2) {
                if (dataBeanList.size() >= 10) {
                    /**
                     * 第一张广告插入到下标3，第二张广告插入到下标9
                     */
                    dataBeanList.add(3, adList.get(0));
                    dataBeanList.add(9, adList.get(1));
                    adMap.put(adList.get(0), 3);
                    adMap.put(adList.get(1), 9);
                    endAdPosition = 9;
                    newsAdapter.notifyItemInserted(3);
                    newsAdapter.notifyItemInserted(9);
                    // Every row from 3 to the end shifted, so all are rebound.
                    newsAdapter.notifyItemRangeChanged(3, dataBeanList.size() - 3);

                } else if (dataBeanList.size() >= 3) {
                    /**
                     * 第一张广告插入到下标3
                     */
                    dataBeanList.add(3, adList.get(0));
                    adMap.put(adList.get(0), 3);
                    endAdPosition = 3;
                    newsAdapter.notifyItemInserted(3);
                    newsAdapter.notifyItemRangeChanged(3, dataBeanList.size() - 3);

                }

            }
        } else {
            // More than endAdPosition + 10 items are needed so that, after the first insert, index
            // endAdPosition + 12 is still within the list.
            if (dataBeanList.size() > endAdPosition + 10) {
                /**
                 * 在最后一个广告的下标上+6添加新的广告
                 */
                if (adList.size() == 2) {
                    dataBeanList.add(endAdPosition + 6, adList.get(0));
                    dataBeanList.add(endAdPosition + 6 + 6, adList.get(1));
                    adMap.put(adList.get(0), endAdPosition + 6);
                    adMap.put(adList.get(1), endAdPosition + 6 + 6);
                    newsAdapter.notifyItemInserted(endAdPosition + 6);
                    newsAdapter.notifyItemInserted(endAdPosition + 6 + 6);
                    newsAdapter.notifyItemRangeChanged(endAdPosition + 6, (dataBeanList.size()) - (endAdPosition + 6));
                    // Updated last because the lines above still need the old value.
                    endAdPosition = endAdPosition + 6 + 6;
                }
            }
        }
    }

    @Override
    public void onADLoaded(List<NativeExpressADView> list) {
        // Keeps the loaded ads so addADToList can read them.
        this.adList = list;
        addADToList();
    }

    @Override
    public void onRenderSuccess(NativeExpressADView nativeExpressADView) {
    }

    @Override
    public void onRenderFail(NativeExpressADView nativeExpressADView) {
    }

    @Override
    public void onADExposure(NativeExpressADView nativeExpressADView) {
    }

    @Override
    public void onADClicked(NativeExpressADView nativeExpressADView) {
    }

    @Override
    public void onADClosed(NativeExpressADView nativeExpressADView) {
        // Removes the ad's row and rebinds the rows after it, if any. changeAdMap then rebuilds
        // the map, because every later ad has moved up by one; for example, with ads at 3 and 9,
        // closing the first leaves the other at 8.
        int pos = adMap.get(nativeExpressADView);
        adMap.remove(nativeExpressADView);
        dataBeanList.remove(pos);
        newsAdapter.notifyItemRemoved(pos);
        if (pos != dataBeanList.size()) {
            newsAdapter.notifyItemRangeChanged(pos, dataBeanList.size() - pos);
        }
        L.e("" + dataBeanList.size());
        changeAdMap();
    }

    /**
     * Clears adMap and rescans the whole list, storing the current index of each ad view it finds.
     */
    private void changeAdMap() {
        adMap.clear();
        int size = dataBeanList.size();
        for (int i = 0; i < size; i++) {
            if (dataBeanList.get(i) instanceof NativeExpressADView) {
                adMap.put((NativeExpressADView) dataBeanList.get(i), i);
            }
        }
    }

    @Override
    public void onADLeftApplication(NativeExpressADView nativeExpressADView) {
    }

    @Override
    public void onNoAD(AdError adError) {
    }

    @Override
    public void onADOpenOverlay(NativeExpressADView nativeExpressADView) {
    }

    @Override
    public void onADCloseOverlay(NativeExpressADView nativeExpressADView) {
    }

    @Override
    public void postNewIndexArticleListSucceed(List<NewsBean> list) {
        // Load-more answer: items are appended at the end and announced as an inserted range. An
        // empty page shows a toast, sets isNoMore and lowers pageId, so the next load-more asks
        // for the same page again.
        if (isLoadMore) {
            if (list.size() > 0) {
                isNoMore=false;
                int positionStart = dataBeanList == null ? 0 : dataBeanList.size();
                int itemCount = list.size();
                dataBeanList.addAll(list);
                newsAdapter.notifyItemRangeInserted(positionStart, itemCount);
                showEmpty();
            } else {
                showToast("没有更多了");
                isNoMore=true;
                pageId--;
            }
            slRefresh.finishLoadMore(100);
            isLoadMore = false;
        } else {
            // Refresh answer: the list is replaced only when items came back, so an empty refresh
            // keeps what was shown before.
            if (list.size() > 0) {
                dataBeanList = list;
                newsAdapter.setData(dataBeanList);
            }
            isNoMore = false;
            showEmpty();
            slRefresh.finishRefresh(100);
            isRefresh = false;
        }
        // Ads are requested after each refresh answer and after each non-empty load-more.
        if (isNoMore){
            return;
        }
        initNativeExpressAD();
    }

    private void showEmpty() {
        if (dataBeanList.size() > 0) {
            ivNewsEmpty.setVisibility(View.GONE);
            rvNews.setVisibility(View.VISIBLE);
        } else {
            ivNewsEmpty.setVisibility(View.VISIBLE);
            rvNews.setVisibility(View.GONE);
        }
    }

    @Override
    public void getNewIndexArticleListFromDBSucceed(List<NewsBean> list) {
        // Cached items fill only an empty list, so they never overwrite items already shown from
        // the network.
        if (dataBeanList != null && dataBeanList.size() > 0) {
            return;
        }
        if (list != null && list.size() > 0) {
            dataBeanList = list;
            newsAdapter.setData(dataBeanList);
        }
    }

    @Override
    public void postNewIndexArticleListFail(String msg) {
        if (!TextUtils.isEmpty(msg)) {
            showToast(msg);
        }
        // A failed load-more lowers pageId to undo the raise made in onLoadMore.
        if (isLoadMore) {
            slRefresh.finishLoadMore(100);
            isLoadMore = false;
            pageId--;
        } else {
            isRefresh = false;
            slRefresh.finishRefresh(100);
        }
    }

    /**
     * Does nothing while a refresh or load-more is running; otherwise it scrolls to the top and
     * starts a refresh.
     */
    public void refreshData() {
        if (!isLoadMore && !isRefresh) {
            rvNews.smoothScrollToPosition(0);
            slRefresh.autoRefresh();
        }
    }

}
