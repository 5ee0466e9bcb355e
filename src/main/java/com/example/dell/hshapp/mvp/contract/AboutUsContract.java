/*
 * Pairs the about-us screen's view and model. The model posts a JSON string and emits an
 * HttpResult wrapping AboutUsBean, the same type the view's success callback takes.
 */
package com.example.dell.hshapp.mvp.contract;

import com.example.dell.hshapp.base.IModel;
import com.example.dell.hshapp.base.IView;
import com.example.dell.hshapp.mvp.model.api.response.AboutUsBean;
import com.example.dell.hshapp.mvp.model.api.response.HttpResult;

import io.reactivex.Observable;

public interface AboutUsContract {
    interface View extends IView {
        void postAboutUsSucceed(AboutUsBean aboutUsBean);
    }

    interface Model extends IModel {
        Observable<HttpResult<AboutUsBean>> postAboutUs(String json);
    }
}
