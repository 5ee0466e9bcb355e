/*
 * Supplies the search-result screen with three kinds of data: read flags and search history stored
 * in the local database, plus a remote article list. changeNewsBean checks each fetched NewsBean
 * against the read-history table, and writeNewsStateToDB adds to that table. insertSearHistoryToDB
 * either adds a search term or refreshes its existing row. Both DAOs are taken once from the
 * injected DaoSession and shared by every method. All database work sits inside map steps, so
 * nothing runs until the caller subscribes, and it runs on whatever scheduler the caller picks.
 */
package com.example.dell.hshapp.mvp.model;

import com.example.dell.hshapp.api.Api;
import com.example.dell.hshapp.base.BaseModel;
import com.example.dell.hshapp.gen.DaoSession;
import com.example.dell.hshapp.gen.HasReadNewsBeanDao;
import com.example.dell.hshapp.gen.SearchNewsBeanDao;
import com.example.dell.hshapp.injector.scope.ActivityScope;
import com.example.dell.hshapp.mvp.contract.SearchNewsResultContract;
import com.example.dell.hshapp.mvp.model.api.response.HttpResult;
import com.example.dell.hshapp.mvp.model.api.response.NewsBean;
import com.example.dell.hshapp.mvp.model.dao.HasReadNewsBean;
import com.example.dell.hshapp.mvp.model.dao.SearchNewsBean;

import io.reactivex.Observable;
import io.reactivex.Single;

import java.util.List;

import javax.inject.Inject;

@ActivityScope
public class SearchNewsResultModel extends BaseModel implements SearchNewsResultContract.Model {
    /**
     * Read-history table keyed by NewsId; changeNewsBean reads it and writeNewsStateToDB writes to
     * it.
     */
    private final HasReadNewsBeanDao hasReadNewsBeanDao;
    private final SearchNewsBeanDao  searchNewsBeanDao;

    @Inject
    public SearchNewsResultModel(DaoSession daoSession) {
        hasReadNewsBeanDao = daoSession.getHasReadNewsBeanDao();
        searchNewsBeanDao = daoSession.getSearchNewsBeanDao();
    }


    /**
     * Runs one query per item and sets is_click to 1 when any read row matches the item's aid,
     * otherwise 0; for three beans where only the second was read, the flags come out 0, 1, 0. The
     * beans passed in are changed in place and re-emitted in the same order as one list, and an
     * empty input emits an empty list.
     */
    @Override
    public Single<List<NewsBean>> changeNewsBean(List<NewsBean> list) {
        return Observable.fromIterable(list)
                .map(newsBean -> {
                    List<HasReadNewsBean> readNewsBeans = hasReadNewsBeanDao
                            .queryBuilder()
                            .where(HasReadNewsBeanDao.Properties.NewsId.eq
                                    (newsBean.getAid()))
                            .build()
                            .list();
                    // Any count above zero counts as read, so duplicate rows for one aid still
                    // give 1.
                    newsBean.setIs_click(readNewsBeans.size() > 0 ? 1 : 0);
                    return newsBean;
                })
                .toList();
    }


    /**
     * Upserts a search term, matching on exact equality of the Search column and using only the
     * first match.
     */
    @Override
    public Observable<Long> insertSearHistoryToDB(String value) {
        return Observable.just(value)
                .map(input -> searchNewsBeanDao
                        .queryBuilder()
                        .where(SearchNewsBeanDao.Properties.Search.eq(input))
                        .limit(1)
                        .build()
                        .list())
                .map(list -> {
                    SearchNewsBean newsBean;
                    // For an existing term only updatedAt really changes, because setSearch writes
                    // back the same value that matched.
                    if (list.size() > 0) {
                        newsBean = list.get(0);
                        newsBean.setUpdatedAt(System.currentTimeMillis());
                        newsBean.setSearch(value);
                        searchNewsBeanDao.update(newsBean);
                        // -1 tells the caller a row was updated rather than inserted; the insert
                        // branch returns the value from insert instead.
                        return -1L;
                    } else {
                        newsBean = new SearchNewsBean();
                        // createdAt and updatedAt read the clock separately, so on a new row they
                        // can differ by a millisecond.
                        newsBean.setCreatedAt(System.currentTimeMillis());
                        newsBean.setUpdatedAt(System.currentTimeMillis());
                        newsBean.setSearch(value);
                        return searchNewsBeanDao.insert(newsBean);
                    }
                });
    }


    /**
     * Same upsert pattern as insertSearHistoryToDB, keyed on newsId: if a row exists it emits -1
     * after refreshing updatedAt, otherwise it emits the value returned by insert.
     */
    @Override
    public Observable<Long> writeNewsStateToDB(long newsId) {
        return Observable.just(newsId)
                .map(input -> hasReadNewsBeanDao
                        .queryBuilder()
                        .where(HasReadNewsBeanDao.Properties.NewsId.eq(input))
                        .limit(1)
                        .build()
                        .list())
                .map(list -> {

                    HasReadNewsBean hasReadNewsBean;
                    if (list.size() > 0) {
                        hasReadNewsBean = list.get(0);
                        hasReadNewsBean.setUpdatedAt(System.currentTimeMillis());
                        hasReadNewsBean.setNewsId(newsId);
                        hasReadNewsBeanDao.update(hasReadNewsBean);
                        return -1L;
                    } else {
                        hasReadNewsBean = new HasReadNewsBean();
                        hasReadNewsBean.setCreatedAt(System.currentTimeMillis());
                        hasReadNewsBean.setUpdatedAt(System.currentTimeMillis());
                        hasReadNewsBean.setNewsId(newsId);
                        return hasReadNewsBeanDao.insert(hasReadNewsBean);
                    }
                });
    }

    /**
     * Passes the JSON body unchanged to the AES API client and returns its stream as is.
     */
    @Override
    public Observable<HttpResult<List<NewsBean>>> postNewIndexArticleList(String json) {
        return Api.getAESResponseInfoAPI().postNewIndexArticleList(json);
    }
}
