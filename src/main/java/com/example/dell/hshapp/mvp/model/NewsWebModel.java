/*
 * Supports the article page: requests for content, reports, reading rewards and share rewards go
 * straight to the AES response API, and a separate request goes to the ALiYunApi client with
 * headers and body built by the caller. Locally it records which article ids have already earned
 * gold, and it marks articles as read in the same read-mark table the news list consults. The
 * database methods run their queries only when subscribed and emit either the matching rows or the
 * id or marker produced by the write. insertNewsIdToDB does not consult isDBHasAid itself.
 */
package com.example.dell.hshapp.mvp.model;

import com.example.dell.hshapp.ALiYun.ALiYunApi;
import com.example.dell.hshapp.ALiYun.AliYunResponseBean;
import com.example.dell.hshapp.api.Api;
import com.example.dell.hshapp.base.BaseModel;
import com.example.dell.hshapp.gen.DaoSession;
import com.example.dell.hshapp.gen.HasReadNewsBeanDao;
import com.example.dell.hshapp.gen.NewsHasGoldBeanDao;
import com.example.dell.hshapp.injector.scope.ActivityScope;
import com.example.dell.hshapp.mvp.contract.NewsWebContract;
import com.example.dell.hshapp.mvp.model.api.response.ArticleContentBean;
import com.example.dell.hshapp.mvp.model.api.response.HttpResult;
import com.example.dell.hshapp.mvp.model.api.response.ObtainGoldBean;
import com.example.dell.hshapp.mvp.model.dao.HasReadNewsBean;
import com.example.dell.hshapp.mvp.model.dao.NewsHasGoldBean;

import io.reactivex.Observable;
import io.reactivex.functions.Function;

import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import okhttp3.RequestBody;

@ActivityScope
public class NewsWebModel extends BaseModel implements NewsWebContract.Model {
    /**
     * newsHasGoldBeanDao records articles that have already paid gold; hasReadNewsBeanDao holds
     * the read marks keyed by NewsId.
     */
    private final NewsHasGoldBeanDao newsHasGoldBeanDao;
    private final HasReadNewsBeanDao hasReadNewsBeanDao;

    @Inject
    public NewsWebModel(DaoSession daoSession) {
        this.newsHasGoldBeanDao = daoSession.getNewsHasGoldBeanDao();
        this.hasReadNewsBeanDao = daoSession.getHasReadNewsBeanDao();
    }

    @Override
    public Observable<HttpResult<ArticleContentBean>> postArticleContent(String json) {
        return Api.getAESResponseInfoAPI().postArticleContent(json);
    }

    /**
     * Returns a raw HttpResult, so no payload type is fixed for the report response.
     */
    @Override
    public Observable<HttpResult> postUserReport(String json) {
        return Api.getAESResponseInfoAPI().postUserReport(json);
    }

    @Override
    public Observable<List<NewsHasGoldBean>> isDBHasAid(long aid) {
        // Emits every reward row for the aid, with no limit; an empty list means no reward has
        // been recorded for it yet.
        return Observable
                .just(aid)
                .map(new Function<Long, List<NewsHasGoldBean>>() {
                    @Override
                    public List<NewsHasGoldBean> apply(Long aLong) throws Exception {
                        return newsHasGoldBeanDao
                                .queryBuilder()
                                .where(NewsHasGoldBeanDao.Properties.NewsId.eq(aid))
                                .build()
                                .list();
                    }
                });
    }

    @Override
    public Observable<HttpResult<ObtainGoldBean>> postArticleGold(String json) {
        return Api.getAESResponseInfoAPI().postArticleGold(json);
    }

    @Override
    public Observable<Long> insertNewsIdToDB(long aid) {
        // Inserts a reward row without checking for an existing one, so calling it twice for the
        // same aid leaves two rows, both returned by isDBHasAid; it emits the row id from insert.
        return Observable
                .just(aid)
                .map(new Function<Long, Long>() {
                    @Override
                    public Long apply(Long aLong) throws Exception {
                        NewsHasGoldBean newsHasGoldBean = new NewsHasGoldBean();
                        newsHasGoldBean.setNewsId(aid);
                        newsHasGoldBean.setCreatedAt(System.currentTimeMillis());
                        return newsHasGoldBeanDao.insert(newsHasGoldBean);
                    }
                });
    }

    @Override
    public Observable<HttpResult<ObtainGoldBean>> postShareAfterAddGold(String json) {
        return Api.getAESResponseInfoAPI().postShareAfterAddGold(json);
    }


    @Override
    public Observable<Long> writeNewsStateToDB(long aid) {
        // Same upsert as NewsFragmentModel.writeNewsStateToDB on the same table: emits -1 after
        // refreshing an existing mark, or the new row id after inserting one.
        return Observable
                .just(aid)
                .map(new Function<Long, List<HasReadNewsBean>>() {
                    @Override
                    public List<HasReadNewsBean> apply(Long aLong) throws Exception {
                        // Filters on the captured aid; the emitted aLong carries the same value.
                        return hasReadNewsBeanDao
                                .queryBuilder()
                                .where(HasReadNewsBeanDao.Properties.NewsId.eq(aid))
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
                            hasReadNewsBean.setNewsId(aid);
                            hasReadNewsBeanDao.update(hasReadNewsBean);
                            return -1L;
                        } else {
                            HasReadNewsBean hasReadNewsBean = new HasReadNewsBean();
                            hasReadNewsBean.setCreatedAt(System.currentTimeMillis());
                            hasReadNewsBean.setUpdatedAt(System.currentTimeMillis());
                            hasReadNewsBean.setNewsId(aid);
                            return hasReadNewsBeanDao.insert(hasReadNewsBean);
                        }
                    }
                });
    }

    @Override
    public Observable<AliYunResponseBean> sendPostHTTPS(Map<String, String> headers, RequestBody body) {
        // Passes headers and body through unchanged; the caller supplies the whole header map.
        return ALiYunApi.getResponseInfoAPI().sendPostHTTPS(headers, body);
    }
}
