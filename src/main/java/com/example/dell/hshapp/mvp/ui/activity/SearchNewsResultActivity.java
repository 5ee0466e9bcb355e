/*
 * Shows paged news results for the query received in the "SKIP_TAG" extra. initData requests page
 * 1 and saves the query to local history, then sets up the list with pull-to-refresh turned off.
 * Reaching the end triggers onLoadMore, which advances pageId and requests the next page;
 * postNewIndexArticleListSucceed uses the isLoadMore flag to tell an appended page from a first
 * result. Tapping the search text returns to SearchNewsActivity with the query, and tapping a
 * non-ad item marks it read and opens NewsWebActivity with its article id.
 */
package com.example.dell.hshapp.mvp.ui.activity;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.widget.TextView;

import butterknife.BindView;

import com.example.dell.hshapp.R;
import com.example.dell.hshapp.base.BaseActivity;
import com.example.dell.hshapp.injector.component.DaggerSearchNewsResultComponent;
import com.example.dell.hshapp.injector.module.SearchNewsResultModule;
import com.example.dell.hshapp.mvp.contract.SearchNewsResultContract;
import com.example.dell.hshapp.mvp.model.api.response.NewsBean;
import com.example.dell.hshapp.mvp.presenter.SearchNewsResultPresenter;
import com.example.dell.hshapp.mvp.ui.adapter.NewsAdapter;
import com.example.dell.hshapp.router.Router;
import com.jakewharton.rxbinding2.view.RxView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

public class SearchNewsResultActivity extends BaseActivity<SearchNewsResultPresenter> implements SearchNewsResultContract.View, OnLoadMoreListener, NewsAdapter.OnItemClickListener {
    @BindView(R.id.tv_search)
    TextView tvSearch;
    @BindView(R.id.rv_news)
    RecyclerView rvNews;
    @BindView(R.id.sl_refresh)
    SmartRefreshLayout slRefresh;
    /**
     * The list the adapter shows; load-more pages are appended to it in place, while a non-empty
     * first result replaces it.
     */
    private List dataBeanList = new ArrayList();
    private String search;
    private NewsAdapter newsAdapter;
    /**
     * Starts at page 1 and rises by one before every load-more request; nothing in this activity
     * lowers it.
     */
    private int pageId = 1;
    /**
     * Set by onLoadMore and cleared once its response is handled, so each response can tell
     * whether it answers a load-more.
     */
    private boolean isLoadMore;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_search_news_result;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        search = getIntent().getExtras().getString("SKIP_TAG");
        // With an empty or missing query no request is sent, nothing is saved to history, and the
        // list stays empty.
        if (!TextUtils.isEmpty(search)) {
            tvSearch.setText(search);
            //http请求
            mPresenter.postNewIndexArticleList(pageId, search);
            //保存搜索记录到本地数据库
            mPresenter.insertSearchHistoryToDB(search);
        }
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rvNews.setLayoutManager(layoutManager);
        newsAdapter = new NewsAdapter(dataBeanList, getActivity());
        rvNews.setAdapter(newsAdapter);
        // Only load-more is enabled here; the result callback still calls finishRefresh after a
        // first result.
        slRefresh.setEnableRefresh(false);
    }

    @Override
    protected void initListener() {
        super.initListener();
        slRefresh.setOnLoadMoreListener(this);
        newsAdapter.setOnItemClickListener(this);
        RxView.clicks(tvSearch).compose(this.bindLifecycle()).subscribe(o -> {
            // Sending the query back lets SearchNewsActivity prefill its field with it and put the
            // cursor at the end.
            Router.newIntent(this).to(SearchNewsActivity.class).putString("SKIP_TAG", search).launch();
            Router.pop(this);
        });

    }

    @Override
    protected void initInjector() {
        DaggerSearchNewsResultComponent
                .builder()
                .applicationComponent(getAppComponent())
                .searchNewsResultModule(new SearchNewsResultModule(this))
                .build()
                .inject(this);
    }

    @Override
    public void postNewIndexArticleListSucceed(List<NewsBean> newsBeanList) {
        // Load-more branch. Example: 20 items shown and a page of 10 arrives, so startPosition is
        // 20, itemCount is 10, and positions 20 to 29 are inserted without rebinding the first 20
        // rows.
        if (isLoadMore) {
            if (newsBeanList.size() > 0) {
                //把新获得的数据追加到集合
                if (dataBeanList != null) {
                    // Read before addAll; after it the size already includes the new items and the
                    // insert range would start too late.
                    int startPosition = dataBeanList.size();
                    int itemCount = newsBeanList.size();
                    dataBeanList.addAll(newsBeanList);
                    newsAdapter.notifyItemRangeInserted(startPosition, itemCount);
                    slRefresh.finishLoadMore(100);
                }
            } else {
                // An empty page ends the loading indicator and tells the user there is no more;
                // pageId stays at the page that came back empty.
                slRefresh.finishLoadMore(100);
                showToast("没有更多");
            }
            // Cleared in both the empty and non-empty case, so the next response is treated as a
            // first result unless onLoadMore runs again.
            isLoadMore = false;
        } else {
            if (newsBeanList.size() > 0) {
                // A non-empty first result replaces the list reference, and later appends go into
                // this new list.
                dataBeanList = newsBeanList;
                newsAdapter.setData(dataBeanList);
            } else {
                // An empty first result keeps the current list and only shows a notice.
                showToast("未搜索到数据");
            }
            slRefresh.finishRefresh(100);
        }
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        isLoadMore = true;
        // Incremented before the request, so after page 1 the first load-more asks for page 2.
        pageId++;
        mPresenter.postNewIndexArticleList(pageId, search);
    }

    @Override
    public void onItemClick(int position, int type) {
        // ADS_TYPE items do not open the article
        if (type != NewsAdapter.ADS_TYPE) {
            //获取点击item的文章id
            NewsBean dataBean = (NewsBean) dataBeanList.get(position);
            // The article id is saved as read locally when needed and passed to NewsWebActivity as
            // a long under "SKIP_TAG".
            long aId = dataBean.getAid();

            // The local read-state write runs only when the presenter reports no login.
            if (!mPresenter.hasLogin()) {
                //把文章已读状态写入本地数据库
                mPresenter.writeNewsStateToDB(aId);
            }

            //把文章的已读状态改为已读 0 ：未读，1：已读
            if (dataBean.getIs_click() != 1) {
                // The row is rebound only when its state actually changes; an item already marked
                // 1 is left as it is.
                dataBean.setIs_click(1);
                newsAdapter.notifyItemChanged(position);
            }

            Router
                    .newIntent(getActivity())
                    .to(NewsWebActivity.class)
                    .putLong("SKIP_TAG", aId)
                    .launch();
        }
    }
}
