package com.example.dell.hshapp.mvp.model;

import com.example.dell.hshapp.api.Api;
import com.example.dell.hshapp.base.BaseModel;
import com.example.dell.hshapp.injector.scope.ActivityScope;
import com.example.dell.hshapp.mvp.contract.BitDesContract;
import com.example.dell.hshapp.mvp.model.api.response.HttpResult;
import com.example.dell.hshapp.mvp.model.api.response.MyDragonCoinBean;

import io.reactivex.Observable;

import javax.inject.Inject;

@ActivityScope
public class BitDesModel extends BaseModel implements BitDesContract.Model {

    @Inject
    public BitDesModel() {
    }

    /**
     * Forwards the request unchanged to the AES API client. The reply is a single MyDragonCoinBean
     * wrapped in HttpResult.
     */
    @Override
    public Observable<HttpResult<MyDragonCoinBean>> postMyDragonCoin(String json) {
        return Api.getAESResponseInfoAPI().postMyDragonCoin(json);
    }
}
