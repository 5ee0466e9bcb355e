/*
 * Manages the news category list and forwards several user requests. Categories come from the AES
 * client, are saved by putNewsCategoryToDB with their list position as OrderId, and are read back
 * by getNewsCategoryFromDB sorted on that position, so the stored order follows the last list
 * saved. The other methods pass JSON strings unchanged to the AES client.
 */
package com.example.dell.hshapp.mvp.model;

import com.example.dell.hshapp.api.Api;
import com.example.dell.hshapp.base.BaseModel;
import com.example.dell.hshapp.gen.DaoSession;
import com.example.dell.hshapp.gen.NewsCategoryBeanDao;
import com.example.dell.hshapp.injector.scope.FragmentScope;
import com.example.dell.hshapp.mvp.contract.HomeFragmentContract;
import com.example.dell.hshapp.mvp.model.api.response.HttpResult;
import com.example.dell.hshapp.mvp.model.api.response.TimeIntervalBean;
import com.example.dell.hshapp.mvp.model.dao.NewsCategoryBean;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

@FragmentScope
public class HomeFragmentModel extends BaseModel implements HomeFragmentContract.Model {

    /**
     * Taken once from the injected DaoSession; every database read and write in this class uses
     * it.
     */
    private final NewsCategoryBeanDao newsCategoryBeanDao;

    @Inject
    public HomeFragmentModel(DaoSession daoSession) {
        newsCategoryBeanDao = daoSession.getNewsCategoryBeanDao();
    }

    @Override
    public Observable<HttpResult<ArrayList<NewsCategoryBean>>> getNewsCategory(String json) {
        return Api.getAESResponseInfoAPI().getNewsCategory(json);
    }


    @Override
    public Observable<List<NewsCategoryBean>> getNewsCategoryFromDB() {
        // The query runs inside map, so it executes when the observable is subscribed, on the
        // subscriber's scheduler, not when this method is called.
        return Observable.just(newsCategoryBeanDao)
                .map(dao -> dao.queryBuilder().orderAsc(NewsCategoryBeanDao.Properties.OrderId).build().list());
    }

    @Override
    public void putNewsCategoryToDB(ArrayList<NewsCategoryBean> categoryBeans) {
        // 保存分类
        newsCategoryBeanDao.deleteAll();
        // The table has just been cleared, so afterwards it holds exactly this list; an empty list
        // leaves no categories, and a null list throws after the clear.
        int categoryBeansSize = categoryBeans.size();
        for (int i=0; i < categoryBeansSize; i++) {
            NewsCategoryBean newsCategoryBean = categoryBeans.get(i);
            // A null is_show becomes 1; any value already present, including 0, is kept.
            if (newsCategoryBean.getIs_show() == null) {
                newsCategoryBean.setIs_show(1);
            }
            // OrderId is the list index, for example the third category gets 2, which is what
            // getNewsCategoryFromDB sorts on.
            newsCategoryBean.setOrderId(i);
            newsCategoryBeanDao.insert(newsCategoryBean);
        }
    }

    @Override
    public Observable<HttpResult> postUserCustomCategory(String json) {
        return Api.getAESResponseInfoAPI().postUserCustomCategory(json);
    }

    @Override
    public Observable<HttpResult<TimeIntervalBean>> postUserTimeInterval(String json) {
        return Api.getAESResponseInfoAPI().postUserTimeInterval(json);
    }

    @Override
    public Observable<HttpResult<TimeIntervalBean>> postUserReceiveTimeInterval(String json) {
        return Api.getAESResponseInfoAPI().postUserReceiveTimeInterval(json);
    }
}
