/*
 * Forwards the withdrawal screen's requests to the AES API client. postPutForward returns a typed
 * PutForwardBean result, while postAliputForward returns a raw HttpResult. Both pass their JSON
 * string through unchanged and hold no state.
 */
package com.example.dell.hshapp.mvp.model;

import com.example.dell.hshapp.api.Api;
import com.example.dell.hshapp.base.BaseModel;
import com.example.dell.hshapp.injector.scope.ActivityScope;
import com.example.dell.hshapp.mvp.contract.WithdrawDepositContract;
import com.example.dell.hshapp.mvp.model.api.response.HttpResult;
import com.example.dell.hshapp.mvp.model.api.response.PutForwardBean;

import io.reactivex.Observable;

import javax.inject.Inject;

@ActivityScope
public class WithdrawDepositModel extends BaseModel implements WithdrawDepositContract.Model {

    @Inject
    public WithdrawDepositModel() {
    }

    @Override
    public Observable<HttpResult<PutForwardBean>> postPutForward(String json) {
        return Api.getAESResponseInfoAPI().postPutForward(json);
    }

    @Override
    public Observable<HttpResult> postAliputForward(String json) {
        return Api.getAESResponseInfoAPI().postAliputForward(json);
    }
}
