/*
 * Contract for search results. It shares the article-list post, changeNewsBean and
 * writeNewsStateToDB with the news list contract and adds saving the search text to history. The
 * view gets only a success callback.
 */
package com.example.dell.hshapp.mvp.contract;

import com.example.dell.hshapp.base.IModel;
import com.example.dell.hshapp.base.IView;
import com.example.dell.hshapp.mvp.model.api.response.HttpResult;
import com.example.dell.hshapp.mvp.model.api.response.NewsBean;

import io.reactivex.Observable;
import io.reactivex.Single;

import java.util.List;

public interface SearchNewsResultContract {

    interface View extends IView {
        void postNewIndexArticleListSucceed(List<NewsBean> newsBeans);
    }

    interface Model extends IModel {
        Observable<HttpResult<List<NewsBean>>> postNewIndexArticleList(String json);

        Single<List<NewsBean>> changeNewsBean(List<NewsBean> newsBeanList);

        Observable<Long> writeNewsStateToDB(long aid);

        Observable<Long> insertSearHistoryToDB(String search);
    }
}
