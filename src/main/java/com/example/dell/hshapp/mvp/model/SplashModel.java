/*
 * Backs the splash screen. It reads a user's locally stored lock key and forwards two remote
 * calls: uploading an open-door log and fetching a picture. The DAO comes from the injected
 * DaoSession; the database query is deferred until subscription, while the API methods return the
 * client's streams directly.
 */
package com.example.dell.hshapp.mvp.model;

import com.example.dell.hshapp.api.Api;
import com.example.dell.hshapp.base.BaseModel;
import com.example.dell.hshapp.gen.DaoSession;
import com.example.dell.hshapp.gen.LockKeyBeanDao;
import com.example.dell.hshapp.injector.scope.ActivityScope;
import com.example.dell.hshapp.mvp.contract.SplashContract;
import com.example.dell.hshapp.mvp.model.api.response.HttpResult;
import com.example.dell.hshapp.mvp.model.api.response.UploadPortraitBean;
import com.example.dell.hshapp.mvp.model.dao.LockKeyBean;
import com.example.dell.hshapp.mvp.model.dao.PicBean;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

import javax.inject.Inject;

@ActivityScope
public class SplashModel extends BaseModel implements SplashContract.Model {
    /**
     * Lock-key table used only by getLockMessageOffline.
     */
    private final LockKeyBeanDao lockKeyBeanDao;

    @Inject
    public SplashModel(DaoSession daoSession) {
        this.lockKeyBeanDao = daoSession.getLockKeyBeanDao();
    }

    /**
     * Emits at most one LockKeyBean, the first row matching userId, or an empty list when the user
     * has none stored.
     */
    @Override
    public Observable<List<LockKeyBean>> getLockMessageOffline(String userId) {
        return Observable.just(lockKeyBeanDao)
                .map(lockKeyBeanDao -> lockKeyBeanDao
                        .queryBuilder()
                        .where(LockKeyBeanDao.Properties.Uid.eq(userId))
                        .limit(1)
                        .build()
                        .list());
    }

    /**
     * Sends the map as-is through the plain (non-AES) API client.
     */
    @Override
    public Observable<UploadPortraitBean> postOpenDoorLog(Map<String, Object> map) {
        return Api.getResponseInfoAPI().postOpenDoorLog(map);
    }

    /**
     * Sends the JSON string through the AES API client and returns its stream unchanged.
     */
    @Override
    public Observable<HttpResult<PicBean>> postPic(String json) {
        return Api.getAESResponseInfoAPI().postPic(json);
    }
}
