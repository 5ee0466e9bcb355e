package com.example.dell.hshapp.mvp.model;

import com.example.dell.hshapp.api.Api;
import com.example.dell.hshapp.base.BaseModel;
import com.example.dell.hshapp.injector.scope.ActivityScope;
import com.example.dell.hshapp.mvp.contract.AboutUsContract;
import com.example.dell.hshapp.mvp.model.api.response.AboutUsBean;
import com.example.dell.hshapp.mvp.model.api.response.HttpResult;

import io.reactivex.Observable;

import javax.inject.Inject;

/**
 * One instance per activity scope; this model only forwards the about-us request and keeps no
 * state of its own.
 */
@ActivityScope
public class AboutUsModel extends BaseModel implements AboutUsContract.Model {

    @Inject
    public AboutUsModel() {
    }

    /**
     * The request is passed unchanged to the AES API client, and its observable is returned as
     * is.
     */
    @Override
    public Observable<HttpResult<AboutUsBean>> postAboutUs(String json) {
        return Api.getAESResponseInfoAPI().postAboutUs(json);
    }
}
