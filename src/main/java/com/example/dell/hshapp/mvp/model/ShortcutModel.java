/*
 * Reads stored lock keys for a user from the local database so that shortcuts can work offline.
 * The DAO is taken once from the injected DaoSession, and the query runs only when the returned
 * Observable is subscribed.
 */
package com.example.dell.hshapp.mvp.model;

import com.example.dell.hshapp.base.BaseModel;
import com.example.dell.hshapp.gen.DaoSession;
import com.example.dell.hshapp.gen.LockKeyBeanDao;
import com.example.dell.hshapp.injector.scope.ActivityScope;
import com.example.dell.hshapp.mvp.contract.ShortcutContract;
import com.example.dell.hshapp.mvp.model.dao.LockKeyBean;

import io.reactivex.Observable;

import java.util.List;

import javax.inject.Inject;

/**
 * Summary:
 * 快捷方式业务逻辑
 */

@ActivityScope
public class ShortcutModel extends BaseModel implements ShortcutContract.Model {

    /**
     * LockKeyBean table, queried by Uid.
     */
    private final LockKeyBeanDao lockKeyBeanDao;

    @Inject
    public ShortcutModel(DaoSession daoSession) {
        this.lockKeyBeanDao = daoSession.getLockKeyBeanDao();
    }

    /**
     * Emits a list of at most one element, the first row whose Uid equals userId, or an empty list
     * when none match. The lambda parameter shadows the field but holds the same DAO.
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
}
