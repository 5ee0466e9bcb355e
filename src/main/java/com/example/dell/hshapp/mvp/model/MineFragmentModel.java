/*
 * Serves the Mine screen's model layer by forwarding two JSON requests to the AES response API and
 * by keeping local user and lock-key state in the DAO session's tables. Network calls return their
 * Observable untouched, so nothing is sent until the caller subscribes. changeLoginStatue and
 * getUserFromDB put off their preference and database work until subscription, while putUserToDB
 * writes at once on the calling thread. User rows are matched by uid, and both putUserToDB and
 * getUserFromDB read at most one such row.
 */
package com.example.dell.hshapp.mvp.model;

import com.example.dell.hshapp.api.Api;
import com.example.dell.hshapp.base.App;
import com.example.dell.hshapp.base.BaseModel;
import com.example.dell.hshapp.gen.DaoSession;
import com.example.dell.hshapp.gen.LockKeyBeanDao;
import com.example.dell.hshapp.gen.UserBeanDao;
import com.example.dell.hshapp.injector.scope.FragmentScope;
import com.example.dell.hshapp.kits.SharedPref;
import com.example.dell.hshapp.mvp.contract.MineFragmentContract;
import com.example.dell.hshapp.mvp.model.api.response.HttpResult;
import com.example.dell.hshapp.mvp.model.api.response.UserLoginBean;
import com.example.dell.hshapp.mvp.model.dao.UserBean;

import io.reactivex.Observable;
import io.reactivex.functions.Function;

import java.util.List;

import javax.inject.Inject;

@FragmentScope
public class MineFragmentModel extends BaseModel implements MineFragmentContract.Model {
    /**
     * Both DAOs come from the DaoSession passed to the constructor and are kept for the model's
     * lifetime; in this class lock-key rows are only cleared, while user rows are read and
     * upserted.
     */
    private final LockKeyBeanDao lockKeyBeanDao;
    private final UserBeanDao userBeanDao;

    @Inject
    public MineFragmentModel(DaoSession daoSession) {
        this.lockKeyBeanDao = daoSession.getLockKeyBeanDao();
        this.userBeanDao=daoSession.getUserBeanDao();
    }

    @Override
    public Observable<HttpResult<UserLoginBean>> postMyHome(String json) {
        return Api.getAESResponseInfoAPI().postMyHome(json);
    }

    @Override
    public Observable<HttpResult<KeySwitchBean>> postKeySwitch(String json) {
        return Api.getAESResponseInfoAPI().postKeySwitch(json);
    }

    @Override
    public Observable<Boolean> changeLoginStatue() {
        // Wrapping the DAO in just(...).map(...) delays the preference writes and deleteAll until
        // subscription; each subscription repeats them and emits true, and an exception from any
        // step ends the stream with an error instead.
        return Observable
                .just(lockKeyBeanDao)
                .map(new Function<LockKeyBeanDao, Boolean>() {
                    @Override
                    public Boolean apply(LockKeyBeanDao lockKeyBeanDao) throws Exception {
                        SharedPref.getInstance(App.getInstance()).putString("UID","");
                        SharedPref.getInstance(App.getInstance()).putBoolean("OPEN_DOOR_BTN_SHOW",false);
                        // The lambda parameter is the same DAO as the field, because just()
                        // emitted that field.
                        lockKeyBeanDao.deleteAll();
                        return true;
                    }
                });
    }

    @Override
    public void putUserToDB(UserLoginBean userLoginBean) {
        // limit(1) means that if several rows share this uid, only the first one returned is
        // refreshed; an empty list means the user is new locally.
        List<UserBean> list=userBeanDao
                .queryBuilder()
                .where(UserBeanDao.Properties.Uid.eq(userLoginBean.getUid()))
                .limit(1)
                .build()
                .list();
        // Existing row: refresh the profile fields and updatedAt but keep its uid and createdAt,
        // then update it in place.
        if(list.size()>0){
            UserBean userBean=list.get(0);
            userBean.setUpdatedAt(System.currentTimeMillis());
            userBean.setUsername(userLoginBean.getUsername());
            userBean.setHead_pic(userLoginBean.getHead_pic());
            userBean.setUser_money(userLoginBean.getUser_money());
            userBean.setSightml(userLoginBean.getSightml());
            userBean.setPay_points(userLoginBean.getPay_points());
            userBeanDao.update(userBean);
        }else {
            // No row yet: insert a new one carrying the uid and both timestamps, each read from
            // the clock separately.
            UserBean userBean=new UserBean();
            userBean.setUid(userLoginBean.getUid());
            userBean.setUpdatedAt(System.currentTimeMillis());
            userBean.setCreatedAt(System.currentTimeMillis());
            userBean.setUsername(userLoginBean.getUsername());
            userBean.setHead_pic(userLoginBean.getHead_pic());
            userBean.setUser_money(userLoginBean.getUser_money());
            userBean.setSightml(userLoginBean.getSightml());
            userBean.setPay_points(userLoginBean.getPay_points());
            userBeanDao.insert(userBean);
        }
    }

    @Override
    public Observable<List<UserBean>> getUserFromDB(String uid) {
        // Emits a list of at most one user for the uid, or an empty list when none is stored, so
        // callers must check the size before get(0); the query runs on subscription.
        return  Observable
                .just(uid)
                .map(new Function<String, List<UserBean>>() {
                    @Override
                    public List<UserBean> apply(String uid) throws Exception {
                        return userBeanDao
                                .queryBuilder()
                                .where(UserBeanDao.Properties.Uid.eq(uid))
                                .limit(1)
                                .build()
                                .list();
                    }
                });
    }
}
