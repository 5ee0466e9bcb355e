/*
 * Contract for the article page. It covers loading content, claiming article gold and gold after
 * sharing, reporting, an HTTPS post with OSS headers to Aliyun, and database checks of article ids
 * that have earned gold. The view gets a countdown in seconds, a timeout signal and a yes or no
 * for whether the id is stored.
 */
package com.example.dell.hshapp.mvp.contract;

import com.example.dell.hshapp.ALiYun.AliYunResponseBean;
import com.example.dell.hshapp.base.IModel;
import com.example.dell.hshapp.base.IView;
import com.example.dell.hshapp.mvp.model.api.response.ArticleContentBean;
import com.example.dell.hshapp.mvp.model.api.response.HttpResult;
import com.example.dell.hshapp.mvp.model.api.response.ObtainGoldBean;
import com.example.dell.hshapp.mvp.model.dao.NewsHasGoldBean;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

import okhttp3.RequestBody;

public interface NewsWebContract {

    interface View extends IView {
        void postArticleContentSucceed(ArticleContentBean bean);

        void postArticleGoldSucceed(ObtainGoldBean bean);

        void postShareAfterAddGoldSucceed(ObtainGoldBean bean);

        void postUserReportSucceed();

        void countDownTime(int second);

        void timeOut();

        /**
         * A boolean form of the model's isDBHasAid, which emits the matching NewsHasGoldBean rows.
         */
        void isDBHasAid(boolean isHas);
    }

    interface Model extends IModel {
        Observable<HttpResult<ArticleContentBean>> postArticleContent(String json);

        Observable<HttpResult<ObtainGoldBean>> postArticleGold(String json);

        Observable<HttpResult<ObtainGoldBean>> postShareAfterAddGold(String json);

        Observable<HttpResult> postUserReport(String json);

        /**
         * Headers come in as a map and the body as a prebuilt RequestBody, so the caller supplies
         * the whole request content.
         */
        Observable<AliYunResponseBean> sendPostHTTPS(Map<String, String> ossHeaders,
                                                            RequestBody body);

        Observable<List<NewsHasGoldBean>> isDBHasAid(long articleId);

        Observable<Long> insertNewsIdToDB(long articleId);

        Observable<Long> writeNewsStateToDB(long articleId);
    }
}
