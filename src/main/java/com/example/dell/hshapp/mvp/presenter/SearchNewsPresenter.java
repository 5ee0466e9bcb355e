package com.example.dell.hshapp.mvp.presenter;

import com.example.dell.hshapp.base.BasePresenter;
import com.example.dell.hshapp.injector.scope.ActivityScope;
import com.example.dell.hshapp.mvp.contract.SearchNewsContract;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;

import javax.inject.Inject;

/**
 * Search history from the local table, newest first, and clearing it.
 */
@ActivityScope
public class SearchNewsPresenter extends BasePresenter<SearchNewsContract.View, SearchNewsContract.Model> {

    @Inject
    public SearchNewsPresenter(SearchNewsContract.View rootView, SearchNewsContract.Model model) {
        super(rootView, model);
    }

    public void getSearchNewsHistory() {
        mModel.getSearchNewsHistory()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(mRootView.bindLifecycle())
                .subscribe(list -> mRootView.getSearchNewsHistorySucceed(list));
    }

    /**
     * The view indexes the list it was last given, so it gets a fresh empty one after clearing.
     */
    public void deleteAllSearchHistory() {
        mModel.deleteAllSearchHistory()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(mRootView.bindLifecycle())
                .subscribe(result -> mRootView.getSearchNewsHistorySucceed(new ArrayList<>()));
    }
}
