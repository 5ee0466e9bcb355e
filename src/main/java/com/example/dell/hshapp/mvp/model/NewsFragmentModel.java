/*
 * Backs the news list with the server's article list request plus two local tables: one marks
 * which article ids have been read and one caches the raw list JSON per category. changeNewsBean
 * reads the read marks to flag each fetched article, and writeNewsStateToDB adds or refreshes a
 * mark, so an article marked before a later list load comes back with is_click 1.
 * insertNewIndexArticleListToDB stores a category's JSON at once, and getNewIndexArticleListFromDB
 * returns it later, on subscription.
 */
package com.example.dell.hshapp.mvp.model;

import com.example.dell.hshapp.api.Api;
import com.example.dell.hshapp.base.BaseModel;
import com.example.dell.hshapp.gen.DaoSession;
import com.example.dell.hshapp.gen.HasReadNewsBeanDao;
import com.example.dell.hshapp.gen.NewsJsonBeanDao;
import com.example.dell.hshapp.injector.scope.FragmentScope;
import com.example.dell.hshapp.mvp.contract.NewsFragmentContract;
import com.example.dell.hshapp.mvp.model.api.response.HttpResult;
import com.example.dell.hshapp.mvp.model.api.response.NewsBean;
import com.example.dell.hshapp.mvp.model.dao.HasReadNewsBean;
import com.example.dell.hshapp.mvp.model.dao.NewsJsonBean;

import io.reactivex.Observable;
import io.reactivex.Single;
import io.reactivex.functions.Function;

import java.util.List;

import javax.inject.Inject;

@FragmentScope
public class NewsFragmentModel extends BaseModel implements NewsFragmentContract.Model {
    /**
     * hasReadNewsBeanDao holds read marks keyed by NewsId; newsJsonBeanDao holds one cached JSON
     * string per CategoryId, as kept by the upsert below.
     */
    private final HasReadNewsBeanDao hasReadNewsBeanDao;
    private final NewsJsonBeanDao newsJsonBeanDao;

    @Inject
    public NewsFragmentModel(DaoSession daoSession) {
        this.hasReadNewsBeanDao = daoSession.getHasReadNewsBeanDao();
        this.newsJsonBeanDao = daoSession.getNewsJsonBeanDao();
    }

    /**
     * Sets is_click on the given beans themselves and emits them in input order as one list once
     * all are processed; an empty input emits an empty list. Each bean costs one query, so a
     * 20-item page runs 20 lookups.
     */
    @Override
    public Single<List<NewsBean>> changeNewsBean(List<NewsBean> newsBeans) {
        return Observable
                .fromIterable(newsBeans)
                .map(new Function<NewsBean, NewsBean>() {
                    @Override
                    public NewsBean apply(NewsBean newsBean) throws Exception {
                        // Any matching mark gives 1 and none gives 0; the query has no limit, so
                        // duplicate marks still count as read.
                        int isClick = (hasReadNewsBeanDao.queryBuilder()
                                .where(HasReadNewsBeanDao.Properties.NewsId.eq(newsBean.getAid()))
                                .build()
                                .list().size() > 0) ? 1 : 0;
                        newsBean.setIs_click(isClick);
                        return newsBean;
                    }
                })
                .toList();
    }

    /**
     * Upsert of a read mark: emits -1 when the mark existed and only its updatedAt was refreshed,
     * or the row id returned by insert for a new mark. For example, the first call with id 42
     * emits the new row id, and every later call with 42 emits -1.
     */
    @Override
    public Observable<Long> writeNewsStateToDB(long newsId) {
        return Observable
                .just(newsId)
                .map(new Function<Long, List<HasReadNewsBean>>() {
                    @Override
                    public List<HasReadNewsBean> apply(Long aLong) throws Exception {
                        // The query uses the captured newsId rather than the emitted aLong; both
                        // hold the same value.
                        return hasReadNewsBeanDao
                                .queryBuilder()
                                .where(HasReadNewsBeanDao.Properties.NewsId.eq(newsId))
                                .limit(1)
                                .build()
                                .list();
                    }
                })
                .map(new Function<List<HasReadNewsBean>, Long>() {
                    @Override
                    public Long apply(List<HasReadNewsBean> list) throws Exception {
                        if (list.size() > 0) {
                            HasReadNewsBean hasReadNewsBean = list.get(0);
                            hasReadNewsBean.setUpdatedAt(System.currentTimeMillis());
                            hasReadNewsBean.setNewsId(newsId);
                            hasReadNewsBeanDao.update(hasReadNewsBean);
                            return -1L;
                        } else {
                            HasReadNewsBean hasReadNewsBean = new HasReadNewsBean();
                            hasReadNewsBean.setCreatedAt(System.currentTimeMillis());
                            hasReadNewsBean.setUpdatedAt(System.currentTimeMillis());
                            hasReadNewsBean.setNewsId(newsId);
                            return hasReadNewsBeanDao.insert(hasReadNewsBean);
                        }
                    }
                });
    }

    /**
     * Runs immediately, not on subscription. Keeps at most one cached row per category: an
     * existing row has its JSON replaced and updatedAt bumped, otherwise a row is created with
     * both timestamps.
     */
    @Override
    public void insertNewIndexArticleListToDB(String json, int category_id) {
        List<NewsJsonBean> list = newsJsonBeanDao
                .queryBuilder()
                .where(NewsJsonBeanDao.Properties.CategoryId.eq(category_id))
                .limit(1)
                .build()
                .list();
        // An empty list means the category has nothing cached yet, so the else branch creates its
        // row.
        if (list != null && list.size() > 0) {
            NewsJsonBean newsJsonBean = list.get(0);
            newsJsonBean.setNewsJson(json);
            newsJsonBean.setUpdatedAt(System.currentTimeMillis());
            newsJsonBeanDao.update(newsJsonBean);
        } else {
            NewsJsonBean newsJsonBean = new NewsJsonBean();
            newsJsonBean.setNewsJson(json);
            newsJsonBean.setCategoryId(category_id);
            newsJsonBean.setCreatedAt(System.currentTimeMillis());
            newsJsonBean.setUpdatedAt(System.currentTimeMillis());
            newsJsonBeanDao.insert(newsJsonBean);
        }
    }

    @Override
    public Observable<String> getNewIndexArticleListFromDB(int category_id) {
        // Emits the cached JSON for the category, or an empty string when nothing is cached, so an
        // empty result signals a cache miss rather than content.
        return Observable
                .just(category_id)
                .map(new Function<Integer, String>() {
                    @Override
                    public String apply(Integer categoryId) throws Exception {
                        List<NewsJsonBean> list = newsJsonBeanDao
                                .queryBuilder()
                                .where(NewsJsonBeanDao.Properties.CategoryId.eq(categoryId))
                                .limit(1)
                                .build()
                                .list();
                        if (list.size() > 0) {
                            return list.get(0).getNewsJson();
                        }
                        return "";
                    }
                });
    }

    /**
     * Forwards the request JSON unchanged; the returned Observable does nothing until it is
     * subscribed.
     */
    @Override
    public Observable<HttpResult<List<NewsBean>>> postNewIndexArticleList(String json) {
        return Api.getAESResponseInfoAPI().postNewIndexArticleList(json);
    }
}
