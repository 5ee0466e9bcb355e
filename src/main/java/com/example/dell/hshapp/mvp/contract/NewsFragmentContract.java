/*
 * Contract for a news list per category. Articles are fetched by JSON post and stored as a raw
 * JSON string per category id, then read back as that string. changeNewsBean converts a list
 * through a Single, and writeNewsStateToDB records state for an article id.
 */
package com.example.dell.hshapp.mvp.contract;

import com.example.dell.hshapp.base.IModel;
import com.example.dell.hshapp.base.IView;
import com.example.dell.hshapp.mvp.model.api.response.HttpResult;
import com.example.dell.hshapp.mvp.model.api.response.NewsBean;

import io.reactivex.Observable;
import io.reactivex.Single;

import java.util.List;

public interface NewsFragmentContract {

    interface View extends IView {
        void postNewIndexArticleListSucceed(List<NewsBean> newsBeans);

        void postNewIndexArticleListFail(String message);

        void getNewIndexArticleListFromDBSucceed(List<NewsBean> newsBeans);
    }

    interface Model extends IModel {
        Observable<HttpResult<List<NewsBean>>> postNewIndexArticleList(String json);

        Observable<String> getNewIndexArticleListFromDB(int cId);

        void insertNewIndexArticleListToDB(String json, int cId);

        Single<List<NewsBean>> changeNewsBean(List<NewsBean> newsBeanList);

        Observable<Long> writeNewsStateToDB(long aid);
    }
}
