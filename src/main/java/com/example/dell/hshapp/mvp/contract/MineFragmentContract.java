/*
 * Contract for the user's own page. It loads the user from the database by uid, posts the
 * key-switch and my-home requests, saves the returned user and changes login status. The view also
 * has cache-size and cache-cleared callbacks with no model method behind them.
 */
package com.example.dell.hshapp.mvp.contract;

import com.example.dell.hshapp.base.IModel;
import com.example.dell.hshapp.base.IView;
import com.example.dell.hshapp.mvp.model.KeySwitchBean;
import com.example.dell.hshapp.mvp.model.api.response.HttpResult;
import com.example.dell.hshapp.mvp.model.api.response.UserLoginBean;
import com.example.dell.hshapp.mvp.model.dao.UserBean;

import io.reactivex.Observable;

import java.util.List;

public interface MineFragmentContract {

    interface View extends IView {
        void getUserFromDBSucceed(UserBean userBean);
        void postKeySwitchSucceed();
        void getCacheSizeSucceed(String cacheSize);
        void cleanCacheOK();

        void postMyHomeSucceed(UserLoginBean userLoginBean);
    }

    interface Model extends IModel {
        /**
         * Takes no argument, unlike LoginContract's version, which takes a UserLoginBean.
         */
        Observable<Boolean> changeLoginStatue();

        Observable<HttpResult<KeySwitchBean>> postKeySwitch(String json);

        /**
         * Returns a list even though only one user per uid is read.
         */
        Observable<List<UserBean>> getUserFromDB(String uid);

        Observable<HttpResult<UserLoginBean>> postMyHome(String json);

        /**
         * Stores a UserLoginBean, while the read side returns UserBean.
         */
        void putUserToDB(UserLoginBean userLoginBean);
    }
}
