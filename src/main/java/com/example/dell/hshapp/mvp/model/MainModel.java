/*
 * Handles cached lock data and several requests. Lock key JSON for a uid is saved by lockDataToDB
 * into a LockKeyBean row keyed by uid, read back by getLockMessageOffline, and wiped by
 * deleteLockMessageFromDB; the remaining methods forward a uid, a map or a JSON string unchanged
 * to the plain or AES API client.
 */
package com.example.dell.hshapp.mvp.model;

import com.example.dell.hshapp.api.Api;
import com.example.dell.hshapp.base.BaseModel;
import com.example.dell.hshapp.gen.DaoSession;
import com.example.dell.hshapp.gen.LockKeyBeanDao;
import com.example.dell.hshapp.injector.scope.ActivityScope;
import com.example.dell.hshapp.mvp.contract.MainContract;
import com.example.dell.hshapp.mvp.model.api.response.AppVersionUpdateBean;
import com.example.dell.hshapp.mvp.model.api.response.HttpResult;
import com.example.dell.hshapp.mvp.model.api.response.IsUserReadNewsBean;
import com.example.dell.hshapp.mvp.model.api.response.LockBean;
import com.example.dell.hshapp.mvp.model.api.response.ObtainGoldBean;
import com.example.dell.hshapp.mvp.model.api.response.UploadPortraitBean;
import com.example.dell.hshapp.mvp.model.api.response.UserDistrictIdBean;
import com.example.dell.hshapp.mvp.model.dao.LockKeyBean;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

import javax.inject.Inject;

@ActivityScope
public class MainModel extends BaseModel implements MainContract.Model {

    private final LockKeyBeanDao lockKeyBeanDao;

    @Inject
    public MainModel(DaoSession daoSession) {
        this.lockKeyBeanDao = daoSession.getLockKeyBeanDao();
    }

    @Override
    public Observable<LockBean> postLockMessage(String uid) {
        // The response is only returned, not stored; saving its JSON is left to lockDataToDB.
        return Api.getResponseInfoAPI().postLockMessage(uid);
    }


    @Override
    public void lockDataToDB(String lockJson, String uid) {
        // At most one row per uid is fetched; if several exist, only the first one returned is
        // updated.
        List<LockKeyBean> lockKeyBeans = lockKeyBeanDao.queryBuilder().where(LockKeyBeanDao.Properties.Uid.eq(uid)).limit(1).build().list();
        // An existing row keeps its CreatedAt and only gets new JSON and UpdatedAt; a new row
        // takes both timestamps from separate currentTimeMillis calls, which can differ by a
        // millisecond.
        if (lockKeyBeans.size() > 0) {
            LockKeyBean lockKeyBean = lockKeyBeans.get(0);
            lockKeyBean.setLockKeyJson(lockJson);
            lockKeyBean.setUpdatedAt(System.currentTimeMillis());
            lockKeyBeanDao.update(lockKeyBean);
        } else {
            LockKeyBean lockKeyBean = new LockKeyBean();
            lockKeyBean.setUid(uid);
            lockKeyBean.setLockKeyJson(lockJson);
            lockKeyBean.setCreatedAt(System.currentTimeMillis());
            lockKeyBean.setUpdatedAt(System.currentTimeMillis());
            lockKeyBeanDao.insert(lockKeyBean);
        }
    }

    @Override
    public Observable<List<LockKeyBean>> getLockMessageOffline(String uid) {
        // Like the other DAO reads, the query runs on subscription and emits an empty list when no
        // row matches the uid, otherwise a list of one row.
        return Observable.just(lockKeyBeanDao)
                .map(dao -> dao.queryBuilder()
                        .where(LockKeyBeanDao.Properties.Uid.eq(uid))
                        .limit(1)
                        .build().list());
    }

    @Override
    public Observable<HttpResult<UserDistrictIdBean>> postUserDistrictId(String json) {
        return Api.getAESResponseInfoAPI().postUserDistrictId(json);
    }

    @Override
    public Observable<UploadPortraitBean> postOpenDoorLog(Map<String, Object> openDoorLogMap) {
        // Unlike most calls here, the log goes as a raw map through the plain client rather than
        // as a JSON string through the AES client.
        return Api.getResponseInfoAPI().postOpenDoorLog(openDoorLogMap);
    }

    @Override
    public Observable<HttpResult<ObtainGoldBean>> postUserSign(String json) {
        return Api.getAESResponseInfoAPI().postUserSign(json);
    }

    @Override
    public Observable<HttpResult<ObtainGoldBean>> postUnlockSuccess(String json) {
        return Api.getAESResponseInfoAPI().postUnlockSuccess(json);
    }

    @Override
    public Observable<HttpResult<AppVersionUpdateBean>> postAppVersionUpdate(String json) {
        return Api.getAESResponseInfoAPI().postAppVersionUpdate(json);
    }

    @Override
    public void deleteLockMessageFromDB(String uid) {
        // Empties the entire LockKeyBean table, not only the rows for the given uid.
        this.lockKeyBeanDao.deleteAll();
    }

    @Override
    public Observable<HttpResult<IsUserReadNewsBean>> postIsUserReadNews(String json) {
        return Api.getAESResponseInfoAPI().postIsUserReadNews(json);
    }
}
