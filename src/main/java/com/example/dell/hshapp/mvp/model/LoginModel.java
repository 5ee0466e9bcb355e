/*
 * Sends the verification-code and login requests and resets local state after a login. The code
 * request goes through the plain API client with only the phone, the login through the AES client
 * as JSON. changeLoginStatue stores the user's uid and lock-button flag in SharedPref, zeroes the
 * gold count, clears the sign flag and empties both the gold-news and read-news tables, so
 * per-user news records start fresh.
 */
package com.example.dell.hshapp.mvp.model;

import com.example.dell.hshapp.api.Api;
import com.example.dell.hshapp.base.App;
import com.example.dell.hshapp.base.BaseModel;
import com.example.dell.hshapp.gen.DaoSession;
import com.example.dell.hshapp.gen.HasReadNewsBeanDao;
import com.example.dell.hshapp.gen.NewsHasGoldBeanDao;
import com.example.dell.hshapp.injector.scope.ActivityScope;
import com.example.dell.hshapp.kits.SharedPref;
import com.example.dell.hshapp.mvp.contract.LoginContract;
import com.example.dell.hshapp.mvp.model.api.response.HttpResult;
import com.example.dell.hshapp.mvp.model.api.response.SendCodeBean;
import com.example.dell.hshapp.mvp.model.api.response.UserLoginBean;
import com.example.dell.hshapp.mvp.model.dao.NewsHasGoldBean;

import io.reactivex.Observable;

import java.util.List;

import javax.inject.Inject;

@ActivityScope
public class LoginModel extends BaseModel implements LoginContract.Model {

    private final NewsHasGoldBeanDao newsHasGoldBeanDao;
    private final HasReadNewsBeanDao hasReadNewsBeanDao;

    @Inject
    public LoginModel(DaoSession daoSession) {
        newsHasGoldBeanDao = daoSession.getNewsHasGoldBeanDao();
        hasReadNewsBeanDao = daoSession.getHasReadNewsBeanDao();
    }

    @Override
    public Observable<SendCodeBean> postSendCode(String phone) {
        return Api.getResponseInfoAPI().postSendCode(phone);
    }

    @Override
    public Observable<HttpResult<UserLoginBean>> postUserLogin(String json) {
        return Api.getAESResponseInfoAPI().postUserLogin(json);
    }


    @Override
    public Observable<List<NewsHasGoldBean>> getHasReadNewsAIds() {
        // Returns every NewsHasGoldBean row, unfiltered and unordered, reading the table only when
        // the observable is subscribed.
        return Observable.just(newsHasGoldBeanDao)
                .map(dao -> dao.queryBuilder().build().list());
    }

    @Override
    public Observable<Boolean> changeLoginStatue(UserLoginBean userLoginBean) {
        return Observable.just(userLoginBean)
                .map(loginBean -> {
                    SharedPref.getInstance(App.getInstance()).putString("UID", String.valueOf(loginBean.getUid()));
                    // Stores true only when getIf_show_lock() is exactly 1; any other value, such
                    // as 0, stores false.
                    SharedPref.getInstance(App.getInstance()).putBoolean("OPEN_DOOR_BTN_SHOW", loginBean.getIf_show_lock() == 1);
                    SharedPref.getInstance(App.getInstance()).putLong("GOLD_NUM", 0);
                    SharedPref.getInstance(App.getInstance()).putBoolean("IS_SIGN", false);
                    newsHasGoldBeanDao.deleteAll();
                    hasReadNewsBeanDao.deleteAll();
                    return true;
                });
    }
}
