/*
 * Loads news article lists per category. It shows the cached first page from the local database
 * before the network answer arrives, and stores each fresh first page back into the database.
 * Requests carry page_id and catid in the encrypted parameters built by getParamsMap and
 * getAESString. The cache holds each list as JSON text, written and read with the shared gson
 * instance, and every chain is bound to the view lifecycle.
 */
package com.example.dell.hshapp.mvp.presenter;

import android.text.TextUtils;

import com.example.dell.hshapp.api.DefaultTransformer;
import com.example.dell.hshapp.base.BasePresenter;
import com.example.dell.hshapp.base.api.ApiSubscriber;
import com.example.dell.hshapp.base.api.NetError;
import com.example.dell.hshapp.injector.scope.FragmentScope;
import com.example.dell.hshapp.kits.L;
import com.example.dell.hshapp.mvp.contract.NewsFragmentContract;
import com.example.dell.hshapp.mvp.model.api.response.NewsBean;
import com.google.gson.reflect.TypeToken;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.lang.reflect.Type;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

@FragmentScope
public class NewsFragmentPresenter extends BasePresenter<NewsFragmentContract.View, NewsFragmentContract.Model> {

    @Inject
    public NewsFragmentPresenter(NewsFragmentContract.View rootView, NewsFragmentContract.Model model) {
        super(rootView, model);
    }

    public void postNewIndexArticleList(int page_id, int catId) {
        // Only the first page reads the cache, so the view can fill in before the network reply;
        // later pages go straight to the server.
        if (page_id == 1)
            getNewIndexArticleListFromDB(catId);
        Map<String, Object> params = getParamsMap("newIndexArticleList");
        params.put("page_id", page_id);
        params.put("catid", catId);
        mModel.postNewIndexArticleList(getAESString(params))
                .compose(new DefaultTransformer<>())
                .subscribeOn(Schedulers.io())
                .doOnNext(newsBeen -> {
                    if (page_id == 1) {
                        String dataJson = gson.toJson(newsBeen);
                        mModel.insertNewIndexArticleListToDB(dataJson, catId);
                    }
                })
                .map(list -> {
                    // Logged-in users get the list unchanged. Otherwise the list passes through
                    // the model's changeNewsBean, and blockingGet waits for that result on the io
                    // thread.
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
                        mRootView.postNewIndexArticleListFail(error.getMessage());
                        L.e(error.getMessage());
                    }

                    @Override
                    protected void onSucceed(List<NewsBean> data) {
                        mRootView.postNewIndexArticleListSucceed(data);
                    }
                });
    }

    /**
     * Records a news item's state in the database and only logs the result.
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

    public void getNewIndexArticleListFromDB(int catId) {
        mModel.getNewIndexArticleListFromDB(catId)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> mRootView.showLoading())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> mRootView.hideLoading())
                .compose(mRootView.bindLifecycle())
                .subscribe(result -> {
                    // An empty or null cache entry is reported to the view as a null list.
                    // Otherwise the TypeToken gives Gson the generic List<NewsBean> type, which
                    // erasure would otherwise hide, so it can rebuild the list.
                    if (!TextUtils.isEmpty(result)) {
                        Type listType = new TypeToken<List<NewsBean>>() {
                        }.getType();
                        List<NewsBean> list = gson.fromJson(result, listType);
                        mRootView.getNewIndexArticleListFromDBSucceed(list);
                    } else {
                        mRootView.getNewIndexArticleListFromDBSucceed(null);
                    }
                });
    }
}
