/*
 * Loads search results and records searches. postNewIndexArticleList sends page_id and the keyword
 * through the model and fetches on the io scheduler. For a guest it passes the list through the
 * model's changeNewsBean before the list reaches the view on the main thread. The other two
 * methods write only to local storage and log what the model returns. No state is kept between
 * calls, so page numbers are the caller's to track.
 */
package com.example.dell.hshapp.mvp.presenter;

import com.example.dell.hshapp.api.DefaultTransformer;
import com.example.dell.hshapp.base.BasePresenter;
import com.example.dell.hshapp.base.api.ApiSubscriber;
import com.example.dell.hshapp.base.api.NetError;
import com.example.dell.hshapp.injector.scope.ActivityScope;
import com.example.dell.hshapp.kits.L;
import com.example.dell.hshapp.mvp.contract.SearchNewsResultContract;
import com.example.dell.hshapp.mvp.model.api.response.NewsBean;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

/**
 * Search results: the server's article list for a search word, page by page, and the word kept
 * in the local search history.
 */
@ActivityScope
public class SearchNewsResultPresenter extends BasePresenter<SearchNewsResultContract.View, SearchNewsResultContract.Model> {

    @Inject
    public SearchNewsResultPresenter(SearchNewsResultContract.View rootView, SearchNewsResultContract.Model model) {
        super(rootView, model);
    }

    /**
     * The view has no failure callback, so a failure hands it an empty page, which also closes
     * its load-more footer.
     */
    public void postNewIndexArticleList(int page_id, String search) {
        Map<String, Object> params = getParamsMap("newIndexArticleList");
        params.put("page_id", page_id);
        // The keyword is forwarded as given; null or empty searches are not filtered here.
        params.put("keyword", search);
        mModel.postNewIndexArticleList(getAESString(params))
                .compose(new DefaultTransformer<>())
                .subscribeOn(Schedulers.io())
                .map(list -> {
                    // This runs on the io scheduler, so blockingGet on changeNewsBean waits there.
                    // Logged-in users get the server list unchanged.
                    if (hasLogin()) {
                        return list;
                    }
                    return mModel.changeNewsBean(list).blockingGet();
                })
                .observeOn(AndroidSchedulers.mainThread())
                .compose(mRootView.bindLifecycle())
                .subscribe(new ApiSubscriber<List<NewsBean>>() {
                    @Override
                    protected void onFail(NetError error) {
                        L.e(error.getMessage());
                        mRootView.postNewIndexArticleListSucceed(new ArrayList<>());
                    }

                    @Override
                    protected void onSucceed(List<NewsBean> data) {
                        mRootView.postNewIndexArticleListSucceed(data);
                    }
                });
    }

    /**
     * The write result is only logged.
     */
    public void insertSearchHistoryToDB(String search) {
        mModel.insertSearHistoryToDB(search)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(mRootView.bindLifecycle())
                .subscribe(result -> {
                    L.e(String.valueOf(result));
                });
    }

    /**
     * The write result is only logged.
     */
    public void writeNewsStateToDB(long newsId) {
        mModel.writeNewsStateToDB(newsId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(mRootView.bindLifecycle())
                .subscribe(result -> {
                    L.e(String.valueOf(result));
                });
    }
}
