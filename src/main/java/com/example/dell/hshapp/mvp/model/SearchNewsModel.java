/*
 * Reads and clears the stored search history table through the DaoSession's search DAO. Both
 * methods wrap the DAO in Observable.just(...).map(...), so the query or the delete runs on
 * subscription, and again for each further subscription.
 */
package com.example.dell.hshapp.mvp.model;

import com.example.dell.hshapp.base.BaseModel;
import com.example.dell.hshapp.gen.DaoSession;
import com.example.dell.hshapp.gen.SearchNewsBeanDao;
import com.example.dell.hshapp.injector.scope.ActivityScope;
import com.example.dell.hshapp.mvp.contract.SearchNewsContract;
import com.example.dell.hshapp.mvp.model.dao.SearchNewsBean;

import io.reactivex.Observable;
import io.reactivex.functions.Function;

import java.util.List;

import javax.inject.Inject;

@ActivityScope
public class SearchNewsModel extends BaseModel implements SearchNewsContract.Model {
    private final SearchNewsBeanDao searchNewsBeanDao;

    @Inject
    public SearchNewsModel(DaoSession daoSession) {
        this.searchNewsBeanDao = daoSession.getSearchNewsBeanDao();
    }

    @Override
    public Observable<List<SearchNewsBean>> getSearchNewsHistory() {
        // Emits at most 20 entries, newest updatedAt first; with fewer stored rows it emits them
        // all, and an empty table yields an empty list.
        return Observable
                .just(searchNewsBeanDao)
                .map(new Function<SearchNewsBeanDao, List<SearchNewsBean>>() {
                    @Override
                    public List<SearchNewsBean> apply(SearchNewsBeanDao searchNewsBeanDao) throws Exception {
                        return searchNewsBeanDao
                                .queryBuilder()
                                .orderDesc(SearchNewsBeanDao.Properties.UpdatedAt)
                                .limit(20)
                                .build()
                                .list();
                    }
                });
    }

    @Override
    public Observable<Long> deleteAllSearchHistory() {
        // Deletes every history row and emits -1 as a completion signal; the value carries no row
        // count.
        return Observable
                .just(searchNewsBeanDao)
                .map(new Function<SearchNewsBeanDao, Long>() {
                    @Override
                    public Long apply(SearchNewsBeanDao searchNewsBeanDao) throws Exception {
                        searchNewsBeanDao.deleteAll();
                        return -1L;
                    }
                });
    }
}
