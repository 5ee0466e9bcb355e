/*
 * Contract for phone login. The model sends a verification code, posts login JSON, changes the
 * stored login state from the returned UserLoginBean, and reads the IDs of news already read from
 * the database. The view gets callbacks for login, sent code and countdown.
 */
package com.example.dell.hshapp.mvp.contract;

import com.example.dell.hshapp.base.IModel;
import com.example.dell.hshapp.base.IView;
import com.example.dell.hshapp.mvp.model.api.response.HttpResult;
import com.example.dell.hshapp.mvp.model.api.response.SendCodeBean;
import com.example.dell.hshapp.mvp.model.api.response.UserLoginBean;
import com.example.dell.hshapp.mvp.model.dao.NewsHasGoldBean;

import io.reactivex.Observable;

import java.util.List;

public interface LoginContract {

    interface View extends IView {

        void postUserLoginSucceed(UserLoginBean userLoginBean);

        void sendCodeSucceed(SendCodeBean sendCodeBean);

        /**
         * The countdown arrives as text that is already formatted.
         */
        void countDown(String time);
    }

    interface Model extends IModel {
        Observable<Boolean> changeLoginStatue(UserLoginBean userLoginBean);

        Observable<HttpResult<UserLoginBean>> postUserLogin(String json);

        Observable<SendCodeBean> postSendCode(String phone);

        Observable<List<NewsHasGoldBean>> getHasReadNewsAIds();
    }
}
