package com.example.dell.hshapp.mvp.model;

import com.example.dell.hshapp.api.Api;
import com.example.dell.hshapp.base.BaseModel;
import com.example.dell.hshapp.injector.scope.FragmentScope;
import com.example.dell.hshapp.mvp.contract.BitDealFragmentContract;
import com.example.dell.hshapp.mvp.model.api.response.DragonCoinBean;
import com.example.dell.hshapp.mvp.model.api.response.HttpResult;

import io.reactivex.Observable;

import java.util.List;

import javax.inject.Inject;

/**
 * Fragment-scoped model that only forwards requests and keeps no copy of their results.
 */
@FragmentScope
public class BitDealFragmentModel extends BaseModel implements BitDealFragmentContract.Model {

    @Inject
    public BitDealFragmentModel() {
    }

    /**
     * The request is sent as given through the AES API client. The reply wraps a list of coin
     * entries.
     */
    @Override
    public Observable<HttpResult<List<DragonCoinBean>>> postDragonCoinList(String json) {
        return Api.getAESResponseInfoAPI().postDragonCoinList(json);
    }
}
